/*
 * Holds one profile section as a Wire message: a header title, a header icon and a list of items.
 * Fields are filled either by the copy constructor or one at a time through fillTagValue, keyed by
 * tag number. equals and hashCode both read the same three fields. hashCode stores its result in
 * the inherited hashCode field so that later calls can reuse it.
 */
package com.alipay.wealthbffweb.stock.profile;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ProfileSectionContent extends Message {

    public static final String DEFAULT_HEADERICON = "";
    public static final String DEFAULT_HEADERTITLE = "";
    public static final int TAG_HEADERICON = 2;
    public static final int TAG_HEADERTITLE = 1;
    public String headerIcon;
    public String headerTitle;
    public List items;

    public ProfileSectionContent() {
    }

    /**
     * Takes all three fields from other. A null other leaves every field null. The item list goes
     * through copyOf instead of being assigned directly.
     */
    public ProfileSectionContent(ProfileSectionContent other) {
        super();
        if(other != null) {
            headerTitle = other.headerTitle;
            headerIcon = other.headerIcon;
            items = copyOf(other.items);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = true;
        if(obj != this) {
            if(!(obj instanceof ProfileSectionContent)) {
                return false;
            } else {
                ProfileSectionContent other = (ProfileSectionContent)obj;
                if(!equals(headerTitle, other.headerTitle) || !equals(headerIcon, other.headerIcon) || !equals(items, other.items)) {
                    flag = false;
                }
                return flag;
            }
        }
        return flag;
    }

    /**
     * Sets the field whose tag matches i (1 title, 2 icon, 3 items) and returns this, so calls can
     * be chained. Any other tag is ignored. A value of the wrong type fails its cast with
     * ClassCastException.
     */
    public final ProfileSectionContent fillTagValue(int i, Object obj) {
        switch(i) {
            case 1:
                headerTitle = (String)obj;
                break;

            case 2:
                headerIcon = (String)obj;
                break;

            case 3:
                // The list is passed through immutableCopyOf, while the copy constructor uses
                // copyOf.
                items = immutableCopyOf((List)obj);
                break;

            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A stored 0 means the hash has not been computed yet. With every field null the steps
        // give 0*37 = 0, then (0+0)*37 = 0, then 0+1 = 1, so an empty section hashes to 1 and that
        // value is cached.
        int result = hashCode;
        if(result == 0) {
            int fieldHash;
            if(headerTitle != null)
                fieldHash = headerTitle.hashCode();
            else
                fieldHash = 0;
            result = fieldHash * 37;
            if(headerIcon != null)
                fieldHash = headerIcon.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            // an absent list hashes as 1, absent scalars as 0
            if(items != null)
                fieldHash = items.hashCode();
            else
                fieldHash = 1;
            result += fieldHash;
            hashCode = result;
        }
        return result;
    }

    static {
        // Assigns the final field declared below. Neither constructor copies this value into
        // items, so an unset list reads as null.
        DEFAULT_ITEMS = Collections.emptyList();
    }

    public static final List DEFAULT_ITEMS;
    public static final int TAG_ITEMS = 3;
}
