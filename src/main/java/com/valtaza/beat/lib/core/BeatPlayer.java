/*
 * Drives the metronome from a self-rescheduling Runnable on the main looper. start opens a
 * streaming AudioTrack and runs the first tick at once; each tick synthesises that beat's tone,
 * writes it to the track, fires the torch, vibration and listener, then moves the bar position on
 * and posts itself for the next beat's absolute time. Settings are read from BeatSettingManager on
 * every tick, so changes in tempo, beats or sound apply from the next beat. stop cancels the
 * pending tick and releases the track.
 */
package com.valtaza.beat.lib.core;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;

/**
 * Ticks at the tempo of a BeatSettingManager on the main thread. Each beat plays the sound type's
 * synthesised tone (the first beat of a bar accented) or, with the human voice on, a tone per
 * count standing in for the spoken number; it blinks the torch and vibrates when those are on.
 */
public class BeatPlayer {
    private static final int SAMPLE_RATE = 22050;
    /**
     * A fifth of a second: 4410 samples, or 8820 bytes per tone.
     */
    private static final int TONE_SAMPLES = SAMPLE_RATE / 5;
    private static final long FLASH_MS = 100;

    private final Context context;
    private final BeatSettingManager settings;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null exactly while playing; isPlaying tests this.
     */
    private AudioTrack track;
    private OnBeatListener listener;
    private int beatIndex;
    /**
     * Uptime in ms at which the next tick is due; it grows by a fixed step from the last due time,
     * not from now, so one late tick does not push back every later beat.
     */
    private long nextTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            boolean accent = beatIndex == 0;
            beat(beatIndex, accent);
            if (listener != null) {
                listener.onBeat(beatIndex, accent);
            }
            // Wraps to 0 after the last beat of the bar, so with 3 beats the index runs 0, 1, 2,
            // 0; the beat count is reread here, so shrinking it below the current index still
            // wraps on this tick.
            beatIndex = beatIndex + 1 < settings.getBeats() ? beatIndex + 1 : 0;
            // At 120 bpm the step is 500 ms; the division is integral, so 70 bpm gives 857 ms.
            nextTime += 60000L / settings.getTempo();
            // postAtTime uses the uptime clock, the same clock nextTime starts from in start.
            handler.postAtTime(this, nextTime);
        }
    };

    /**
     * Not removed in stop, so a torch lit by the last beat still goes off.
     */
    private final Runnable torchOff = () -> setTorch(false);

    public BeatPlayer(Context context, BeatSettingManager settings) {
        // The application context is kept, so the player holds no activity.
        this.context = context.getApplicationContext();
        this.settings = settings;
    }

    public void setOnBeatListener(OnBeatListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return track != null;
    }

    /** Starts from the first beat of a bar, which sounds at once. */
    public void start() {
        if (isPlaying()) return;
        track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, SAMPLE_RATE * 2, AudioTrack.MODE_STREAM);
        track.play();
        beatIndex = 0;
        // Starting from now makes the first beat sound at once and later beats fall at whole
        // multiples of the interval.
        nextTime = SystemClock.uptimeMillis();
        tick.run();
    }

    public void stop() {
        if (!isPlaying()) return;
        // Removes only the pending tick, so the next beat never sounds.
        handler.removeCallbacks(tick);
        track.release();
        track = null;
    }

    private void beat(int index, boolean accent) {
        BeatSoundType type = settings.getBeatSoundType();
        // With the voice on, sine tones rise with the count: 330 Hz on beat 0 and 660 Hz on beat
        // 3; otherwise the type's accent or normal frequency is used.
        byte[] pcm = settings.isSoundByHuman()
                ? tone(330 + 110 * index, BeatSoundType.Wave.SINE, 0.05)
                : tone(accent ? type.accentFrequency : type.frequency, type.wave, type.decay);
        // tick runs only between start and stop, so track is set here.
        track.write(pcm, 0, pcm.length);
        if (settings.isOpenFlash()) {
            setTorch(true);
            // Each flash posts its own torchOff, so the torch stays lit FLASH_MS per beat.
            handler.postDelayed(torchOff, FLASH_MS);
        }
        if (settings.isOpenVibrate()) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(accent ? 80 : 40);
        }
    }

    private void setTorch(boolean on) {
        // setTorchMode needs API level 23 (M); older devices skip the blink.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        try {
            CameraManager camera = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            camera.setTorchMode(camera.getCameraIdList()[0], on);
        } catch (Exception e) {
            // no camera or no flash: the beat goes on without the blink
        }
    }

    /** 16-bit little-endian mono PCM of one tone fading out. */
    private static byte[] tone(double frequency, BeatSoundType.Wave wave, double decay) {
        // Two bytes per sample.
        byte[] pcm = new byte[TONE_SAMPLES * 2];
        for (int i = 0; i < TONE_SAMPLES; i++) {
            // Time in seconds of sample i.
            double t = (double) i / SAMPLE_RATE;
            // Position within the current cycle, from 0 up to just under 1.
            double p = t * frequency % 1;
            double v;
            switch (wave) {
                case SQUARE: v = p < 0.5 ? 1 : -1; break;
                // Triangle is +1 at p = 0, falls to -1 at p = 0.5 and climbs back.
                case TRIANGLE: v = 4 * Math.abs(p - 0.5) - 1; break;
                // Sawtooth ramps from -1 to just under +1 each cycle.
                case SAW: v = 2 * p - 1; break;
                default: v = Math.sin(2 * Math.PI * p);
            }
            // The envelope falls to 1/e after decay seconds, and 0.8 of full scale keeps v = ±1
            // inside the short's range, at most 26213.
            short s = (short) (v * Math.exp(-t / decay) * 0.8 * Short.MAX_VALUE);
            // Low byte first, then high byte: little-endian order.
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        return pcm;
    }

    public interface OnBeatListener {
        /** index: the beat's place in its bar from 0; accent: the first beat of the bar. */
        void onBeat(int index, boolean accent);
    }
}
