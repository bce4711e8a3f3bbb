/*
 * Exposes the staff settings fragment's back icon, clef list and prompt switch as final fields set
 * once in the constructor; as a StaticBinding it has nothing to rebind.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_piano_staff_setting: the staff settings' back icon, clef list and prompt
 * switch.
 */
public abstract class FragmentPianoStaffSettingBinding extends StaticBinding {

    public final ImageView ivBack;

    public final RecyclerView rvClefType;

    public final Switch swShowPrompt;

    /**
     * Stores each view as passed; a null argument leaves that field null.
     */
    protected FragmentPianoStaffSettingBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivBack, RecyclerView rvClefType, Switch swShowPrompt) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.rvClefType = rvClefType;
        this.swShowPrompt = swShowPrompt;
    }
}
