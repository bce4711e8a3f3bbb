/*
 * Shows a closable prompt with three image buttons: replay, switch to training mode, or close.
 * Each button dismisses the dialog first. The two action buttons then reach the piano training
 * activity through the listener, which is cast to PianoTrainAppreciateListener, so any other
 * OnAppreciateListener implementation throws a ClassCastException there.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import cilxx.yxjj.sedr.R;

import app.ui.binding.AppreciateBinding;

import flc.ast.activity.PianoTrainActivity.PianoTrainAppreciateListener;

import stark.common.basic.base.BaseEventDialog;

public class AppreciateDialog extends BaseEventDialog<AppreciateBinding> implements View.OnClickListener {

    private OnAppreciateListener listener;

    public AppreciateDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_appreciate;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        // Returning true lets a tap outside the dialog dismiss it without any listener call.
        return true;
    }

    @Override
    public void initContentView(View contentView) {
        mContentDataBinding.ivAppreciateAgain.setOnClickListener(this);
        mContentDataBinding.ivAppreciateTry.setOnClickListener(this);
        mContentDataBinding.ivClose.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAppreciateAgain:
                dismiss();
                if (listener != null) {
                    ((PianoTrainAppreciateListener) listener).activity.playAgain();
                }
                break;
            case R.id.ivAppreciateTry:
                dismiss();
                if (listener != null) {
                    ((PianoTrainAppreciateListener) listener).activity.handleClickTrainMode();
                }
                break;
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    /**
     * A null listener is allowed; the two action buttons then only dismiss.
     */
    public void setListener(OnAppreciateListener listener) {
        this.listener = listener;
    }

    public interface OnAppreciateListener {

    }

}
