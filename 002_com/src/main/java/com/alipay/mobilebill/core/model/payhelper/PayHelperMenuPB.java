/*
 * Wire message for one menu entry with a name, a menu key, an action parameter, an action type and
 * a subMenu list. fillTagValue maps tags 1 to 5 onto those fields, while equals and hashCode cover
 * all five, and the hash is cached in the inherited field. subMenu is a raw List, so the code does
 * not fix what type its elements are.
 */
package com.alipay.mobilebill.core.model.payhelper;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 支付助手菜单元素对象
 */
public final class PayHelperMenuPB extends
                                  Message {
    public static final int TAG_NAME              = 1;
    public static final int TAG_MENUKEY           = 2;
    public static final int TAG_ACTIONPARAM       = 3;
    public static final int TAG_ACTIONTYPE        = 4;
    public static final int TAG_SUBMENU           = 5;

    /**
     * These defaults are not applied to the fields, which start as null.
     */
    public static final String DEFAULT_NAME              = "";
    public static final String DEFAULT_MENUKEY           = "";
    public static final String DEFAULT_ACTIONPARAM       = "";
    public static final String DEFAULT_ACTIONTYPE        = "";
    public static final List DEFAULT_SUBMENU          = Collections.emptyList();

    public String name;
    public String menuKey;
    public String actionParam;
    public String actionType;
    /**
     * When set by tag, this list is stored through immutableCopyOf; when never set, it stays null.
     */
    public List subMenu;

    public PayHelperMenuPB() {
    }

    /**
     * Strings are shared by reference; only subMenu passes through copyOf.
     */
    public PayHelperMenuPB(PayHelperMenuPB builder) {
        super(builder);
        if (builder != null) {
            this.name = builder.name;
            this.menuKey = builder.menuKey;
            this.actionParam = builder.actionParam;
            this.actionType = builder.actionType;
            this.subMenu = this.copyOf(builder.subMenu);
        }
    }

    @Override
    public final boolean equals(
                          Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PayHelperMenuPB)) {
            return false;
        }
        PayHelperMenuPB o = (PayHelperMenuPB) obj;
        return (equals(this.name, o.name)) && (equals(this.menuKey, o.menuKey))
               && (equals(this.actionParam, o.actionParam))
               && (equals(this.actionType, o.actionType)) && (equals(this.subMenu, o.subMenu));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // With every field null, the first four steps give 0 and subMenu adds 1, so the hash is 1.
        // A menu with only name set hashes to name.hashCode() times 37 to the fourth power, plus
        // 1, with int overflow wrapping.
        if (result == 0) {
            result = name != null ? name.hashCode() : 0;
            result = result * 37 + (menuKey != null ? menuKey.hashCode() : 0);
            result = result * 37 + (actionParam != null ? actionParam.hashCode() : 0);
            result = result * 37 + (actionType != null ? actionType.hashCode() : 0);
            result = result * 37 + (subMenu != null ? subMenu.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public final PayHelperMenuPB fillTagValue(
                                 int tag,
                                 Object value) {
        // Tags other than 1 to 5 fall through without effect, and the same instance is returned.
        switch (tag) {
            case TAG_NAME:
                this.name = (String) value;
                break;
            case TAG_MENUKEY:
                this.menuKey = (String) value;
                break;
            case TAG_ACTIONPARAM:
                this.actionParam = (String) value;
                break;
            case TAG_ACTIONTYPE:
                this.actionType = (String) value;
                break;
            case TAG_SUBMENU:
                this.subMenu = immutableCopyOf((List) value);
                break;
        }
        return this;
    }
}
