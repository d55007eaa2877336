/*
 * Holds one group of search results as a message: id and name strings, count and total numbers, a
 * list of HitHybirdPB hits, a MapStringString of attributes, template strings, and more-link and
 * split flags. Fields are set one tag at a time through fillTagValue, where each of tags 1 to 12
 * selects one field, or they are taken from another instance by the copy constructor. equals
 * compares all twelve fields, and hashCode folds the same fields in the same order into a cached
 * value, so both must change together when a field is added.
 */
package com.alipay.mobilesearch.biz.search.hybird;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GroupRecordHybirdPB extends Message {

    /**
     * fillTagValue switches on these tag numbers, and each one selects exactly one field below, so
     * they must stay unique.
     */
    public static final int TAG_GROUPID = 1;
    public static final int TAG_GROUPNAME = 2;
    public static final int TAG_COUNT = 3;
    public static final int TAG_TOTAL = 4;
    public static final int TAG_HITS = 5;
    public static final int TAG_ATTRIBUTES = 6;
    public static final int TAG_TEMPLATEID = 7;
    public static final int TAG_TEMPLATEJSON = 8;
    public static final int TAG_HASMORE = 9;
    public static final int TAG_MORELINKNAME = 10;
    public static final int TAG_MORELINKURL = 11;
    public static final int TAG_SPLIT = 12;

    /**
     * The constructors here never assign these defaults, so a field that is not filled stays null.
     */
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_GROUPNAME = "";
    public static final Integer DEFAULT_COUNT = 0;
    public static final Integer DEFAULT_TOTAL = 0;
    public static final List<HitHybirdPB> DEFAULT_HITS = Collections.emptyList();
    public static final String DEFAULT_TEMPLATEID = "";
    public static final String DEFAULT_TEMPLATEJSON = "";
    public static final Boolean DEFAULT_HASMORE = false;
    public static final String DEFAULT_MORELINKNAME = "";
    public static final String DEFAULT_MORELINKURL = "";
    public static final Boolean DEFAULT_SPLIT = false;
    public String groupId;
    public String groupName;
    public Integer count;
    public Integer total;
    public List<HitHybirdPB> hits;
    public MapStringString attributes;
    public String templateId;
    public String templateJson;
    public Boolean hasMore;
    public String moreLinkName;
    public String moreLinkUrl;
    public Boolean split;

    public GroupRecordHybirdPB() {}

    /**
     * A null source leaves every field null. Otherwise hits passes through copyOf, while
     * attributes is assigned by reference, so both records hold the same MapStringString object
     * and a change made through one shows in the other.
     */
    public GroupRecordHybirdPB(GroupRecordHybirdPB parbundle) {
        super();
        if (parbundle != null) {
            this.groupId = parbundle.groupId;
            this.groupName = parbundle.groupName;
            this.count = parbundle.count;
            this.total = parbundle.total;
            this.hits = copyOf(parbundle.hits);
            this.attributes = parbundle.attributes;
            this.templateId = parbundle.templateId;
            this.templateJson = parbundle.templateJson;
            this.hasMore = parbundle.hasMore;
            this.moreLinkName = parbundle.moreLinkName;
            this.moreLinkUrl = parbundle.moreLinkUrl;
            this.split = parbundle.split;
        }
    }

    /**
     * The unchecked cast is needed because the hits value arrives as Object, and its element type
     * is not checked here.
     */
    @SuppressWarnings("unchecked")
    public final GroupRecordHybirdPB fillTagValue(int tag, Object tagValue) {
        // An unknown tag leaves the record unchanged, and a value of the wrong type for its tag
        // throws ClassCastException. Otherwise the method returns this so calls can be chained.
        switch (tag) {
            case TAG_GROUPID:
                this.groupId = (String) tagValue;
                break;
            case TAG_GROUPNAME:
                this.groupName = (String) tagValue;
                break;
            case TAG_COUNT:
                this.count = (Integer) tagValue;
                break;
            case TAG_TOTAL:
                this.total = (Integer) tagValue;
                break;
            case TAG_HITS:
                // The hits list is stored through immutableCopyOf rather than as passed in.
                this.hits = immutableCopyOf((List<HitHybirdPB>) tagValue);
                break;
            case TAG_ATTRIBUTES:
                this.attributes = (MapStringString) tagValue;
                break;
            case TAG_TEMPLATEID:
                this.templateId = (String) tagValue;
                break;
            case TAG_TEMPLATEJSON:
                this.templateJson = (String) tagValue;
                break;
            case TAG_HASMORE:
                this.hasMore = (Boolean) tagValue;
                break;
            case TAG_MORELINKNAME:
                this.moreLinkName = (String) tagValue;
                break;
            case TAG_MORELINKURL:
                this.moreLinkUrl = (String) tagValue;
                break;
            case TAG_SPLIT:
                this.split = (Boolean) tagValue;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof GroupRecordHybirdPB)) {
            return false;
        }

        GroupRecordHybirdPB other = (GroupRecordHybirdPB) obj;
        // Fields are compared in declaration order, and && stops at the first pair that differs.
        return equals(this.groupId, other.groupId) && equals(this.groupName, other.groupName)
                && equals(this.count, other.count) && equals(this.total, other.total)
                && equals(this.hits, other.hits) && equals(this.attributes, other.attributes)
                && equals(this.templateId, other.templateId)
                && equals(this.templateJson, other.templateJson)
                && equals(this.hasMore, other.hasMore)
                && equals(this.moreLinkName, other.moreLinkName)
                && equals(this.moreLinkUrl, other.moreLinkUrl) && equals(this.split, other.split);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not yet computed, so a hash that really is zero is computed again on every
        // call. Nothing here resets the cache, so every field must be set before the first call or
        // the stored value no longer matches the fields.
        if (hashCode == 0) {
            hashCode = this.groupId != null ? this.groupId.hashCode() : 0;
            // Each step multiplies by 37 and adds the next field's hash. For example, a running
            // value of 97 with a null groupName becomes 97 * 37 + 0 = 3589.
            hashCode = hashCode * 37 + (this.groupName != null ? this.groupName.hashCode() : 0);
            hashCode = hashCode * 37 + (this.count != null ? this.count.hashCode() : 0);
            hashCode = hashCode * 37 + (this.total != null ? this.total.hashCode() : 0);
            // A null hits list adds 1 rather than 0, the same value an empty list hashes to under
            // the List contract, so null and empty hits contribute equally.
            hashCode = hashCode * 37 + (this.hits != null ? this.hits.hashCode() : 1);
            hashCode = hashCode * 37 + (this.attributes != null ? this.attributes.hashCode() : 0);
            hashCode = hashCode * 37 + (this.templateId != null ? this.templateId.hashCode() : 0);
            hashCode =
                    hashCode * 37 + (this.templateJson != null ? this.templateJson.hashCode() : 0);
            hashCode = hashCode * 37 + (this.hasMore != null ? this.hasMore.hashCode() : 0);
            hashCode =
                    hashCode * 37 + (this.moreLinkName != null ? this.moreLinkName.hashCode() : 0);
            hashCode = hashCode * 37 + (this.moreLinkUrl != null ? this.moreLinkUrl.hashCode() : 0);
            hashCode = hashCode * 37 + (this.split != null ? this.split.hashCode() : 0);

            this.hashCode = hashCode;
        }

        return hashCode;
    }

}
