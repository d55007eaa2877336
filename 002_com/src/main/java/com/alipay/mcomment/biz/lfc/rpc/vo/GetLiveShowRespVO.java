/*
 * Response that carries a raw list of live show details.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;
import java.util.List;

public class GetLiveShowRespVO extends BaseRespVO implements Serializable {

    public List liveShowDetailList;
}
