package com.valtaza.piano.lib.ui;

import binding.PianoRecListBinding;

import cilxx.yxjj.sedr.R;

import j1.o_2;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Hosts StaffExerciseFragment in fragmentContainer, the same container the settings screen is
 * later placed into.
 */
public class StaffExerciseActivity extends BaseNoModelActivity<PianoRecListBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_piano_staff_exercise;
    }

    @Override
    public void initView() {
        o_2.a(getSupportFragmentManager(), new StaffExerciseFragment(),
            R.id.fragmentContainer);
    }

    @Override
    public void initData() {
    }

}
