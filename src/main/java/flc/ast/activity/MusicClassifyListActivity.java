/*
 * Shows the songs of one category, chosen by the "index" extra, each with a cover picture.
 * initView sets up the list and its tap handler, and initData then loads the category's songs and
 * their covers into the adapter. A tap passes the whole list and the tapped position to
 * PianoTrainActivity in practice mode.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MidFileClassifyAdapter;
import app.ui.binding.MusicClassifyListBinding;
import flc.ast.BaseAc;
import stark.common.basic.utils.IntentUtil;

/**
 * The songs of one category (0 children's songs, 1 classics, 2 dance, 3 more, as the tabs of
 * MusicListActivity) with covers; a tap opens the song's training in practice mode.
 */
public class MusicClassifyListActivity extends BaseAc<MusicClassifyListBinding> {

    /**
     * Covers are handed out in turn by song position. With 16 covers, song 16 gets the first cover
     * again.
     */
    private static final int[] COVERS = {R.drawable.aa0111_3, R.drawable.aa0111_5, R.drawable.aa0111_9,
            R.drawable.aa0111_12, R.drawable.aa0111_14, R.drawable.aa0111_20, R.drawable.aa0111_23,
            R.drawable.aa0111_26, R.drawable.aa0111_28, R.drawable.aa0111_30, R.drawable.aa0111_32,
            R.drawable.aa0111_33, R.drawable.aa0111_34, R.drawable.aa0111_36, R.drawable.aa0111_37,
            R.drawable.aa0111_38};

    private MidFileClassifyAdapter mClassifyAdapter;

    /**
     * Only the category index travels in the intent; initData reads it back under the same "index"
     * key.
     */
    public static void start(Context context, int classifyIndex) {
        Intent intent = IntentUtil.getIntent(context, MusicClassifyListActivity.class);
        intent.putExtra("index", classifyIndex);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_music_classify_list;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mClassifyAdapter = new MidFileClassifyAdapter();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.rvList.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // A missing extra gives 0. The index picks both the title from note_classify_title and the
        // song list, and any value above 2 falls through to getMore.
        int index = getIntent().getIntExtra("index", 0);
        mDataBinding.tvTitle.setText(getResources().getStringArray(R.array.note_classify_title)[index]);
        List<MidFileBean> songs = index == 0 ? MidFileProvider.getChildrenSong()
                : index == 1 ? MidFileProvider.getClassic()
                : index == 2 ? MidFileProvider.getDance() : MidFileProvider.getMore();
        // One cover per song, cycled with the modulo. For 20 songs, positions 16 to 19 reuse
        // covers 0 to 3.
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < songs.size(); i++) {
            icons.add(COVERS[i % COVERS.length]);
        }
        // The icons are set before setList, so the rows bound by setList already have their
        // covers.
        mClassifyAdapter.icons = icons;
        mClassifyAdapter.setList(songs);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The full list goes along with the position, so the training screen can move on to the
        // following songs.
        PianoTrainActivity.start(mContext, mClassifyAdapter.getData(), position, PianoSongPlayer.PlayMode.PRACTICE);
    }
}
