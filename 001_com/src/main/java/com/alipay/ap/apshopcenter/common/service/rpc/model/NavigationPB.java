/*
 * A Wire protobuf message with three optional string fields at tags 1 to 3. Values arrive through
 * the copy constructor or tag by tag through fillTagValue. equals and hashCode read the same
 * fields in tag order, so a new field must be added to both. hashCode keeps its result in the
 * inherited hashCode field to skip recomputation.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NavigationPB extends Message {
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_IMAGEURL = "";
    public static final String DEFAULT_URL = "";
    /**
     * Each value must match the ProtoField tag on its field and the fillTagValue case that sets
     * that field.
     */
    public static final int TAG_NAME = 1;
    public static final int TAG_IMAGEURL = 2;
    public static final int TAG_URL = 3;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String name;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String imageUrl;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String url;


    public NavigationPB() {

    }

    public NavigationPB(NavigationPB navigationPB) {
        super();
        // With a null source, every field of the new message stays null.
        if (navigationPB != null) {
            this.name = navigationPB.name;
            this.imageUrl = navigationPB.imageUrl;
            this.url = navigationPB.url;
        }
    }

    public final boolean equals(Object object) {
        boolean result = false;
        if (object != this) {
            if (object instanceof NavigationPB) {
                final NavigationPB navigationPB = (NavigationPB) object;
                // Fields are compared in tag order, and the method returns at the first mismatch.
                if (!equals(name, navigationPB.name)) {
                    return false;
                }
                if (!equals(imageUrl, navigationPB.imageUrl)) {
                    return false;
                }
                if (equals(url, navigationPB.url)) {
                    result = true;
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Tags outside 1 to 3 leave the message unchanged. A value that is not a String throws
     * ClassCastException.
     */
    public final NavigationPB fillTagValue(int i, Object object) {
        switch (i) {
            case 1:
                name = (String) object;
                break;
            case 2:
                imageUrl = (String) object;
                break;
            case 3:
                url = (String) object;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int result = hashCode;
        // Zero marks an uncomputed hash, so a result of 0 is never reused. For example, name "a"
        // (97) with the other two fields null gives 97*37 = 3589, then 3589*37 = 132793.
        if (result == 0) {
            int i = 0;
            if (name != null) {
                i = name.hashCode();
            }
            int j = 0;
            if (imageUrl != null) {
                j = imageUrl.hashCode();
            }
            i = j + i * 37;
            int k = 0;
            if (url != null) {
                k = url.hashCode();
            }
            result = k + i * 37;
            hashCode = result;
        }
        return result;
    }
}
