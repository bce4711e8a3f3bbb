/*
 * Lets the data binding library turn an inflated layout into its binding object. A static block
 * fills three tables through put: layout id to name, layout id to factory, and root tag to layout
 * id. getDataBinder checks the view's tag against the name before calling the factory, getLayoutId
 * reads the tag table in the other direction, and collectDependencies adds the library's base
 * adapter mapper for layouts not listed here. The tables are written only while the class
 * initialises and only read afterwards.
 */
package cilxx.yxjj.sedr;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.ActivityMetronomeBindingImpl;
import app.ui.binding.ActivityStaveBindingImpl;
import app.ui.binding.AppreciateBindingImpl;
import app.ui.binding.AudioItemBinding;
import app.ui.binding.AudioRecordItemBinding;
import app.ui.binding.BeatRecordBindingImpl;
import app.ui.binding.ClassifyItemBinding;
import app.ui.binding.ClefItemBinding;
import app.ui.binding.CollectBindingImpl;
import app.ui.binding.EssayDetailBindingImpl;
import app.ui.binding.FragmentNoteBookBindingImpl;
import app.ui.binding.FragmentRecommendBindingImpl;
import app.ui.binding.FragmentTeachBindingImpl;
import app.ui.binding.LikeItemBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.MetronomeBinding;
import app.ui.binding.MusicClassifyListBindingImpl;
import app.ui.binding.MusicItemBinding;
import app.ui.binding.MusicListBindingImpl;
import app.ui.binding.NoteBindingImpl;
import app.ui.binding.NoteItemBinding;
import app.ui.binding.PianoBinding;
import app.ui.binding.PianoTrainBinding;
import app.ui.binding.PracticeBindingImpl;
import app.ui.binding.RecommendAllItemBinding;
import app.ui.binding.RecommendNoteItemBinding;
import app.ui.binding.RecommendNotePlayItemBinding;
import app.ui.binding.RecommendPlayItemBinding;
import app.ui.binding.RecordBindingImpl;
import app.ui.binding.SearchBinding;
import app.ui.binding.SearchResultBinding;
import app.ui.binding.SearchTabBinding;
import app.ui.binding.SetBindingImpl;
import app.ui.binding.SongDetailBinding;
import app.ui.binding.StaffSettingBindingImpl;
import app.ui.binding.StartItemBinding;
import app.ui.binding.TabItemBinding;
import app.ui.binding.TimbreBindingImpl;
import app.ui.binding.TimbreItemBinding;
import app.ui.binding.TimerPickerBinding;
import app.ui.binding.TitleItemBinding;

/**
 * Maps the app's layouts to their binding classes. The root view of each layout must carry the tag
 * "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * A constructor reference for a binding class; every class listed has a constructor taking a
     * DataBindingComponent and the root View.
     */
    private interface Factory {
        ViewDataBinding create(DataBindingComponent bindingComponent, View root);
    }

    /**
     * Keyed by R.layout id; the name is what the expected root tag is built from.
     */
    private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();
    /**
     * Same keys as LAYOUT_NAMES, since put always writes both.
     */
    private static final SparseArray<Factory> FACTORIES = new SparseArray<>();
    /**
     * The reverse of the tag rule, e.g. "layout/dialog_timbre_0" maps to R.layout.dialog_timbre.
     */
    private static final HashMap<String, Integer> TAG_LAYOUTS = new HashMap<>();

    static {
        // One line per layout, in alphabetical order.
        put(R.layout.activity_beat_record, "activity_beat_record", BeatRecordBindingImpl::new);
        put(R.layout.activity_collect, "activity_collect", CollectBindingImpl::new);
        put(R.layout.activity_essay_detail, "activity_essay_detail", EssayDetailBindingImpl::new);
        put(R.layout.activity_home, "activity_home", HomeBinding::new);
        put(R.layout.activity_metronome, "activity_metronome", ActivityMetronomeBindingImpl::new);
        put(R.layout.activity_music_classify_list, "activity_music_classify_list", MusicClassifyListBindingImpl::new);
        put(R.layout.activity_music_list, "activity_music_list", MusicListBindingImpl::new);
        // The binding class need not follow the layout name: activity_note_detail builds a
        // SongDetailBinding.
        put(R.layout.activity_note_detail, "activity_note_detail", SongDetailBinding::new);
        put(R.layout.activity_piano, "activity_piano", PianoBinding::new);
        put(R.layout.activity_piano_train, "activity_piano_train", PianoTrainBinding::new);
        put(R.layout.activity_record_list, "activity_record_list", ListBinding::new);
        put(R.layout.activity_search, "activity_search", SearchResultBinding::new);
        put(R.layout.activity_stave, "activity_stave", ActivityStaveBindingImpl::new);
        put(R.layout.dialog_appreciate, "dialog_appreciate", AppreciateBindingImpl::new);
        put(R.layout.dialog_note, "dialog_note", NoteBindingImpl::new);
        put(R.layout.dialog_practice, "dialog_practice", PracticeBindingImpl::new);
        put(R.layout.dialog_record, "dialog_record", RecordBindingImpl::new);
        put(R.layout.dialog_set, "dialog_set", SetBindingImpl::new);
        put(R.layout.dialog_staff_setting_style, "dialog_staff_setting_style", StaffSettingBindingImpl::new);
        put(R.layout.dialog_timbre, "dialog_timbre", TimbreBindingImpl::new);
        put(R.layout.dialog_timer, "dialog_timer", TimerPickerBinding::new);
        put(R.layout.fragment_book, "fragment_book", SearchBinding::new);
        put(R.layout.fragment_helper, "fragment_helper", MetronomeBinding::new);
        put(R.layout.fragment_home, "fragment_home", SearchTabBinding::new);
        put(R.layout.fragment_note_book, "fragment_note_book", FragmentNoteBookBindingImpl::new);
        put(R.layout.fragment_recommend, "fragment_recommend", FragmentRecommendBindingImpl::new);
        put(R.layout.fragment_teach, "fragment_teach", FragmentTeachBindingImpl::new);
        put(R.layout.item_classify_setting_style, "item_classify_setting_style", ClefItemBinding::new);
        put(R.layout.item_note, "item_note", NoteItemBinding::new);
        put(R.layout.item_rv_audio_record_style, "item_rv_audio_record_style", AudioRecordItemBinding::new);
        put(R.layout.item_rv_audio_style, "item_rv_audio_style", AudioItemBinding::new);
        put(R.layout.item_rv_classify_style, "item_rv_classify_style", ClassifyItemBinding::new);
        put(R.layout.item_rv_music_list_style, "item_rv_music_list_style", MusicItemBinding::new);
        put(R.layout.item_rv_note_tab_style, "item_rv_note_tab_style", TitleItemBinding::new);
        put(R.layout.item_rv_piano_teach_style, "item_rv_piano_teach_style", LikeItemBinding::new);
        put(R.layout.item_rv_recommend_all_style, "item_rv_recommend_all_style", RecommendAllItemBinding::new);
        put(R.layout.item_rv_recommend_note_play_style, "item_rv_recommend_note_play_style", RecommendNotePlayItemBinding::new);
        put(R.layout.item_rv_recommend_note_style, "item_rv_recommend_note_style", RecommendNoteItemBinding::new);
        put(R.layout.item_rv_recommend_play_style, "item_rv_recommend_play_style", RecommendPlayItemBinding::new);
        put(R.layout.item_rv_start_style, "item_rv_start_style", StartItemBinding::new);
        put(R.layout.item_rv_tab_style, "item_rv_tab_style", TabItemBinding::new);
        put(R.layout.item_timbre, "item_timbre", TimbreItemBinding::new);
    }

    /**
     * Writes all three tables for one layout; a repeated layout id or tag replaces the earlier
     * entry, so each layout must appear once.
     */
    private static void put(int layoutId, String name, Factory factory) {
        LAYOUT_NAMES.put(layoutId, name);
        FACTORIES.put(layoutId, factory);
        TAG_LAYOUTS.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout not in the table gives null rather than an error, so another mapper can be
        // asked.
        String name = LAYOUT_NAMES.get(layoutId);
        if (name == null) {
            return null;
        }
        // The inflated root must still carry its layout tag; for dialog_set that is
        // "layout/dialog_set_0".
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // String.equals is used on the tag object, so a tag that is not a String never matches and
        // is reported as invalid.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // Never null here, because put filled FACTORIES for every id that has a name.
        return FACTORIES.get(layoutId).create(bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Bindings over several root views are not mapped: every layout id gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the lookup; an unknown tag gives 0, which stands for no layout.
        Integer layoutId = tag == null ? null : TAG_LAYOUTS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR id 0 has a name; every other id gives null.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // An immutable one-element list holding a new base adapter mapper on every call.
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
