package stark.common.basic.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Stand-in for the maker's two-button confirm dialog: title (hidden when unset), content, left
 * (Cancel) and right (OK) buttons; either button dismisses, then calls its listener. The event (ad)
 * slot shows nothing.
 */
public class GeneralEvtDialog extends AlertDialog {

    private final Builder mBuilder;

    private GeneralEvtDialog(Builder builder) {
        super(builder.context);
        mBuilder = builder;
        setTitle(builder.title);
        setMessage(builder.content);
        setButton(BUTTON_NEGATIVE, builder.leftText != null ? builder.leftText
                : builder.context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, builder.rightText != null ? builder.rightText
                : builder.context.getString(android.R.string.ok), (DialogInterface.OnClickListener) null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(getButton(BUTTON_NEGATIVE), mBuilder.leftListener);
        Button right = getButton(BUTTON_POSITIVE);
        bind(right, mBuilder.rightListener);
        if (mBuilder.rightColor != null) {
            right.setTextColor(mBuilder.rightColor);
        }
    }

    private void bind(Button button, View.OnClickListener listener) {
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private String leftText;
        private String rightText;
        private Integer rightColor;
        private View.OnClickListener leftListener;
        private View.OnClickListener rightListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder showEventContainer(boolean show) {
            return this;
        }

        public Builder leftBtnText(String text) {
            leftText = text;
            return this;
        }

        public Builder leftBtnListener(View.OnClickListener listener) {
            leftListener = listener;
            return this;
        }

        public Builder rightBtnText(String text) {
            rightText = text;
            return this;
        }

        public Builder rightBtnTextColor(int color) {
            rightColor = color;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            rightListener = listener;
            return this;
        }

        public GeneralEvtDialog build() {
            return new GeneralEvtDialog(this);
        }
    }
}
