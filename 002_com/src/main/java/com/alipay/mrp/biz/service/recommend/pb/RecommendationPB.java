/*
 * Describes one recommended entity as a Wire message: an entity type and id, a Double weight, a
 * rule id and a recmAttrs list. Fields are assigned directly or by tag through fillTagValue.
 * entityType has tag 1 and entityId has tag 2, and the copy constructor, equals and hashCode all
 * follow that tag order. hashCode stores its result in the inherited hashCode field for reuse.
 */
package com.alipay.mrp.biz.service.recommend.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class RecommendationPB extends Message {

    public static final String DEFAULT_ENTITYID = "";
    public static final String DEFAULT_ENTITYTYPE = "";
    public static final String DEFAULT_RULEID = "";
    public static final int TAG_ENTITYID = 2;
    public static final int TAG_ENTITYTYPE = 1;
    public static final int TAG_RULEID = 4;
    public String entityId;
    public String entityType;
    public String ruleId;
    /**
     * weight is a boxed Double, so an unset weight is null rather than this 0.0.
     */
    public static final Double DEFAULT_WEIGHT = Double.valueOf(0.0D);
    public static final List DEFAULT_RECMATTRS = Collections.emptyList();
    public static final int TAG_WEIGHT = 3;
    public static final int TAG_RECMATTRS = 5;
    public Double weight;
    public List recmAttrs;

    public RecommendationPB() {
    }

    /**
     * recmAttrs goes through copyOf while the other four fields are assigned directly. A null
     * parbundle leaves all fields null.
     */
    public RecommendationPB(RecommendationPB parbundle) {
        super();
        if (parbundle != null) {
            entityType = parbundle.entityType;
            entityId = parbundle.entityId;
            weight = parbundle.weight;
            ruleId = parbundle.ruleId;
            recmAttrs = copyOf(parbundle.recmAttrs);
        }
    }

    /**
     * Equal only when entityType, entityId, weight, ruleId and recmAttrs all match. A null
     * argument or one of another type returns false.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecommendationPB)) {
            return false;
        } else {
            RecommendationPB reccompb = (RecommendationPB) obj;
            return equals(entityType, reccompb.entityType)
                    && equals(entityId, reccompb.entityId)
                    && equals(weight, reccompb.weight)
                    && equals(ruleId, reccompb.ruleId)
                    && equals(recmAttrs, reccompb.recmAttrs);
        }
    }

    /**
     * Tags other than 1 to 5 are ignored. obj must have the field's type or the cast throws
     * ClassCastException. recmAttrs keeps immutableCopyOf of the given list.
     */
    public final RecommendationPB fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_ENTITYTYPE:
                entityType = (String) obj;
                break;
            case TAG_ENTITYID:
                entityId = (String) obj;
                break;
            case TAG_WEIGHT:
                weight = (Double) obj;
                break;
            case TAG_RULEID:
                ruleId = (String) obj;
                break;
            case TAG_RECMATTRS:
                recmAttrs = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    /**
     * Folds the fields as h = h*37 + fieldHash, with null scalars counting 0 and a null recmAttrs
     * counting 1. A weight of 0.0 adds 0 just like a null weight, because Double.hashCode folds
     * the bit pattern, which is all zero for 0.0. Example: with every field null, h stays 0
     * through ruleId and ends at 0 + 1 = 1.
     */
    public final int hashCode() {
        int i = hashCode;
        if (i == 0) {
            int i1;
            if (entityType != null) {
                i1 = entityType.hashCode();
            } else {
                i1 = 0;
            }
            int j = i1 * 37;
            int k;
            if (entityId != null) {
                k = entityId.hashCode();
            } else {
                k = 0;
            }
            int l = (k + j) * 37;
            int i2;
            if (weight != null) {
                i2 = weight.hashCode();
            } else {
                i2 = 0;
            }
            int j2 = (i2 + l) * 37;
            int k2;
            if (ruleId != null) {
                k2 = ruleId.hashCode();
            } else {
                k2 = 0;
            }
            int l2 = (k2 + j2) * 37;
            int i3;
            if (recmAttrs != null) {
                i3 = recmAttrs.hashCode();
            } else {
                i3 = 1;
            }
            i = l2 + i3;
            hashCode = i;
        }
        return i;
    }
}
