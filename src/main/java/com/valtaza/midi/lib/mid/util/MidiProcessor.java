/*
 * Merges all tracks of a MidiFile into one tick-ordered list, precomputes each event's song time
 * in milliseconds, and plays the events on a worker thread. start() spawns that thread tagged with
 * a new generation. process() then sleeps on lock until each event's time and hands the event to
 * every listener registered for a matching class. position, running and generation are shared
 * between caller threads and the worker, and are only read or written under lock. Listener
 * callbacks run on the worker thread, outside the lock.
 */
package com.valtaza.midi.lib.mid.util;

import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.Tempo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plays a MIDI file's events in tempo on its own thread and hands each to the listeners
 * registered for its class. stop() keeps the position, so start() resumes; reset() rewinds.
 * At the end of the song the position goes back to the beginning.
 */
public class MidiProcessor {
    private final List<MidiEvent> events = new ArrayList<>();
    private final long[] eventMs;
    /**
     * Each listener has one event class, so registering the same listener again replaces its
     * class. The concurrent map lets listeners change while the worker iterates.
     */
    private final Map<MidiEventListener, Class<? extends MidiEvent>> listeners = new ConcurrentHashMap<>();
    private final Object lock = new Object();
    private int position;
    private boolean running;
    /**
     * Bumped by each start(). A worker whose number no longer matches exits, so an old thread
     * still waiting cannot keep playing after stop() and a new start().
     */
    private int generation;

    public MidiProcessor(MidiFile midiFile) {
        for (List<MidiEvent> track : midiFile.getTracks()) {
            events.addAll(track);
        }
        // List.sort is stable, so events on the same tick keep their track order.
        events.sort(Comparator.comparingLong(MidiEvent::getTick));
        eventMs = new long[events.size()];
        // Until the first Tempo, 500000 µs per quarter applies. With resolution 480 that is
        // 500/480 ≈ 1.042 ms per tick, so tick 960 lands at 1000 ms.
        double msPerTick = Tempo.DEFAULT_MPQN / 1000.0 / midiFile.getResolution();
        double ms = 0;
        long lastTick = 0;
        for (int i = 0; i < eventMs.length; i++) {
            MidiEvent event = events.get(i);
            // ms is summed as a double and rounded only per entry, so rounding error does not
            // build up. A Tempo changes the rate only for ticks after its own.
            ms += (event.getTick() - lastTick) * msPerTick;
            lastTick = event.getTick();
            eventMs[i] = Math.round(ms);
            if (event instanceof Tempo) {
                msPerTick = ((Tempo) event).getMpqn() / 1000.0 / midiFile.getResolution();
            }
        }
    }

    public void registerEventListener(MidiEventListener listener, Class<? extends MidiEvent> eventClass) {
        listeners.put(listener, eventClass);
    }

    public void unregisterAllEventListeners() {
        listeners.clear();
    }

    public void start() {
        synchronized (lock) {
            if (running) {
                return;
            }
            running = true;
            int current = ++generation;
            new Thread(() -> process(current), "MidiProcessor").start();
        }
    }

    public void stop() {
        synchronized (lock) {
            running = false;
            // Wakes a worker blocked in lock.wait, so it sees running false at once rather than
            // when its wait runs out.
            lock.notifyAll();
        }
    }

    public void reset() {
        // Stops first so the worker exits before the position is rewound. The next start() then
        // begins at event 0 and reports fromBeginning.
        stop();
        synchronized (lock) {
            position = 0;
        }
    }

    private void process(int current) {
        int from;
        synchronized (lock) {
            from = position;
        }
        for (MidiEventListener listener : listeners.keySet()) {
            listener.onStart(from == 0);
        }
        // Backdates the clock by the resume position's song time so the waits continue from there.
        // With no events eventMs is empty, so the offset is 0.
        long startMs = System.currentTimeMillis() - (from < eventMs.length ? eventMs[from] : 0);
        boolean finished = false;
        while (true) {
            int index;
            synchronized (lock) {
                if (!running || generation != current) {
                    break;
                }
                // Reaching the end rewinds the position and clears running here, so onStop gets
                // true and a later start() plays from the beginning.
                if (position >= events.size()) {
                    finished = true;
                    position = 0;
                    running = false;
                    break;
                }
                // The wait is recomputed on every pass, so an early wake-up from notifyAll, or a
                // spurious one, just loops and rechecks.
                long wait = startMs + eventMs[position] - System.currentTimeMillis();
                if (wait > 0) {
                    try {
                        lock.wait(wait);
                    } catch (InterruptedException e) {
                        // An interrupt ends playback the same way stop() does.
                        running = false;
                    }
                    continue;
                }
                // The index is claimed under lock, but dispatch happens after the lock is
                // released, so a listener can call stop() from onEvent without blocking the
                // worker.
                index = position++;
            }
            MidiEvent event = events.get(index);
            for (Map.Entry<MidiEventListener, Class<? extends MidiEvent>> entry : listeners.entrySet()) {
                // isInstance also matches subclasses, so registering MidiEvent.class receives
                // every event.
                if (entry.getValue().isInstance(event)) {
                    entry.getKey().onEvent(event, eventMs[index]);
                }
            }
        }
        for (MidiEventListener listener : listeners.keySet()) {
            listener.onStop(finished);
        }
    }
}
