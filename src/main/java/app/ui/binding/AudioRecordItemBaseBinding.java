/*
 * Base type for a beat record row binding, holding its play icon and three TextViews as public
 * final fields that AudioRecordItemBinding fills once through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.StaticBinding;

/**
 * Holds a beat record row's play icon, name, date and duration texts.
 */
public abstract class AudioRecordItemBaseBinding extends StaticBinding {

    public final ImageView playIcon;

    public final TextView dateText;

    public final TextView durationText;

    public final TextView nameText;

    /**
     * Fields are only copied here; the subclass decides which slot feeds each one.
     */
    public AudioRecordItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView playIcon, TextView dateText, TextView durationText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playIcon = playIcon;
        this.dateText = dateText;
        this.durationText = durationText;
        this.nameText = nameText;
    }
}
