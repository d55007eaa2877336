/*
 * Describes a set of photos as a Wire protobuf message: a repeated list of URL strings and a
 * separate photoCount, which nothing here checks against the list size. Copying and fillTagValue
 * pass the list through the base class's copy helpers. equals and hashCode cover both fields, and
 * the hash is cached after first use.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PhotoInfo extends Message {
    public static final Long DEFAULT_PHOTOCOUNT = Long.valueOf(0);
    public static final List<String> DEFAULT_PHOTOURLLIST = Collections.emptyList();
    public static final int TAG_PHOTOCOUNT = 2;
    public static final int TAG_PHOTOURLLIST = 1;
    @ProtoField(tag = 2, type = Datatype.INT64)
    public Long photoCount;
    @ProtoField(label = Label.REPEATED, tag = 1, type = Datatype.STRING)
    public List<String> photoUrlList;

    public PhotoInfo() {
    }

    public PhotoInfo(PhotoInfo obj) {
        super();
        if (obj != null) {
            this.photoUrlList = copyOf(obj.photoUrlList);
            this.photoCount = obj.photoCount;
        }
    }

    public final PhotoInfo fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_PHOTOURLLIST:
                this.photoUrlList = immutableCopyOf((List) value);
                break;
            case TAG_PHOTOCOUNT:
                this.photoCount = (Long) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PhotoInfo)) {
            return false;
        }
        PhotoInfo o2 = (PhotoInfo) other;
        boolean z = true;
        if (!(equals(this.photoUrlList, o2.photoUrlList) && equals(this.photoCount, o2.photoCount))) {
            z = false;
        }
        return z;
    }

    /**
     * Unlike the other classes here, this method caches by branching on result == 0 instead of
     * returning early; countHash starts at 0, so a null photoCount adds nothing.
     */
    public final int hashCode() {
        int hashCode;
        int countHash = 0;
        int result = this.hashCode;
        if (result == 0) {
            if (this.photoUrlList != null) {
                hashCode = this.photoUrlList.hashCode();
            } else {
                // A null list hashes as 1, the same as an empty list, so null and empty collide in
                // the hash though equals tells them apart.
                hashCode = 1;
            }
            int partial = hashCode * 37;
            if (this.photoCount != null) {
                countHash = this.photoCount.hashCode();
            }
            // Example: the list ["a"] hashes to 31 + 97 = 128 by the List contract, so with
            // photoCount 5 the result is 128*37 + 5 = 4741.
            result = partial + countHash;
            this.hashCode = result;
        }
        return result;
    }
}
