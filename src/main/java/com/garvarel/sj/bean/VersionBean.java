/*
 * Holds version-update data for Gson, with each field bound to a snake_case JSON key through
 * @SerializedName. The accessors read or write one field each, and isForcedUpdate turns the
 * integer flag into a boolean.
 */
package com.garvarel.sj.bean;

import com.google.gson.annotations.SerializedName;

public final class VersionBean {
    @SerializedName("forced_updating")
    private int forcedUpdating;
    @SerializedName("type")
    private int type;
    @SerializedName("update_content")
    private String updateContent;
    @SerializedName("version_mark")
    private String versionMark;

    public final int getForcedUpdating() {
        return forcedUpdating;
    }

    public final int getType() {
        return type;
    }

    public final String getUpdateContent() {
        return updateContent;
    }

    public final String getVersionMark() {
        return versionMark;
    }

    /**
     * Only exactly 1 means forced; 0, 2, or a missing key (which leaves the default 0) all give
     * false.
     */
    public final boolean isForcedUpdate() {
        return forcedUpdating == 1;
    }

    public final void setForcedUpdating(int i) {
        forcedUpdating = i;
    }

    public final void setType(int i) {
        type = i;
    }

    public final void setUpdateContent(String str) {
        updateContent = str;
    }

    public final void setVersionMark(String str) {
        versionMark = str;
    }
}
