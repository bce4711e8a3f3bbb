/*
 * Hosts the staff exercise screen: it shows the layout and adds a StaffExerciseFragment to the
 * fragmentContainer, which the settings screen later replaces in that same container.
 */
package com.valtaza.piano.lib.ui;

import databinding.ActivityPianoStaffExerciseBinding;

import cilxx.yxjj.sedr.R;

import com.blankj.utilcode.util.FragmentUtils;

import stark.common.basic.base.BaseNoModelActivity;

public class StaffExerciseActivity extends BaseNoModelActivity<ActivityPianoStaffExerciseBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_piano_staff_exercise;
    }

    @Override
    public void initView() {
        FragmentUtils.add(getSupportFragmentManager(), new StaffExerciseFragment(),
            R.id.fragmentContainer);
    }

    @Override
    public void initData() {
    }

}
