/*
 * Holds a paging request for red-point entries as a Wire message: user id, scene id, start offset,
 * expected count and an extension list. It can be filled directly, copied from another request, or
 * filled one field at a time by fillTagValue using the TAG_ numbers. equals and hashCode compare
 * all five fields, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.mrp.biz.service.recommend.community.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 群和社区红点信息列表接口请求
 */
public final class CommRedPointListServiceRequestPB extends Message {

    /**
     * No code here assigns these defaults, so a new request starts with every field null.
     */
    public static final String  DEFAULT_USERID       = "";
    public static final String  DEFAULT_PLACEID      = "";
    public static final Integer DEFAULT_STARTIDX     = 0;
    public static final Integer DEFAULT_EXPECTEDSIZE = 0;
    public static final List    DEFAULT_EXTINFO      = Collections.emptyList();
    /**
     * Field numbers read by fillTagValue; each case label there must match one of these.
     */
    public static final int     TAG_USERID           = 1;
    public static final int     TAG_PLACEID          = 2;
    public static final int     TAG_STARTIDX         = 3;
    public static final int     TAG_EXPECTEDSIZE     = 4;
    public static final int     TAG_EXTINFO          = 5;

    /**
     * 用户id
     */
    public String               userId;

    /**
     * 场景id
     */
    public String               placeId;

    /**
     * 拉取起始偏移值
     */
    public Integer              startIdx;

    /**
     * 期望拉取数量
     */
    public Integer              expectedSize;

    public List                 extInfo;

    public CommRedPointListServiceRequestPB() {
    }

    /**
     * A null source leaves every field null; the list goes through copyOf while the scalar fields
     * are assigned as they are.
     */
    public CommRedPointListServiceRequestPB(CommRedPointListServiceRequestPB request) {
        super();
        if (request != null) {
            this.userId = request.userId;
            this.placeId = request.placeId;
            this.startIdx = request.startIdx;
            this.expectedSize = request.expectedSize;
            this.extInfo = copyOf(request.extInfo);
        }
    }

    /**
     * Returns this so calls can be chained; an unknown tag changes nothing, and a value of the
     * wrong type throws ClassCastException.
     */
    public final CommRedPointListServiceRequestPB fillTagValue(int tag, Object value) {

        switch (tag) {
            case 1:
                this.userId = (String) value ;
                break;
            case 2:
                this.placeId = (String) value ;
                break;
            case 3:
                this.startIdx = (Integer) value ;
                break;
            case 4:
                this.expectedSize = (Integer) value ;
                break;
            case 5:
                this.extInfo = immutableCopyOf((List) value);
                break;
        }

        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof CommRedPointListServiceRequestPB)) {
            return false;
        }

        CommRedPointListServiceRequestPB that = (CommRedPointListServiceRequestPB) obj;
        return equals(userId, that.userId) && equals(placeId, that.placeId)
               && equals(startIdx, that.startIdx)
               && equals(expectedSize, that.expectedSize)
               && equals(extInfo, that.extInfo);
    }

    @Override
    public final int hashCode() {
        // Set the fields before the first hashCode call, because a non-zero value is cached and
        // then reused. A request with every field null hashes to 1: the four scalars give 0, then
        // 0*37+1 for the null list.
        int _hashCode = hashCode;
        if (_hashCode == 0) {
            _hashCode = (userId != null ? userId.hashCode() : 0);
            _hashCode = _hashCode * 37 + (placeId != null ? placeId.hashCode() : 0);
            _hashCode = _hashCode * 37 + (startIdx != null ? startIdx.hashCode() : 0);
            _hashCode = _hashCode * 37 + (expectedSize != null ? expectedSize.hashCode() : 0);
            _hashCode = _hashCode * 37 + (extInfo != null ? extInfo.hashCode() : 1);
            hashCode = _hashCode;
        }
        return _hashCode;
    }
}
