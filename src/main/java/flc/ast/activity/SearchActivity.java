/*
 * Searches two tag lists from StkResApi for notes whose name contains the query, filling a
 * horizontal list and a vertical list. search records the query as the latest one and sends one
 * request per list. Each reply filters its own list and then updates the shared empty text.
 * Replies that arrive after a newer query has been sent are ignored, and tapping a row opens
 * NoteDetailActivity.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cilxx.yxjj.sedr.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.adapter.RecommendAllAdapter;
import app.adapter.RecommendNoteAdapter;
import app.ui.binding.SearchResultBaseBinding;
import flc.ast.BaseAc;
import stark.common.api.StkResApi;
import stark.common.basic.utils.IntentUtil;
import stark.common.bean.StkResBean;

/**
 * Search results: the notes of the Book tab's two lists (recommended and all) whose name contains
 * the query; tvRight searches again with the field's text.
 */
public class SearchActivity extends BaseAc<SearchResultBaseBinding> {

    private RecommendNoteAdapter mRecommendNoteAdapter;
    private RecommendAllAdapter mRecommendAllAdapter;
    /** The latest query; a late answer to an older one is dropped. */
    private String mQuery;

    /**
     * The query travels as the "query" extra. initView copies it into the field and initData
     * searches for it.
     */
    public static void start(Context context, String query) {
        Intent intent = IntentUtil.getIntent(context, SearchActivity.class);
        intent.putExtra("query", query);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        mRecommendNoteAdapter = new RecommendNoteAdapter();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvList.setAdapter(mRecommendNoteAdapter);
        mRecommendNoteAdapter.setOnItemClickListener(this);
        mRecommendAllAdapter = new RecommendAllAdapter();
        mDataBinding.rvAll.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.rvAll.setAdapter(mRecommendAllAdapter);
        mRecommendAllAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvRight.setOnClickListener(this);
        mDataBinding.etSearch.setText(getIntent().getStringExtra("query"));
    }

    @Override
    public void initData() {
        search(getIntent().getStringExtra("query"));
    }

    private void search(String query) {
        // This is set before either request goes out, so both replies are checked against the
        // query they belong to.
        mQuery = query;
        // Each tag fills one adapter: the first fills the horizontal list and the second fills the
        // vertical "all" list.
        search("http://res.example/api/tag/getTagResourceList/Qt6cU1oL9ng", query, mRecommendNoteAdapter);
        search("http://res.example/api/tag/getTagResourceList/IkLO3kRC2VB", query, mRecommendAllAdapter);
    }

    /** Fills the adapter with the tag's matching notes; the empty text shows while both are empty. */
    private void search(String url, String query, BaseQuickAdapter<StkResBean, ?> adapter) {
        // Matching happens only on the items this single request returns, with parameters 1 and
        // 20; notes outside that set are never found.
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(1, 20), (success, msg, list) -> {
            // If the user searches "a" and then "ab", a late reply to "a" returns here and does
            // not overwrite the results for "ab".
            if (!query.equals(mQuery)) {
                return;
            }
            if (!success) {
                ToastUtils.showShort(msg);
                return;
            }
            List<StkResBean> found = new ArrayList<>();
            for (StkResBean bean : list) {
                // The match ignores case and may fall anywhere in the name, so "moon" matches
                // "Blue Moon".
                if (bean.getName().toLowerCase().contains(query.toLowerCase())) {
                    found.add(bean);
                }
            }
            adapter.setList(found);
            // Both adapters are checked, so the empty text shows only when neither list has a
            // match. After the first reply, the other list may still hold its previous results.
            boolean none = mRecommendNoteAdapter.getData().isEmpty() && mRecommendAllAdapter.getData().isEmpty();
            mDataBinding.tvNotData.setVisibility(none ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.tvRight) {
            // The text is trimmed, so input made only of spaces gets the tip instead of a search.
            String query = mDataBinding.etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(query)) {
                ToastUtils.showShort(R.string.please_input_query_content_tips);
            } else {
                search(query);
            }
        }
    }

    @Override
    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The row's displayed like text is passed along with the bean, so the detail screen opens
        // with the count shown in the row.
        TextView tvLike = view.findViewById(R.id.tvLike);
        NoteDetailActivity.start(mContext, (StkResBean) adapter.getItem(position), tvLike.getText().toString());
    }
}
