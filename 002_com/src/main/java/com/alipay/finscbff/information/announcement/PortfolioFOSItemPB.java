/*
 * Describes one item record attached to an announcement as five optional strings: title, id, code,
 * type and schema. Fields are set by tag through fillTagValue or copied from another item. equals
 * and hashCode use all five fields in the same order, and hashCode caches its result in the
 * inherited hashCode field.
 */
package com.alipay.finscbff.information.announcement;

import com.squareup.wire.Message;

@SuppressWarnings("serial")
public final class PortfolioFOSItemPB extends Message {

    /**
     * Constructors do not apply these defaults, so every field of a new item is null until filled.
     */
    public static final String DEFAULT_ITEMTITLE = "";

    public static final String DEFAULT_ITEMID = "";

    public static final String DEFAULT_ITEMCODE = "";

    public static final String DEFAULT_ITEMTYPE = "";

    public static final String DEFAULT_SCHEMA = "";

    public static final int TAG_ITEMTITLE = 1;

    public static final int TAG_ITEMID = 2;

    public static final int TAG_ITEMCODE = 3;

    public static final int TAG_ITEMTYPE = 4;

    public static final int TAG_SCHEMA = 5;

    public String itemTitle;

    public String itemId;

    public String itemCode;

    public String itemType;

    public String schema;

    public PortfolioFOSItemPB() {
    }

    /**
     * A null source leaves every field null; otherwise the five strings are shared with the
     * source.
     */
    public PortfolioFOSItemPB(PortfolioFOSItemPB builder) {
        super();
        if (builder != null) {
            this.itemTitle = builder.itemTitle;
            this.itemId = builder.itemId;
            this.itemCode = builder.itemCode;
            this.itemType = builder.itemType;
            this.schema = builder.schema;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PortfolioFOSItemPB)) {
            return false;
        } else {
            PortfolioFOSItemPB another = (PortfolioFOSItemPB) obj;
            // Fields are checked in declaration order with the inherited null-aware helper, and
            // the first mismatch returns false.
            if (!equals(itemTitle, another.itemTitle) || !equals(itemId, another.itemId)
                    || !equals(itemCode, another.itemCode) || !equals(itemType, another.itemType)
                    || !equals(schema, another.schema)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Tags 1 to 5 map to the fields in declaration order, and each value must be a String or the
     * cast throws ClassCastException.
     */
    public final PortfolioFOSItemPB fillTagValue(int tag, Object value) {
        switch (tag) {
        case 1:
            this.itemTitle = (String) value;
            return this;
        case 2:
            this.itemId = (String) value;
            return this;
        case 3:
            this.itemCode = (String) value;
            return this;
        case 4:
            this.itemType = (String) value;
            return this;
        case 5:
            this.schema = (String) value;
            return this;
        // An unknown tag leaves the item unchanged.
        default:
            return this;
        }
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // When all five fields are null or empty the hash is 0, which is never cached, so it is
        // recomputed on each call.
        if (result == 0) {
            // For example, if only itemTitle is "a", the code of 'a' is 97 and four rounds of
            // multiplying by 37 give 97 times 1874161, which is 181793617.
            result = (this.itemTitle != null ? this.itemTitle.hashCode() : 0);
            result = result * 37 + (this.itemId != null ? this.itemId.hashCode() : 0);
            result = result * 37 + (this.itemCode != null ? this.itemCode.hashCode() : 0);
            result = result * 37 + (this.itemType != null ? this.itemType.hashCode() : 0);
            result = result * 37 + (this.schema != null ? this.schema.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
