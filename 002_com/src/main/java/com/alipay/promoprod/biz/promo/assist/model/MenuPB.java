/*
 * A Wire protobuf message for one menu entry: four string fields plus a raw subMenu list. A
 * decoder fills it field by field through fillTagValue, keyed by the TAG_ constants. equals and
 * hashCode both cover the same five fields, so equal messages hash alike. hashCode caches its
 * result in the inherited hashCode field.
 */
package com.alipay.promoprod.biz.promo.assist.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MenuPB extends Message {

    /**
     * Neither constructor assigns these DEFAULT_ values, so a new MenuPB starts with every field
     * null.
     */
    public static final String   DEFAULT_NAME       = "";
    public static final String   DEFAULT_MENUKEY    = "";
    public static final String   DEFAULT_ACTIONPARAM = "";
    public static final String   DEFAULT_ACTIONTYPE = "";
    public static final List     DEFAULT_SUBMENU    = Collections.emptyList();
    public static final int      TAG_NAME           = 1;
    public static final int      TAG_MENUKEY        = 2;
    public static final int      TAG_ACTIONPARAM    = 3;
    public static final int      TAG_ACTIONTYPE     = 4;
    public static final int      TAG_SUBMENU        = 5;
    public String                name;
    public String                menuKey;
    public String                actionParam;
    public String                actionType;
    public List                  subMenu;


    public MenuPB() {
    }

    /**
     * The copy constructor shares the immutable strings directly. subMenu goes through the base
     * class's copyOf. A null source leaves every field null instead of throwing.
     */
    public MenuPB(MenuPB menuPB) {
        super();
        if (menuPB != null) {
            this.name = menuPB.name;
            this.menuKey = menuPB.menuKey;
            this.actionParam = menuPB.actionParam;
            this.actionType = menuPB.actionType;
            this.subMenu = copyOf(menuPB.subMenu);
        }
    }

    /**
     * Compares all five fields through the inherited two-argument equals helper, which takes null
     * on either side. Any difference yields false.
     */
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MenuPB)) {
            return false;
        }
        MenuPB menuPB = (MenuPB) obj;
        if (!(equals(this.name, menuPB.name) && equals(this.menuKey, menuPB.menuKey)
              && equals(this.actionParam, menuPB.actionParam) && equals(this.actionType, menuPB.actionType)
              && equals(this.subMenu, menuPB.subMenu))) {
            z = false;
        }
        return z;
    }

    /**
     * Tag i must match the TAG_ constants, 1 through 5. An unknown tag is ignored, and the message
     * is returned unchanged for chaining. A value of the wrong type throws ClassCastException at
     * the cast.
     */
    public final MenuPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.name = (String) obj;
                break;
            case 2:
                this.menuKey = (String) obj;
                break;
            case 3:
                this.actionParam = (String) obj;
                break;
            case 4:
                this.actionType = (String) obj;
                break;
            case 5:
                // Only the list field goes through immutableCopyOf; the string fields are stored
                // as given.
                this.subMenu = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    /**
     * The inherited hashCode field acts as a cache, where 0 means not yet computed. Nothing here
     * clears it, so it keeps the value from the first call that produced a non-zero hash.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Uses a base-37 fold in which a null string adds 0 but a null subMenu adds 1. For
        // example, with all fields null the result is ((((0*37+0)*37+0)*37+0)*37)+1 = 1, which is
        // non-zero and therefore gets cached.
        i = ((((((((this.name != null ? this.name.hashCode() : 0) * 37) + (this.menuKey != null ? this.menuKey.hashCode() : 0))
                   * 37) + (this.actionParam != null ? this.actionParam.hashCode() : 0)) * 37)
               + (this.actionType != null ? this.actionType.hashCode() : 0)) * 37)
              + (this.subMenu != null ? this.subMenu.hashCode() : 1);
        this.hashCode = i;
        return i;
    }
}
