/*
 * Shows the user's collected items in three tabs (teaching articles, songs and notes), which share
 * one RecyclerView. Each tab swaps in its own layout manager, padding and adapter. Tapping a tab
 * stores its index in TabAdapter.selectedPosition and calls showCollectTab. onResume calls
 * showCollectTab again for the stored tab, so the list is reloaded whenever the screen returns to
 * the foreground. Taps on items open PianoTrainActivity, NoteDetailActivity or
 * EssayDetailActivity, chosen by which adapter raised the tap.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cilxx.yxjj.sedr.R;

import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

import flc.ast.BaseAc;

import app.adapter.PianoTeachAdapter;
import app.adapter.RecommendAllAdapter;
import app.adapter.RecommendPlayAdapter;
import app.adapter.TabAdapter;

import app.ui.binding.CollectBinding;

import com.blankj.utilcode.util.SizeUtils;
import util.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import collect.IconCollectHelper;
import collect.MusicCollectHelper;
import collect.NoteCollectHelper;
import collect.TeachCollectRepo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResBean;

public class CollectActivity extends BaseAc<CollectBinding> {

    private PianoTeachAdapter mPianoTeachAdapter;
    private RecommendPlayAdapter mRecommendMusicAdapter;
    private RecommendAllAdapter mRecommendAllAdapter;
    private TabAdapter mTabAdapter;

    /**
     * These lists are replaced with fresh results from the collect helpers on every showCollectTab
     * call.
     */
    private List<StkResBean> mTeachList;
    private List<StkResBean> mNoteList;
    private List<MidFileBean> mPlayList;

    @Override
    public int onCreate() {
        return R.layout.activity_collect;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        getStartEvent5(mDataBinding.event5Container);
        mTeachList = new ArrayList<>();
        mNoteList = new ArrayList<>();
        mPlayList = new ArrayList<>();
        mTabAdapter = new TabAdapter();
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvTab.setAdapter(mTabAdapter);
        // Tab positions index this array, while showCollectTab only handles positions 0 to 2; any
        // other position shows the empty view.
        mTabAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.collect_title)));
        mTabAdapter.setOnItemClickListener(this);
        mPianoTeachAdapter = new PianoTeachAdapter();
        mPianoTeachAdapter.setOnItemClickListener(this);
        mRecommendMusicAdapter = new RecommendPlayAdapter();
        // The appreciate icon is registered as a child view so its id can be told apart in
        // onItemClickCallback from a tap on the rest of the row.
        mRecommendMusicAdapter.addChildClickViewIds(R.id.ivMusicListAppreciate);
        mRecommendMusicAdapter.setOnItemClickListener(this);
        mRecommendMusicAdapter.setOnItemChildClickListener(this);
        mRecommendAllAdapter = new RecommendAllAdapter();
        mRecommendAllAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Clicks that follow too closely are dropped entirely.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // All four adapters report to this one callback, so the adapter's type selects the action.
        if (adapter instanceof TabAdapter) {
            // The selection is stored before the full refresh so every tab row rebinds against the
            // new index, then the content for that tab is loaded.
            mTabAdapter.selectedPosition = position;
            mTabAdapter.notifyDataSetChanged();
            showCollectTab(position);
        } else if (adapter instanceof RecommendPlayAdapter) {
            // The icon opens the song in appreciate mode and any other tap opens it in practice
            // mode. The whole song list and the index are passed so the trainer starts at the
            // tapped song.
            if (view.getId() == R.id.ivMusicListAppreciate) {
                PianoTrainActivity.start(mContext, mRecommendMusicAdapter.getData(), position, PianoSongPlayer.PlayMode.APPRECIATE);
            } else {
                PianoTrainActivity.start(mContext, mRecommendMusicAdapter.getData(), position, PianoSongPlayer.PlayMode.PRACTICE);
            }
        } else if (adapter instanceof RecommendAllAdapter) {
            // The like count is read from the tapped row's tvLike, so the detail screen receives
            // the text exactly as displayed.
            TextView tvLike = view.findViewById(R.id.tvLike);
            NoteDetailActivity.start(mContext, mRecommendAllAdapter.getItem(position), tvLike.getText().toString());
        } else if (adapter instanceof PianoTeachAdapter) {
            EssayDetailActivity.start(mContext, mPianoTeachAdapter.getItem(position));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current tab each time the screen resumes, which also performs the first
        // load, since initData is empty.
        showCollectTab(mTabAdapter.selectedPosition);
    }

    private void showCollectTab(int position) {

        switch (position) {
            case 0:
                // Each case returns after showing a non-empty list. An empty result from
                // ListUtils.isEmpty falls through to the empty view at the end.
                mTeachList = new TeachCollectRepo().getCollectList();
                if (!ListUtils.isEmpty(mTeachList)) {
                    mDataBinding.rvCollect.setVisibility(View.VISIBLE);
                    mDataBinding.emptyView.setVisibility(View.GONE);
                    // Grid tabs use two columns with 16dp of left padding; the right padding is
                    // 6dp here and 8dp for songs.
                    mDataBinding.rvCollect.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(6), 0);
                    mDataBinding.rvCollect.setLayoutManager(new GridLayoutManager(mContext, 2));
                    if (mPianoTeachAdapter == null) {
                        mPianoTeachAdapter = new PianoTeachAdapter();
                    }
                    mPianoTeachAdapter.setList(mTeachList);
                    mDataBinding.rvCollect.setAdapter(mPianoTeachAdapter);
                    return;
                }
                break;
            case 1:
                mPlayList = new MusicCollectHelper().getCollectList();
                if (!ListUtils.isEmpty(mPlayList)) {
                    mDataBinding.rvCollect.setVisibility(View.VISIBLE);
                    mDataBinding.rvCollect.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(8), 0);
                    mDataBinding.rvCollect.setLayoutManager(new GridLayoutManager(mContext, 2));
                    mDataBinding.emptyView.setVisibility(View.GONE);
                    if (mRecommendMusicAdapter == null) {
                        mRecommendMusicAdapter = new RecommendPlayAdapter();
                    }
                    // Collected icons are refreshed before setList so the rows bind against the
                    // current icon collection.
                    mRecommendMusicAdapter.icons = new IconCollectHelper().getCollectList();
                    mRecommendMusicAdapter.setList(mPlayList);
                    mDataBinding.rvCollect.setAdapter(mRecommendMusicAdapter);
                    return;
                }
                break;
            case 2:
                mNoteList = new NoteCollectHelper().getCollectList();
                if (!ListUtils.isEmpty(mNoteList)) {
                    // The notes tab is a single-column list with no padding, so padding left by a
                    // grid tab is cleared.
                    mDataBinding.rvCollect.setPadding(0, 0, 0, 0);
                    mDataBinding.rvCollect.setVisibility(View.VISIBLE);
                    mDataBinding.rvCollect.setLayoutManager(new LinearLayoutManager(mContext));
                    mDataBinding.emptyView.setVisibility(View.GONE);
                    if (mRecommendAllAdapter == null) {
                        mRecommendAllAdapter = new RecommendAllAdapter();
                    }
                    mRecommendAllAdapter.setList(mNoteList);
                    mDataBinding.rvCollect.setAdapter(mRecommendAllAdapter);
                    return;
                }
                break;
        }
        // Reached only when the selected tab's list is empty or the position is not 0 to 2.
        mDataBinding.rvCollect.setVisibility(View.GONE);
        mDataBinding.emptyView.setVisibility(View.VISIBLE);
    }
}
