/*
 * Groups shop photos under a name as a Wire message, with the group name at tag 1 and a list of
 * photos at tag 2. fillTagValue fills a decoded instance, and equals and hashCode cover both
 * fields.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ShopPhotoGroupPB extends Message {
    public static final String DEFAULT_GROUPNAME = "";
    public static final List DEFAULT_SHOPPHOTOS = Collections.emptyList();
    public static final int TAG_GROUPNAME = 1;
    public static final int TAG_SHOPPHOTOS = 2;
    public String groupName;
    public List shopPhotos;

    public ShopPhotoGroupPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShopPhotoGroupPB)) {
            return false;
        }
        ShopPhotoGroupPB shopPhotoGroupPB = (ShopPhotoGroupPB) obj;
        if (!(equals(this.groupName, shopPhotoGroupPB.groupName) && equals(this.shopPhotos, shopPhotoGroupPB.shopPhotos))) {
            z = false;
        }
        return z;
    }

    /**
     * Tag 1 sets groupName from a String, and tag 2 stores the given List through immutableCopyOf.
     * Other tags are ignored.
     */
    public final ShopPhotoGroupPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.groupName = (String) obj;
                break;
            case 2:
                this.shopPhotos = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    /**
     * Returns the cached value if it is nonzero, else shopPhotos hash + groupName hash*37. A null
     * name counts 0 but a null list counts 1, so a group with neither hashes to 1 and that value
     * is cached.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        if (this.groupName != null) {
            hashCode = this.groupName.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (this.shopPhotos != null ? this.shopPhotos.hashCode() : 1) + (hashCode * 37);
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * A null source leaves both fields null. Otherwise the name reference is shared and the list
     * is passed through copyOf.
     */
    public ShopPhotoGroupPB(ShopPhotoGroupPB shopPhotoGroupPB) {
        super();
        if (shopPhotoGroupPB != null) {
            this.groupName = shopPhotoGroupPB.groupName;
            this.shopPhotos = copyOf(shopPhotoGroupPB.shopPhotos);
        }
    }
}
