/*
 * A Wire protobuf message for a menu query reply, holding a PublicResultPB status and a raw list
 * of menus. It follows the same pattern as MenuPB: fillTagValue fills it by tag, and equals and
 * hashCode cover both fields, with the hash cached in the inherited field.
 */
package com.alipay.promoprod.biz.promo.assist.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MenuQueryResultPB extends Message {

    public static final List  DEFAULT_MENUS           = Collections.emptyList();
    public static final int   TAG_PUBLICRESULT        = 1;
    public static final int   TAG_MENUS               = 2;
    public PublicResultPB     publicResult;
    public List               menus;


    public MenuQueryResultPB() {
    }

    /**
     * The copy constructor keeps the same publicResult reference, so both copies point at one
     * status object. menus goes through copyOf. A null source leaves both fields null.
     */
    public MenuQueryResultPB(MenuQueryResultPB menuQueryResultPB) {
        super();
        if (menuQueryResultPB != null) {
            this.publicResult = menuQueryResultPB.publicResult;
            this.menus = copyOf(menuQueryResultPB.menus);
        }
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MenuQueryResultPB)) {
            return false;
        }
        MenuQueryResultPB menuQueryResultPB = (MenuQueryResultPB) obj;
        if (!(equals(this.publicResult, menuQueryResultPB.publicResult) && equals(this.menus, menuQueryResultPB.menus))) {
            z = false;
        }
        return z;
    }

    /**
     * Tag 1 must carry a PublicResultPB and tag 2 a List, or the cast throws. Any other tag is
     * ignored.
     */
    public final MenuQueryResultPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.publicResult = (PublicResultPB) obj;
                break;
            case 2:
                this.menus = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    /**
     * A cached value of 0 counts as not computed. Fields changed after the first non-zero result
     * are not reflected in it.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // A null status adds 0 but a null list adds 1. With both fields null the hash is 0*37+1 =
        // 1.
        i = ((this.publicResult != null ? this.publicResult.hashCode() : 0) * 37)
            + (this.menus != null ? this.menus.hashCode() : 1);
        this.hashCode = i;
        return i;
    }
}
