/*
 * Builds lists of asset-backed MIDI entries: each public category method passes its own asset
 * prefix to one shared helper, which turns every returned path into a bean flagged as an asset
 * file.
 */
package com.valtaza.midi.lib.model;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.AssetUtil;

@Keep
public class MidFileProvider {
    /**
     * Returns a new list on every call; a null path list from AssetUtil gives an empty list rather
     * than null, so callers need no null check.
     */
    private static List<MidFileBean> getAssetMidFileBeans(String prefix) {
        List<String> clFiles = AssetUtil.getFilePathsWithAssetPrefix(Utils.getApp(), prefix);
        List<MidFileBean> fileBeans = new ArrayList<>();
        if (clFiles == null) {
            return fileBeans;
        }
        for (String filePath : clFiles) {
            MidFileBean fileBean = new MidFileBean();
            fileBean.setFileUriStr(filePath);
            fileBean.setFileName(AssetUtil.getAssetFileName(filePath));
            fileBean.setAssetFile(true);
            fileBeans.add(fileBean);
        }
        return fileBeans;
    }

    public static List<MidFileBean> getChildrenSong() {
        return getAssetMidFileBeans("儿歌");
    }

    public static List<MidFileBean> getClassic() {
        return getAssetMidFileBeans("经典");
    }

    public static List<MidFileBean> getDance() {
        return getAssetMidFileBeans("舞曲");
    }

    public static List<MidFileBean> getHot() {
        return getAssetMidFileBeans("热门");
    }

    public static List<MidFileBean> getMore() {
        return getAssetMidFileBeans("更多");
    }
}
