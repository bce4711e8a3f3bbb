/*
 * Base type for the stave exercise binding, keeping six TextViews, a StaffView and a PianoKeyBoard
 * as public final fields. ActivityStaveBindingImpl locates these views in the inflated tree and
 * passes them to the constructor, which only copies them; nothing reassigns them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import databinding.StaticBinding;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.StaffView;

/**
 * Holds the stave exercise's back, level, settings, counts, prompt, staff and keyboard views.
 */
public abstract class ActivityStaveBinding extends StaticBinding {

    public final TextView backView;

    public final TextView errorCountText;

    public final TextView passIndexText;

    public final PianoKeyBoard pianoKeyBoard;

    public final TextView promptView;

    public final TextView rightCountText;

    public final TextView settingView;

    public final StaffView staffView;

    /**
     * Parameters follow name order while the Impl fills them by slot, e.g. pianoKeyBoard is slot 8
     * yet the fourth view argument.
     */
    public ActivityStaveBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backView, TextView errorCountText, TextView passIndexText, PianoKeyBoard pianoKeyBoard, TextView promptView, TextView rightCountText, TextView settingView, StaffView staffView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.errorCountText = errorCountText;
        this.passIndexText = passIndexText;
        this.pianoKeyBoard = pianoKeyBoard;
        this.promptView = promptView;
        this.rightCountText = rightCountText;
        this.settingView = settingView;
        this.staffView = staffView;
    }
}
