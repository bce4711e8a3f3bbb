/*
 * Shows two tappable labels that open the metronome and stave screens. initView registers the
 * fragment as their click listener, and onClickCallback dispatches by view id, ignoring rapid
 * repeat taps.
 */
package flc.ast.fragment;

import android.view.View;

import cilxx.yxjj.sedr.R;

import flc.ast.activity.MetronomeActivity;
import flc.ast.activity.StaveActivity;

import app.ui.binding.MetronomeBaseBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FastClickUtil;

public class HelperFragment extends BaseNoModelFragment<MetronomeBaseBinding> {


    @Override
    public int onCreate() {
        return R.layout.fragment_helper;
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initView() {
        mDataBinding.tvMetronome.setOnClickListener(this);
        mDataBinding.tvStave.setOnClickListener(this);
    }

    /**
     * Nothing is loaded for this screen, so initData stays empty.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        if (FastClickUtil.isFastClick()) return;

        switch (v.getId()) {
            case R.id.tvStave:
                startActivity(StaveActivity.class);
                break;
            case R.id.tvMetronome:
                startActivity(MetronomeActivity.class);
                break;
        }
    }
}
