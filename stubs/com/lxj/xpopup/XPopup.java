package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import com.lxj.xpopup.interfaces.OnSelectListener;

/** Stand-in for XPopup's attach list: a PopupMenu anchored at the view, reporting index and text. */
public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * These setters ignore their argument in this stub, whereas XPopup applies them to the
         * popup's look and behaviour.
         */
        public Builder hasShadowBg(boolean hasShadowBg) {
            return this;
        }

        public Builder isTouchThrough(boolean isTouchThrough) {
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            return this;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public PopupMenu asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            PopupMenu menu = new PopupMenu(context, atView);
            for (int i = 0; i < data.length; i++) {
                menu.getMenu().add(0, i, i, data[i]);
            }
            menu.setOnMenuItemClickListener(item -> {
                listener.onSelect(item.getItemId(), item.getTitle().toString());
                return true;
            });
            return menu;
        }
    }
}
