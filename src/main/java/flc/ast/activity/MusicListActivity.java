/*
 * Shows a category tab list beside a five-column song grid, and choosing a tab loads that
 * category's songs from MidFileProvider into the grid together with a matching list of drawable
 * icons. The grid adapter's icons list and its data are read by the same position, so drawing,
 * collecting and launching all assume that song n goes with icon n. Collecting a song stores the
 * song and its icon in two separate helpers at once. Tapping a cell or its appreciate button opens
 * PianoTrainActivity with the whole current list. initData uses the adapters that initView
 * creates, so it has to run after initView.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cilxx.yxjj.sedr.R;

import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

import app.adapter.MusicListAdapter;
import app.adapter.TabSelectAdapter;

import flc.ast.BaseAc;

import app.bean.ClassifyItemBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.MusicListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import collect.IconCollectHelper;
import collect.MusicCollectHelper;

import stark.common.basic.utils.FastClickUtil;

public class MusicListActivity extends BaseAc<MusicListBinding> {

    /**
     * Tab adapter; its selectedPosition is set by hand on each tab click, and it is redrawn then.
     */
    private TabSelectAdapter mModeTabAdapter;
    /**
     * Grid adapter; its public icons field is swapped at the same moment as its data.
     */
    private MusicListAdapter mLibraryAdapter;

    /**
     * One icon list per category, filled once in initData and reused on every tab switch; index n
     * is the icon for song n of that category.
     */
    private List<Integer> mClassicIconList;
    private List<Integer> mChildrenSongIconList;
    private List<Integer> mDanceIconList;
    private List<Integer> mMoreIconList;

    @Override
    public int onCreate() {
        return R.layout.activity_music_list;
    }

    @Override
    public void initView() {
        mChildrenSongIconList = new ArrayList<>();
        mMoreIconList = new ArrayList<>();
        mDanceIconList = new ArrayList<>();
        mClassicIconList = new ArrayList<>();
        
        // Tabs stack vertically, and the order set in getTabData fixes which switch case each tab
        // position reaches.
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(mContext));
        mModeTabAdapter = new TabSelectAdapter();
        mDataBinding.rvTab.setAdapter(mModeTabAdapter);
        // This activity listens to both adapters, and onItemClickCallback tells the two apart by
        // the adapter's type.
        mModeTabAdapter.setOnItemClickListener(this);

        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.rvMusicList.setLayoutManager(new GridLayoutManager(mContext, 5));
        mLibraryAdapter = new MusicListAdapter();
        mDataBinding.rvMusicList.setAdapter(mLibraryAdapter);
        // Only these two child ids report child clicks with their own view id; a tap anywhere else
        // on a cell is an item click and falls to the practice-mode branch.
        mLibraryAdapter.addChildClickViewIds(R.id.ivMusicListAppreciate, R.id.ivCollect);
        mLibraryAdapter.setOnItemClickListener(this);
        mLibraryAdapter.setOnItemChildClickListener(this);

    }

    @Override
    public void initData() {
        // The tab list is built first, then all four icon lists, so any tab can be switched to
        // later without loading anything more.
        getTabData();
        getChildrenSongIconData();
        getClassicIconData();
        getDanceIconData();
        getMoreIconData();
        // The start state matches tab 0, children's songs. icons is assigned before setNewInstance
        // so that the rebind it triggers already draws the matching icons.
        mLibraryAdapter.icons = mChildrenSongIconList;
        mLibraryAdapter.setNewInstance(MidFileProvider.getChildrenSong());
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        if (adapter instanceof TabSelectAdapter) {
            // The highlight is stored on the adapter and fully redrawn. Positions above 3 match no
            // case, so the grid keeps its old songs.
            mModeTabAdapter.selectedPosition = pos;
            mModeTabAdapter.notifyDataSetChanged();
            switch (pos) {
                case 0:
                    mLibraryAdapter.icons = mChildrenSongIconList;
                    mLibraryAdapter.setNewInstance(MidFileProvider.getChildrenSong());
                    break;
                case 1:
                    mLibraryAdapter.icons = mClassicIconList;
                    mLibraryAdapter.setNewInstance(MidFileProvider.getClassic());
                    break;
                case 2:
                    mLibraryAdapter.icons = mDanceIconList;
                    mLibraryAdapter.setNewInstance(MidFileProvider.getDance());
                    break;
                case 3:
                    mLibraryAdapter.icons = mMoreIconList;
                    mLibraryAdapter.setNewInstance(MidFileProvider.getMore());
                    break;
            }
        }else if (adapter instanceof MusicListAdapter) {
            // Toggle collect: the song's saved state decides whether to add or remove, and the
            // icon at the same position is added or removed with it so both stores stay in step.
            // This assumes the icon list has an entry for each song position.
            if (view.getId() == R.id.ivCollect) {
                if (new MusicCollectHelper().isCollect(mLibraryAdapter.getItem(pos))) {
                    new MusicCollectHelper().del(mLibraryAdapter.getItem(pos));
                    new IconCollectHelper().del(mLibraryAdapter.icons.get(pos));
                }else {
                    new MusicCollectHelper().add(mLibraryAdapter.getItem(pos));
                    new IconCollectHelper().add(mLibraryAdapter.icons.get(pos));
                }
                // Full refresh so the cell's collect image reflects the new saved state.
                mLibraryAdapter.notifyDataSetChanged();
            }else if (view.getId() == R.id.ivMusicListAppreciate) {
                // The whole current list is passed with the tapped position, so the trainer starts
                // at that song but can reach the others; only the play mode differs from the plain
                // item tap below.
                PianoTrainActivity.start(mContext, mLibraryAdapter.getData(), pos, PianoSongPlayer.PlayMode.APPRECIATE);
            }else {
                PianoTrainActivity.start(mContext, mLibraryAdapter.getData(), pos, PianoSongPlayer.PlayMode.PRACTICE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps inside the fast-click window are dropped before any handling.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    /**
     * Sixteen icons in song order for the children's category. The same drawable may appear twice
     * (aa0111_29 sits at index 4 and at index 11), so an icon id alone does not identify a song.
     */
    private void getChildrenSongIconData() {
        mChildrenSongIconList.add(R.drawable.aa0111_9);
        mChildrenSongIconList.add(R.drawable.aa0111_10);
        mChildrenSongIconList.add(R.drawable.aa0111_11);
        mChildrenSongIconList.add(R.drawable.aa0111_12);
        mChildrenSongIconList.add(R.drawable.aa0111_29);
        mChildrenSongIconList.add(R.drawable.aa0111_30);
        mChildrenSongIconList.add(R.drawable.aa0111_15);
        mChildrenSongIconList.add(R.drawable.aa0111_8);
        mChildrenSongIconList.add(R.drawable.aa0111_14);
        mChildrenSongIconList.add(R.drawable.aa0111_23);
        mChildrenSongIconList.add(R.drawable.aa0111_24);
        mChildrenSongIconList.add(R.drawable.aa0111_29);
        mChildrenSongIconList.add(R.drawable.aa0111_25);
        mChildrenSongIconList.add(R.drawable.aa0111_13);
        mChildrenSongIconList.add(R.drawable.aa0111_32);
        mChildrenSongIconList.add(R.drawable.aa0111_33);
    }

    /**
     * Sixteen icons in song order for the classic category, paired with
     * MidFileProvider.getClassic() by index.
     */
    private void getClassicIconData() {
        mClassicIconList.add(R.drawable.aa0111_36);
        mClassicIconList.add(R.drawable.aa0111_37);
        mClassicIconList.add(R.drawable.aa0111_38);
        mClassicIconList.add(R.drawable.aa0111_34);
        mClassicIconList.add(R.drawable.aa0111_5);
        mClassicIconList.add(R.drawable.aa0111_6);
        mClassicIconList.add(R.drawable.aa0111_7);
        mClassicIconList.add(R.drawable.aa0111_8);
        mClassicIconList.add(R.drawable.aa0111_26);
        mClassicIconList.add(R.drawable.aa0111_27);
        mClassicIconList.add(R.drawable.aa0111_28);
        mClassicIconList.add(R.drawable.aa0111_29);
        mClassicIconList.add(R.drawable.aa0111_30);
        mClassicIconList.add(R.drawable.aa0111_31);
        mClassicIconList.add(R.drawable.aa0111_32);
        mClassicIconList.add(R.drawable.aa0111_33);
    }

    /**
     * Sixteen icons for the dance category; aa0111_26 and aa0111_27 appear at indexes 0–1 and
     * again at 8–9.
     */
    private void getDanceIconData() {
        mDanceIconList.add(R.drawable.aa0111_26);
        mDanceIconList.add(R.drawable.aa0111_27);
        mDanceIconList.add(R.drawable.aa0111_3);
        mDanceIconList.add(R.drawable.aa0111_4);
        mDanceIconList.add(R.drawable.aa0111_5);
        mDanceIconList.add(R.drawable.aa0111_6);
        mDanceIconList.add(R.drawable.aa0111_7);
        mDanceIconList.add(R.drawable.aa0111_8);
        mDanceIconList.add(R.drawable.aa0111_26);
        mDanceIconList.add(R.drawable.aa0111_27);
        mDanceIconList.add(R.drawable.aa0111_28);
        mDanceIconList.add(R.drawable.aa0111_29);
        mDanceIconList.add(R.drawable.aa0111_30);
        mDanceIconList.add(R.drawable.aa0111_31);
        mDanceIconList.add(R.drawable.aa0111_32);
        mDanceIconList.add(R.drawable.aa0111_33);
    }

    /**
     * Sixteen icons for the last category, paired by index with MidFileProvider.getMore().
     */
    private void getMoreIconData() {
        mMoreIconList.add(R.drawable.aa0111_38);
        mMoreIconList.add(R.drawable.aa0111_37);
        mMoreIconList.add(R.drawable.aa0111_20);
        mMoreIconList.add(R.drawable.aa0111_4);
        mMoreIconList.add(R.drawable.aa0111_5);
        mMoreIconList.add(R.drawable.aa0111_6);
        mMoreIconList.add(R.drawable.aa0111_7);
        mMoreIconList.add(R.drawable.aa0111_8);
        mMoreIconList.add(R.drawable.aa0111_26);
        mMoreIconList.add(R.drawable.aa0111_27);
        mMoreIconList.add(R.drawable.aa0111_28);
        mMoreIconList.add(R.drawable.aa0111_29);
        mMoreIconList.add(R.drawable.aa0111_30);
        mMoreIconList.add(R.drawable.aa0111_31);
        mMoreIconList.add(R.drawable.aa0111_32);
        mMoreIconList.add(R.drawable.aa0111_33);
    }

    /**
     * Builds exactly four tabs from the first four titles in the note_classify_title array, so the
     * array needs at least four entries or indexing throws. Each title is paired with its own
     * selector drawable, and the order here is the order the switch in onItemClickCallback
     * expects.
     */
    private void getTabData() {
        List<ClassifyItemBean> classifyTabList = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(R.array.note_classify_title);
        classifyTabList.add(new ClassifyItemBean(stringArray[0], R.drawable.child_selector));
        classifyTabList.add(new ClassifyItemBean(stringArray[1], R.drawable.classify_selector));
        classifyTabList.add(new ClassifyItemBean(stringArray[2], R.drawable.dance_selector));
        classifyTabList.add(new ClassifyItemBean(stringArray[3], R.drawable.more_selector));
        mModeTabAdapter.setList(classifyTabList);
    }
}
