/*
 * Carries one recommendation request as a Wire message: user, place, scene and item ids, a start
 * index and expected size, a session id, a log-monitor string and an extInfo list. It is the
 * argument type of PBRecommendService.recommendpb. The public fields can be assigned directly or
 * filled by tag number through fillTagValue, where each TAG_ constant is the number that reaches
 * one field. The copy constructor, equals and hashCode all walk the fields in tag order 1 to 9.
 * hashCode keeps its result in the inherited hashCode field, so later calls return it without
 * recomputing.
 */
package com.alipay.mrp.biz.service.recommend.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class RecommendRequestPB extends Message {

    public static final String DEFAULT_DTLOGMONITOR = "";
    public static final String DEFAULT_ITEMID = "";
    public static final String DEFAULT_PLACEID = "";
    public static final String DEFAULT_SCENEID = "";
    public static final String DEFAULT_SESSIONID = "";
    public static final String DEFAULT_USERID = "";
    public static final int TAG_DTLOGMONITOR = 8;
    public static final int TAG_ITEMID = 4;
    public static final int TAG_PLACEID = 2;
    public static final int TAG_SCENEID = 3;
    public static final int TAG_SESSIONID = 7;
    public static final int TAG_USERID = 1;
    public String dtLogMonitor;
    public String itemId;
    public String placeId;
    public String sceneId;
    public String sessionId;
    public String userId;
    /**
     * startIdx and expectedSize are boxed Integers, so an unset one stays null rather than 0.
     */
    public static final Integer DEFAULT_STARTIDX = Integer.valueOf(0);
    public static final Integer DEFAULT_EXPECTEDSIZE = Integer.valueOf(0);
    public static final List DEFAULT_EXTINFO = Collections.emptyList();
    public static final int TAG_STARTIDX = 5;
    public static final int TAG_EXPECTEDSIZE = 6;
    public static final int TAG_EXTINFO = 9;
    public Integer startIdx;
    public Integer expectedSize;
    /**
     * extInfo is a raw List, so nothing in this class fixes or checks its element type.
     */
    public List extInfo;

    public RecommendRequestPB() {
    }

    /**
     * Only extInfo goes through copyOf, and every other field is assigned directly from parbundle.
     * A null parbundle leaves all fields null.
     */
    public RecommendRequestPB(RecommendRequestPB parbundle) {
        super();
        if (parbundle != null) {
            userId = parbundle.userId;
            placeId = parbundle.placeId;
            sceneId = parbundle.sceneId;
            itemId = parbundle.itemId;
            startIdx = parbundle.startIdx;
            expectedSize = parbundle.expectedSize;
            sessionId = parbundle.sessionId;
            dtLogMonitor = parbundle.dtLogMonitor;
            extInfo = copyOf(parbundle.extInfo);
        }
    }

    /**
     * Two requests are equal only when all nine fields match pairwise through the inherited
     * two-argument equals helper. A null or non-RecommendResultPB argument fails the instanceof
     * test and returns false.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecommendRequestPB)) {
            return false;
        } else {
            RecommendRequestPB rereqpb = (RecommendRequestPB) obj;
            return equals(userId, rereqpb.userId)
                    && equals(placeId, rereqpb.placeId)
                    && equals(sceneId, rereqpb.sceneId)
                    && equals(itemId, rereqpb.itemId)
                    && equals(startIdx, rereqpb.startIdx)
                    && equals(expectedSize, rereqpb.expectedSize)
                    && equals(sessionId, rereqpb.sessionId)
                    && equals(dtLogMonitor, rereqpb.dtLogMonitor)
                    && equals(extInfo, rereqpb.extInfo);
        }
    }

    /**
     * Unknown tags fall through the switch and change nothing. Each cast throws ClassCastException
     * when obj has another type. extInfo is stored as immutableCopyOf of the argument rather than
     * the argument itself. Nothing here clears the cached hashCode, so fields should be filled
     * before hashCode is first called.
     */
    public final RecommendRequestPB fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_USERID:
                userId = (String) obj;
                break;
            case TAG_PLACEID:
                placeId = (String) obj;
                break;
            case TAG_SCENEID:
                sceneId = (String) obj;
                break;
            case TAG_ITEMID:
                itemId = (String) obj;
                break;
            case TAG_STARTIDX:
                startIdx = (Integer) obj;
                break;
            case TAG_EXPECTEDSIZE:
                expectedSize = (Integer) obj;
                break;
            case TAG_SESSIONID:
                sessionId = (String) obj;
                break;
            case TAG_DTLOGMONITOR:
                dtLogMonitor = (String) obj;
                break;
            case TAG_EXTINFO:
                extInfo = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    /**
     * Folds the fields in tag order as h = h*37 + fieldHash. A null String or Integer counts 0,
     * but a null extInfo counts 1, which equals the List hash of an empty list, so null and empty
     * extInfo hash alike. Example: with every field null, the first eight steps stay 0 and the
     * last gives 0 + 1 = 1, which is then cached.
     */
    public final int hashCode() {
        int i = hashCode;
        if (i == 0) {
            int i1;
            if (userId != null) {
                i1 = userId.hashCode();
            } else {
                i1 = 0;
            }
            int j = i1 * 37;
            int k;
            if (placeId != null) {
                k = placeId.hashCode();
            } else {
                k = 0;
            }
            int l = (k + j) * 37;
            int i2;
            if (sceneId != null) {
                i2 = sceneId.hashCode();
            } else {
                i2 = 0;
            }
            int j2 = (i2 + l) * 37;
            int k2;
            if (itemId != null) {
                k2 = itemId.hashCode();
            } else {
                k2 = 0;
            }
            int l2 = (k2 + j2) * 37;
            int i3;
            if (startIdx != null) {
                i3 = startIdx.hashCode();
            } else {
                i3 = 0;
            }
            int j3 = (i3 + l2) * 37;
            int k3;
            if (expectedSize != null) {
                k3 = expectedSize.hashCode();
            } else {
                k3 = 0;
            }
            int l3 = (k3 + j3) * 37;
            int i4;
            if (sessionId != null) {
                i4 = sessionId.hashCode();
            } else {
                i4 = 0;
            }
            int j4 = (i4 + l3) * 37;
            int k4;
            if (dtLogMonitor != null) {
                k4 = dtLogMonitor.hashCode();
            } else {
                k4 = 0;
            }
            int l4 = (k4 + j4) * 37;
            int i5;
            if (extInfo != null) {
                i5 = extInfo.hashCode();
            } else {
                i5 = 1;
            }
            // The multiplications may overflow, but Java int arithmetic wraps in a defined way, so
            // equal field values still give the same hash.
            i = i5 + l4;
            hashCode = i;
        }
        return i;
    }
}
