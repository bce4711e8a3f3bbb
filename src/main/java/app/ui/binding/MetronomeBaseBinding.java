package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the helper tab's metronome and stave entries. Both are fixed once the binding is
 * built.
 */
public abstract class MetronomeBaseBinding extends ViewDataBinding {

    public final TextView tvMetronome;

    public final TextView tvStave;

    public MetronomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMetronome, TextView tvStave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMetronome = tvMetronome;
        this.tvStave = tvStave;
    }
}
