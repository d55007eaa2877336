/*
 * Wire protobuf message carrying two raw lists under tags 1 and 2, with value equality.
 * fillTagValue stores each incoming list through the inherited immutableCopyOf. The copy
 * constructor passes each list through copyOf. equals and hashCode combine both lists in tag
 * order, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class TmLifeMenuInfo extends Message {

    public static final List DEFAULT_BASEMENULIST = Collections.emptyList();
    public static final List DEFAULT_DYNAMICMENULIST = Collections.emptyList();
    public static final int TAG_BASEMENULIST = 1;
    public static final int TAG_DYNAMICMENULIST = 2;

    public List baseMenuList;

    public List dynamicMenuList;

    public TmLifeMenuInfo() {
    }

    public TmLifeMenuInfo(TmLifeMenuInfo tmLifeMenuInfo) {
        super();
        if (tmLifeMenuInfo != null) {
            this.baseMenuList = copyOf(tmLifeMenuInfo.baseMenuList);
            this.dynamicMenuList = copyOf(tmLifeMenuInfo.dynamicMenuList);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TmLifeMenuInfo)) {
            return false;
        }
        TmLifeMenuInfo tmLifeMenuInfo = (TmLifeMenuInfo) obj;
        return equals(this.baseMenuList, tmLifeMenuInfo.baseMenuList) && equals(this.dynamicMenuList, tmLifeMenuInfo.dynamicMenuList);
    }

    /**
     * Tags other than 1 and 2 are ignored, and a value that is not a List throws
     * ClassCastException; returns this for chaining.
     */
    public final TmLifeMenuInfo fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.baseMenuList = immutableCopyOf((List) obj);
                break;
            case 2:
                this.dynamicMenuList = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A null list contributes 1 here, which is also List.hashCode of an empty list, so null
        // and empty hash alike; with both lists null the result is 1*37+1 = 38.
        int lastHash = 1;
        int result = this.hashCode;
        if (result == 0) {
            int hashCode = (this.baseMenuList != null ? this.baseMenuList.hashCode() : 1) * 37;
            if (this.dynamicMenuList != null) {
                lastHash = this.dynamicMenuList.hashCode();
            }
            result = hashCode + lastHash;
            this.hashCode = result;
        }
        return result;
    }
}
