/*
 * Base type for the metronome screen's binding: it stores eleven TextViews as public final fields
 * so screen code reaches them directly. ActivityMetronomeBindingImpl finds the views and hands
 * them to the constructor, which only copies them; every field is set once and never changes
 * afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import databinding.StaticBinding;

/**
 * Holds the metronome screen's back, settings, beat, tempo, time signature, timbre, timer, record and start views.
 */
public abstract class ActivityMetronomeBinding extends StaticBinding {

    public final TextView tvBack;

    public final TextView tvBeat;

    public final TextView tvNote;

    public final TextView tvRecord;

    public final TextView tvSet;

    public final TextView tvStart;

    public final TextView tvTempo;

    public final TextView tvTempoDown;

    public final TextView tvTempoUp;

    public final TextView tvTimbre;

    public final TextView tvTimer;

    /**
     * Arguments arrive in name order, not layout order; the Impl matches each by slot index, so
     * reordering parameters here needs the same change there.
     */
    public ActivityMetronomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBack, TextView tvBeat, TextView tvNote, TextView tvRecord, TextView tvSet, TextView tvStart, TextView tvTempo, TextView tvTempoDown, TextView tvTempoUp, TextView tvTimbre, TextView tvTimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBack = tvBack;
        this.tvBeat = tvBeat;
        this.tvNote = tvNote;
        this.tvRecord = tvRecord;
        this.tvSet = tvSet;
        this.tvStart = tvStart;
        this.tvTempo = tvTempo;
        this.tvTempoDown = tvTempoDown;
        this.tvTempoUp = tvTempoUp;
        this.tvTimbre = tvTimbre;
        this.tvTimer = tvTimer;
    }
}
