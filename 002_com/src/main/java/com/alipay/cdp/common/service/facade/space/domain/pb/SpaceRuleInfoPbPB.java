/*
 * Pairs a rule type enum with a string-to-string map of rule data on the Wire Message base. The
 * fields are set directly, through fillTagValue with tags 1 and 2, or by copying another instance,
 * which shares the map by reference. equals and hashCode use both fields, and the hash is cached
 * in the inherited hashCode field.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceLocalRuleEnumPB;
import com.squareup.wire.Message;

public final class SpaceRuleInfoPbPB extends Message {
    /**
     * Only a declared constant: the fields start null, and LBS is never assigned to ruleType here.
     */
    public static final SpaceLocalRuleEnumPB DEFAULT_RULETYPE = SpaceLocalRuleEnumPB.LBS;
    public static final int TAG_RULEBIZINFO = 2;
    public static final int TAG_RULETYPE = 1;
    public MapStringString ruleBizInfo;
    public SpaceLocalRuleEnumPB ruleType;

    public SpaceRuleInfoPbPB() {
    }

    public SpaceRuleInfoPbPB(SpaceRuleInfoPbPB source) {
        super();
        if (source != null) {
            this.ruleType = source.ruleType;
            this.ruleBizInfo = source.ruleBizInfo;
        }
    }

    public final SpaceRuleInfoPbPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                // A value that is not a SpaceLocalRuleEnumPB throws ClassCastException; tags other
                // than 1 and 2 are ignored.
                this.ruleType = (SpaceLocalRuleEnumPB) value;
                break;
            case 2:
                this.ruleBizInfo = (MapStringString) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SpaceRuleInfoPbPB)) {
            return false;
        }
        SpaceRuleInfoPbPB spaceRuleInfoPbPB = (SpaceRuleInfoPbPB) obj;
        if (equals(this.ruleType, spaceRuleInfoPbPB.ruleType) && equals(this.ruleBizInfo, spaceRuleInfoPbPB.ruleBizInfo)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        SpaceLocalRuleEnumPB spaceLocalRuleEnumPB = this.ruleType;
        int i3 = 0;
        // Enum hashCode is identity-based, so this hash can differ between JVM runs even for equal
        // content.
        int hashCode = spaceLocalRuleEnumPB != null ? spaceLocalRuleEnumPB.hashCode() : 0;
        MapStringString mapStringString = this.ruleBizInfo;
        int i4 = hashCode * 37;
        if (mapStringString != null) {
            i3 = mapStringString.hashCode();
        }
        // If ruleType has hash h and the map is null, the result is h*37. If both fields are null
        // it is 0, which is recomputed each time.
        int i5 = i4 + i3;
        this.hashCode = i5;
        return i5;
    }
}
