/*
 * Upstream sync request that names the feed receiving praise.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class SubmitPraiseReqVO extends SyncUpStreamReqVO implements Serializable {

    public String feedId;

}
