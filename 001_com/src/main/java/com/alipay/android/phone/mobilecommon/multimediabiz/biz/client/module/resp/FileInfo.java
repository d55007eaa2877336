package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp;

import org.json.JSONObject;

/**
 * A file (or one chunk of it) as the media server describes it: its id, md5 and size, and for a
 * chunked upload its status (STATUS_SAVED when the server has the whole file already) and the
 * count of chunks it waits for.
 */
public class FileInfo {
    public static final int STATUS_OPEN = 10;
    public static final int STATUS_SAVED = 20;

    private String id;
    private String md5;
    private long size;
    private int status;
    private int chunkNumber;

    public static FileInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        FileInfo info = new FileInfo();
        info.id = json.optString("id", null);
        info.md5 = json.optString("md5", null);
        info.size = json.optLong("size");
        info.status = json.optInt("status");
        info.chunkNumber = json.optInt("chunkNumber");
        return info;
    }

    public String getId() {
        return id;
    }

    public String getMd5() {
        return md5;
    }

    public int getStatus() {
        return status;
    }

    public int getChunkNumber() {
        return chunkNumber;
    }

    @Override
    public String toString() {
        return "FileInfo{id=" + id + ", md5=" + md5 + ", size=" + size + ", status=" + status + ", chunkNumber="
                + chunkNumber + "}";
    }
}
