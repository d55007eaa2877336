/*
 * Holds one child stage: code, name, app ids and data version; the degrade flag starts false.
 */
package com.alipay.mobileappconfig.core.model.hybirdPB;

import java.util.List;

public class ChildStageInfo {
    public String stageCode;
    public String stageName;
    public boolean isRuleDegrade = false;
    public List<String> appIds;
    public String dataversion;
}
