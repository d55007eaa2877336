/*
 * Describes one photo with three strings: its id, the id of its message and its address.
 * fillTagValue sets each by tag 1 to 3, and the copy constructor duplicates another instance.
 * equals and hashCode use all three fields.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

/**
 * 信息
 */
public final class PhotoItem extends Message {

    public static final String DEFAULT_PHOTOID = "";
    public static final String DEFAULT_MSGID = "";
    public static final String DEFAULT_URL = "";
    public static final int TAG_PHOTOID = 1;
    public static final int TAG_MSGID = 2;
    public static final int TAG_URL = 3;

    /**
     * 圖片id
     */
    public String photoId;

    /**
     * 消息id
     */
    public String msgId;

    /**
     * 图片地址
     */
    public String url;

    public PhotoItem() {
    }

    /**
     * A null source leaves all three fields null.
     */
    public PhotoItem(PhotoItem builder) {
        super();
        if (builder != null) {
            this.photoId = builder.photoId;
            this.msgId = builder.msgId;
            this.url = builder.url;
        }
    }

    @Override
    public final boolean equals(Object other) {
        return (other == this) || (other instanceof PhotoItem)
                && equals(photoId, ((PhotoItem) other).photoId)
                && equals(msgId, ((PhotoItem) other).msgId)
                && equals(url, ((PhotoItem) other).url);

    }

    @Override
    public final int hashCode() {
        int code = hashCode;
        if (code == 0) {
            // Fields fold as code*37 plus the field's hash, with null as 0. For example, photoId
            // "a" (hash 97) alone gives 97, then 97*37 = 3589, then 3589*37 = 132793.
            code = (photoId != null ? photoId.hashCode() : 0);
            code = (code * 37 + (msgId != null ? msgId.hashCode() : 0));
            code = (code * 37 + (url != null ? url.hashCode() : 0));

            hashCode = code;
        }
        return code;
    }

    public final PhotoItem fillTagValue(int tag, Object value) {

        // Values must be Strings, or the cast throws. Other tags leave the item unchanged.
        switch (tag) {

            case TAG_PHOTOID:
                photoId = (String) value;
                break;


            case TAG_MSGID:
                msgId = (String) value;
                break;


            case TAG_URL:
                url = (String) value;
                break;

        }
        return this;
    }
}
