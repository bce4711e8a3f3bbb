/*
 * Hosts PianoRecFragment by adding it into the flContainer view when the view is initialised, and
 * has no data of its own.
 */
package com.valtaza.piano.lib.ui;

import cilxx.yxjj.sedr.R;

import com.blankj.utilcode.util.FragmentUtils;

import stark.common.basic.base.BaseNoModelActivity;

import databinding.ActivityPianoRecListBinding;

public class PianoRecListActivity extends BaseNoModelActivity<ActivityPianoRecListBinding> {

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        FragmentUtils.add(getSupportFragmentManager(), new PianoRecFragment(), R.id.flContainer);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_rec_list;
    }
}
