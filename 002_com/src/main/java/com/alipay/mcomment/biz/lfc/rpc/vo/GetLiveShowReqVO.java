/*
 * Request that carries a raw list of live shows to look up.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;
import java.util.List;

public class GetLiveShowReqVO extends BaseReqVO implements Serializable {

    public List liveShowList;
}
