/*
 * Describes one menu button as a Wire message: its label, an action type with its parameter, an
 * icon, two id strings and a list of child entries held in subButton. Fields are set by tag
 * through fillTagValue, and equals and hashCode cover all seven. The list is the one field handled
 * differently: it passes through copyOf when copying another button and through immutableCopyOf
 * when filled by tag, while the string fields are assigned as they come.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ButtonObject extends Message {

    public static final String  DEFAULT_NAME        = "";
    public static final String  DEFAULT_ACTIONTYPE  = "";
    public static final String  DEFAULT_ACTIONPARAM = "";
    /**
     * Declared as a raw List, so nothing here restricts the element type of subButton.
     */
    public static final List  DEFAULT_SUBBUTTON = Collections.emptyList();
    public static final String  DEFAULT_ICON        = "";
    public static final String  DEFAULT_UNIQUEID    = "";
    public static final String  DEFAULT_MENUID      = "";

    public static final int TAG_NAME        = 1;
    public static final int TAG_ACTIONTYPE  = 2;
    public static final int TAG_ACTIONPARAM = 3;
    public static final int TAG_SUBBUTTON = 4;
    public static final int TAG_ICON        = 5;
    public static final int TAG_UNIQUEID    = 6;
    public static final int TAG_MENUID      = 7;

    /**
     * 菜单名称
     */
    public String         name;

    /**
     * 跳转的类型
     */
    public String         actionType;

    /**
     * 对应的跳转参数
     */
    public String         actionParam;

    /**
     * 二级菜单
     */
    public List subButton;

    /**
     * 菜单Icon
     */
    public String         icon;

    /**
     * 对应的业务唯一标识
     */
    public String         uniqueId;

    /**
     * 一级菜单Id
     */
    public String         menuId;

    public ButtonObject() {
    }

    /**
     * A null source yields a button with every field null rather than throwing.
     */
    public ButtonObject(ButtonObject other) {
        super();
        if (other == null) return;
        this.name = other.name;
        this.actionType = other.actionType;
        this.actionParam = other.actionParam;
        this.subButton = copyOf(other.subButton);
        this.icon = other.icon;
        this.uniqueId = other.uniqueId;
        this.menuId = other.menuId;
    }

    /**
     * Silences the unchecked warning from passing the raw List to immutableCopyOf.
     */
    @SuppressWarnings("unchecked")
    public final ButtonObject fillTagValue(int tag, Object value) {
        switch(tag) {
        case TAG_NAME:
            this.name = (String)value;
            break;
        case TAG_ACTIONTYPE:
            this.actionType = (String)value;
            break;
        case TAG_ACTIONPARAM:
            this.actionParam = (String)value;
            break;
        case TAG_SUBBUTTON:
            this.subButton = immutableCopyOf((List)value);
            break;
        case TAG_ICON:
            this.icon = (String)value;
            break;
        case TAG_UNIQUEID:
            this.uniqueId = (String)value;
            break;
        case TAG_MENUID:
            this.menuId = (String)value;
            break;
        }
        return this;
    }

    public final boolean equals(Object o) {
        if (o==this) return true;
        if (!(o instanceof ButtonObject)) return false;
        ButtonObject other = (ButtonObject)o;
        return equals(name, other.name) &&
               equals(actionType, other.actionType) &&
               equals(actionParam, other.actionParam) &&
               equals(subButton, other.subButton) &&
               equals(icon, other.icon) &&
               equals(uniqueId, other.uniqueId) &&
               equals(menuId, other.menuId);
    }

    /**
     * A null subButton contributes 1, the same value as an empty list's List.hashCode, so null and
     * empty child lists hash alike. With every field null the steps give 0, 0, 0, then (0+1)*37 =
     * 37, 37*37 = 1369 and 1369*37 = 50653, plus 0. The result, 50653, is nonzero and so stays
     * cached.
     */
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (name != null ? name.hashCode() : 0) * 37;
            result = (result + (actionType != null ? actionType.hashCode() : 0)) * 37;
            result = (result + (actionParam != null ? actionParam.hashCode() : 0)) * 37;
            result = (result + (subButton != null ? subButton.hashCode() : 1)) * 37;
            result = (result + (icon != null ? icon.hashCode() : 0)) * 37;
            result = (result + (uniqueId != null ? uniqueId.hashCode() : 0)) * 37;
            hashCode = result = result + (menuId != null ? menuId.hashCode() : 0);
        }
        return result;
    }
}
