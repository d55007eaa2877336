/*
 * Response that carries a single activity chat id.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class LiveChatRespVO extends BaseRespVO implements Serializable {

    public String activityChatId;

}
