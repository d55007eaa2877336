/*
 * Turns a local rule enum from a protobuf response into the rule-type string that QueryRpcTask
 * later matches, such as "LBS" or "CHECK_INCREMENT_AD"; value 0 gives "LBS" and 6 gives
 * "CHECK_INCREMENT_AD".
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceLocalRuleEnumPB;

public final class LocalRuleEnumConverter {
    public static String toRuleName(SpaceLocalRuleEnumPB spaceLocalRuleEnumPB) {
        if (spaceLocalRuleEnumPB == null) {
            return null;
        }
        switch (spaceLocalRuleEnumPB.getValue()) {
            case 0:
                return "LBS";
            case 1:
                return "FEEDBACK_CLICKREALTIMEREPORT";
            case 2:
                return "FEEDBACK_SHOWREALTIMEREPORT";
            case 3:
                return "FEEDBACK_CLOSEREALTIMEREPORT";
            case 4:
                return "RPC_WITHOUT_CACHE";
            case 5:
                return "PRELOAD";
            case 6:
                return "CHECK_INCREMENT_AD";
            // Values outside 0 to 6 give an empty string, unlike the null returned for a null
            // enum, so a missing rule and an unrecognised one stay distinguishable.
            default:
                return "";
        }
    }
}
