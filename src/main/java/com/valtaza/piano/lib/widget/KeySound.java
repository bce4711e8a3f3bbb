/*
 * Builds a fresh tone for each key press and plays it through its own static-mode AudioTrack,
 * which is released DURATION_MS later by a task on the main looper. sPlaying records the tracks
 * still sounding, so releaseAll() can free them early. The delayed task and releaseAll share that
 * set without locking.
 */
package com.valtaza.piano.lib.widget;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Synthesised piano tones: each press plays a short decaying tone of the key's pitch through a
 * static AudioTrack, released when the tone ends. Used on the main thread only.
 */
final class KeySound {
    private static final int RATE = 22050;
    private static final int DURATION_MS = 700;
    private static final Set<AudioTrack> sPlaying = new HashSet<>();
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private KeySound() {
    }

    static void play(int keyCode) {
        // 700 ms at 22050 Hz is 15435 samples of two bytes each.
        int n = RATE * DURATION_MS / 1000;
        byte[] pcm = new byte[n * 2];
        // Equal temperament anchored at code 69 = 440 Hz, so 81 gives 880 Hz. w is the phase step
        // in radians per sample.
        double w = 2 * Math.PI * 440 * Math.pow(2, (keyCode - 69) / 12.0) / RATE;
        for (int i = 0; i < n; i++) {
            // A fundamental plus two weaker harmonics, decaying by e^-4 per second, with a
            // 100-sample ramp so the tone starts without a click. The sum stays below 1.6, so ×
            // 16000 stays under 32767.
            double v = (Math.sin(w * i) + 0.4 * Math.sin(2 * w * i) + 0.2 * Math.sin(3 * w * i))
                    * Math.exp(-4.0 * i / RATE) * Math.min(1, i / 100.0);
            short s = (short) (v * 16000);
            // Little-endian 16-bit PCM.
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, pcm.length, AudioTrack.MODE_STATIC);
        track.write(pcm, 0, pcm.length);
        track.play();
        sPlaying.add(track);
        sHandler.postDelayed(() -> {
            // remove() returns false when releaseAll() has already freed the track, so the track
            // is not released twice.
            if (sPlaying.remove(track)) {
                track.release();
            }
        }, DURATION_MS);
    }

    static void releaseAll() {
        for (AudioTrack track : sPlaying) {
            track.release();
        }
        sPlaying.clear();
    }
}
