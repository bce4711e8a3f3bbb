package com.valtaza.piano.lib.ui;

import cilxx.yxjj.sedr.R;

import j1.FragmentUtils;

import stark.common.basic.base.BaseNoModelActivity;

import a5.PianoRecListBinding;

/**
 * Hosts PianoRecFragment in flContainer. All list behaviour lives in that fragment.
 */
public class PianoRecListActivity extends BaseNoModelActivity<PianoRecListBinding> {

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        FragmentUtils.a(getSupportFragmentManager(), new PianoRecFragment(), R.id.flContainer);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_rec_list;
    }
}
