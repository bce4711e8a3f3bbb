/*
 * Lists each timbre's display name, waveform, normal and accent frequency in Hz and decay;
 * BeatPlayer reads the public fields directly when building a tone, and BeatSettingManager saves
 * the choice by ordinal.
 */
package com.valtaza.beat.lib.core;

/**
 * The metronome's timbres. Each is synthesised by BeatPlayer from a waveform at its frequency
 * (a higher one on the accented first beat of a bar), fading out over its decay time.
 */
public enum BeatSoundType {
    /**
     * Saved settings hold ordinals, so new types go at the end and existing ones keep their order.
     */
    CLICK("Click", 1000, 1500, Wave.SQUARE, 0.01),
    WOOD("Woodblock", 800, 1200, Wave.TRIANGLE, 0.03),
    BEEP("Beep", 880, 1320, Wave.SINE, 0.05),
    BELL("Bell", 1320, 1760, Wave.SINE, 0.08),
    DRUM("Drum", 110, 165, Wave.SINE, 0.06),
    BUZZ("Buzz", 440, 660, Wave.SAW, 0.03);

    public enum Wave { SINE, SQUARE, TRIANGLE, SAW }

    /**
     * The display label from getName; name() still returns the constant's identifier, such as
     * WOOD.
     */
    private final String name;
    public final double frequency;
    public final double accentFrequency;
    public final Wave wave;
    /** Seconds for the tone to fall to 1/e of its start. */
    public final double decay;

    BeatSoundType(String name, double frequency, double accentFrequency, Wave wave, double decay) {
        this.name = name;
        this.frequency = frequency;
        this.accentFrequency = accentFrequency;
        this.wave = wave;
        this.decay = decay;
    }

    public String getName() {
        return name;
    }
}
