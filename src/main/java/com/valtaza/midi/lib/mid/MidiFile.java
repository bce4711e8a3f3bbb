/*
 * Parses a whole Standard MIDI File from a stream into per-track lists of note and tempo events.
 * The constructor reads the MThd header and then each chunk, passing MTrk chunk bytes to
 * readTrack. readTrack walks the delta times with readVarInt, and both share one cursor held in a
 * one-element array. All parsing happens in the constructor, and afterwards the object only
 * answers queries. Other event kinds are read past and dropped, so tracks hold only NoteOn,
 * NoteOff and Tempo objects.
 */
package com.valtaza.midi.lib.mid;

import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.NoteOff;
import com.valtaza.midi.lib.mid.event.NoteOn;
import com.valtaza.midi.lib.mid.event.Tempo;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A Standard MIDI File (type 0 or 1), read whole. Each track keeps its notes and tempo changes;
 * a NoteOn with velocity 0 is read as a NoteOff.
 */
public class MidiFile {
    private final int resolution;
    private final List<List<MidiEvent>> tracks = new ArrayList<>();

    public MidiFile(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        // Only the four-byte chunk id is checked. Any other id ends with IOException, and so does
        // a stream shorter than the header, through readFully or readInt.
        if (!"MThd".equals(readId(data))) {
            throw new IOException("Not a MIDI file");
        }
        int headerLength = data.readInt();
        // The format word is read and discarded, so type 0 and type 1 files are handled alike.
        data.readUnsignedShort();
        int trackCount = data.readUnsignedShort();
        resolution = data.readUnsignedShort();
        // Skips any header bytes past the six read above, so a longer header still leaves the
        // stream at the first chunk.
        data.skipBytes(headerLength - 6);
        for (int i = 0; i < trackCount; i++) {
            String id = readId(data);
            // The whole chunk is read into memory first, so readTrack works on a byte array and a
            // chunk with another id is simply read past.
            byte[] chunk = new byte[data.readInt()];
            data.readFully(chunk);
            if ("MTrk".equals(id)) {
                tracks.add(readTrack(chunk));
            }
        }
    }

    private static String readId(DataInputStream data) throws IOException {
        byte[] id = new byte[4];
        data.readFully(id);
        return new String(id, StandardCharsets.US_ASCII);
    }

    private static List<MidiEvent> readTrack(byte[] chunk) {
        List<MidiEvent> events = new ArrayList<>();
        // The one-element array lets readVarInt advance the same cursor this loop reads from.
        int[] pos = {0};
        // tick sums the delta times into absolute ticks. status persists across events so running
        // status works.
        long tick = 0;
        int status = 0;
        while (pos[0] < chunk.length) {
            tick += readVarInt(chunk, pos);
            int b = chunk[pos[0]] & 0xFF;
            // A byte with the top bit set is a new status byte. Otherwise the previous status is
            // reused and this byte is already the first data byte, so pos is not advanced.
            if (b >= 0x80) {
                status = b;
                pos[0]++;
            }
            // A 0xFF meta event has a type byte, a variable-length length, then data. Only a
            // three-byte tempo (0x51) is kept. End of track (0x2F) stops the loop and ignores any
            // bytes after it.
            if (status == 0xFF) {
                int type = chunk[pos[0]++] & 0xFF;
                int length = (int) readVarInt(chunk, pos);
                if (type == 0x51 && length == 3) {
                    int p = pos[0];
                    // Tempo is a 24-bit big-endian value: bytes 07 A1 20 give 500000 microseconds
                    // per quarter note.
                    events.add(new Tempo(tick, (chunk[p] & 0xFF) << 16 | (chunk[p + 1] & 0xFF) << 8 | chunk[p + 2] & 0xFF));
                }
                pos[0] += length;
                if (type == 0x2F) {
                    break;
                }
            } else if (status == 0xF0 || status == 0xF7) {
                pos[0] += (int) readVarInt(chunk, pos);
            } else {
                int command = status & 0xF0;
                int first = chunk[pos[0]++] & 0x7F;
                // Program change (0xC0) and channel pressure (0xD0) carry one data byte and the
                // rest carry two. For notes the second byte is the velocity.
                int second = command == 0xC0 || command == 0xD0 ? 0 : chunk[pos[0]++] & 0x7F;
                // A NoteOn with velocity 0 falls through to the NoteOff branch.
                if (command == 0x90 && second > 0) {
                    events.add(new NoteOn(tick, first));
                } else if (command == 0x80 || command == 0x90) {
                    events.add(new NoteOff(tick, first));
                }
            }
        }
        return events;
    }

    /**
     * Reads a variable-length quantity of seven bits per byte, most significant first, for as long
     * as the top bit is set. Bytes 81 00 give 1, then 1<<7|0 = 128. Leaves pos just past the last
     * byte.
     */
    private static long readVarInt(byte[] chunk, int[] pos) {
        long value = 0;
        int b;
        do {
            b = chunk[pos[0]++] & 0xFF;
            value = value << 7 | b & 0x7F;
        } while ((b & 0x80) != 0);
        return value;
    }

    /**
     * Ticks per quarter note.
     */
    public int getResolution() {
        return resolution;
    }

    public List<List<MidiEvent>> getTracks() {
        return tracks;
    }

    public int getTrackCount() {
        return tracks.size();
    }

    /**
     * The number of notes: NoteOn events over all tracks.
     */
    public int countNoteContainEvent() {
        // Counts NoteOn objects only, so velocity-0 notes that became NoteOff are not counted.
        int count = 0;
        for (List<MidiEvent> track : tracks) {
            for (MidiEvent event : track) {
                if (event instanceof NoteOn) {
                    count++;
                }
            }
        }
        return count;
    }
}
