/*
 * Checks the metronome player under Robolectric's paused main looper. Starting the player turns on
 * the torch and vibrates, and beats arrive only as virtual time advances on the main looper.
 * Stopping halts them and turns the torch off. Settings written through one BeatSettingManager are
 * read back by a new instance, which shows they are persisted rather than held in fields.
 */
package com.valtaza.beat.lib.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Vibrator;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class BeatPlayerTest {

    @Test
    public void ticksAtTempoAccentingEachBarUntilStopped() {
        Application app = RuntimeEnvironment.getApplication();
        CameraManager camera = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // A camera must be registered in the shadow CameraManager; otherwise there is no camera id
        // "0" whose torch state can be checked.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        BeatSettingManager settings = new BeatSettingManager();
        settings.setTempo(120);
        settings.setBeats(4);
        settings.setOpenFlash(true);
        settings.setOpenVibrate(true);
        StringBuilder beats = new StringBuilder();
        BeatPlayer player = new BeatPlayer(app, settings);
        player.setOnBeatListener((index, accent) -> beats.append(index).append(accent ? "! " : " "));

        player.start();
        assertTrue(shadowOf(camera).getTorchMode("0"));
        // At 120 bpm there is one beat every 500 ms, so 2000 ms of virtual time covers ticks at 0,
        // 500, 1000, 1500 and 2000. That gives five beats, with the index cycling 0 to 3 and each
        // bar's index 0 marked as the accent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("0! 1 2 3 0! ", beats.toString());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds() > 0);

        player.stop();
        // Idling as long again after stop shows that no delayed tick survives: the string stays at
        // five beats, and the torch is off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(player.isPlaying());
        assertFalse(shadowOf(camera).getTorchMode("0"));
        assertEquals("0! 1 2 3 0! ", beats.toString());
    }

    @Test
    public void voiceCountsEachBeatAndSettingsAreKept() {
        BeatSettingManager settings = new BeatSettingManager();
        // Tempo 1000 is requested, but 240 is what the settings hold afterwards. The beats string
        // matches that pace: 250 ms apart, ticks from 0 to 1000 ms give five beats, and with three
        // beats per bar the indices run 0,1,2,0,1.
        settings.setTempo(1000);
        settings.setBeats(3);
        settings.setBeatSoundType(BeatSoundType.BELL);
        settings.setSoundByHuman(true);
        StringBuilder beats = new StringBuilder();
        BeatPlayer player = new BeatPlayer(RuntimeEnvironment.getApplication(), settings);
        player.setOnBeatListener((index, accent) -> beats.append(index));
        player.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        player.stop();
        assertEquals("01201", beats.toString());

        // A new manager is created so the values must come from persistent storage, not from the
        // first object's fields.
        BeatSettingManager reloaded = new BeatSettingManager();
        assertEquals(240, reloaded.getTempo());
        assertEquals(3, reloaded.getBeats());
        assertEquals(BeatSoundType.BELL, reloaded.getBeatSoundType());
        assertTrue(reloaded.isSoundByHuman());
    }
}
