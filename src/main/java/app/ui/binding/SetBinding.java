/*
 * Keeps the settings panel's four text views in final fields set once by a subclass that finds
 * them in the inflated panel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import databinding.StaticBinding;

/**
 * Holds the metronome settings panel's record list entry and its flash, vibration and voice toggles.
 */
public abstract class SetBinding extends StaticBinding {

    public final TextView tvSetFlashLamp;

    public final TextView tvSetHumanSound;

    public final TextView tvSetRecordList;

    public final TextView tvSetVibration;

    /**
     * All four are TextViews, so any swap compiles; the order here is tvSetFlashLamp,
     * tvSetHumanSound, tvSetRecordList, tvSetVibration.
     */
    public SetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSetFlashLamp, TextView tvSetHumanSound, TextView tvSetRecordList, TextView tvSetVibration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSetFlashLamp = tvSetFlashLamp;
        this.tvSetHumanSound = tvSetHumanSound;
        this.tvSetRecordList = tvSetRecordList;
        this.tvSetVibration = tvSetVibration;
    }
}
