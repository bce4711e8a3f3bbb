/*
 * Asks for a file name in an edit box capped at 24 characters, with a title chosen by the type the
 * caller sets. setType and setCurrentFileName must be called before initContentView, which reads
 * both. Cancel dismisses. Confirm rejects an empty name with a toast; otherwise it passes the name
 * to OnRecordListener.onConfirm without dismissing, so closing is left to the listener.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cilxx.yxjj.sedr.R;

import com.blankj.utilcode.util.ToastUtils;

import app.ui.binding.RecordBinding;

import stark.common.basic.base.BaseEventDialog;

public class RecordDialog extends BaseEventDialog<RecordBinding> implements View.OnClickListener {

    /**
     * Only 3 and 4 change the title; any other value keeps the title from the layout.
     */
    private int currentType;
    private String currentName;
    private OnRecordListener listener;

    public RecordDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_record;
    }

    @Override
    public void initContentView(View contentView) {
        switch (currentType) {
            case 3:
                mContentDataBinding.tvTitle.setText(R.string.save_name);
                break;
            case 4:
                mContentDataBinding.tvTitle.setText(R.string.rename_name);
                break;
        }

        // A null name leaves the box empty.
        mContentDataBinding.etName.setText(currentName);
        mContentDataBinding.ivRecordCancel.setOnClickListener(this);
        mContentDataBinding.ivRecordConfirm.setOnClickListener(this);

        // Limit the name to 24 characters
        mContentDataBinding.etName.addTextChangedListener(new TextWatcher() {
            // Holds the text from the last onTextChanged call. TextWatcher calls onTextChanged
            // before afterTextChanged, so this is set by the time afterTextChanged reads it.
            public CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text past the limit, typed or pasted, is cut to 24 characters, restored and the
                // cursor put at 24.
                if (lastText.length() > 24) {
                    s.delete(24, s.length());
                    // Setting the text fires this watcher again, but the text is now 24
                    // characters, so the branch is skipped and no loop follows. For example,
                    // pasting up to 30 characters deletes positions 24 to 30 and keeps the first
                    // 24.
                    mContentDataBinding.etName.setText(s);
                    mContentDataBinding.etName.setSelection(24);
                    ToastUtils.showShort(R.string.et_name_max_tips);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivRecordCancel:
                dismiss();
                break;
            case R.id.ivRecordConfirm:
                // The text is not trimmed, so a name made only of spaces passes the empty check.
                String name = mContentDataBinding.etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.et_name_tips);
                    return;
                }
                if (listener != null) {
                    listener.onConfirm(name);
                }
                break;
        }
    }

    public void setCurrentFileName(String name) {
        this.currentName = name;
    }

    public void setType(int type) {
        this.currentType = type;
    }

    public void setListener(OnRecordListener listener) {
        this.listener = listener;
    }

    public interface OnRecordListener {

        void onConfirm(String name);

    }

}
