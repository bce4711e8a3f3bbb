/*
 * Shows a settings panel for the metronome at the top of the screen, with three toggles (flash,
 * vibration, human voice) and a link to the recordings list. The caller seeds the toggles with the
 * three setters before initView draws them as selected states. Each toggle click flips its flag,
 * redraws it and at once pushes the new value to the activity's beat setting manager. There is no
 * confirm step, and the panel stays open for more toggles.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cilxx.yxjj.sedr.R;

import app.ui.binding.SetBinding;

import flc.ast.activity.BeatRecordActivity;
import flc.ast.activity.MetronomeActivity.MetronomeSetListener;

import stark.common.basic.base.BaseSmartDialog;

public class SetDialog extends BaseSmartDialog<SetBinding> implements View.OnClickListener {

    /**
     * Seeded by setFlashLamp; the first click sends the opposite of this seed to the beat setting
     * manager.
     */
    private boolean hasOpenFlash;
    private boolean hasOpenVibrate;
    private boolean hasOpenHuman;
    private OnSetListener listener;

    public SetDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public void initView(View contentView) {
        // The selected state is the only on/off cue, so it mirrors each flag.
        mDataBinding.tvSetFlashLamp.setSelected(hasOpenFlash);
        mDataBinding.tvSetVibration.setSelected(hasOpenVibrate);
        mDataBinding.tvSetHumanSound.setSelected(hasOpenHuman);

        mDataBinding.tvSetRecordList.setOnClickListener(this);
        mDataBinding.tvSetFlashLamp.setOnClickListener(this);
        mDataBinding.tvSetVibration.setOnClickListener(this);
        mDataBinding.tvSetHumanSound.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSetRecordList:
                // The panel is dismissed before the record list opens, so it is gone when the user
                // returns.
                dismiss();
                if (listener != null) {
                    ((MetronomeSetListener) listener).activity.startActivity(BeatRecordActivity.class);
                }
                break;
            case R.id.tvSetFlashLamp:
                // The flag flips first, then the view is redrawn and the value pushed, so both get
                // the same new value.
                hasOpenFlash = !hasOpenFlash;
                mDataBinding.tvSetFlashLamp.setSelected(hasOpenFlash);
                if (listener != null) {
                    ((MetronomeSetListener) listener).activity.mBeatSettingManager.setOpenFlash(hasOpenFlash);
                }
                break;
            case R.id.tvSetVibration:
                hasOpenVibrate = !hasOpenVibrate;
                mDataBinding.tvSetVibration.setSelected(hasOpenVibrate);
                if (listener != null) {
                    ((MetronomeSetListener) listener).activity.mBeatSettingManager.setOpenVibrate(hasOpenVibrate);
                }
                break;
            case R.id.tvSetHumanSound:
                hasOpenHuman = !hasOpenHuman;
                mDataBinding.tvSetHumanSound.setSelected(hasOpenHuman);
                if (listener != null) {
                    ((MetronomeSetListener) listener).activity.mBeatSettingManager.setSoundByHuman(hasOpenHuman);
                }
                break;
        }
    }

    public void setFlashLamp(boolean hasOpenFlash) {
        this.hasOpenFlash = hasOpenFlash;
    }

    public void setVibration(boolean hasOpenVibrate) {
        this.hasOpenVibrate = hasOpenVibrate;
    }

    public void setHumanSound(boolean hasOpenHuman) {
        this.hasOpenHuman = hasOpenHuman;
    }

    /**
     * The listener must be a MetronomeSetListener. With a null listener the toggles still flip in
     * the panel, but nothing reaches the manager.
     */
    public void setListener(OnSetListener listener) {
        this.listener = listener;
    }

    public interface OnSetListener {

    }

}
