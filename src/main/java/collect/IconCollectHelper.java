/*
 * Loads the stored JSON list of cover ids once, in the constructor, and keeps it in memory; add
 * and del change that list and rewrite the whole list to preferences right away.
 */
package collect;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The cover ids of the favourite songs, kept in preferences as a JSON list beside
 * MusicCollectHelper's songs and in the same order.
 */
public class IconCollectHelper {

    private static final String KEY = "key_collect_icon";
    private final List<Integer> mList;

    public IconCollectHelper() {
        List<Integer> list = GsonUtils.fromJson(SPUtils.getInstance().getString(KEY, ""),
                new TypeToken<List<Integer>>() {
                }.getType());
        // When nothing is stored yet, the empty string parses to null and the list starts empty.
        mList = list == null ? new ArrayList<>() : list;
    }

    public List<Integer> getCollectList() {
        // The live list, not a copy; changes made directly through it are saved only by the next
        // add or del.
        return mList;
    }

    public void add(Integer icon) {
        mList.add(icon);
        SPUtils.getInstance().put(KEY, GsonUtils.toJson(mList));
    }

    public void del(Integer icon) {
        // With an Integer argument remove(Object) is chosen, so this drops the first equal id, not
        // the element at that index.
        mList.remove(icon);
        SPUtils.getInstance().put(KEY, GsonUtils.toJson(mList));
    }
}
