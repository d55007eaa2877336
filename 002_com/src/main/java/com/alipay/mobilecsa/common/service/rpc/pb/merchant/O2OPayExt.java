/*
 * Holds a four-field Wire protocol-buffer message (title, detail, tag, jumpUrl) keyed by tags 1 to
 * 4. It is filled one field at a time by fillTagValue, compared over the same four fields, and its
 * hash is cached in the field inherited from Message.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OPayExt extends Message {
    /**
     * Defaults cover all four fields; DEFAULT_JUMPURL and DEFAULT_TAG are both Boolean false, and
     * the detail default is the shared empty list.
     */
    public static final List DEFAULT_DETAIL = Collections.emptyList();
    public static final Boolean DEFAULT_JUMPURL = Boolean.valueOf(false);
    public static final String DEFAULT_TITLE = "";
    public static final Boolean DEFAULT_TAG = Boolean.valueOf(false);
    public static final int TAG_DETAIL = 2;
    public static final int TAG_JUMPURL = 4;
    public static final int TAG_TAG = 3;
    public static final int TAG_TITLE = 1;
    public List detail;
    public Boolean jumpUrl;
    public Boolean tag;
    public String title;

    public O2OPayExt() {
    }

    /**
     * Casts the value to the type of the field chosen by tag, so a mismatch throws
     * ClassCastException. Tag 2 stores the list through immutableCopyOf, and unknown tags leave
     * the message unchanged and return this.
     */
    public final O2OPayExt fillTagValue(int tag, Object fieldValue) {
        switch (tag) {
            case 1:
                this.title = (String) fieldValue;
                return this;
            case 2:
                this.detail = immutableCopyOf((List) fieldValue);
                return this;
            case 3:
                this.tag = (Boolean) fieldValue;
                return this;
            case 4:
                this.jumpUrl = (Boolean) fieldValue;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OPayExt)) {
            return false;
        }
        O2OPayExt other = (O2OPayExt) obj;
        // Fields are compared in tag order (title, detail, tag, jumpUrl), the same order the
        // switch uses.
        if (equals(this.title, other.title) && equals(this.detail, other.detail) && equals(this.tag, other.tag) && equals(this.jumpUrl, other.jumpUrl)) {
            return true;
        }
        return false;
    }

    /**
     * Computes ((titleHash * 37 + detailHash) * 37 + tagHash) * 37 + jumpUrlHash. A null field
     * adds 0, except detail, which adds 1. With every field null, title 0 and detail 1 give 37,
     * tag 0 and a multiply by 37 give 1369, and jumpUrl 0 leaves the result at 1369.
     */
    @Override
    public final int hashCode() {
        // Zero means no hash has been computed yet, so a hash that is truly 0 is recomputed on
        // each call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int part;
        int result;
        int jumpUrlHash = 0;
        if (this.title != null) {
            part = this.title.hashCode();
        } else {
            part = 0;
        }
        result = ((part * 37) + (this.detail != null ? this.detail.hashCode() : 1)) * 37;
        if (this.tag != null) {
            part = this.tag.hashCode();
        } else {
            part = 0;
        }
        part = (part + result) * 37;
        if (this.jumpUrl != null) {
            jumpUrlHash = this.jumpUrl.hashCode();
        }
        result = part + jumpUrlHash;
        this.hashCode = result;
        return result;
    }

    /**
     * A null argument leaves every field null. Otherwise title, tag and jumpUrl are assigned by
     * reference, and detail goes through Message.copyOf.
     */
    public O2OPayExt(O2OPayExt other) {
        super();
        if (other != null) {
            this.title = other.title;
            this.detail = Message.copyOf(other.detail);
            this.tag = other.tag;
            this.jumpUrl = other.jumpUrl;
        }
    }
}
