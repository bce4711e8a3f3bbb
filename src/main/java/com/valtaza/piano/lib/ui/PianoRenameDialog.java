/*
 * Implements a non-cancelable dialog for entering a recording's name. It prefills the current name
 * and passes a trimmed, non-empty result to a RenameListener. Confirm leaves dismissal to the
 * listener, while Cancel closes the dialog itself before notifying the listener.
 */
package com.valtaza.piano.lib.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cilxx.yxjj.sedr.R;

import com.blankj.utilcode.util.ToastUtils;

import stark.common.basic.base.BaseSmartDialog;

import databinding.DialogPianoRecRenameBinding;

public class PianoRenameDialog extends BaseSmartDialog<DialogPianoRecRenameBinding> {

    /**
     * onConfirm receives the trimmed name and must dismiss the dialog itself if it accepts the
     * name; onCancel is called after the dialog has already closed.
     */
    public interface RenameListener {
        void onConfirm(String name);

        void onCancel();
    }

    private String fileName;
    private RenameListener listener;

    private void handleCancelClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void handleConfirmClick(View v) {
        // Surrounding spaces are trimmed, so "  song " is passed on as "song" and a blank entry
        // gets the input-name tip instead.
        String name = mDataBinding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.input_name);
        } else {
            if (listener != null) {
                listener.onConfirm(name);
            }
        }
    }

    public PianoRenameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean cancelable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_piano_rec_rename;
    }

    @Override
    public void initView(View dialogView) {
        mDataBinding.tvCancel.setOnClickListener(this::handleCancelClick);
        mDataBinding.tvConfirm.setOnClickListener(this::handleConfirmClick);
        // Applies any name stored by setFileName before the view existed.
        mDataBinding.etName.setText(fileName);
    }

    public void setListener(RenameListener listener) {
        this.listener = listener;
    }

    /**
     * Safe to call before show(): without a binding the name is only stored and applied later in
     * initView, and otherwise the text field is updated at once.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
        if (mDataBinding != null) {
            mDataBinding.etName.setText(fileName);
        }
    }
}
