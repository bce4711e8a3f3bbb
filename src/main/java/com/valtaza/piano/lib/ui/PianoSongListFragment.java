/*
 * Shows one list of MIDI song beans, each row having appreciate and practice buttons, plus an
 * empty-state view when the list is empty. The owning activity pushes lists through
 * setFileBeanList and toggles deletion through setCanDel; a list set before initView is kept in
 * fileBeanList and applied when the views are built. Row button clicks open PianoSongTrainActivity
 * with the full current list and row position. With deletion on, a long press asks for
 * confirmation and removes the song from both the adapter and MidImportFileManager.
 */
package com.valtaza.piano.lib.ui;

import android.view.View;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.PianoSongAdapter;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidImportFileManager;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

import databinding.FragmentPianoSongListBinding;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;

public class PianoSongListFragment extends BaseNoModelFragment<FragmentPianoSongListBinding>
        implements OnItemLongClickListener {

    /**
     * Last list pushed by the activity, read by initView when the adapter is first created.
     */
    private List<MidFileBean> fileBeanList;
    /**
     * Set by the activity for each category; checked on every long press.
     */
    private boolean canDel = false;
    private PianoSongAdapter mSongAdapter;

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_piano_song_list;
    }

    @Override
    public void initView() {
        mDataBinding.rvSong.setLayoutManager(new LinearLayoutManager(getContext()));
        mSongAdapter = new PianoSongAdapter();
        mSongAdapter.setList(fileBeanList);
        mSongAdapter.addChildClickViewIds(R.id.btnAppreciate, R.id.btnPractice);
        mSongAdapter.setOnItemChildClickListener(this);
        mSongAdapter.setOnItemLongClickListener(this);
        mDataBinding.rvSong.setAdapter(mSongAdapter);
        checkShowNoData();
    }

    /**
     * Only btnAppreciate and btnPractice are registered as child click views, so one of them
     * arrives here; both pass the whole adapter data and the clicked position, differing only in
     * play mode.
     */
    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.btnAppreciate) {
            PianoSongTrainActivity.start(getContext(), mSongAdapter.getData(),
                    position, PianoSongPlayer.PlayMode.APPRECIATE);
        } else if (view.getId() == R.id.btnPractice) {
            PianoSongTrainActivity.start(getContext(), mSongAdapter.getData(),
                    position, PianoSongPlayer.PlayMode.PRACTICE);
        }
    }

    /**
     * Returns true in both branches so the long press is always consumed; with deletion off
     * nothing else happens.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (!canDel) {
            return true;
        }
        showDelDialog(mSongAdapter.getItem(position));
        return true;
    }

    private void showDelDialog(MidFileBean bean) {
        new GeneralEvtDialog.Builder(getActivity())
                .content(getString(R.string.sure_del_this_record))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .rightBtnListener(view -> deleteSong(bean, view))
                .build().show();
    }

    /**
     * Removes the bean from the adapter for the visible list, then from the manager's stored
     * imports, then refreshes the empty-state view.
     */
    private void deleteSong(MidFileBean itemBean, View itemView) {
        mSongAdapter.remove(itemBean);
        MidImportFileManager.getInstance().delMidFileBean(itemBean);
        checkShowNoData();
    }

    /**
     * Reads the adapter's item count, so it must run only after initView has created the adapter.
     */
    private void checkShowNoData() {
        if (mSongAdapter.getItemCount() > 0) {
            mDataBinding.include.llNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.include.llNoData.setVisibility(View.VISIBLE);
        }
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    /**
     * Before initView the adapter is null, so only the field is stored. Afterwards the adapter's
     * list is replaced, the view scrolls to the first row when the list is non-empty, and the
     * empty-state view is refreshed.
     */
    public void setFileBeanList(List<MidFileBean> fileBeanList) {
        this.fileBeanList = fileBeanList;
        if (mSongAdapter != null) {
            mSongAdapter.setList(fileBeanList);
            if (fileBeanList != null && fileBeanList.size() > 0) {
                mDataBinding.rvSong.scrollToPosition(0);
            }
            checkShowNoData();
        }
    }
}
