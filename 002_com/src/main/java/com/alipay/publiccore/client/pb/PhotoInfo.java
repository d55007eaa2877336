/*
 * Pairs a list of photo addresses with a photo count as a Wire message. fillTagValue sets either
 * field by tag, and the copy constructor duplicates another instance. equals and hashCode compare
 * and hash both fields.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 信息
 */
public final class PhotoInfo extends Message {

    public static final List DEFAULT_PHOTOURLLIST = Collections.emptyList();
    public static final Long DEFAULT_PHOTOCOUNT = 0L;
    public static final int TAG_PHOTOURLLIST = 1;
    public static final int TAG_PHOTOCOUNT = 2;

    /**
     * 图片地址列表
     */
    public List photoUrlList;

    /**
     * 图片个数
     */
    public Long photoCount;

    public PhotoInfo() {
    }

    public PhotoInfo(PhotoInfo builder) {
        super();
        if (builder != null) {
            // The list goes through copyOf, while the Long count is assigned directly.
            this.photoUrlList = copyOf(builder.photoUrlList);
            this.photoCount = builder.photoCount;
        }
    }

    @Override
    public final boolean equals(Object other) {
        return (other == this) || (other instanceof PhotoInfo)
                && equals(photoUrlList, ((PhotoInfo) other).photoUrlList)
                && equals(photoCount, ((PhotoInfo) other).photoCount);

    }

    @Override
    public final int hashCode() {
        int code = hashCode;
        if (code == 0) {
            // A null list starts the hash at 1, not 0. With both fields null, the result is 1*37+0
            // = 37.
            code = (photoUrlList != null ? photoUrlList.hashCode() : 1);
            code = (code * 37 + (photoCount != null ? photoCount.hashCode() : 0));

            hashCode = code;
        }
        return code;
    }

    public final PhotoInfo fillTagValue(int tag, Object value) {

        switch (tag) {

            case TAG_PHOTOURLLIST:
                // Nothing ties photoCount to the size of this list: each field is set only by its
                // own tag.
                photoUrlList = immutableCopyOf((List) value);
                break;


            case TAG_PHOTOCOUNT:
                photoCount = (Long) value;
                break;

        }
        return this;
    }
}
