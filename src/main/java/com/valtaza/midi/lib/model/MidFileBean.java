/*
 * Holds one MIDI file entry: its URI or asset path string, its display name, and whether it came
 * from the app's assets. The import list rejects duplicates by comparing these three values.
 */
package com.valtaza.midi.lib.model;

import androidx.annotation.Keep;

import java.util.Objects;

import stark.common.basic.bean.SelBean;

@Keep
public class MidFileBean extends SelBean {
    private String fileUriStr;
    private String fileName;
    private boolean isAssetFile = false;

    public String getFileUriStr() {
        return fileUriStr;
    }

    public void setFileUriStr(String fileUriStr) {
        this.fileUriStr = fileUriStr;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isAssetFile() {
        return isAssetFile;
    }

    public void setAssetFile(boolean assetFile) {
        isAssetFile = assetFile;
    }

    /**
     * Two beans are equal only when all three fields match, and null strings match each other
     * through Objects.equals; the same path under a different name counts as a different entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MidFileBean that = (MidFileBean) o;
        return isAssetFile == that.isAssetFile && Objects.equals(fileUriStr, that.fileUriStr) &&
               Objects.equals(fileName, that.fileName);
    }
}
