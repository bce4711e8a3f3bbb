/*
 * Shows a two-column grid of teaching articles fetched from a tagged resource list, and opens the
 * detail screen for a tapped article. initView creates the adapter before initData calls
 * getPianoTeachData, whose callback fills it.
 */
package flc.ast.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cilxx.yxjj.sedr.R;

import com.blankj.utilcode.util.ToastUtils;

import util.ListUtils;

import app.adapter.PianoTeachAdapter;

import app.ui.binding.FragmentTeachBinding;

import flc.ast.activity.EssayDetailActivity;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import callback.ResultCallback;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;

public class TeachFragment extends BaseNoModelFragment<FragmentTeachBinding> {

    private PianoTeachAdapter mPianoTeachAdapter;

    private void getPianoTeachData() {
        // Same request as the recommendation grid but with a different tag path. Success with a
        // non-empty list replaces the grid's contents, success with nothing keeps them, and
        // failure shows the returned message as a short toast.
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/xmUgwlvsz4v", StkResApi.createParamMap(1, 20),
                new ResultCallback<List<StkResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<StkResBean> pianoTeachEssayInfos) {
                        if (success) {
                            if (!ListUtils.isEmpty(pianoTeachEssayInfos)) {
                                mPianoTeachAdapter.setList(pianoTeachEssayInfos);
                            }
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                });
    }

    @Override
    public void initView() {
        // Hands the activity and the binding's event5Container to EventStatProxy before the grid
        // is set up.
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        //钢琴教学
        mPianoTeachAdapter = new PianoTeachAdapter();
        mDataBinding.rvPianoTeach.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvPianoTeach.setAdapter(mPianoTeachAdapter);
        mPianoTeachAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getPianoTeachData();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_teach;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tap is dropped when isFastClick reports true; otherwise the article at the tapped
        // position is handed to the detail screen.
        if (FastClickUtil.isFastClick()) return;
        if (adapter instanceof PianoTeachAdapter) {
            EssayDetailActivity.start(mContext, mPianoTeachAdapter.getItem(position));
        }
    }
}
