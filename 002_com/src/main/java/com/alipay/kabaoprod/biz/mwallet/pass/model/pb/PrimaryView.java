/*
 * Holds six values of a Wire message as public mutable fields, each keyed by a numeric tag from 1
 * to 6. An instance is filled either field by field through fillTagValue, which routes a tag
 * number to its field, or all at once by copying another instance. equals and hashCode read the
 * same six fields in tag order. hashCode caches its result in the inherited hashCode field, so
 * every field should be set before the first hash is taken.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PrimaryView extends Message {
    /**
     * None of the DEFAULT_ values is applied by the constructors here, so fields start out null
     * until assigned.
     */
    public static final String DEFAULT_BGCOLOR = "";
    public static final String DEFAULT_BGIMG = "";
    public static final String DEFAULT_LOGO = "";
    public static final List DEFAULT_TAGS = Collections.emptyList();
    public static final String DEFAULT_TITLE = "";
    /**
     * Each TAG_ value matches a case label in fillTagValue; changing one without the other sends
     * values to the wrong field or drops them.
     */
    public static final int TAG_BGCOLOR = 5;
    public static final int TAG_BGIMG = 4;
    public static final int TAG_LOGO = 1;
    public static final int TAG_OBVIOUSINFO = 6;
    public static final int TAG_TAGS = 3;
    public static final int TAG_TITLE = 2;
    public String bgColor;
    public String bgImg;
    public String logo;
    public ObviousInfo obviousInfo;
    public List tags;
    public String title;

    public PrimaryView() {
    }

    public PrimaryView(PrimaryView primaryview) {
        super();
        // A null source leaves every field null. The tags list goes through copyOf, while the
        // other fields are assigned by reference, so both instances share one ObviousInfo object.
        if (primaryview != null) {
            this.logo = primaryview.logo;
            this.title = primaryview.title;
            this.tags = copyOf(primaryview.tags);
            this.bgImg = primaryview.bgImg;
            this.bgColor = primaryview.bgColor;
            this.obviousInfo = primaryview.obviousInfo;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // instanceof also rejects null, and since the class is final only another PrimaryView gets
        // past this check.
        if (!(object instanceof PrimaryView)) {
            return false;
        }
        PrimaryView primaryview = (PrimaryView) object;
        // Fields are compared in tag order with the inherited two-argument equals, stopping at the
        // first mismatch.
        return equals(this.logo, primaryview.logo) && equals(this.title, primaryview.title) && equals(this.tags, primaryview.tags) && equals(this.bgImg, primaryview.bgImg) && equals(this.bgColor, primaryview.bgColor) && equals(this.obviousInfo, primaryview.obviousInfo);
    }

    /**
     * Returns this so calls can be chained. A tag outside 1 to 6 falls through the switch and
     * changes nothing, and an obj of the wrong type throws ClassCastException.
     */
    public final PrimaryView fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.logo = (String) obj;
                break;
            case 2:
                this.title = (String) obj;
                break;
            case 3:
                // The list is stored through immutableCopyOf rather than as the caller's own
                // reference.
                this.tags = immutableCopyOf((List) obj);
                break;
            case 4:
                this.bgImg = (String) obj;
                break;
            case 5:
                this.bgColor = (String) obj;
                break;
            case 6:
                this.obviousInfo = (ObviousInfo) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not yet computed. A message whose hash really is 0 is recomputed on every
        // call, and later field writes, including fillTagValue, do not reset the cached value.
        if (hashCode == 0) {
            int hashCode2;
            int hashCode3;
            int hashCode4;
            int hashCode5;
            int hashCode6;
            if (this.logo != null) {
                hashCode2 = this.logo.hashCode();
            } else {
                hashCode2 = 0;
            }
            // Each step multiplies the running total by 37 before the next field is added, and int
            // overflow wraps silently. With every field null the steps give 0, 0, (0+1)*37=37 for
            // tags, 37*37=1369, 1369*37=50653, and obviousInfo adds 0, for a result of 50653.
            hashCode = hashCode2 * 37;
            if (this.title != null) {
                hashCode3 = this.title.hashCode();
            } else {
                hashCode3 = 0;
            }
            hashCode = (hashCode + hashCode3) * 37;
            if (this.tags != null) {
                hashCode4 = this.tags.hashCode();
            } else {
                // A null list contributes 1 instead of 0, unlike the other fields.
                hashCode4 = 1;
            }
            hashCode = (hashCode + hashCode4) * 37;
            if (this.bgImg != null) {
                hashCode5 = this.bgImg.hashCode();
            } else {
                hashCode5 = 0;
            }
            hashCode = (hashCode + hashCode5) * 37;
            if (this.bgColor != null) {
                hashCode6 = this.bgColor.hashCode();
            } else {
                hashCode6 = 0;
            }
            hashCode = (hashCode + hashCode6) * 37;
            if (this.obviousInfo != null) {
                // hashCode4 is reused here; its earlier tags value is already folded into
                // hashCode.
                hashCode4 = this.obviousInfo.hashCode();
            } else {
                hashCode4 = 0;
            }
            hashCode = hashCode4 + hashCode;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
