/*
 * Holds settings for the staff reading exercise: a three-column grid of every clef type, a prompt
 * toggle and a next button. Clef and prompt choices are written straight into the StaffManager
 * singleton, so they take effect without a confirm step and last beyond this dialog. Next
 * dismisses the dialog and refreshes the stave activity through the listener. It applies the
 * prompt flag, loads the next notes from StaffManager, makes the first one the current note and
 * moves the keyboard to it.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cilxx.yxjj.sedr.R;

import com.valtaza.piano.lib.model.StaffClefType;
import com.valtaza.piano.lib.model.StaffManager;
import com.valtaza.piano.lib.widget.StaffNote;

import app.adapter.StaffClefAdapter;
import app.ui.binding.StaffSettingBinding;

import flc.ast.activity.StaveActivity.StaveStaffSettingListener;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseEventDialog;

public class StaffSettingDialog extends BaseEventDialog<StaffSettingBinding> {

    private StaffClefAdapter mStaffClefAdapter;
    private OnStaffSettingListener listener;

    public StaffSettingDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_staff_setting_style;
    }

    @Override
    public void initContentView(View contentView) {
        mContentDataBinding.rvStaffClef.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mStaffClefAdapter = new StaffClefAdapter();
        mContentDataBinding.rvStaffClef.setAdapter(mStaffClefAdapter);
        mStaffClefAdapter.setList(getData());
        // Clicking the active clef does nothing; a different clef is stored in the manager and the
        // whole grid is redrawn.
        mStaffClefAdapter.setOnItemClickListener((adapter, view, position) -> {
            StaffClefType data = ((StaffClefAdapter) adapter).getItem(position);
            if (StaffManager.getInstance().getStaffClefType() != data) {
                StaffManager.getInstance().setStaffClefType(data);
                adapter.notifyDataSetChanged();
            }
        });

        mContentDataBinding.tvStaffNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    StaveStaffSettingListener staffSettingListener = (StaveStaffSettingListener) listener;
                    // The prompt flag is applied before next() loads the notes, so the stave shows
                    // the new notes with the current setting.
                    staffSettingListener.activity.mDataBinding.staffView.setShowPrompt(StaffManager.getInstance().isShowPrompt());
                    List<StaffNote> staffNotes = StaffManager.getInstance().next();
                    staffSettingListener.activity.mDataBinding.staffView.setNoteList(staffNotes);
                    // next() must return at least one note, because the first becomes the current
                    // note whose code the keyboard moves to.
                    staffSettingListener.activity.mCurStaffNote = staffNotes.get(0);
                    staffSettingListener.activity.mDataBinding.pianoKeyBoard.checkMoveTo(staffSettingListener.activity.mCurStaffNote.code);
                    // invalidate redraws the keyboard after the move, and checkToShowPrompt then
                    // runs against the new current note.
                    staffSettingListener.activity.mDataBinding.pianoKeyBoard.invalidate();
                    staffSettingListener.activity.checkToShowPrompt();
                }
            }
        });

        // The toggle starts from the manager's stored flag, not from a value passed in by the
        // caller.
        mContentDataBinding.tvStaffPrompt.setSelected(StaffManager.getInstance().isShowPrompt());
        mContentDataBinding.tvStaffPrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StaffManager.getInstance().isShowPrompt()) {
                    StaffManager.getInstance().setShowPrompt(false);
                    mContentDataBinding.tvStaffPrompt.setSelected(false);
                } else {
                    StaffManager.getInstance().setShowPrompt(true);
                    mContentDataBinding.tvStaffPrompt.setSelected(true);
                }
            }
        });
    }

    /**
     * Copies every enum constant, in declaration order, into a mutable list.
     */
    private List<StaffClefType> getData() {
        ArrayList<StaffClefType> staffClefTypes = new ArrayList<>();
        for (StaffClefType c : StaffClefType.values()) {
            staffClefTypes.add(c);
        }
        return staffClefTypes;
    }

    public void setListener(OnStaffSettingListener listener) {
        this.listener = listener;
    }

    public interface OnStaffSettingListener {

    }

}
