/*
 * Wire protobuf message with three string fields. They are set by the copy constructor or by
 * fillTagValue with tags 1 to 3, and compared by value in equals and a cached hashCode.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

public final class O2ORankTopic extends Message {
    public static final String DEFAULT_COVERIMAGE = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_URL = "";
    public static final int TAG_COVERIMAGE = 1;
    public static final int TAG_TITLE = 3;
    public static final int TAG_URL = 2;
    public String coverImage;
    public String title;
    public String url;

    public O2ORankTopic() {
    }

    /**
     * A null source leaves all three fields null; otherwise the string references are shared with
     * the source.
     */
    public O2ORankTopic(O2ORankTopic o2ORankTopic) {
        super();
        if (o2ORankTopic != null) {
            this.coverImage = o2ORankTopic.coverImage;
            this.url = o2ORankTopic.url;
            this.title = o2ORankTopic.title;
        }
    }

    /**
     * Tag 1, 2 or 3 sets the matching field; any other tag leaves the object unchanged, and this
     * is returned either way.
     */
    public final O2ORankTopic fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.coverImage = (String) obj;
        } else if (i == 2) {
            this.url = (String) obj;
        } else if (i == 3) {
            this.title = (String) obj;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof O2ORankTopic)) {
                return false;
            }
            O2ORankTopic o2ORankTopic = (O2ORankTopic) obj;
            if (!equals(this.coverImage, o2ORankTopic.coverImage) || !equals(this.url, o2ORankTopic.url) || !equals(this.title, o2ORankTopic.title)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed. Fields are mixed
        // in the order coverImage, url, title with factor 37, and null counts as 0. For example,
        // coverImage "a" alone gives 97*37*37 = 132793.
        int i = this.hashCode;
        if (i == 0) {
            String str = this.coverImage;
            int hashCode = str != null ? str.hashCode() : 0;
            String str2 = this.url;
            int hashCode2 = ((str2 != null ? str2.hashCode() : 0) + (hashCode * 37)) * 37;
            String str3 = this.title;
            i = hashCode2 + (str3 != null ? str3.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
