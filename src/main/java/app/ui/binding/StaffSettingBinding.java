/*
 * Keeps the stave settings dialog's grid and two text views in final fields set once by a
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import databinding.StaticBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the stave settings dialog's clef grid, prompt toggle and next button.
 */
public abstract class StaffSettingBinding extends StaticBinding {

    public final RecyclerView rvStaffClef;

    public final TextView tvStaffNext;

    public final TextView tvStaffPrompt;

    /**
     * tvStaffNext precedes tvStaffPrompt; both are TextViews, so a swap still compiles.
     */
    public StaffSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvStaffClef, TextView tvStaffNext, TextView tvStaffPrompt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvStaffClef = rvStaffClef;
        this.tvStaffNext = tvStaffNext;
        this.tvStaffPrompt = tvStaffPrompt;
    }
}
