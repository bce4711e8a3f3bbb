/*
 * Keeps the user's list of imported MIDI entries in memory and mirrors it to the "importMid"
 * shared preferences as JSON. The single instance loads the list once, on the first getInstance
 * call. Each add or delete that actually changes the list rewrites the whole JSON string, and
 * MidFileBean.equals decides what counts as a duplicate.
 */
package com.valtaza.midi.lib.model;

import com.google.gson.reflect.TypeToken;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MidImportFileManager {
    private SPUtils spUtils;
    private List<MidFileBean> fileBeanList;
    private static MidImportFileManager sInstance;

    private MidImportFileManager() {
        spUtils = SPUtils.getInstance("importMid");
        fileBeanList = GsonUtils.fromJson(spUtils.getString("key_import_mid_files",
                ""), new TypeToken<List<MidFileBean>>() {
        }.getType());
        // Falls back to an empty list when the stored JSON yields null, such as when nothing has
        // been saved yet.
        if (fileBeanList == null) {
            fileBeanList = new ArrayList<>();
        }
    }

    private void save() {
        String json = GsonUtils.toJson(fileBeanList);
        spUtils.put("key_import_mid_files", json);
    }

    public static synchronized MidImportFileManager getInstance() {
        if (sInstance == null) {
            sInstance = new MidImportFileManager();
        }
        return sInstance;
    }

    public void addMidFileBeans(List<MidFileBean> beans) {
        if (beans == null) {
            return;
        }
        boolean isChange = false;
        // A bean repeated within the batch is added once, since the second copy is then found by
        // contains; the list is saved at most once per call.
        for (MidFileBean bean : beans) {
            if (!fileBeanList.contains(bean)) {
                if (!isChange) {
                    isChange = true;
                }
                fileBeanList.add(bean);
            }
        }
        if (isChange) {
            save();
        }
    }

    public void addMidFileBean(MidFileBean bean) {
        if (bean == null) {
            return;
        }
        if (!fileBeanList.contains(bean)) {
            fileBeanList.add(bean);
            save();
        }
    }

    public void delMidFileBean(MidFileBean bean) {
        if (bean == null) {
            return;
        }
        if (fileBeanList.contains(bean)) {
            fileBeanList.remove(bean);
            save();
        }
    }

    /**
     * Returns the live list, so changes made directly on it are not written to preferences until a
     * later add or delete saves.
     */
    public List<MidFileBean> getFileBeanList() {
        return fileBeanList;
    }
}
