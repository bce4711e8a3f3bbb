/*
 * Shows two lists of resources fetched by tag: a horizontal recommended row and a vertical full
 * list, plus search and saved-items entry points. initView must run before initData, because
 * initData's two requests fill the adapters created there. Each request fills its adapter only on
 * a successful, non-empty result and shows the message as a toast on failure. Tapping an item
 * opens the detail screen with that item and its row's like text. The keyboard search action and
 * the search icon both open the search screen with the typed query.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cilxx.yxjj.sedr.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import util.ListUtils;

import flc.ast.activity.CollectActivity;
import flc.ast.activity.NoteDetailActivity;
import flc.ast.activity.SearchActivity;

import java.util.List;

import app.ui.binding.FragmentBookBinding;

import callback.ResultCallback;

import app.adapter.RecommendAllAdapter;
import app.adapter.RecommendNoteAdapter;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;

public class BookFragment extends BaseNoModelFragment<FragmentBookBinding> {

    private RecommendNoteAdapter mRecommendNoteAdapter;
    private RecommendAllAdapter mRecommendAllAdapter;

    /**
     * Requests page 1 with 20 items. A successful but empty result leaves the adapter unchanged
     * and shows no toast.
     */
    private void getRecommendNote() {
        StkResApi.getTagResourceList(this, "http://res.example/api/tag/getTagResourceList/Qt6cU1oL9ng", StkResApi.createParamMap(1, 20), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResBean> list) {
                if (success) {
                    if (!ListUtils.isEmpty(list)) {
                        mRecommendNoteAdapter.setList(list);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });

    }

    /**
     * Same flow as the recommended row, for a different tag, filling the vertical list.
     */
    private void getAllNote() {
        StkResApi.getTagResourceList(this, "http://res.example/api/tag/getTagResourceList/IkLO3kRC2VB", StkResApi.createParamMap(1, 20), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResBean> list) {
                if (success) {
                    if (!ListUtils.isEmpty(list)) {
                        mRecommendAllAdapter.setList(list);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_book;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer1);
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer2);

        // Top padding equals the status bar height so the content starts below it; the bottom
        // padding is a fixed 150 pixels.
        mDataBinding.llContent.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 150);
        // 推荐
        mRecommendNoteAdapter = new RecommendNoteAdapter();
        mDataBinding.rvRecommend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvRecommend.setAdapter(mRecommendNoteAdapter);
        // Both adapters report taps to this fragment, and onItemClickCallback tells them apart by
        // adapter type.
        mRecommendNoteAdapter.setOnItemClickListener(this);
        // 全部
        mRecommendAllAdapter = new RecommendAllAdapter();
        mDataBinding.rvAll.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvAll.setAdapter(mRecommendAllAdapter);
        mRecommendAllAdapter.setOnItemClickListener(this);

        mDataBinding.ivCollect.setOnClickListener(this);
        mDataBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // On this keyboard path the text is checked and passed without trimming,
                    // unlike the icon path below.
                    if (TextUtils.isEmpty(v.getText().toString())) {
                        ToastUtils.showShort(R.string.please_input_query_content_tips);
                    } else {
                        SearchActivity.start(mContext, v.getText().toString());
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
        mDataBinding.ivSearch.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getRecommendNote();
        getAllNote();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        if (adapter instanceof RecommendNoteAdapter) {
            // The like text is read from the tapped row's own view, so it carries whatever that
            // row currently displays.
            TextView textView = v.findViewById(R.id.tvLike);
            NoteDetailActivity.start(mContext, mRecommendNoteAdapter.getItem(position), textView.getText().toString());
        } else if (adapter instanceof RecommendAllAdapter) {
            TextView textView = v.findViewById(R.id.tvLike);
            NoteDetailActivity.start(mContext, mRecommendAllAdapter.getItem(position), textView.getText().toString());
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps in quick succession are dropped before any id is examined.
        if (FastClickUtil.isFastClick()) return;

        switch (v.getId()) {
            case R.id.ivSearch:
                if (TextUtils.isEmpty(mDataBinding.etSearch.getText().toString().trim())) {
                    ToastUtils.showShort(R.string.please_input_query_content_tips);
                } else {
                    SearchActivity.start(mContext, mDataBinding.etSearch.getText().toString().trim());
                }
                break;
            case R.id.ivCollect:
                startActivity(CollectActivity.class);
                break;
            // Ids not handled here fall through to the base class handler.
            default:
                super.onClick(v);
                break;
        }
    }
}
