/*
 * ORMLite-mapped row for one page routing configuration. The string constants give the column
 * names for building queries. Time fields are stored as long and status, type and version as int.
 * A copy constructor duplicates a row field by field.
 */
package com.lorrezo.android.abintellegince.model;

import com.j256.ormlite.field.DatabaseField;

public class PageConfigDO {

    public static final String BIZ_CONFIG_CODE      = "biz_config_code";

    public static final String CONFIG_ITEM_NAME     = "config_item_name";

    public static final String DESC                 = "desc";

    public static final String END_TIME             = "end_time";

    public static final String GMT_LAST_MODIFIED    = "gmt_last_modified";

    public static final String OPERATOR_ID          = "operator_id";

    public static final String PAGE_ID              = "page_id";

    public static final String PARAMS               = "params";

    public static final String STATUS               = "status";

    public static final String TOPIC                = "topic";

    public static final String TYPE                 = "type";

    public static final String URL                  = "url";

    public static final String CONFIG_VERSION       = "config_version";

    public static final String VALID_TIME           = "valid_time";

    @DatabaseField(columnName = BIZ_CONFIG_CODE)
    public String              bizConfigCode;

    @DatabaseField(columnName = CONFIG_ITEM_NAME)
    public String              configItemName;

    /**
     * No columnName is given here, so ORMLite uses the field name; for desc, params, status,
     * topic, type and url that matches the constant strings above.
     */
    @DatabaseField
    public String              desc;

    @DatabaseField(columnName = END_TIME)
    public long                endTime;

    @DatabaseField(columnName = GMT_LAST_MODIFIED)
    public long                gmtLastModified;

    /**
     * Primary key: ORMLite treats id as the unique identifier, so two rows with the same id refer
     * to one record.
     */
    @DatabaseField(id = true)
    public String              id;

    @DatabaseField(columnName = OPERATOR_ID)
    public String              operatorId;

    @DatabaseField(columnName = PAGE_ID)
    public String              pageId;

    @DatabaseField
    public String              params;

    @DatabaseField
    public int                 status;

    @DatabaseField
    public String              topic;

    @DatabaseField
    public int                 type;

    @DatabaseField
    public String              url;

    /**
     * The Java field is named version, but the column is config_version.
     */
    @DatabaseField(columnName = CONFIG_VERSION)
    public int                 version;

    @DatabaseField(columnName = VALID_TIME)
    public long                validTime;

    /**
     * ORMLite needs a no-argument constructor to build objects when reading rows.
     */
    public PageConfigDO() {

    }

    /**
     * Copies every mapped field one by one; strings are shared references, which is harmless since
     * they are immutable. A null pcdo throws NullPointerException.
     */
    public PageConfigDO(PageConfigDO pcdo) {
        this.operatorId = pcdo.operatorId;
        this.url = pcdo.url;
        this.pageId = pcdo.pageId;
        this.gmtLastModified = pcdo.gmtLastModified;
        this.endTime = pcdo.endTime;
        this.validTime = pcdo.validTime;
        this.id = pcdo.id;
        this.params = pcdo.params;
        this.version = pcdo.version;
        this.type = pcdo.type;
        this.status = pcdo.status;
        this.desc = pcdo.desc;
        this.configItemName = pcdo.configItemName;
        this.topic = pcdo.topic;
        this.bizConfigCode = pcdo.bizConfigCode;
    }
}
