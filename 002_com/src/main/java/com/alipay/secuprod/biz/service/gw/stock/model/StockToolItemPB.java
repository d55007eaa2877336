/*
 * A Wire message for one tool entry made of three optional strings: name, icon URL and action URL.
 * Fields start null, fillTagValue sets them by field number, and equals and hashCode compare them
 * by value.
 */
package com.alipay.secuprod.biz.service.gw.stock.model;

import com.squareup.wire.Message;

/**
 * 盘中小应用项
 */
public final class StockToolItemPB extends Message {

    public static final int TAG_NAME = 1;
    public static final int TAG_ICONURL = 2;
    public static final int TAG_ACTIONURL = 3;

    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_ICONURL = "";
    public static final String DEFAULT_ACTIONURL = "";

    /**
     * 请用中文
     */
    public String name;

    /**
     * http图片地址
     */
    public String iconUrl;

    /**
     * var://url?xxx=xxxxxxxxx
     */
    public String actionUrl;

    public StockToolItemPB() {
    }

    /**
     * Copies the three string references from that; a null argument yields an item whose fields
     * are all null.
     */
    public StockToolItemPB(StockToolItemPB that) {
        super();
        if (that != null) {
            this.name = that.name;
            this.iconUrl = that.iconUrl;
            this.actionUrl = that.actionUrl;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is kept in the inherited hashCode field, where 0 means not yet computed; an
        // item with all three fields null hashes to (0*37+0)*37+0 = 0, so it is recomputed on
        // every call.
        int i = hashCode;
        if (i == 0) {
            i = ((name != null ? name.hashCode() : 0) * 37 + (iconUrl != null ? iconUrl.hashCode() : 0)) * 37
                + (actionUrl != null ? actionUrl.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof StockToolItemPB)) return false;
        final StockToolItemPB that = (StockToolItemPB) obj;
        return equals(this.name, that.name)
            && equals(this.iconUrl, that.iconUrl)
            && equals(this.actionUrl, that.actionUrl);
    }

    /**
     * Casts value to String and stores it in the field whose tag matches; an unknown number is
     * ignored and a non-String value throws ClassCastException. Returns this so calls can be
     * chained.
     */
    public final StockToolItemPB fillTagValue(final int fieldNumber, final Object value) {
        switch (fieldNumber) {
            case TAG_NAME: {
                name = (String) value;
                break;
            }
            case TAG_ICONURL: {
                iconUrl = (String) value;
                break;
            }
            case TAG_ACTIONURL: {
                actionUrl = (String) value;
                break;
            }
            default:
                break;
        }
        return this;
    }
}
