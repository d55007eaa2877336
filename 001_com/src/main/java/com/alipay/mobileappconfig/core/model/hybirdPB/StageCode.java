/*
 * Names one parent stage and a list of child stage codes.
 */
package com.alipay.mobileappconfig.core.model.hybirdPB;

import java.util.List;

public class StageCode {
    public String parentStage ;
    public List<String> childStages ;
}
