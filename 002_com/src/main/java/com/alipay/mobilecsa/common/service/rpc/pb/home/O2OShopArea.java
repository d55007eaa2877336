/*
 * Wire protobuf message grouping an O2OShowType value, a list and two nested O2OShopRecommend
 * messages under tags 3 and 4. Values arrive through fillTagValue or the copy constructor. equals
 * compares all four fields, and hashCode caches a 37-based mix of them.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OShopArea extends Message {
    public static final List DEFAULT_LABELS;
    public static final O2OShowType DEFAULT_SHOWTYPE;
    public static final int TAG_HOTRECOMMENDS = 4;
    public static final int TAG_LABELS = 2;
    public static final int TAG_LABELSHOPS = 3;
    public static final int TAG_SHOWTYPE = 1;
    public O2OShopRecommend hotRecommends;
    public List labels;
    public O2OShopRecommend labelShops;
    public O2OShowType showType;

    public O2OShopArea() {
    }

    /**
     * Only labels goes through copyOf. labelShops and hotRecommends are assigned by reference, so
     * the copy and the source point to the same nested O2OShopRecommend objects, and a change to
     * one is seen through both.
     */
    public O2OShopArea(O2OShopArea o2OShopArea) {
        super();
        if (o2OShopArea != null) {
            this.showType = o2OShopArea.showType;
            this.labels = copyOf(o2OShopArea.labels);
            this.labelShops = o2OShopArea.labelShops;
            this.hotRecommends = o2OShopArea.hotRecommends;
        }
    }

    /**
     * Sets the field for tag i and returns this. Tags outside 1 to 4 are ignored, and obj must
     * have the field's type or the cast throws.
     */
    public final O2OShopArea fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.showType = (O2OShowType) obj;
                break;
            case 2:
                this.labels = immutableCopyOf((List) obj);
                break;
            case 3:
                this.labelShops = (O2OShopRecommend) obj;
                break;
            case 4:
                this.hotRecommends = (O2OShopRecommend) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof O2OShopArea)) {
                return false;
            }
            O2OShopArea o2OShopArea = (O2OShopArea) obj;
            if (!equals(this.showType, o2OShopArea.showType) || !equals(this.labels, o2OShopArea.labels) || !equals(this.labelShops, o2OShopArea.labelShops) || !equals(this.hotRecommends, o2OShopArea.hotRecommends)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null labels adds 1 and any other null adds 0. With all fields null the value goes 0,
        // then 0*37+1 = 1, then 1*37*37 = 1369. Nested messages contribute through their own
        // cached hashCode.
        int i = this.hashCode;
        if (i == 0) {
            O2OShowType o2OShowType = this.showType;
            int hashCode = o2OShowType != null ? o2OShowType.hashCode() : 0;
            List list = this.labels;
            int hashCode2 = (hashCode * 37) + (list != null ? list.hashCode() : 1);
            O2OShopRecommend o2OShopRecommend = this.labelShops;
            int hashCode3 = ((hashCode2 * 37) + (o2OShopRecommend != null ? o2OShopRecommend.hashCode() : 0)) * 37;
            O2OShopRecommend o2OShopRecommend2 = this.hotRecommends;
            i = hashCode3 + (o2OShopRecommend2 != null ? o2OShopRecommend2.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    static {
        DEFAULT_LABELS = Collections.emptyList();
        // Default show type; nothing here assigns it to showType, which stays null until set.
        DEFAULT_SHOWTYPE = O2OShowType.KB17YRLABLE;
    }
}
