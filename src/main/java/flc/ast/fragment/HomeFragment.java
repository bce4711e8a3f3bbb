/*
 * Home tab with a search field and a collection button above a horizontal tab list. initData adds
 * all three pages into flFragment at once with the first one shown. A tab tap marks that position
 * in the adapter and shows the page at the same index, hiding the others. A search from the button
 * or the keyboard's search action opens SearchActivity with the trimmed text.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;

import cilxx.yxjj.sedr.R;

import flc.ast.activity.CollectActivity;
import flc.ast.activity.SearchActivity;
import flc.ast.fragment.home.NoteBookFragment;
import flc.ast.fragment.home.RecommendFragment;
import flc.ast.fragment.home.TeachFragment;

import app.adapter.TabAdapter;
import app.ui.binding.SearchTabBaseBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Home tab: search and collection entries above a tab list that switches between the recommended,
 * music-score and teaching pages.
 */
public class HomeFragment extends BaseNoModelFragment<SearchTabBaseBinding> {

    /**
     * The page order must match home_tab_title, because the tapped position indexes both the
     * titles and this array.
     */
    private final Fragment[] mPages = {new RecommendFragment(), new NoteBookFragment(), new TeachFragment()};
    private TabAdapter mTabAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlContainer1);
        // Top padding equal to the status-bar height keeps the content below the status bar.
        mDataBinding.llBg.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        mTabAdapter = new TabAdapter();
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvTab.setAdapter(mTabAdapter);
        mTabAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.home_tab_title)));
        mTabAdapter.setOnItemClickListener(this);
        mDataBinding.ivSearch.setOnClickListener(this);
        mDataBinding.ivCollect.setOnClickListener(this);
        // Only the keyboard's search action triggers a search. Returning false still lets the
        // default editor handling run.
        mDataBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            return false;
        });
    }

    @Override
    public void initData() {
        // All pages are added at once, so switching tabs only shows and hides them and each keeps
        // its state.
        FragmentUtils.add(getChildFragmentManager(), mPages, R.id.flFragment, 0);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        // The whole list is refreshed, so the old tab loses its highlight as well as the new one
        // gaining it.
        mTabAdapter.selectedPosition = position;
        mTabAdapter.notifyDataSetChanged();
        FragmentUtils.showHide(position, mPages);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivCollect) {
            startActivity(CollectActivity.class);
        } else {
            search();
        }
    }

    private void search() {
        String query = mDataBinding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            ToastUtils.showShort(R.string.please_input_query_content_tips);
        } else {
            SearchActivity.start(mContext, query);
        }
    }
}
