/*
 * Builds a screen with a four-column category grid and a two-column grid of recommended songs.
 * initView creates both backing lists empty. initData then fills the category tabs synchronously
 * and starts two background loads: one of drawable ids and one of songs from five provider
 * categories. Each load's result callback appends its list and calls getHotData only when the
 * other list is already non-empty, so recommendations are built once both loads have arrived.
 * Category taps open a list for that position; song taps open the piano trainer in appreciate or
 * practice mode depending on which view was tapped.
 */
package flc.ast.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

import flc.ast.activity.MusicClassifyListActivity;
import flc.ast.activity.PianoTrainActivity;

import app.adapter.TabIconTextAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.bean.ClassifyItemBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.FragmentNoteBookBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MathUtil;
import stark.common.basic.utils.RandomUtil;
import stark.common.basic.utils.RxUtil;

import app.adapter.RecommendPlayAdapter;

public class NoteBookFragment extends BaseNoModelFragment<FragmentNoteBookBinding> {

    private TabIconTextAdapter mBookTabAdapter;
    private RecommendPlayAdapter mRecommendMusicAdapter;
    private List<MidFileBean> mAllMusicList;
    private List<Integer> mImageIconList;

    /**
     * Requires both lists to be non-empty. They come from two separate background loads, so it
     * runs from whichever of the two finishes last.
     */
    private void getHotData() {
        // The upper bound is the last valid index; for example, 100 songs give a range of 0 to 99.
        // The chosen song is passed as a seed together with a count of 20.
        int musicIndex = MathUtil.randomInt(0, mAllMusicList.size() - 1);
        MidFileBean seedSong = mAllMusicList.get(musicIndex);
        List<MidFileBean> musicBeans = RandomUtil.randomGetItems(mAllMusicList, seedSong, 20);

        int iconIndex = MathUtil.randomInt(0, mImageIconList.size() - 1);
        Integer seedIconId = mImageIconList.get(iconIndex);
        List<Integer> iconIds = RandomUtil.randomGetItems(mImageIconList, seedIconId, 20);
        // The icons are assigned before setNewInstance so that rows bound by the new data can read
        // them.
        mRecommendMusicAdapter.icons = iconIds;
        mRecommendMusicAdapter.setNewInstance(musicBeans);
    }

    private void getIconData() {
        RxUtil.create(new RxUtil.Callback<List<Integer>>() {
            @Override
            public void doBackground(ObservableEmitter<List<Integer>> emitter) {
                List<Integer> list = new ArrayList<>();
                // The ids are added in a fixed order, so an id's position in this list is its
                // index for the random picks in getHotData.
                list.add(R.drawable.aa0111_1);
                list.add(R.drawable.aa0111_2);
                list.add(R.drawable.aa0111_3);
                list.add(R.drawable.aa0111_4);
                list.add(R.drawable.aa0111_5);
                list.add(R.drawable.aa0111_6);
                list.add(R.drawable.aa0111_7);
                list.add(R.drawable.aa0111_8);
                list.add(R.drawable.aa0111_9);
                list.add(R.drawable.aa0111_10);
                list.add(R.drawable.aa0111_11);
                list.add(R.drawable.aa0111_12);
                list.add(R.drawable.aa0111_13);
                list.add(R.drawable.aa0111_14);
                list.add(R.drawable.aa0111_15);
                list.add(R.drawable.aa0111_16);
                list.add(R.drawable.aa0111_17);
                list.add(R.drawable.aa0111_18);
                list.add(R.drawable.aa0111_19);
                list.add(R.drawable.aa0111_20);
                list.add(R.drawable.aa0111_23);
                list.add(R.drawable.aa0111_24);
                list.add(R.drawable.aa0111_25);
                list.add(R.drawable.aa0111_26);
                list.add(R.drawable.aa0111_27);
                list.add(R.drawable.aa0111_28);
                list.add(R.drawable.aa0111_29);
                list.add(R.drawable.aa0111_30);
                list.add(R.drawable.aa0111_31);
                list.add(R.drawable.aa0111_32);
                list.add(R.drawable.aa0111_33);
                list.add(R.drawable.aa0111_34);
                list.add(R.drawable.aa0111_35);
                list.add(R.drawable.aa0111_36);
                list.add(R.drawable.aa0111_37);
                list.add(R.drawable.aa0111_38);
                emitter.onNext(list);
            }

            @Override
            public void accept(List<Integer> listTmp) {
                // Appends, then checks the other list, so whichever load finishes second triggers
                // getHotData.
                mImageIconList.addAll(listTmp);
                if (!mAllMusicList.isEmpty()) {
                    getHotData();
                }
            }
        });
    }

    private void getMusicData() {
        RxUtil.create(new RxUtil.Callback<List<MidFileBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MidFileBean>> emitter) {
                List<MidFileBean> list = new ArrayList<>();
                // Categories are concatenated in the order hot, classic, children, dance, more,
                // and nothing removes duplicates between them.
                List<MidFileBean> hot = MidFileProvider.getHot();
                list.addAll(hot);
                List<MidFileBean> classic = MidFileProvider.getClassic();
                list.addAll(classic);
                List<MidFileBean> childrenSong = MidFileProvider.getChildrenSong();
                list.addAll(childrenSong);
                List<MidFileBean> dance = MidFileProvider.getDance();
                list.addAll(dance);
                List<MidFileBean> more = MidFileProvider.getMore();
                list.addAll(more);
                emitter.onNext(list);
            }

            @Override
            public void accept(List<MidFileBean> listTmp) {
                mAllMusicList.addAll(listTmp);
                // Mirrors the icon callback: recommendations are built here only if the icons
                // arrived first.
                if (!mImageIconList.isEmpty()) {
                    getHotData();
                }
            }
        });
    }

    private void getTabData() {
        List<ClassifyItemBean> classifyItemBeans = new ArrayList<>();
        // The string array must hold at least four titles. Title i is paired with its drawable,
        // and tab position i is later passed on when the tab is tapped.
        String[] titles = getResources().getStringArray(R.array.note_classify_title);
        classifyItemBeans.add(new ClassifyItemBean(titles[0], R.drawable.aerge2));
        classifyItemBeans.add(new ClassifyItemBean(titles[1], R.drawable.ajindian2));
        classifyItemBeans.add(new ClassifyItemBean(titles[2], R.drawable.awuqu2));
        classifyItemBeans.add(new ClassifyItemBean(titles[3], R.drawable.agenduo2));
        mBookTabAdapter.setList(classifyItemBeans);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_note_book;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.eventContainer);

        // The lists are created here, before initData starts the loads, because both result
        // callbacks and getHotData read them.
        mAllMusicList = new ArrayList<>();
        mImageIconList = new ArrayList<>();
        mDataBinding.rvTab.setLayoutManager(new GridLayoutManager(mContext, 4));
        mBookTabAdapter = new TabIconTextAdapter();
        mDataBinding.rvTab.setAdapter(mBookTabAdapter);
        mBookTabAdapter.setOnItemClickListener(this);

        mDataBinding.rvRecommend.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecommendMusicAdapter = new RecommendPlayAdapter();
        mDataBinding.rvRecommend.setAdapter(mRecommendMusicAdapter);
        // Taps on ivMusicListAppreciate are reported through the child-click listener, separately
        // from whole-row taps.
        mRecommendMusicAdapter.addChildClickViewIds(R.id.ivMusicListAppreciate);
        mRecommendMusicAdapter.setOnItemChildClickListener(this);
        // Row taps and child taps both reach onItemClickCallback, which tells them apart by the id
        // of the view passed in.
        mRecommendMusicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getTabData();
        getIconData();
        getMusicData();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (FastClickUtil.isFastClick()) return;
        if (adapter instanceof TabIconTextAdapter) {
            // The position is the tab index, matching the order the tabs were added in getTabData.
            MusicClassifyListActivity.start(mContext, position);
        } else if (adapter instanceof RecommendPlayAdapter) {
            if (view.getId() == R.id.ivMusicListAppreciate) {
                // The whole current recommendation list and the tapped position are passed, so the
                // trainer starts at that song; the appreciate button selects APPRECIATE, and any
                // other tap selects PRACTICE.
                PianoTrainActivity.start(mContext, mRecommendMusicAdapter.getData(), position, PianoSongPlayer.PlayMode.APPRECIATE);
            } else {
                PianoTrainActivity.start(mContext, mRecommendMusicAdapter.getData(), position, PianoSongPlayer.PlayMode.PRACTICE);
            }
        }
    }
}
