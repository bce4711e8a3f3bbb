/*
 * Wraps the "beat" preferences with typed getters and setters, each a single read or write, so
 * every BeatPlayer tick sees the latest value. The defaults give 4 beats of quarter notes at 120
 * bpm, the first sound type, and flash, vibration and voice off.
 */
package com.valtaza.beat.lib.core;

import com.blankj.utilcode.util.SPUtils;

/**
 * Holds the metronome settings in the "beat" preferences. Each setter writes through to storage
 * at once; each getter reads it.
 */
public class BeatSettingManager {
    private static final int MIN_TEMPO = 30;
    private static final int MAX_TEMPO = 240;

    private final SPUtils spUtils = SPUtils.getInstance("beat");

    /** The note value of one beat: 1, 2, 4, 8 or 16. */
    public int getNotes() {
        return spUtils.getInt("key_notes", 4);
    }

    public void setNotes(int notes) {
        // Stored as given; only the values listed above are expected.
        spUtils.put("key_notes", notes);
    }

    /** Beats in a bar, 1..16. */
    public int getBeats() {
        return spUtils.getInt("key_beats", 4);
    }

    public void setBeats(int beats) {
        // Stored as given; BeatPlayer wraps the bar position by this count.
        spUtils.put("key_beats", beats);
    }

    /** Beats per minute. */
    public int getTempo() {
        return spUtils.getInt("key_tempo", 120);
    }

    /** Kept within MIN_TEMPO..MAX_TEMPO. */
    public void setTempo(int tempo) {
        // Out-of-range values are clamped, not rejected: 300 is stored as 240 and 10 as 30.
        spUtils.put("key_tempo", Math.max(MIN_TEMPO, Math.min(MAX_TEMPO, tempo)));
    }

    public BeatSoundType getBeatSoundType() {
        // Stored as the enum ordinal, so the declaration order in BeatSoundType decides which type
        // a saved value means; the default 0 is the first constant.
        return BeatSoundType.values()[spUtils.getInt("key_sound_type", 0)];
    }

    public void setBeatSoundType(BeatSoundType type) {
        spUtils.put("key_sound_type", type.ordinal());
    }

    public boolean isOpenFlash() {
        return spUtils.getBoolean("key_flash", false);
    }

    public void setOpenFlash(boolean open) {
        spUtils.put("key_flash", open);
    }

    public boolean isOpenVibrate() {
        return spUtils.getBoolean("key_vibrate", false);
    }

    public void setOpenVibrate(boolean open) {
        spUtils.put("key_vibrate", open);
    }

    /** Counts each beat with a voice instead of the timbre. */
    public boolean isSoundByHuman() {
        return spUtils.getBoolean("key_human", false);
    }

    public void setSoundByHuman(boolean byHuman) {
        spUtils.put("key_human", byHuman);
    }
}
