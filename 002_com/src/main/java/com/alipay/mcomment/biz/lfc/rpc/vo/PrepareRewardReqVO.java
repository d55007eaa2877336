/*
 * Reward preparation request; the amount is sent as a string, and extend is an untyped map for
 * extra values.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;
import java.util.Map;

public class PrepareRewardReqVO extends BaseReqVO implements Serializable {

    public String feedId;

    public String scene;

    public String activityId;

    public String amount;

    public String clientId;

    public String sceneCode;

    public Map    extend;
}
