/*
 * Settings screen for the staff exercise: it shows every StaffClefType in a horizontal list and a
 * switch for prompts. A click stores the chosen clef in StaffManager and refreshes the list, and
 * the switch writes the prompt setting there too. Nothing is kept in this fragment; the exercise
 * fragment reads both values from StaffManager.
 */
package com.valtaza.piano.lib.ui;

import databinding.FragmentPianoStaffSettingBinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StaffClefAdapter;

import cilxx.yxjj.sedr.R;

import com.valtaza.piano.lib.model.StaffClefType;
import com.valtaza.piano.lib.model.StaffManager;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * 五线谱设置
 */
public class StaffSettingFragment extends BaseNoModelFragment<FragmentPianoStaffSettingBinding> {

    /**
     * Copies every StaffClefType constant in declaration order, so the list's positions match the
     * enum's order.
     */
    private List<StaffClefType> getData() {
        List<StaffClefType> list = new ArrayList<>();
        for (StaffClefType type : StaffClefType.values()) {
            list.add(type);
        }
        return list;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_piano_staff_setting;
    }

    /**
     * Writes the new clef and redraws every item only when the clicked type differs from the
     * stored one; clicking the current clef changes nothing.
     */
    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        StaffClefType item = ((StaffClefAdapter) adapter).getItem(position);
        if (StaffManager.getInstance().getStaffClefType() != item) {
            StaffManager.getInstance().setStaffClefType(item);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> getActivity().onBackPressed());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mDataBinding.rvClefType.setLayoutManager(layoutManager);
        StaffClefAdapter adapter = new StaffClefAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setNewInstance(getData());
        mDataBinding.rvClefType.setAdapter(adapter);

        // The switch is set before its listener is attached, so showing the stored value does not
        // write it back to StaffManager.
        boolean isShowPrompt = StaffManager.getInstance().isShowPrompt();
        mDataBinding.swShowPrompt.setChecked(isShowPrompt);
        mDataBinding.swShowPrompt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StaffManager.getInstance().setShowPrompt(isChecked);
            }
        });
    }

    @Override
    public void initData() {
    }

}
