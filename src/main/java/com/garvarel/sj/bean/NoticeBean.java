/*
 * Holds one notice record for Gson: the JSON keys created_at and updated_at fill createdAt and
 * updatedAt through @SerializedName, while content, id and status match by field name. Each getter
 * and setter reads or writes a single field with no checks.
 */
package com.garvarel.sj.bean;

import com.google.gson.annotations.SerializedName;

public final class NoticeBean {
    private String content;
    /**
     * Both timestamps stay raw strings; nothing here parses or validates them.
     */
    @SerializedName("created_at")
    private String createdAt;
    private int id;
    private int status;
    @SerializedName("updated_at")
    private String updatedAt;

    public final String getContent() {
        return content;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final int getId() {
        return this.id;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getUpdatedAt() {
        return updatedAt;
    }

    public final void setContent(String str) {
        content = str;
    }

    public final void setCreatedAt(String str) {
        createdAt = str;
    }

    public final void setId(int i) {
        id = i;
    }

    public final void setStatus(int i) {
        status = i;
    }

    public final void setUpdatedAt(String str) {
        updatedAt = str;
    }
}
