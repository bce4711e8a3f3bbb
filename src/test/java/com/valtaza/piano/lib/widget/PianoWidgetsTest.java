/*
 * Robolectric tests that drive the piano widgets through real measure and layout and synthetic
 * touches. They cover the keyboard's key listener, scrolling and key-count limits, and how the
 * seek bar's window tracks the keys on screen. They also cover the song player's falling notes in
 * appreciate and practice modes, and how the staff judges presses. The helpers lay a view out at
 * exact pixel sizes, send a down/up pair at one point, and advance the paused main looper's clock,
 * so timed behaviour runs without real waiting.
 */
package com.valtaza.piano.lib.widget;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import keyboard.PianoKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PianoWidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Both specs are EXACTLY and layout starts at the origin, so key bounds are computed against a
     * known size; taps and bounds checks rely on this having run first.
     */
    private static <T extends View> T layOut(T view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        return view;
    }

    /**
     * Sends an ACTION_DOWN then an ACTION_UP at the same point with zero timestamps, which the
     * keyboard sees as one press and release.
     */
    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Advances the main looper's clock by ms, running every posted task whose delay falls inside
     * that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void keyboardPlaysTouchedKeysAndScrolls() {
        List<Integer> sounds = new ArrayList<>();
        // Counts each buffer written to an AudioTrack, so the two taps below are expected to
        // produce exactly two writes.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> sounds.add(data.length));
        PianoKeyBoard kb = layOut(new PianoKeyBoard(app), 700, 200);
        List<String> events = new ArrayList<>();
        kb.setKeyListener(new PianoKeyBoard.PianoKeyListener() {
            public void onKeyPressed(PianoKey key) {
                events.add("+" + key.keyCode);
            }

            public void onKeyReleased(PianoKey key) {
                events.add("-" + key.keyCode);
            }

            public void onScroll(int currentKeyPos) {
                events.add("@" + currentKeyPos);
            }
        });
        // Key 48 is marked beforehand so the test can show that pressing it clears the highlight.
        kb.getKeyByKeycode(48).highlighted = true;
        // The lower left corner hits the leftmost white key on screen, which is 48 before any
        // scroll, as the expected "+48" shows; the upper point at x 45 hits 49.
        tap(kb, 10, 190);
        tap(kb, 45, 50);
        assertFalse(kb.getKeyByKeycode(48).highlighted);
        assertEquals(2, sounds.size());
        // Scrolling to the far end reports position 38 to onScroll, after which the same lower
        // left tap lands on 86; checkMoveTo(21) reports 0 and brings 21 to the left edge.
        kb.move(1f);
        tap(kb, 10, 190);
        kb.checkMoveTo(21);
        tap(kb, 10, 190);
        assertEquals(asList("+48", "-48", "+49", "-49", "@38", "+86", "-86", "@0", "+21", "-21"), events);
        // 20 is below the lowest key, 21, so the lookup has nothing to return.
        assertNull(kb.getKeyByKeycode(20));
        // A count of 100 is more than the board holds, so every key fits on screen and the ratio
        // is 1; a count of 0 is raised to the minimum of 7.
        kb.setKeyCount(100);
        assertEquals(1f, kb.getRatioKeyCountInScreen(), 0);
        kb.setKeyCount(0);
        assertEquals(7, kb.getKeyCount());
    }

    @Test
    public void barWindowStaysOverTheKeysOnScreenAsKeysAreAdded() {
        PianoKeyBoard kb = layOut(new PianoKeyBoard(app), 700, 200);
        PianoSeekBar bar = new PianoSeekBar(app);
        // The first pass keeps the current count, because Math.min(0, 1) is 0; each later pass
        // adds one on-screen key.
        for (int added = 0; added < 4; added++) {
            kb.setKeyCount(kb.getKeyCount() + Math.min(added, 1));
            bar.setRatioKeyCountInScreen(kb.getRatioKeyCountInScreen());
            int whitesLeftOfScreen = 0;
            // Walks all keys from 21 to 108 and counts the white ones lying wholly left of the
            // view.
            for (int code = 21; code <= 108; code++) {
                PianoKey key = kb.getKeyByKeycode(code);
                whitesLeftOfScreen += !key.black && key.bounds.right <= 0 ? 1 : 0;
            }
            // 52 white keys in all minus those on screen gives the scrollable span; multiplied by
            // the bar's private progress, it should equal the white keys scrolled past, to within
            // half a key.
            float windowStart = (52 - kb.getKeyCount()) * (float) ReflectionHelpers.getField(bar, "mProgress");
            assertEquals(whitesLeftOfScreen, windowStart, 0.5f);
        }
    }

    @Test
    public void appreciateLandsNotesOnTheirKeys() {
        PianoSongPlayer player = new PianoSongPlayer(app);
        List<Object> seen = new ArrayList<>();
        // Both listeners feed one list, so its order shows that the keyboard is announced on
        // layout before any move value arrives.
        player.setAddPianoListener(seen::add);
        player.setPianoMoveListener(seen::add);
        layOut(player, 700, 600);
        assertEquals(asList(player.getPianoKeyBoard()), seen);
        PianoKey key = player.getPianoKeyBoard().getKeyByKeycode(100);
        // Key 100 should press only when its note finishes falling: still up 100 ms before the
        // fall duration, down 100 ms after it.
        player.noteOn(100, 0, true);
        idle(player.getNoteFallDuration() - 100);
        assertFalse(key.pressed);
        idle(200);
        assertTrue(key.pressed);
        // The move listener's value is 1f, the far end, which is where key 100 lies.
        assertEquals(1f, seen.get(1));
        player.noteOff(100, 0);
        // noteOff lets the release fall the same distance, so the key lifts within the fall
        // duration plus a margin.
        idle(player.getNoteFallDuration() + 100);
        assertFalse(key.pressed);
    }

    @Test
    public void practiceScoresOnlyPressesOnLandingNotes() {
        PianoSongPlayer player = layOut(new PianoSongPlayer(app), 700, 600);
        // In practice mode the player scores presses instead of pressing keys itself.
        player.setMode(PianoSongPlayer.PlayMode.PRACTICE);
        PianoKeyBoard kb = player.getPianoKeyBoard();
        player.noteOn(60, 0, true);
        player.noteOn(62, 0, false);
        idle(10);
        // This press on 62 comes 10 ms after the note starts falling, long before it lands, so it
        // must not score.
        tap(kb, kb.getKeyByKeycode(62).bounds.centerX(), 190);
        idle(player.getNoteFallDuration());
        // Once landed, 62 is highlighted while it waits for a press.
        assertTrue(kb.getKeyByKeycode(62).highlighted);
        // 60 is pressed while its note is landing; with one of the two notes hit, the final score
        // is 50.
        tap(kb, kb.getKeyByKeycode(60).bounds.centerX(), 190);
        player.noteOff(60, 0);
        player.noteOff(62, 0);
        idle(player.getNoteFallDuration() + 500);
        // After both notes end and fall away, the unmet highlight on 62 is cleared.
        assertFalse(kb.getKeyByKeycode(62).highlighted);
        assertEquals(50, player.getScore());
    }

    @Test
    public void staffJudgesPressesAgainstTheNextNote() {
        StaffView staff = new StaffView(app);
        List<String> results = new ArrayList<>();
        staff.setPressKeyListener((code, isCorrect, isAnswerDone) -> results.add(code + " " + isCorrect + " " + isAnswerDone));
        List<StaffNote> notes = new ArrayList<>();
        for (int code : new int[]{60, 64}) {
            StaffNote note = new StaffNote();
            note.code = code;
            notes.add(note);
        }
        staff.setNoteList(notes);
        // 62 does not match the next note, 60, so it is reported wrong and the staff does not
        // advance. 60 and then 64 match in order, and the second match marks the answer done. 65
        // comes after the list is used up and produces no callback.
        staff.pressKey(62);
        staff.pressKey(60);
        staff.pressKey(64);
        staff.pressKey(65);
        assertEquals(asList("62 false false", "60 true false", "64 true true"), results);
        assertNull(staff.getNextStaffNote());
    }
}
