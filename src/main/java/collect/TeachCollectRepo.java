/*
 * Reads the whole list from the "collect" preferences on every call instead of caching it, so
 * separate instances always see each other's saves. add and del load the list, change it and
 * rewrite the full JSON, writing only when the list actually changed.
 */
package collect;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import stark.common.bean.StkResBean;

/**
 * Favourite teaching essays, kept in insertion order as JSON in the "collect" preferences. A bean is
 * the same essay as a stored one when their urls match.
 */
public class TeachCollectRepo {

    private final String mKey;

    public TeachCollectRepo() {
        this("key_teach_collect");
    }

    /**
     * Package-private, so subclasses here such as NoteCollectHelper can keep their list under
     * another key in the same preferences.
     */
    TeachCollectRepo(String key) {
        mKey = key;
    }

    public List<StkResBean> getCollectList() {
        List<StkResBean> list = GsonUtils.fromJson(SPUtils.getInstance("collect").getString(mKey, ""),
                new TypeToken<List<StkResBean>>() {
                }.getType());
        // Nothing stored yet parses to null, which is returned as a new empty list.
        return list == null ? new ArrayList<>() : list;
    }

    public boolean isCollect(StkResBean bean) {
        return getCollectList().contains(bean);
    }

    public void add(StkResBean bean) {
        List<StkResBean> list = getCollectList();
        // An essay already stored is not added again, and nothing is written.
        if (!list.contains(bean)) {
            list.add(bean);
            SPUtils.getInstance("collect").put(mKey, GsonUtils.toJson(list));
        }
    }

    public void del(StkResBean bean) {
        List<StkResBean> list = getCollectList();
        // remove returns false when nothing matched, and storage is then left untouched.
        if (list.remove(bean)) {
            SPUtils.getInstance("collect").put(mKey, GsonUtils.toJson(list));
        }
    }
}
