/*
 * Maps layout resource ids and root-view tags to the binding classes for the piano screens, dialog
 * and fragments. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * number from 1 to 10. The switch on that number then checks the view's tag against the expected
 * "layout/<name>_0" string, and only a match creates the binding. InnerLayoutIdLookup runs the
 * reverse direction, from tag to resource id, and collectDependencies hands back the mappers of
 * other modules for layouts this class does not list.
 */
package com.valtaza.piano.lib;

import databinding.ActivityPianoFreeTrainBindingImpl;
import databinding.ActivityPianoRecListBindingImpl;
import databinding.ActivityPianoSongListBindingImpl;
import databinding.ActivityPianoSongTrainBindingImpl;
import databinding.ActivityPianoStaffExerciseBindingImpl;
import databinding.DialogPianoRecRenameBindingImpl;
import databinding.FragmentPianoRecListBindingImpl;
import databinding.FragmentPianoSongListBindingImpl;
import databinding.FragmentPianoStaffExerciseBindingImpl;
import databinding.FragmentPianoStaffSettingBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cilxx.yxjj.sedr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 stays
     * free to mean the layout is not handled here.
     */
    private static final int LAYOUT_ACTIVITYPIANOFREETRAIN = 1;

    private static final int LAYOUT_ACTIVITYPIANORECLIST = 2;

    private static final int LAYOUT_ACTIVITYPIANOSONGLIST = 3;

    private static final int LAYOUT_ACTIVITYPIANOSONGTRAIN = 4;

    private static final int LAYOUT_ACTIVITYPIANOSTAFFEXERCISE = 5;

    private static final int LAYOUT_DIALOGPIANORECRENAME = 6;

    private static final int LAYOUT_FRAGMENTPIANORECLIST = 7;

    private static final int LAYOUT_FRAGMENTPIANOSONGLIST = 8;

    private static final int LAYOUT_FRAGMENTPIANOSTAFFEXERCISE = 9;

    private static final int LAYOUT_FRAGMENTPIANOSTAFFSETTING = 10;

    /**
     * Maps each resource id to its local number and is sized for the ten layouts registered below.
     * A new layout needs an entry here, a constant, a switch case and a tag entry in
     * InnerLayoutIdLookup.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piano_free_train, LAYOUT_ACTIVITYPIANOFREETRAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piano_rec_list, LAYOUT_ACTIVITYPIANORECLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piano_song_list, LAYOUT_ACTIVITYPIANOSONGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piano_song_train, LAYOUT_ACTIVITYPIANOSONGTRAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piano_staff_exercise, LAYOUT_ACTIVITYPIANOSTAFFEXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_piano_rec_rename, LAYOUT_DIALOGPIANORECRENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_piano_rec_list, LAYOUT_FRAGMENTPIANORECLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_piano_song_list, LAYOUT_FRAGMENTPIANOSONGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_piano_staff_exercise, LAYOUT_FRAGMENTPIANOSTAFFEXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_piano_staff_setting, LAYOUT_FRAGMENTPIANOSTAFFSETTING);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For a layout not registered here the lookup gives 0, the block is skipped and null is
        // returned.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root view's tag is compared with the expected layout string, so a missing tag is
            // an error rather than a silent null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string; for any other tag it throws
            // IllegalArgumentException naming the layout and the tag it received.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYPIANOFREETRAIN: {
                    // Example: a view for activity_piano_free_train must carry the tag
                    // "layout/activity_piano_free_train_0"; a tag belonging to another layout
                    // throws below.
                    if ("layout/activity_piano_free_train_0".equals(tag)) {
                        return new ActivityPianoFreeTrainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_piano_free_train is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPIANORECLIST: {
                    if ("layout/activity_piano_rec_list_0".equals(tag)) {
                        return new ActivityPianoRecListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_piano_rec_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPIANOSONGLIST: {
                    if ("layout/activity_piano_song_list_0".equals(tag)) {
                        return new ActivityPianoSongListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_piano_song_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPIANOSONGTRAIN: {
                    if ("layout/activity_piano_song_train_0".equals(tag)) {
                        return new ActivityPianoSongTrainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_piano_song_train is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPIANOSTAFFEXERCISE: {
                    if ("layout/activity_piano_staff_exercise_0".equals(tag)) {
                        return new ActivityPianoStaffExerciseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_piano_staff_exercise is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGPIANORECRENAME: {
                    if ("layout/dialog_piano_rec_rename_0".equals(tag)) {
                        return new DialogPianoRecRenameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_piano_rec_rename is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPIANORECLIST: {
                    if ("layout/fragment_piano_rec_list_0".equals(tag)) {
                        return new FragmentPianoRecListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_piano_rec_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPIANOSONGLIST: {
                    if ("layout/fragment_piano_song_list_0".equals(tag)) {
                        return new FragmentPianoSongListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_piano_song_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPIANOSTAFFEXERCISE: {
                    if ("layout/fragment_piano_staff_exercise_0".equals(tag)) {
                        return new FragmentPianoStaffExerciseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_piano_staff_exercise is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPIANOSTAFFSETTING: {
                    if ("layout/fragment_piano_staff_setting_0".equals(tag)) {
                        return new FragmentPianoStaffSettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_piano_staff_setting is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in the lookup, because every handled case either
        // returns a binding or throws.
        return null;
    }

    /**
     * This variant is for a layout whose root is several views. It builds no binding: it returns
     * null, or throws when the first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Looks up a layout resource id from a tag string; a null or unknown tag gives 0, the same
     * no-match value the id lookup above uses.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get gives null for an unknown tag, so the unboxing is guarded to avoid a
        // NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0, named "_all", is known; SparseArray.get returns null for any other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two dependency mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Adds the mappers of the base adapters library and of the com.valtaza.common.res module,
        // which resolve their own layouts.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valtaza.common.res.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds binding variable names by id; it has one entry, for id 0.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Maps each tag string to its layout resource id and must stay in step with
     * INTERNAL_LAYOUT_ID_LOOKUP. Each of the ten tags ends in "_0" and maps to the layout whose
     * name it contains.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

        static {
            sKeys.put("layout/activity_piano_free_train_0", R.layout.activity_piano_free_train);
            sKeys.put("layout/activity_piano_rec_list_0", R.layout.activity_piano_rec_list);
            sKeys.put("layout/activity_piano_song_list_0", R.layout.activity_piano_song_list);
            sKeys.put("layout/activity_piano_song_train_0", R.layout.activity_piano_song_train);
            sKeys.put("layout/activity_piano_staff_exercise_0", R.layout.activity_piano_staff_exercise);
            sKeys.put("layout/dialog_piano_rec_rename_0", R.layout.dialog_piano_rec_rename);
            sKeys.put("layout/fragment_piano_rec_list_0", R.layout.fragment_piano_rec_list);
            sKeys.put("layout/fragment_piano_song_list_0", R.layout.fragment_piano_song_list);
            sKeys.put("layout/fragment_piano_staff_exercise_0", R.layout.fragment_piano_staff_exercise);
            sKeys.put("layout/fragment_piano_staff_setting_0", R.layout.fragment_piano_staff_setting);
        }
    }

}
