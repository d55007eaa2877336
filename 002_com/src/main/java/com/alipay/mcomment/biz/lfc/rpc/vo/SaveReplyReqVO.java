/*
 * Reply request that carries the content plus a parent reply id and a parent reply user id.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class SaveReplyReqVO extends SyncUpStreamReqVO implements Serializable {

    public String feedId;

    public String content;

    public String parentReplyId;

    public String parentReplyUserId;

}
