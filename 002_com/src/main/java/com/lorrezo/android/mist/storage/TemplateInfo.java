/*
 * One stored template row, whose primary key id is built by generateId from templateId, version
 * and clientVersion.
 */
package com.lorrezo.android.mist.storage;

import com.j256.ormlite.field.DatabaseField;

public class TemplateInfo {
    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String templateId;

    @DatabaseField
    public String version;

    @DatabaseField
    public String clientVersion;

    @DatabaseField
    public String content;

    @DatabaseField
    public long   lastOperateTime;

    /**
     * Joins the parts with underscores, so ("card", "2", "100102") gives "card_2_100102"; a null
     * part is written as "null".
     */
    public static final String generateId(String templateId, String version, String clientVersion) {
        return String.format("%s_%s_%s", templateId, version, clientVersion);
    }
}
