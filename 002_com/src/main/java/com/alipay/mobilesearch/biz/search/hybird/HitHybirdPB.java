/*
 * Holds one search hit as a message. It carries id, icon, name, description, template and action
 * strings, a MapStringString of extra data, two string lists, a list of PromotionInfoHybirdPB
 * entries and template JSON. It is filled one field per call through fillTagValue with tags 1 to
 * 12, or taken from another hit by the copy constructor. equals compares all twelve fields, and
 * hashCode folds them in the same order into a cached value, so both must change together when a
 * field is added.
 */
package com.alipay.mobilesearch.biz.search.hybird;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class HitHybirdPB extends Message {

    /**
     * fillTagValue reads these tag numbers, and each maps to exactly one field, so they must stay
     * unique.
     */
    public static final int TAG_BIZID = 1;
    public static final int TAG_ICON = 2;
    public static final int TAG_NAME = 3;
    public static final int TAG_DESC = 4;
    public static final int TAG_TEMPLATEID = 5;
    public static final int TAG_ACTIONTYPE = 6;
    public static final int TAG_ACTIONPARAM = 7;
    public static final int TAG_EXT = 8;
    public static final int TAG_ACTICONS = 9;
    public static final int TAG_PROMOTIONINFOS = 10;
    public static final int TAG_PLUGININFOS = 11;
    public static final int TAG_TEMPLATEJSON = 12;

    /**
     * The constructors here never apply these defaults, so a field that is not filled stays null.
     */
    public static final String DEFAULT_BIZID = "";
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_TEMPLATEID = "";
    public static final String DEFAULT_ACTIONTYPE = "";
    public static final String DEFAULT_ACTIONPARAM = "";
    public static final List<String> DEFAULT_ACTICONS = Collections.emptyList();
    public static final List<PromotionInfoHybirdPB> DEFAULT_PROMOTIONINFOS = Collections.emptyList();
    public static final List<String> DEFAULT_PLUGININFOS = Collections.emptyList();
    public static final String DEFAULT_TEMPLATEJSON = "";
    public String bizId;
    public String icon;
    public String name;
    public String desc;
    public String templateId;
    public String actionType;
    public String actionParam;
    public MapStringString ext;
    public List<String> actIcons;
    public List<PromotionInfoHybirdPB> promotionInfos;
    public List<String> pluginInfos;
    public String templateJson;

    public HitHybirdPB() {}

    /**
     * A null source leaves every field null. The three lists pass through copyOf, while ext is
     * assigned by reference, so the copy and the source share one MapStringString object.
     */
    public HitHybirdPB(HitHybirdPB parbundle) {
        super();
        if (parbundle != null) {
            this.bizId = parbundle.bizId;
            this.icon = parbundle.icon;
            this.name = parbundle.name;
            this.desc = parbundle.desc;
            this.templateId = parbundle.templateId;
            this.actionType = parbundle.actionType;
            this.actionParam = parbundle.actionParam;
            this.ext = parbundle.ext;
            this.actIcons = copyOf(parbundle.actIcons);
            this.promotionInfos = copyOf(parbundle.promotionInfos);
            this.pluginInfos = copyOf(parbundle.pluginInfos);
            this.templateJson = parbundle.templateJson;
        }
    }

    /**
     * The unchecked casts cover the three list tags, whose values arrive as Object; their element
     * types are not checked here.
     */
    @SuppressWarnings("unchecked")
    public final HitHybirdPB fillTagValue(int tag, Object tagValue) {
        // Unknown tags are ignored, and a value whose type does not match its tag throws
        // ClassCastException. The method returns this so that calls can be chained.
        switch (tag) {
            case TAG_BIZID:
                this.bizId = (String) tagValue;
                break;
            case TAG_ICON:
                this.icon = (String) tagValue;
                break;
            case TAG_NAME:
                this.name = (String) tagValue;
                break;
            case TAG_DESC:
                this.desc = (String) tagValue;
                break;
            case TAG_TEMPLATEID:
                this.templateId = (String) tagValue;
                break;
            case TAG_ACTIONTYPE:
                this.actionType = (String) tagValue;
                break;
            case TAG_ACTIONPARAM:
                this.actionParam = (String) tagValue;
                break;
            case TAG_EXT:
                this.ext = (MapStringString) tagValue;
                break;
            case TAG_ACTICONS:
                // List values are stored through immutableCopyOf rather than as passed in, and the
                // same holds for the two lists below.
                this.actIcons = immutableCopyOf((List<String>) tagValue);
                break;
            case TAG_PROMOTIONINFOS:
                this.promotionInfos = immutableCopyOf((List<PromotionInfoHybirdPB>) tagValue);
                break;
            case TAG_PLUGININFOS:
                this.pluginInfos = immutableCopyOf((List<String>) tagValue);
                break;
            case TAG_TEMPLATEJSON:
                this.templateJson = (String) tagValue;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof HitHybirdPB)) {
            return false;
        }

        HitHybirdPB other = (HitHybirdPB) obj;
        // Fields are compared in declaration order, and && ends the check at the first field that
        // differs.
        return equals(this.bizId, other.bizId) && equals(this.icon, other.icon)
                && equals(this.name, other.name) && equals(this.desc, other.desc)
                && equals(this.templateId, other.templateId)
                && equals(this.actionType, other.actionType)
                && equals(this.actionParam, other.actionParam) && equals(this.ext, other.ext)
                && equals(this.actIcons, other.actIcons)
                && equals(this.promotionInfos, other.promotionInfos)
                && equals(this.pluginInfos, other.pluginInfos)
                && equals(this.templateJson, other.templateJson);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not yet computed, so a true hash of zero is computed again on each call.
        // Nothing here resets the cache, so set every field before the first call.
        if (hashCode == 0) {
            hashCode = this.bizId != null ? this.bizId.hashCode() : 0;
            hashCode = hashCode * 37 + (this.icon != null ? this.icon.hashCode() : 0);
            hashCode = hashCode * 37 + (this.name != null ? this.name.hashCode() : 0);
            hashCode = hashCode * 37 + (this.desc != null ? this.desc.hashCode() : 0);
            hashCode = hashCode * 37 + (this.templateId != null ? this.templateId.hashCode() : 0);
            hashCode = hashCode * 37 + (this.actionType != null ? this.actionType.hashCode() : 0);
            hashCode =
                    hashCode * 37 + (this.actionParam != null ? this.actionParam.hashCode() : 0);
            hashCode = hashCode * 37 + (this.ext != null ? this.ext.hashCode() : 0);
            // Null lists add 1 rather than 0, which is also an empty list's hash under the List
            // contract, so a null list and an empty one contribute equally. For example, with
            // bizId through ext all null the running value is 0, and a null actIcons makes it 0 *
            // 37 + 1 = 1.
            hashCode = hashCode * 37 + (this.actIcons != null ? this.actIcons.hashCode() : 1);
            hashCode = hashCode * 37
                    + (this.promotionInfos != null ? this.promotionInfos.hashCode() : 1);
            hashCode = hashCode * 37 + (this.pluginInfos != null ? this.pluginInfos.hashCode() : 1);
            hashCode = hashCode * 37
                    + (this.templateJson != null ? this.templateJson.hashCode() : 0);

            this.hashCode = hashCode;
        }

        return hashCode;
    }

}
