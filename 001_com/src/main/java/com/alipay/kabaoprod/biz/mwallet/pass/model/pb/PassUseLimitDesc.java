/*
 * Pairs a title with a link URL in a two-field Wire message, settable directly, by the copy
 * constructor or by tag number through fillTagValue, with equality and a cached hash over both
 * fields.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PassUseLimitDesc extends Message {
    public static final String DEFAULT_LINKURL = "";
    public static final String DEFAULT_TITLE = "";
    public static final int TAG_LINKURL = 2;
    public static final int TAG_TITLE = 1;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String linkUrl;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String title;

    public PassUseLimitDesc() {
    }

    /**
     * Copies both references; a null source leaves title and linkUrl null.
     */
    public PassUseLimitDesc(PassUseLimitDesc source) {
        super();
        if (source != null) {
            this.title = source.title;
            this.linkUrl = source.linkUrl;
        }
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PassUseLimitDesc)) {
            return false;
        }
        PassUseLimitDesc other = (PassUseLimitDesc) object;
        if (equals(this.title, other.title)
                && equals(this.linkUrl, other.linkUrl)) {
            return true;
        }
        return false;
    }

    /**
     * Tag 1 sets title and tag 2 sets linkUrl; other tags leave the message unchanged, and a
     * non-String value throws ClassCastException.
     */
    public final PassUseLimitDesc fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.title = (String) value;
                break;
            case 2:
                this.linkUrl = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }

        // For example, title null and linkUrl "a" gives 0 * 37 + 97 = 97, which is then cached.
        int hashCode = ((this.title != null ? this.title.hashCode() : 0)
                * 37 + (this.linkUrl != null ? this.linkUrl.hashCode() : 0));
        this.hashCode = hashCode;
        return hashCode;
    }
}
