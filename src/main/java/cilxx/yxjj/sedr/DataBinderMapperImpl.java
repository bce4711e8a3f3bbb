package cilxx.yxjj.sedr;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.AudioItemBinding;
import app.ui.binding.AudioRecordItemBinding;
import app.ui.binding.BeatRecordBindingImpl;
import app.ui.binding.ClefItemBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.RecordBindingImpl;

/**
 * Maps the app's layouts to their binding classes. The root view of each layout must carry the tag
 * "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private interface Factory {
        ViewDataBinding create(DataBindingComponent bindingComponent, View root);
    }

    private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();
    private static final SparseArray<Factory> FACTORIES = new SparseArray<>();
    private static final HashMap<String, Integer> TAG_LAYOUTS = new HashMap<>();

    static {
        // One line per layout, in alphabetical order.
        put(R.layout.activity_beat_record, "activity_beat_record", BeatRecordBindingImpl::new);
        put(R.layout.activity_record_list, "activity_record_list", ListBinding::new);
        put(R.layout.dialog_record, "dialog_record", RecordBindingImpl::new);
        put(R.layout.item_classify_setting_style, "item_classify_setting_style", ClefItemBinding::new);
        put(R.layout.item_rv_audio_record_style, "item_rv_audio_record_style", AudioRecordItemBinding::new);
        put(R.layout.item_rv_audio_style, "item_rv_audio_style", AudioItemBinding::new);
    }

    private static void put(int layoutId, String name, Factory factory) {
        LAYOUT_NAMES.put(layoutId, name);
        FACTORIES.put(layoutId, factory);
        TAG_LAYOUTS.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        String name = LAYOUT_NAMES.get(layoutId);
        if (name == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        return FACTORIES.get(layoutId).create(bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : TAG_LAYOUTS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
