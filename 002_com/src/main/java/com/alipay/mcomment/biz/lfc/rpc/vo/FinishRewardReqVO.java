/*
 * Request that closes a reward by id; isSucess is a boxed Boolean, so it can be null as well as
 * true or false.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;
import java.util.Map;

public class FinishRewardReqVO extends BaseReqVO implements Serializable {

    public String toRewardId;

    public String clientId;

    public Boolean isSucess;

    public String sceneCode;

    public Map extend;

}
