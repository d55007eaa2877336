/*
 * Request that posts text content to the activity with the given id.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class LiveChatReqVO extends BaseReqVO implements Serializable {

    public String activityId;

    public String content;

}
