/*
 * Describes one discounted item with five string fields, tags 1 to 5: name, type, discount,
 * discount description and a title for the type. A decoder fills it through fillTagValue. The copy
 * constructor, equals and hashCode each walk the same five fields in tag order, and the hash is
 * computed once and kept in the inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.hot;

import com.squareup.wire.Message;

public final class O2OItemInfo extends Message {

    public static final int TAG_ITEMNAME = 1;
    public static final int TAG_ITEMTYPE = 2;
    public static final int TAG_DISCOUNT = 3;
    public static final int TAG_DISCOUNTDESC = 4;
    public static final int TAG_ITEMTYPETITLE = 5;

    public static final String DEFAULT_ITEMNAME = "";
    public static final String DEFAULT_ITEMTYPE = "";
    /**
     * The discount is carried as a string, so this class enforces no numeric range on it.
     */
    public static final String DEFAULT_DISCOUNT = "";
    public static final String DEFAULT_DISCOUNTDESC = "";
    public static final String DEFAULT_ITEMTYPETITLE = "";

    /**
     * 商品名字
     */
    public String itemName;

    /**
     * 商品类型
     */
    public String itemType;

    /**
     * 折扣
     */
    public String discount;

    /**
     * 折扣描述
     */
    public String discountDesc;

    /**
     * 商品类型的title
     */
    public String itemTypeTitle;

    public O2OItemInfo() {
    }

    public O2OItemInfo(O2OItemInfo other) {
        super();
        if (other != null) {
            this.itemName = other.itemName;
            this.itemType = other.itemType;
            this.discount = other.discount;
            this.discountDesc = other.discountDesc;
            this.itemTypeTitle = other.itemTypeTitle;
        }
    }

    /**
     * Only tags 1 to 5 set a field, and other tags leave the object as it was. Any non-String
     * value throws ClassCastException, while null clears the field.
     */
    public O2OItemInfo fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_ITEMNAME:
                itemName = (String) value;
                break;
            case TAG_ITEMTYPE:
                itemType = (String) value;
                break;
            case TAG_DISCOUNT:
                discount = (String) value;
                break;
            case TAG_DISCOUNTDESC:
                discountDesc = (String) value;
                break;
            case TAG_ITEMTYPETITLE:
                itemTypeTitle = (String) value;
                break;
            }
            return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof O2OItemInfo)) {
            return false;
        }
        O2OItemInfo o = (O2OItemInfo) obj;
        return equals(itemName, o.itemName)
            && equals(itemType, o.itemType)
            && equals(discount, o.discount)
            && equals(discountDesc, o.discountDesc)
            && equals(itemTypeTitle, o.itemTypeTitle);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: itemName "a" with the rest null gives 97, then four rounds of × 37 with
            // zeros, so 97 × 1874161 = 181793617. A result of exactly 0 is not cached and is
            // recomputed on each call.
            result = itemName != null ? itemName.hashCode() : 0;
            result = result * 37 + (itemType != null ? itemType.hashCode() : 0);
            result = result * 37 + (discount != null ? discount.hashCode() : 0);
            result = result * 37 + (discountDesc != null ? discountDesc.hashCode() : 0);
            result = result * 37 + (itemTypeTitle != null ? itemTypeTitle.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
