/*
 * A bottom-anchored dialog with two vertical pickers, one for minutes and one for seconds. Each
 * picker's pick callback stores the value under the centre row into a field. Confirm adds the two
 * fields into a total number of seconds, dismisses the dialog, then hands that total to the
 * registered listener. Cancel only dismisses, so the listener is not called.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cilxx.yxjj.sedr.R;

import flc.ast.view.PickerLayoutManager;

import app.adapter.NoteNumberAdapter;
import app.adapter.NoteNumberListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.TimerPickerBaseBinding;

import stark.common.basic.base.BaseSmartDialog;

public class TimerDialog extends BaseSmartDialog<TimerPickerBaseBinding> implements View.OnClickListener {

    /**
     * Both fields hold the value currently shown by their picker, and are updated on every pick
     * rather than on confirm.
     */
    private int minuteTime;
    private int secondTime;
    private TimerListener listener;

    public TimerDialog(Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_timer;
    }

    @Override
    public void initView(View view) {
        mDataBinding.ivTimerCancel.setOnClickListener(this);
        mDataBinding.ivTimerConfirm.setOnClickListener(this);

        // The default of 0 matches the initial scroll to position 0 of the 0..59 minute list.
        minuteTime = 0;
        List<Integer> minuteList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minuteList.add(i);
        }
        PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(getContext(), PickerLayoutManager.VERTICAL, false, 0, 0.5f, true);
        mDataBinding.rvMinute.setLayoutManager(pickerLayoutManager);
        NoteNumberListAdapter timerListAdapter = new NoteNumberListAdapter();
        mDataBinding.rvMinute.setAdapter(timerListAdapter);
        timerListAdapter.setList(minuteList);
        pickerLayoutManager.scrollToPosition(0);
        pickerLayoutManager.onPickListener = new PickerLayoutManager.OnPickListener() {
            @Override
            public void onPick(View nowView, int nowPos) {
                // getItem returns the list value, not the index, so the field holds the number the
                // user sees.
                minuteTime = timerListAdapter.getItem(nowPos);
            }
        };

        // The second list starts at 1, so the default of 10 sits at position 9, where the picker
        // is scrolled below, keeping the field and the display in agreement.
        secondTime = 10;
        List<Integer> secondList = new ArrayList<>();
        for (int i = 1; i < 60; i++) {
            secondList.add(i);
        }
        PickerLayoutManager secondPickerLayoutManager = new PickerLayoutManager(getContext(), PickerLayoutManager.VERTICAL, false, 0, 0.5f, true);
        mDataBinding.rvSecond.setLayoutManager(secondPickerLayoutManager);
        NoteNumberAdapter secondTimerListAdapter = new NoteNumberAdapter();
        mDataBinding.rvSecond.setAdapter(secondTimerListAdapter);
        secondTimerListAdapter.setList(secondList);
        secondPickerLayoutManager.scrollToPosition(9);
        secondPickerLayoutManager.onPickListener = new PickerLayoutManager.OnPickListener() {
            @Override
            public void onPick(View nowView, int nowPos) {
                secondTime = secondTimerListAdapter.getItem(nowPos);
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTimerCancel:
                dismiss();
                break;
            case R.id.ivTimerConfirm:
                // The 60L forces long arithmetic. For example, 2 minutes and 10 seconds give 130.
                // The range runs from 1 (0 minutes, 1 second) to 3599 (59 minutes, 59 seconds).
                long timeDuration = minuteTime * 60L + secondTime;
                dismiss();
                // The listener is optional; with none set, the picked duration is dropped.
                if (listener != null) {
                    listener.onTimerSelect(timeDuration);
                }
                break;
        }
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    public interface TimerListener {
        // Receives the picked duration in seconds
        void onTimerSelect(long time);
    }
}
