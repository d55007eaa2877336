/*
 * Holds descriptive data for one space resource on the Wire Message base: eleven optional fields
 * covering type strings, picture width, height, URL and type, a resource URL, a template, an
 * object id, a description and an md5 string. Fields are filled by direct assignment, by
 * fillTagValue with the TAG_ numbers 1 to 11, or by the copy constructor. equals and hashCode walk
 * the fields in tag order, and the hash is memoised in the inherited hashCode field.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.squareup.wire.Message;

public final class SpaceResourceInfoPB extends Message {
    /**
     * These DEFAULT_ constants are never written into the fields here, so a field that was never
     * set reads as null, not "" or 0.
     */
    public static final String DEFAULT_DESCRIPTION = "";
    public static final String DEFAULT_MD5 = "";
    public static final Integer DEFAULT_PICHIGH = 0;
    public static final String DEFAULT_PICTYPE = "";
    public static final String DEFAULT_PICURL = "";
    public static final Integer DEFAULT_PICWIDTH = 0;
    public static final String DEFAULT_RESOURCEURL = "";
    public static final Long DEFAULT_SPACEOBJECTID = 0L;
    public static final String DEFAULT_SYSTEMTYPE = "";
    public static final String DEFAULT_TEMPLATE = "";
    public static final String DEFAULT_TYPE = "";
    /**
     * The numbering of the TAG_ constants does not follow declaration order; fillTagValue, equals
     * and hashCode all use tag order, starting with systemType at 1.
     */
    public static final int TAG_DESCRIPTION = 10;
    public static final int TAG_MD5 = 11;
    public static final int TAG_PICHIGH = 3;
    public static final int TAG_PICTYPE = 7;
    public static final int TAG_PICURL = 4;
    public static final int TAG_PICWIDTH = 2;
    public static final int TAG_RESOURCEURL = 5;
    public static final int TAG_SPACEOBJECTID = 8;
    public static final int TAG_SYSTEMTYPE = 1;
    public static final int TAG_TEMPLATE = 6;
    public static final int TAG_TYPE = 9;
    public String description;
    public String md5;
    public Integer picHigh;
    public String picType;
    public String picUrl;
    public Integer picWidth;
    public String resourceUrl;
    public Long spaceObjectId;
    public String systemType;
    public String template;
    public String type;

    public SpaceResourceInfoPB() {
    }

    /**
     * Every field is copied by plain assignment. The String, Integer and Long values are
     * immutable, so sharing them with the source is harmless. A null source leaves all eleven
     * fields null.
     */
    public SpaceResourceInfoPB(SpaceResourceInfoPB source) {
        super();
        if (source != null) {
            this.systemType = source.systemType;
            this.picWidth = source.picWidth;
            this.picHigh = source.picHigh;
            this.picUrl = source.picUrl;
            this.resourceUrl = source.resourceUrl;
            this.template = source.template;
            this.picType = source.picType;
            this.spaceObjectId = source.spaceObjectId;
            this.type = source.type;
            this.description = source.description;
            this.md5 = source.md5;
        }
    }

    /**
     * Each case casts value to the field's boxed type. An Integer passed for spaceObjectId (tag 8)
     * throws ClassCastException instead of widening to Long. Unknown tags fall through with no
     * change, and this is returned for chaining.
     */
    public final SpaceResourceInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.systemType = (String) value;
                break;
            case 2:
                this.picWidth = (Integer) value;
                break;
            case 3:
                this.picHigh = (Integer) value;
                break;
            case 4:
                this.picUrl = (String) value;
                break;
            case 5:
                this.resourceUrl = (String) value;
                break;
            case 6:
                this.template = (String) value;
                break;
            case 7:
                this.picType = (String) value;
                break;
            case 8:
                this.spaceObjectId = (Long) value;
                break;
            case 9:
                this.type = (String) value;
                break;
            case 10:
                this.description = (String) value;
                break;
            case 11:
                this.md5 = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SpaceResourceInfoPB)) {
            return false;
        }
        SpaceResourceInfoPB spaceResourceInfoPB = (SpaceResourceInfoPB) obj;
        // Equal only when all eleven fields match pairwise. Because the class is final, the
        // instanceof check means only another SpaceResourceInfoPB can be equal.
        if (equals(this.systemType, spaceResourceInfoPB.systemType) && equals(this.picWidth, spaceResourceInfoPB.picWidth) && equals(this.picHigh, spaceResourceInfoPB.picHigh) && equals(this.picUrl, spaceResourceInfoPB.picUrl) && equals(this.resourceUrl, spaceResourceInfoPB.resourceUrl) && equals(this.template, spaceResourceInfoPB.template) && equals(this.picType, spaceResourceInfoPB.picType) && equals(this.spaceObjectId, spaceResourceInfoPB.spaceObjectId) && equals(this.type, spaceResourceInfoPB.type) && equals(this.description, spaceResourceInfoPB.description) && equals(this.md5, spaceResourceInfoPB.md5)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A cached 0 counts as "not computed". An instance with every field null hashes to 0, so
        // its hash is recomputed on each call. Fields changed after the first call are not
        // reflected, because the cache is never cleared.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        String str = this.systemType;
        // Null fields add 0, so leading nulls vanish from the result. If only description is "a",
        // the hash is 97 after tag 10, then 97*37 + 0 = 3589 after md5.
        int hashCode = str != null ? str.hashCode() : 0;
        Integer num = this.picWidth;
        hashCode = (hashCode * 37) + (num != null ? num.hashCode() : 0);
        Integer num2 = this.picHigh;
        hashCode = (hashCode * 37) + (num2 != null ? num2.hashCode() : 0);
        String str2 = this.picUrl;
        hashCode = (hashCode * 37) + (str2 != null ? str2.hashCode() : 0);
        String str3 = this.resourceUrl;
        hashCode = (hashCode * 37) + (str3 != null ? str3.hashCode() : 0);
        String str4 = this.template;
        hashCode = (hashCode * 37) + (str4 != null ? str4.hashCode() : 0);
        String str5 = this.picType;
        hashCode = (hashCode * 37) + (str5 != null ? str5.hashCode() : 0);
        Long l = this.spaceObjectId;
        hashCode = (hashCode * 37) + (l != null ? l.hashCode() : 0);
        String str6 = this.type;
        hashCode = (hashCode * 37) + (str6 != null ? str6.hashCode() : 0);
        String str7 = this.description;
        hashCode = (hashCode * 37) + (str7 != null ? str7.hashCode() : 0);
        String str8 = this.md5;
        hashCode = (hashCode * 37) + (str8 != null ? str8.hashCode() : 0);
        // Integer overflow wraps silently here, which is expected for a hash.
        this.hashCode = hashCode;
        return hashCode;
    }
}
