/*
 * Wire message holding four nullable Integer fields, each bound to a numeric tag; fillTagValue
 * assigns a field by tag, the copy constructor duplicates another instance, and equals and
 * hashCode cover all four fields, with the hash cached in the field inherited from Message.
 */
package com.alipay.bis.common.service.facade.gw.model.common.BisJson;

import com.squareup.wire.Message;

public final class Region extends Message {

    public static final Integer DEFAULT_X = Integer.valueOf(0);
    public static final Integer DEFAULT_Y = Integer.valueOf(0);
    public static final Integer DEFAULT_WIDTH = Integer.valueOf(0);
    public static final Integer DEFAULT_HEIGHT = Integer.valueOf(0);
    /**
     * These tag numbers match the case labels in fillTagValue, so changing one without the other
     * breaks assignment by tag.
     */
    public static final int TAG_HEIGHT = 4;
    public static final int TAG_WIDTH = 3;
    public static final int TAG_X = 1;
    public static final int TAG_Y = 2;
    public Integer height;
    public Integer width;
    public Integer x;
    public Integer y;

    /**
     * Leaves all four fields null; the DEFAULT_ constants are not applied here.
     */
    public Region() {
    }

    public Region(Region region) {
        super();
        // A null source yields an instance with every field null instead of throwing.
        if (region != null) {
            x = region.x;
            y = region.y;
            width = region.width;
            height = region.height;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag;
        if (obj == this) {
            flag = true;
        } else if (!(obj instanceof Region)) {
            flag = false;
        } else {
            Region region = (Region) obj;
            flag = equals(x, region.x) && equals(y, region.y) && equals(width, region.width) && equals(height, region.height);
        }
        return flag;
    }

    /**
     * Unknown tags are ignored, and a non-Integer value for a known tag throws ClassCastException;
     * returns this so calls can be chained.
     */
    public final Region fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                x = (Integer) obj;
                break;

            case 2:
                y = (Integer) obj;
                break;

            case 3:
                width = (Integer) obj;
                break;

            case 4:
                height = (Integer) obj;
                break;

            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero marks the cache as empty, so a hash that truly computes to 0 is recomputed on every
        // call, and the cache is not reset when fields change.
        if (result == 0) {
            int xHash;
            int yHash;
            if (x != null)
                xHash = x.hashCode();
            else
                xHash = 0;
            if (y != null)
                yHash = y.hashCode();
            else
                yHash = 0;
            int widthHash;
            if (width != null)
                widthHash = width.hashCode();
            else
                widthHash = 0;
            if (height != null)
                result = height.hashCode();
            else
                result = 0;
            // Null fields contribute 0; for x=1, y=2, width=3, height=4 this gives (3 + (2 +
            // 1*37)*37)*37 + 4 = 53506.
            result = (widthHash + (yHash + xHash * 37) * 37) * 37 + result;
            hashCode = result;
        }
        return result;
    }
}
