/*
 * Holds five optional string fields as a Wire message. The fields can be set directly or by
 * numeric tag through fillTagValue. The class also has a copy constructor, field-by-field equality
 * and a lazily cached hash. Equality and hashing both cover all five fields, so instances that
 * compare equal hash alike.
 */
package com.alipay.distinguishprod.common.service.gw.model.route;

import com.squareup.wire.Message;

public final class RecResPkgModelPB extends Message {
    /**
     * Each DEFAULT_ constant is the empty string, but nothing in this class applies them, so an
     * unset field stays null.
     */
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_IMAGEDJANGOID = "";
    public static final String DEFAULT_KEYBIZ = "";
    public static final String DEFAULT_RESOURCEDJANGOID = "";
    public static final String DEFAULT_RESOURCEMD5 = "";
    /**
     * Tags run 6 to 10 and must match the case labels in fillTagValue, or values land in the wrong
     * field.
     */
    public static final int TAG_APPID = 8;
    public static final int TAG_IMAGEDJANGOID = 10;
    public static final int TAG_KEYBIZ = 9;
    public static final int TAG_RESOURCEDJANGOID = 6;
    public static final int TAG_RESOURCEMD5 = 7;

    public String appId;

    public String keyBiz;

    public String imageDjangoId;

    public String resourceDjangoId;

    public String resourceMd5;

    public RecResPkgModelPB() {
    }

    /**
     * A null source yields an instance with every field null, the same as the no-arg constructor.
     */
    public RecResPkgModelPB(RecResPkgModelPB recResPkgModelPB) {
        super();
        if (recResPkgModelPB != null) {
            this.resourceDjangoId = recResPkgModelPB.resourceDjangoId;
            this.resourceMd5 = recResPkgModelPB.resourceMd5;
            this.appId = recResPkgModelPB.appId;
            this.keyBiz = recResPkgModelPB.keyBiz;
            this.imageDjangoId = recResPkgModelPB.imageDjangoId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecResPkgModelPB)) {
            return false;
        }
        RecResPkgModelPB recResPkgModelPB = (RecResPkgModelPB) obj;
        // These calls use the two-argument equals inherited from Message, not this method. The
        // first four fields are checked here and imageDjangoId afterwards.
        if (!(equals(this.resourceDjangoId, recResPkgModelPB.resourceDjangoId) && equals(this.resourceMd5, recResPkgModelPB.resourceMd5) && equals(this.appId, recResPkgModelPB.appId) && equals(this.keyBiz, recResPkgModelPB.keyBiz))) {
            z = false;
        }
        if (z && equals(this.imageDjangoId, recResPkgModelPB.imageDjangoId)) {
            return true;
        }
        return false;
    }

    /**
     * Returns this so calls can chain. An unknown tag is ignored, and a non-String value throws
     * ClassCastException at the cast.
     */
    public final RecResPkgModelPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 6:
                this.resourceDjangoId = (String) obj;
                break;
            case 7:
                this.resourceMd5 = (String) obj;
                break;
            case 8:
                this.appId = (String) obj;
                break;
            case 9:
                this.keyBiz = (String) obj;
                break;
            case 10:
                this.imageDjangoId = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero marks the hash as not yet computed, so an all-null instance hashes to 0 and
        // recomputes on every call. Nothing here resets the cache after a field changes.
        int i = this.hashCode;
        if (i == 0) {
            // Each step multiplies the running total by 37. For example, if only appId is set,
            // with hash h, the result is h*37*37.
            int hashCode = ((((this.resourceDjangoId != null ? this.resourceDjangoId.hashCode() : 0) * 37) + (this.resourceMd5 != null ? this.resourceMd5.hashCode() : 0)) * 37) + (this.appId != null ? this.appId.hashCode() : 0);
            int i2 = ((this.keyBiz != null ? this.keyBiz.hashCode() : 0) + hashCode * 37) * 37;
            i = (this.imageDjangoId != null ? this.imageDjangoId.hashCode() : 0) + i2;
            this.hashCode = i;
        }
        return i;
    }
}
