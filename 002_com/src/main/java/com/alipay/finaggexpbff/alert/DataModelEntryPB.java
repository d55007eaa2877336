/*
 * Carries one data result as a Wire message: a success flag, a tag, fallback and incremental
 * flags, and a payload held as a JSON string and as a nested PBResultPB. Each of the six fields is
 * set directly or by tag through fillTagValue. equals and hashCode walk the fields in tag order 1
 * to 6, caching the hash in the inherited hashCode field. The flags are Boolean objects, so null,
 * false and true are three distinct states for both equality and hashing.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

public final class DataModelEntryPB extends Message {

    /**
     * These defaults are false and empty, but nothing here applies them; a new message starts with
     * all six fields null.
     */
    public static final Boolean DEFAULT_ISFALLBACK = Boolean.valueOf(false);
    public static final Boolean DEFAULT_ISINCREMENTAL = Boolean.valueOf(false);
    public static final String DEFAULT_JSONRESULT = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_TAG = "";
    public static final int TAG_ISFALLBACK = 3;
    public static final int TAG_ISINCREMENTAL = 6;
    public static final int TAG_JSONRESULT = 4;
    public static final int TAG_PBRESULT = 5;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TAG = 2;

    public Boolean isFallback;
    public Boolean isIncremental;
    public String jsonResult;
    public PBResultPB pbResult;
    public Boolean success;
    public String tag;

    public DataModelEntryPB() {
    }

    /**
     * Copies each reference as is, so pbResult is shared with parbundle rather than duplicated.
     */
    public DataModelEntryPB(final DataModelEntryPB parbundle) {
        super();
        if (parbundle != null) {
            this.success = parbundle.success;
            this.tag = parbundle.tag;
            this.isFallback = parbundle.isFallback;
            this.jsonResult = parbundle.jsonResult;
            this.pbResult = parbundle.pbResult;
            this.isIncremental = parbundle.isIncremental;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean result = true;
        if (obj != this) {
            if (obj instanceof DataModelEntryPB) {
                final DataModelEntryPB other = (DataModelEntryPB) obj;
                // The flags are compared as objects, so a flag left null is not equal to one set
                // to false.
                if (!(equals(this.success, other.success) && equals(this.tag, other.tag)
                    && equals(this.isFallback, other.isFallback)
                    && equals(this.jsonResult, other.jsonResult)
                    && equals(this.pbResult, other.pbResult) && equals(this.isIncremental,
                    other.isIncremental))) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Tags 1, 3 and 6 expect a Boolean, tag 5 a PBResultPB and tags 2 and 4 a String; any other
     * type throws ClassCastException. Tags other than 1 to 6 are ignored, and this is returned.
     */
    public final DataModelEntryPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                this.success = ((Boolean) value);
                break;
            case 2:
                this.tag = ((String) value);
                break;
            case 3:
                this.isFallback = ((Boolean) value);
                break;
            case 4:
                this.jsonResult = ((String) value);
                break;
            case 5:
                this.pbResult = ((PBResultPB) value);
                break;
            case 6:
                this.isIncremental = ((Boolean) value);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = 0;
            // A null flag adds 0, while Boolean.hashCode gives 1231 for true and 1237 for false,
            // so a flag explicitly set to false still changes the hash from an unset one.
            result = result * 37 + (this.success != null ? this.success.hashCode() : 0);
            result = result * 37 + (this.tag != null ? this.tag.hashCode() : 0);
            result = result * 37 + (this.isFallback != null ? this.isFallback.hashCode() : 0);
            result = result * 37 + (this.jsonResult != null ? this.jsonResult.hashCode() : 0);
            result = result * 37 + (this.pbResult != null ? this.pbResult.hashCode() : 0);
            result = result * 37 + (this.isIncremental != null ? this.isIncremental.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
