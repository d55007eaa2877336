/*
 * Holds a reply with a success flag, a code and a description, three lists and a JSON text field,
 * as a Wire protobuf message. Decoding passes tag and value pairs to fillTagValue, which stores
 * list values through Message.immutableCopyOf. The copy constructor instead runs the lists through
 * copyOf and shares the other field values. equals walks all seven fields in tag order, and
 * hashCode mixes them with factor 37 and caches the result in the inherited hashCode field. The
 * list fields are raw List, so element types are not checked in this class.
 */
package com.alipay.mobilebill.common.service.model.resp.category;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class CategoryListRes extends Message {
    /**
     * The constructors never apply these defaults, so fields stay null until they are assigned.
     */
    public static final List DEFAULT_CATEGORYLIST = Collections.emptyList();

    public static final List DEFAULT_ENTRANCELIST = Collections.emptyList();

    public static final List DEFAULT_LIFECATEGORYLIST = Collections.emptyList();

    public static final Boolean DEFAULT_SUCC = Boolean.valueOf(false);

    public static final Integer DEFAULT_CODE = Integer.valueOf(0);

    public static final String DEFAULT_DESC = "";

    public static final String DEFAULT_OLDCATEGORYJSON = "";

    /**
     * Tags run from 1 to 7, and these numbers must match the cases in fillTagValue. equals and
     * hashCode visit the fields in ascending tag order.
     */
    public static final int TAG_CATEGORYLIST = 4;

    public static final int TAG_CODE = 2;

    public static final int TAG_DESC = 3;

    public static final int TAG_ENTRANCELIST = 6;

    public static final int TAG_LIFECATEGORYLIST = 7;

    public static final int TAG_OLDCATEGORYJSON = 5;

    public static final int TAG_SUCC = 1;

    public List categoryList;

    public Integer code;

    public String desc;

    public List entranceList;

    public List lifeCategoryList;

    public String oldCategoryJson;

    public Boolean succ;

    public CategoryListRes() {
    }

    /**
     * A null source leaves all fields null. The lists go through copyOf, while strings and boxed
     * values are shared with the source.
     */
    public CategoryListRes(CategoryListRes source) {
        super();
        if (source != null) {
            this.succ = source.succ;
            this.code = source.code;
            this.desc = source.desc;
            this.categoryList = copyOf(source.categoryList);
            this.oldCategoryJson = source.oldCategoryJson;
            this.entranceList = copyOf(source.entranceList);
            this.lifeCategoryList = copyOf(source.lifeCategoryList);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CategoryListRes)) {
            return false;
        }
        if (!equals(this.succ, ((CategoryListRes) other).succ)) {
            return false;
        }
        if (!equals(this.code, ((CategoryListRes) other).code)) {
            return false;
        }
        if (!equals(this.desc, ((CategoryListRes) other).desc)) {
            return false;
        }
        if (!equals(this.categoryList, ((CategoryListRes) other).categoryList)) {
            return false;
        }
        if (!equals(this.oldCategoryJson, ((CategoryListRes) other).oldCategoryJson)) {
            return false;
        }
        if (!equals(this.entranceList, ((CategoryListRes) other).entranceList)) {
            return false;
        }
        return equals(this.lifeCategoryList, ((CategoryListRes) other).lifeCategoryList);
    }

    /**
     * Values are cast without checks, so a wrong type for a known tag throws ClassCastException.
     * Tags outside 1 to 7 return the message unchanged.
     */
    public final CategoryListRes fillTagValue(int tag, Object value) {
        switch (tag) {
            default:
                return this;
            case 1:
                this.succ = ((Boolean) value);
                return this;
            case 2:
                this.code = ((Integer) value);
                return this;
            case 3:
                this.desc = ((String) value);
                return this;
            case 4:
                // The field is set to the result of immutableCopyOf rather than to the caller's
                // list object.
                this.categoryList = immutableCopyOf((List) value);
                return this;
            case 5:
                this.oldCategoryJson = ((String) value);
                return this;
            case 6:
                this.entranceList = immutableCopyOf((List) value);
                return this;
            // Case 7 has no body, so control falls out of the switch to the lifeCategoryList
            // assignment after it.
            case 7:
        }
        this.lifeCategoryList = immutableCopyOf((List) value);
        return this;
    }

    @Override
    public final int hashCode() {
        // cached in Message.hashCode; 0 means not computed yet, null lists hash as 1
        int result = this.hashCode;
        // An empty list also hashes to 1, so a null list and an empty list add the same amount. If
        // the final sum is 0, nothing is cached and the hash is recomputed on every call.
        if (result == 0) {
            result = this.succ != null ? this.succ.hashCode() : 0;
            result = result * 37 + (this.code != null ? this.code.hashCode() : 0);
            result = result * 37 + (this.desc != null ? this.desc.hashCode() : 0);
            result = result * 37 + (this.categoryList != null ? this.categoryList.hashCode() : 1);
            result = result * 37 + (this.oldCategoryJson != null ? this.oldCategoryJson.hashCode() : 0);
            result = result * 37 + (this.entranceList != null ? this.entranceList.hashCode() : 1);
            result = result * 37 + (this.lifeCategoryList != null ? this.lifeCategoryList.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
}
