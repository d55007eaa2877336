/*
 * Maps a local-rule enum from the protobuf layer to the rule-name string stored on the domain rule
 * objects.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceLocalRuleEnumPB;

/**
 * 本地RuleType转换工具
 */
public final class LocalRuleConverter {

    /**
     * A null enum gives null, and values 0 to 5 each give a fixed name. Any other value gives the
     * empty string, so callers can tell a missing rule type (null) from an unrecognised one ("").
     * For example, value 4 becomes "RPC_WITHOUT_CACHE".
     */
    public static String toRuleName(SpaceLocalRuleEnumPB src) {
        String dest = null;
        int value = -1;
        if (src != null) {
            value = src.getValue();
        } else {
            return dest;
        }

        switch(value){
            case 0 : {
                dest = "LBS";
                break;
            }
            case 1 : {
                dest = "FEEDBACK_CLICKREALTIMEREPORT";
                break;
            }
            case 2 : {
                dest = "FEEDBACK_SHOWREALTIMEREPORT";
                break;
            }
            case 3 : {
                dest = "FEEDBACK_CLOSEREALTIMEREPORT";
                break;
            }
            case 4 : {
                dest = "RPC_WITHOUT_CACHE";
                break;
            }
            case 5 : {
                dest = "PRELOAD";
                break;
            }
            default:
                dest = "";
                break;
        }
        return dest;
    }


}
