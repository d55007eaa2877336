/*
 * Defines a Wire protobuf message with two fields: a string content at tag 1 and a Long count at
 * tag 2. The fields are filled by tag through fillTagValue or cloned with the copy constructor.
 * equals and hashCode cover both fields.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

public final class O2OTagDetail extends Message {
    public static final String DEFAULT_CONTENT = "";
    /**
     * The default count is a boxed Long zero. An unset count is still null, not this value.
     */
    public static final Long DEFAULT_COUNT = 0L;
    public static final int TAG_CONTENT = 1;
    public static final int TAG_COUNT = 2;
    public String content;
    public Long count;

    public O2OTagDetail() {
    }

    public O2OTagDetail(O2OTagDetail source) {
        super();
        if (source != null) {
            this.content = source.content;
            this.count = source.count;
        }
    }

    /**
     * Tag 1 sets content and tag 2 sets count. A value of the wrong type throws
     * ClassCastException, and other tags are ignored.
     */
    public final O2OTagDetail fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.content = (String) value;
                break;
            case 2:
                this.count = (Long) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OTagDetail)) {
            return false;
        }
        O2OTagDetail o2OTagDetail = (O2OTagDetail) obj;
        if (equals(this.content, o2OTagDetail.content) && equals(this.count, o2OTagDetail.count)) {
            return true;
        }
        return false;
    }

    /**
     * The hash is content's hash times 37 plus count's hash, with null counting 0. For example, a
     * null content with count 5L gives 0*37 + 5 = 5. If both fields are null the hash is 0, which
     * is never cached, so it is computed again on each call.
     */
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i = 0;
        int result2 = (this.content != null ? this.content.hashCode() : 0) * 37;
        if (this.count != null) {
            i = this.count.hashCode();
        }
        int result3 = result2 + i;
        this.hashCode = result3;
        return result3;
    }
}
