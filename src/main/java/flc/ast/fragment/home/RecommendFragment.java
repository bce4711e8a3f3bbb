/*
 * Fills a home screen with two lists: a horizontal row of songs, each paired with a cover icon,
 * and a two-column grid of teaching articles fetched by tag. initView creates the fields and
 * adapters, so it must run before initData, whose three loaders all write into them. The song list
 * and the icon list load independently through RxUtil and meet in getHotData, which builds the row
 * from both. Taps on the grid open an article detail screen. Taps on a song open the training
 * screen in practice or appreciate mode, passing the whole row and the tapped position.
 */
package flc.ast.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cilxx.yxjj.sedr.R;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

import util.ListUtils;

import app.adapter.PianoTeachAdapter;
import app.adapter.RecommendNotePlayAdapter;

import app.ui.binding.FragmentRecommendBinding;

import flc.ast.activity.EssayDetailActivity;
import flc.ast.activity.PianoTrainActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import callback.ResultCallback;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MathUtil;
import stark.common.basic.utils.RandomUtil;
import stark.common.basic.utils.RxUtil;

public class RecommendFragment extends BaseNoModelFragment<FragmentRecommendBinding> {

    /**
     * Every song gathered from the five provider groups. It starts empty in initView and is only
     * appended to, so the icon callback can tell from its emptiness whether the song load has
     * delivered.
     */
    private List<MidFileBean> mAllMusicList;
    /**
     * Drawable ids of the cover icons, with the same lifecycle as mAllMusicList; the song callback
     * checks its emptiness before building the hot row.
     */
    private List<Integer> mImageIconList;

    private RecommendNotePlayAdapter mMusicAdapter;
    private PianoTeachAdapter mPianoTeachAdapter;

    /**
     * Runs from whichever of the music and icon callbacks comes last. Both mAllMusicList and
     * mImageIconList must be non-empty by then, since each picks an index in 0..size-1 and then
     * calls get on it.
     */
    private void getHotData() {
        //音乐
        int randomInt = MathUtil.randomInt(0, mAllMusicList.size() - 1);
        // RandomUtil picks the row's songs from the full list, given the entry at the random index
        // and a count argument of 10; the icons are picked the same way from the icon list.
        List<MidFileBean> mMusicList = RandomUtil.randomGetItems(mAllMusicList, mAllMusicList.get(randomInt), 10);
        //封面图标
        int randInt = MathUtil.randomInt(0, mImageIconList.size() - 1);
        List<Integer> mIconList = RandomUtil.randomGetItems(mImageIconList, mImageIconList.get(randInt), 10);
        // Assigned before setNewInstance, which refreshes the adapter, so the rows bound from the
        // new songs read the new icon list rather than an old one.
        mMusicAdapter.icons = mIconList;
        mMusicAdapter.setNewInstance(mMusicList);
    }

    private void getIconData() {
        // doBackground builds the fixed list of cover drawables and emits it once; accept then
        // merges it into mImageIconList.
        RxUtil.create(new RxUtil.Callback<List<Integer>>() {
            @Override
            public void doBackground(ObservableEmitter<List<Integer>> emitter) {
                //封面
                List<Integer> mList = new ArrayList<>();
                mList.add(R.drawable.aa0111_1);
                mList.add(R.drawable.aa0111_2);
                mList.add(R.drawable.aa0111_3);
                mList.add(R.drawable.aa0111_4);
                mList.add(R.drawable.aa0111_5);
                mList.add(R.drawable.aa0111_6);
                mList.add(R.drawable.aa0111_7);
                mList.add(R.drawable.aa0111_8);
                mList.add(R.drawable.aa0111_9);
                mList.add(R.drawable.aa0111_10);
                mList.add(R.drawable.aa0111_11);
                mList.add(R.drawable.aa0111_12);
                mList.add(R.drawable.aa0111_13);
                mList.add(R.drawable.aa0111_14);
                mList.add(R.drawable.aa0111_15);
                mList.add(R.drawable.aa0111_16);
                mList.add(R.drawable.aa0111_17);
                mList.add(R.drawable.aa0111_18);
                mList.add(R.drawable.aa0111_19);
                mList.add(R.drawable.aa0111_20);
                mList.add(R.drawable.aa0111_23);
                mList.add(R.drawable.aa0111_24);
                mList.add(R.drawable.aa0111_25);
                mList.add(R.drawable.aa0111_26);
                mList.add(R.drawable.aa0111_27);
                mList.add(R.drawable.aa0111_28);
                mList.add(R.drawable.aa0111_29);
                mList.add(R.drawable.aa0111_30);
                mList.add(R.drawable.aa0111_31);
                mList.add(R.drawable.aa0111_32);
                mList.add(R.drawable.aa0111_33);
                mList.add(R.drawable.aa0111_34);
                mList.add(R.drawable.aa0111_35);
                mList.add(R.drawable.aa0111_36);
                mList.add(R.drawable.aa0111_37);
                mList.add(R.drawable.aa0111_38);
                emitter.onNext(mList);
            }

            @Override
            public void accept(List<Integer> mList) {
                mImageIconList.addAll(mList);
                // An empty song list means the song load has not delivered yet, or delivered
                // nothing, so building the row is left to the song callback.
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
                List<MidFileBean> mAllMusic = new ArrayList<>();
                // The groups are concatenated in this order, and addAll keeps duplicates, so a
                // song found in more than one group appears more than once.
                mAllMusic.addAll(MidFileProvider.getHot());
                mAllMusic.addAll(MidFileProvider.getClassic());
                mAllMusic.addAll(MidFileProvider.getChildrenSong());
                mAllMusic.addAll(MidFileProvider.getDance());
                mAllMusic.addAll(MidFileProvider.getMore());
                emitter.onNext(mAllMusic);
            }

            @Override
            public void accept(List<MidFileBean> mAllMusic) {
                mAllMusicList.addAll(mAllMusic);
                // The hot row is filled only after the songs and the covers arrive, because
                // getHotData indexes into both lists.
                if (!mImageIconList.isEmpty()) {
                    getHotData();
                }
            }
        });
    }

    private void getPianoTeachData() {
        // Requests the tagged article list with the parameters from createParamMap(1, 20); the
        // callback reports either success with a list or failure with a message.
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/uide8sj59vx", StkResApi.createParamMap(1, 20),
                new ResultCallback<List<StkResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<StkResBean> pianoTeachEssayInfos) {
                        if (success) {
                            // A successful but null or empty result leaves whatever the grid
                            // already shows.
                            if (!ListUtils.isEmpty(pianoTeachEssayInfos)) {
                                mPianoTeachAdapter.setList(pianoTeachEssayInfos);
                            }
                        } else {
                            // On failure the message passed to the callback is shown as a short
                            // toast.
                            ToastUtils.showShort(msg);
                        }
                    }
                });
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        // Both lists are created here, before initData starts the loaders whose callbacks append
        // to them.
        mAllMusicList = new ArrayList<>();
        mImageIconList = new ArrayList<>();
        //热门推荐
        LinearLayoutManager mHotMusicListManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mHotMusicListManager.setSmoothScrollbarEnabled(true);
        mHotMusicListManager.setAutoMeasureEnabled(true);
        mDataBinding.rvHotMusic.setLayoutManager(mHotMusicListManager);
        mDataBinding.rvHotMusic.setHasFixedSize(true);
        mDataBinding.rvHotMusic.setNestedScrollingEnabled(false);
        mMusicAdapter = new RecommendNotePlayAdapter();
        mDataBinding.rvHotMusic.setAdapter(mMusicAdapter);
        mMusicAdapter.setOnItemClickListener(this);
        // Registers the appreciate button as a child click target, so taps on it arrive with that
        // view's id and can be told apart in onItemClickCallback.
        mMusicAdapter.addChildClickViewIds(R.id.ivMusicListAppreciate);
        mMusicAdapter.setOnItemChildClickListener(this);
        //钢琴教学
        mPianoTeachAdapter = new PianoTeachAdapter();
        mDataBinding.rvPianoTeach.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvPianoTeach.setAdapter(mPianoTeachAdapter);
        mPianoTeachAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // getHotData reads both the icon and the music list, so it runs once both have loaded.
        getPianoTeachData();
        getIconData();
        getMusicData();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // When isFastClick reports true the tap is ignored and no screen is started.
        if (FastClickUtil.isFastClick()) return;
        if (adapter instanceof PianoTeachAdapter) {
            EssayDetailActivity.start(mContext, mPianoTeachAdapter.getItem(position));
        } else if (adapter instanceof RecommendNotePlayAdapter) {
            if (view.getId() == R.id.ivMusicListAppreciate) {
                // Both modes pass the adapter's current data and the tapped position, so the
                // training screen gets the same songs the row shows, in the same order.
                PianoTrainActivity.start(mContext, mMusicAdapter.getData(), position, PianoSongPlayer.PlayMode.APPRECIATE);
            } else {
                PianoTrainActivity.start(mContext, mMusicAdapter.getData(), position, PianoSongPlayer.PlayMode.PRACTICE);
            }
        }
    }
}
