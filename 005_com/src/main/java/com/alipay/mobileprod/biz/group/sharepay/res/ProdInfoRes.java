/*
 * Reply from SharepayService.queryProdInfo; beyond BaseRespVO it holds one lineDesc string.
 */
package com.alipay.mobileprod.biz.group.sharepay.res;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

public class ProdInfoRes extends BaseRespVO implements Serializable {
    public String lineDesc;
}
