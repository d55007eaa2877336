/*
 * Response carrying a reward id and a client id.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class FinishRewardRespVO extends BaseRespVO implements Serializable {

    public String toRewardId;

    public String clientId;
}
