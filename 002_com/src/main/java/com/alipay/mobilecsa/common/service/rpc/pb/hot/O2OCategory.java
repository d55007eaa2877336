/*
 * Describes one category card as a Wire Message: id, name, picture, a list of entries and three
 * display strings, each bound to a tag from 1 to 7. Decoding feeds tag and value pairs to
 * fillTagValue, and the list is the only field routed through the Message list helpers rather than
 * stored as given. equals compares all seven fields in tag order, and hashCode folds them with
 * multiplier 37 and caches the result in the inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.hot;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 分类
 */
public final class O2OCategory extends Message {

    public static final int TAG_CATID = 1;
    public static final int TAG_NAME = 2;
    public static final int TAG_PICTURE = 3;
    public static final int TAG_SHOPLIST = 4;
    public static final int TAG_TITLE = 5;
    public static final int TAG_SHOWTITLE = 6;
    public static final int TAG_TEMPLATETYPE = 7;

    public static final String DEFAULT_CATID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_PICTURE = "";
    /**
     * The list type is raw, so the compiler checks nothing about its elements.
     */
    public static final List DEFAULT_SHOPLIST = Collections.emptyList();
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_SHOWTITLE = "";
    public static final String DEFAULT_TEMPLATETYPE = "";

    /**
     * 分类信息id
     */
    public String catId;

    /**
     * 分类信息名
     */
    public String name;

    /**
     * 分类信息图片地址
     */
    public String picture;

    /**
     * 品类下的热点
     */
    public List shopList;

    /**
     * 卡片的标题
     */
    public String title;

    /**
     * 卡片的显示标题
     */
    public String showTitle;

    /**
     * 卡片的模板类型
     */
    public String templateType;

    public O2OCategory() {
    }

    /**
     * With a null source every field stays null. Strings are assigned directly, while the list is
     * passed through copyOf rather than assigned.
     */
    public O2OCategory(O2OCategory other) {
        super();
        if (other != null) {
            this.catId = other.catId;
            this.name = other.name;
            this.picture = other.picture;
            this.shopList = copyOf(other.shopList);
            this.title = other.title;
            this.showTitle = other.showTitle;
            this.templateType = other.templateType;
        }
    }

    /**
     * Tags other than 1 to 7 are ignored, and a value of the wrong type throws ClassCastException.
     * The list value is handed to immutableCopyOf before being stored.
     */
    public O2OCategory fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_CATID:
                catId = (String) value;
                break;
            case TAG_NAME:
                name = (String) value;
                break;
            case TAG_PICTURE:
                picture = (String) value;
                break;
            case TAG_SHOPLIST:
                shopList = immutableCopyOf((List) value);
                break;
            case TAG_TITLE:
                title = (String) value;
                break;
            case TAG_SHOWTITLE:
                showTitle = (String) value;
                break;
            case TAG_TEMPLATETYPE:
                templateType = (String) value;
                break;
            }
            return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof O2OCategory)) {
            return false;
        }
        O2OCategory o = (O2OCategory) obj;
        // Comparison stops at the first differing field, checked in tag order.
        return equals(catId, o.catId)
            && equals(name, o.name)
            && equals(picture, o.picture)
            && equals(shopList, o.shopList)
            && equals(title, o.title)
            && equals(showTitle, o.showTitle)
            && equals(templateType, o.templateType);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = catId != null ? catId.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (picture != null ? picture.hashCode() : 0);
            // A null list adds 1 rather than the 0 the other fields add, so an all-null card goes
            // 0, 0, 0, 1, then 37, 1369 and finally 50653.
            result = result * 37 + (shopList != null ? shopList.hashCode() : 1);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (showTitle != null ? showTitle.hashCode() : 0);
            result = result * 37 + (templateType != null ? templateType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
