/*
 * Pairs a SpaceLocalRuleEnumPB rule type with a MapStringString of rule data in a Wire message,
 * filled by the copy constructor or fillTagValue and compared and hashed on both fields.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceLocalRuleEnumPB;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SpaceRuleInfoPbPB extends Message {
    /**
     * LBS is the declared default, but a new instance keeps ruleType null until it is set.
     */
    public static final SpaceLocalRuleEnumPB DEFAULT_RULETYPE = SpaceLocalRuleEnumPB.LBS;

    public static final int                  TAG_RULETYPE     = 1;
    public static final int                  TAG_RULEBIZINFO  = 2;

    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public SpaceLocalRuleEnumPB              ruleType;

    @ProtoField(tag = 2)
    public MapStringString                   ruleBizInfo;

    public SpaceRuleInfoPbPB() {
    }

    public SpaceRuleInfoPbPB(SpaceRuleInfoPbPB builder) {
        super();
        if (builder == null)
            return;
        this.ruleType = builder.ruleType;
        // ruleBizInfo is shared by reference with builder, so both messages point at the same map
        // object.
        this.ruleBizInfo = builder.ruleBizInfo;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == this)
            return true;
        if (!(that instanceof SpaceRuleInfoPbPB))
            return false;
        SpaceRuleInfoPbPB o = (SpaceRuleInfoPbPB) that;
        return (equals(this.ruleType, o.ruleType)) && (equals(this.ruleBizInfo, o.ruleBizInfo));
    }

    public final SpaceRuleInfoPbPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.ruleType = ((SpaceLocalRuleEnumPB) value);
                break;
            case 2:
                this.ruleBizInfo = ((MapStringString) value);
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // With both fields null the hash stays 0 and is never cached, so it is recomputed on
            // each call.
            i = this.ruleType != null ? this.ruleType.hashCode() : 0;
            i = i * 37 + (this.ruleBizInfo != null ? this.ruleBizInfo.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
