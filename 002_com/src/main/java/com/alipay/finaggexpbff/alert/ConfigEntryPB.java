/*
 * Describes a client configuration as a Wire protobuf message of twelve fields with tags 1 to 12,
 * including a nested AsyncEntryPB and a raw list in spmD. Fields are set directly or through
 * fillTagValue, and the copy constructor, equals and hashCode all walk them in tag order. The list
 * field is handled apart from the rest: it goes through copyOf on copy, through immutableCopyOf
 * when filled by tag, and is hashed as 1 rather than 0 when null. The hash is cached in the
 * inherited hashCode field, so fields should be complete before the first hash.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ConfigEntryPB extends Message {

    public static final String DEFAULT_ALERT = "";
    public static final String DEFAULT_DATASOURCE = "";
    public static final String DEFAULT_EXT = "";
    /**
     * Nothing here applies the DEFAULT_ values; a new message starts with every field null,
     * including the two Integer fields.
     */
    public static final Integer DEFAULT_MAXAGE = Integer.valueOf(0);
    public static final String DEFAULT_REFRESHINTERVAL = "";
    public static final Integer DEFAULT_REFRESHSCENE = Integer.valueOf(0);
    public static final String DEFAULT_SPACEID = "";
    public static final String DEFAULT_SPMID = "";
    public static final String DEFAULT_STYLESCENE = "";
    public static final String DEFAULT_STYLEVALUE = "";
    /**
     * spmD and its default are raw Lists, so nothing checks the element type at compile time.
     */
    public static final List DEFAULT_SPMD = Collections.emptyList();
    public static final int TAG_ALERT = 3;
    public static final int TAG_ASYNC = 4;
    public static final int TAG_DATASOURCE = 2;
    public static final int TAG_EXT = 11;
    public static final int TAG_MAXAGE = 5;
    public static final int TAG_REFRESHINTERVAL = 12;
    public static final int TAG_REFRESHSCENE = 1;
    public static final int TAG_SPACEID = 10;
    public static final int TAG_SPMD = 9;
    public static final int TAG_SPMID = 8;
    public static final int TAG_STYLESCENE = 6;
    public static final int TAG_STYLEVALUE = 7;

    public String alert;
    public AsyncEntryPB async;
    public String dataSource;
    public String ext;
    public Integer maxAge;
    public String refreshInterval;
    public Integer refreshScene;
    public String spaceId;
    public List spmD;
    public String spmId;
    public String styleScene;
    public String styleValue;

    public ConfigEntryPB() {
    }

    /**
     * Every field except spmD is assigned by reference, so the copy shares the same async message
     * with parbundle; only spmD is passed through copyOf.
     */
    public ConfigEntryPB(final ConfigEntryPB parbundle) {
        super();
        if (parbundle != null) {
            this.refreshScene = parbundle.refreshScene;
            this.dataSource = parbundle.dataSource;
            this.alert = parbundle.alert;
            this.async = parbundle.async;
            this.maxAge = parbundle.maxAge;
            this.styleScene = parbundle.styleScene;
            this.styleValue = parbundle.styleValue;
            this.spmId = parbundle.spmId;
            this.spmD = copyOf(parbundle.spmD);
            this.spaceId = parbundle.spaceId;
            this.ext = parbundle.ext;
            this.refreshInterval = parbundle.refreshInterval;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean result = true;
        if (obj != this) {
            if (obj instanceof ConfigEntryPB) {
                final ConfigEntryPB other = (ConfigEntryPB) obj;
                // async is compared through AsyncEntryPB's own equals and spmD through
                // List.equals, so equality reaches into the nested message and the list's elements
                // in order.
                if (!(equals(refreshScene, other.refreshScene)
                    && equals(dataSource, other.dataSource) && equals(alert, other.alert)
                    && equals(async, other.async) && equals(maxAge, other.maxAge)
                    && equals(styleScene, other.styleScene)
                    && equals(styleValue, other.styleValue) && equals(spmId, other.spmId)
                    && equals(spmD, other.spmD) && equals(spaceId, other.spaceId)
                    && equals(ext, other.ext) && equals(refreshInterval, other.refreshInterval))) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Maps tags 1 to 12 to the matching field with an unchecked cast, so a value of the wrong type
     * throws ClassCastException. Tags outside 1 to 12 leave the message unchanged, and this is
     * returned for chaining.
     */
    public final ConfigEntryPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                this.refreshScene = ((Integer) value);
                break;
            case 2:
                this.dataSource = ((String) value);
                break;
            case 3:
                this.alert = ((String) value);
                break;
            case 4:
                this.async = ((AsyncEntryPB) value);
                break;
            case 5:
                this.maxAge = ((Integer) value);
                break;
            case 6:
                this.styleScene = ((String) value);
                break;
            case 7:
                this.styleValue = ((String) value);
                break;
            case 8:
                this.spmId = ((String) value);
                break;
            case 9:
                // Unlike the other cases, the list is not stored as given but passed through
                // immutableCopyOf first.
                this.spmD = immutableCopyOf((List) value);
                break;
            case 10:
                this.spaceId = ((String) value);
                break;
            case 11:
                this.ext = ((String) value);
                break;
            case 12:
                this.refreshInterval = ((String) value);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero means not yet computed. Because a null spmD adds 1, an all-null message does not
        // hash to 0: the running value is 0 up to spmId, then 1, 37, 1369 and finally 50653, which
        // is cached.
        if (result == 0) {
            result = 0;
            result = result * 37 + (this.refreshScene != null ? this.refreshScene.hashCode() : 0);
            result = result * 37 + (this.dataSource != null ? this.dataSource.hashCode() : 0);
            result = result * 37 + (this.alert != null ? this.alert.hashCode() : 0);
            result = result * 37 + (this.async != null ? this.async.hashCode() : 0);
            result = result * 37 + (this.maxAge != null ? this.maxAge.hashCode() : 0);
            result = result * 37 + (this.styleScene != null ? this.styleScene.hashCode() : 0);
            result = result * 37 + (this.styleValue != null ? this.styleValue.hashCode() : 0);
            result = result * 37 + (this.spmId != null ? this.spmId.hashCode() : 0);
            // An empty List has hashCode 1 under the List contract, so a null spmD and an empty
            // one contribute the same term here.
            result = result * 37 + (this.spmD != null ? this.spmD.hashCode() : 1);
            result = result * 37 + (this.spaceId != null ? this.spaceId.hashCode() : 0);
            result = result * 37 + (this.ext != null ? this.ext.hashCode() : 0);
            result = result * 37 + (this.refreshInterval != null ? this.refreshInterval.hashCode()
                : 0);
            this.hashCode = result;
        }
        return result;
    }
}
