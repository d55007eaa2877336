/*
 * Holds one titled block of an introduction as a Wire protobuf message: action text and link,
 * layoutType, titleBarStatue, a list of items and a blockId. Each field has a default constant and
 * a tag number. fillTagValue sets a field by its tag, the copy constructor duplicates another
 * block, and equals and hashCode work over all eight fields.
 */
package com.alipay.secuprod.biz.service.gw.stockv51.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class IntroBlockV51PB extends Message {

    /**
     * No code here assigns these defaults to the fields, so a field that is never set stays null.
     */
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_SUBTITLE = "";
    public static final String DEFAULT_ACTIONDESC = "";
    public static final String DEFAULT_ACTIONURL = "";
    public static final String DEFAULT_LAYOUTTYPE = "";
    public static final String DEFAULT_TITLEBARSTATUE = "";
    public static final List DEFAULT_INTROITEMS = Collections.emptyList();
    public static final String DEFAULT_BLOCKID = "";

    /**
     * fillTagValue switches on the literals 1 to 8 rather than on these constants, so any
     * renumbering must change both.
     */
    public static final int TAG_TITLE = 1;
    public static final int TAG_SUBTITLE = 2;
    public static final int TAG_ACTIONDESC = 3;
    public static final int TAG_ACTIONURL = 4;
    public static final int TAG_LAYOUTTYPE = 5;
    public static final int TAG_TITLEBARSTATUE = 6;
    public static final int TAG_INTROITEMS = 7;
    public static final int TAG_BLOCKID = 8;

    public String title;

    public String subTitle;

    public String actionDesc;

    public String actionUrl;

    public String layoutType;

    public String titleBarStatue;

    public List introItems;

    public String blockId;

    public IntroBlockV51PB() {}

    /**
     * A null source leaves every field null instead of throwing. Otherwise the strings are shared
     * and introItems goes through copyOf.
     */
    public IntroBlockV51PB(IntroBlockV51PB other) {
        super();
        if (other == null) {
            return;
        }
        this.title = other.title;
        this.subTitle = other.subTitle;
        this.actionDesc = other.actionDesc;
        this.actionUrl = other.actionUrl;
        this.layoutType = other.layoutType;
        this.titleBarStatue = other.titleBarStatue;
        this.introItems = copyOf(other.introItems);
        this.blockId = other.blockId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IntroBlockV51PB)) return false;
        IntroBlockV51PB other = (IntroBlockV51PB) o;
        return equals(title, other.title) && equals(subTitle, other.subTitle) && equals(actionDesc, other.actionDesc) && equals(actionUrl, other.actionUrl) && equals(layoutType, other.layoutType) && equals(titleBarStatue, other.titleBarStatue) && equals(introItems, other.introItems) && equals(blockId, other.blockId);
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed. Neither
        // fillTagValue nor a direct field write resets it, so the value reflects the fields as
        // they were at the first call.
        int result = hashCode;
        if (result == 0) {
            // A null string adds 0 and a null list adds 1. Only blockId follows the list, so a
            // block with every field null hashes to 1 * 37 = 37.
            result = ((((((((title != null ? title.hashCode() : 0) * 37 + (subTitle != null ? subTitle.hashCode() : 0)) * 37 + (actionDesc != null ? actionDesc.hashCode() : 0)) * 37 + (actionUrl != null ? actionUrl.hashCode() : 0)) * 37 + (layoutType != null ? layoutType.hashCode() : 0)) * 37 + (titleBarStatue != null ? titleBarStatue.hashCode() : 0)) * 37 + (introItems != null ? introItems.hashCode() : 1)) * 37 + (blockId != null ? blockId.hashCode() : 0));
            hashCode = result;
        }
        return result;
    }

    /**
     * Tags outside 1 to 8 leave the block unchanged. A value of the wrong type throws
     * ClassCastException. Returning this lets calls be chained.
     */
    public final IntroBlockV51PB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:{
                this.title = (String) value;
                break;
            }
            case 2:{
                this.subTitle = (String) value;
                break;
            }
            case 3:{
                this.actionDesc = (String) value;
                break;
            }
            case 4:{
                this.actionUrl = (String) value;
                break;
            }
            case 5:{
                this.layoutType = (String) value;
                break;
            }
            case 6:{
                this.titleBarStatue = (String) value;
                break;
            }
            case 7:{
                this.introItems = immutableCopyOf((List) value);
                break;
            }
            case 8:{
                this.blockId = (String) value;
                break;
            }
        }
        return this;
    }
}
