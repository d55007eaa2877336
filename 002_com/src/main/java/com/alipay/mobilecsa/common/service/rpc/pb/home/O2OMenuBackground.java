/*
 * Holds the display settings for a menu background as a Wire protobuf message: an image with its
 * height and width, an action URL, a name color, two indicator colors and an object id. A decoder
 * sets fields one tag at a time through fillTagValue, and the copy constructor clones an existing
 * instance. equals and hashCode cover the same eight fields in the same order, and hashCode caches
 * its result in the inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

public final class O2OMenuBackground extends Message {
    /**
     * The DEFAULT_ constants give an empty string or zero for each field, but the instance fields
     * start as null and nothing here sets them from these constants.
     */
    public static final String DEFAULT_ACTIONURL = "";
    public static final String DEFAULT_INDICATORCOLOR = "";
    public static final String DEFAULT_INDICATORSELECTEDCOLOR = "";
    public static final String DEFAULT_MENUBACKGROUNDIMAGE = "";
    public static final Integer DEFAULT_MENUBACKGROUNDIMAGEHEIGHT =
            Integer.valueOf(0);
    public static final Integer DEFAULT_MENUBACKGROUNDIMAGEWIDTH =
            Integer.valueOf(0);
    public static final String DEFAULT_NAMECOLOR = "";
    public static final String DEFAULT_OBJECTID = "";
    /**
     * Each TAG_ value is the protobuf field number of one field; fillTagValue switches on the same
     * numbers written as literals, so a changed tag must be changed in both places.
     */
    public static final int TAG_ACTIONURL = 4;
    public static final int TAG_INDICATORCOLOR = 7;
    public static final int TAG_INDICATORSELECTEDCOLOR = 6;
    public static final int TAG_MENUBACKGROUNDIMAGE = 1;
    public static final int TAG_MENUBACKGROUNDIMAGEHEIGHT = 2;
    public static final int TAG_MENUBACKGROUNDIMAGEWIDTH = 3;
    public static final int TAG_NAMECOLOR = 5;
    public static final int TAG_OBJECTID = 8;
    /**
     * Fields are public and mutable, and nothing here clears the cached hash, so a field changed
     * after hashCode has run leaves a stale cached value.
     */
    public String actionUrl;
    public String indicatorColor;
    public String indicatorSelectedColor;
    public String menuBackgroundImage;
    public Integer menuBackgroundImageHeight;
    public Integer menuBackgroundImageWidth;
    public String nameColor;
    public String objectId;

    public O2OMenuBackground() {
    }

    /**
     * A null source gives an instance with every field null; otherwise all eight fields are
     * assigned by reference, and the copy computes its own hash on first use.
     */
    public O2OMenuBackground(final O2OMenuBackground source) {
        super();
        if (source != null) {
            this.menuBackgroundImage = source.menuBackgroundImage;
            this.menuBackgroundImageHeight = source.menuBackgroundImageHeight;
            this.menuBackgroundImageWidth = source.menuBackgroundImageWidth;
            this.actionUrl = source.actionUrl;
            this.nameColor = source.nameColor;
            this.indicatorSelectedColor = source.indicatorSelectedColor;
            this.indicatorColor = source.indicatorColor;
            this.objectId = source.objectId;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        // Starts true so that obj == this skips the field comparison and returns true.
        boolean z2 = true;
        if (obj != this) {
            // instanceof is false for null, so null and any other type give false.
            if (!(obj instanceof O2OMenuBackground)) {
                z2 = false;
            } else {
                final O2OMenuBackground o2OMenuBackground;
                o2OMenuBackground = (O2OMenuBackground) obj;
                //noinspection SimplifiableIfStatement
                if (equals(this.menuBackgroundImage, o2OMenuBackground.menuBackgroundImage)
                        && equals(this.menuBackgroundImageHeight, o2OMenuBackground.menuBackgroundImageHeight)
                        && equals(this.menuBackgroundImageWidth, o2OMenuBackground.menuBackgroundImageWidth)
                        && equals(this.actionUrl, o2OMenuBackground.actionUrl)
                        && equals(this.nameColor, o2OMenuBackground.nameColor)
                        && equals(this.indicatorSelectedColor, o2OMenuBackground.indicatorSelectedColor)
                        && equals(this.indicatorColor, o2OMenuBackground.indicatorColor)
                        && equals(this.objectId, o2OMenuBackground.objectId)) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return z2;
    }


    /**
     * Stores obj in the field whose tag number is i and returns this for chaining; any i outside 1
     * to 8 changes nothing. obj must be a String, or an Integer for tags 2 and 3, or the cast
     * throws ClassCastException.
     */
    public final O2OMenuBackground fillTagValue(final int i, final Object obj) {
        switch (i) {
            case 1:
                this.menuBackgroundImage = (String) obj;
                break;
            case 2:
                this.menuBackgroundImageHeight = (Integer) obj;
                break;
            case 3:
                this.menuBackgroundImageWidth = (Integer) obj;
                break;
            case 4:
                this.actionUrl = (String) obj;
                break;
            case 5:
                this.nameColor = (String) obj;
                break;
            case 6:
                this.indicatorSelectedColor = (String) obj;
                break;
            case 7:
                this.indicatorColor = (String) obj;
                break;
            case 8:
                this.objectId = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        int i7 = this.hashCode;
        // 0 marks an empty cache, so an instance whose real hash is 0, such as one with every
        // field null, recomputes on every call.
        if (i7 == 0) {
            // Each step adds a field's hash to the running total and multiplies by 37, with null
            // counting as 0, and objectId is added last without the multiply. With only
            // indicatorColor set to "a" (hash 97), the total stays 0 until indicatorColor gives 97
            // * 37 = 3589, and a null objectId adds 0.
            i = this.menuBackgroundImage != null ? this.menuBackgroundImage.hashCode() : 0;
            i2 = i * 37;
            i3 = this.menuBackgroundImageHeight != null ? this.menuBackgroundImageHeight.hashCode() : 0;
            i4 = (i3 + i2) * 37;
            i5 = this.menuBackgroundImageWidth != null ? this.menuBackgroundImageWidth.hashCode() : 0;
            i6 = (i5 + i4) * 37;
            i5 = this.actionUrl != null ? this.actionUrl.hashCode() : 0;
            i4 = (i5 + i6) * 37;
            i5 = this.nameColor != null ? this.nameColor.hashCode() : 0;
            i6 = (i5 + i4) * 37;
            i5 = this.indicatorSelectedColor != null ? this.indicatorSelectedColor.hashCode() : 0;
            i4 = (i5 + i6) * 37;
            i5 = this.indicatorColor != null ? this.indicatorColor.hashCode() : 0;
            i5 = ((i5 + i4) * 37);
            if (this.objectId != null) {
                hashCode = this.objectId.hashCode();
            }
            i6 = i5 + hashCode;
            this.hashCode = i6;
            i7 = i6;
        }
        return i7;
    }
}
