/*
 * Keeps the favourite songs in memory, read once from preferences when constructed; isCollect asks
 * that list, and add and del rewrite the whole JSON list after each change.
 */
package collect;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.valtaza.midi.lib.model.MidFileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite songs, kept in preferences as a JSON list in the order they were added.
 */
public class MusicCollectHelper {

    private static final String KEY = "key_collect_music";
    private final List<MidFileBean> mList;

    public MusicCollectHelper() {
        List<MidFileBean> list = GsonUtils.fromJson(SPUtils.getInstance().getString(KEY, ""),
                new TypeToken<List<MidFileBean>>() {
                }.getType());
        // Nothing stored yet: the empty string parses to null, so the list starts empty.
        mList = list == null ? new ArrayList<>() : list;
    }

    public List<MidFileBean> getCollectList() {
        return mList;
    }

    public boolean isCollect(MidFileBean bean) {
        // Matching uses MidFileBean.equals, because beans read back from JSON are new objects.
        return mList.contains(bean);
    }

    public void add(MidFileBean bean) {
        // No duplicate check here: adding the same song twice stores it twice, and del then
        // removes only the first.
        mList.add(bean);
        SPUtils.getInstance().put(KEY, GsonUtils.toJson(mList));
    }

    public void del(MidFileBean bean) {
        mList.remove(bean);
        SPUtils.getInstance().put(KEY, GsonUtils.toJson(mList));
    }
}
