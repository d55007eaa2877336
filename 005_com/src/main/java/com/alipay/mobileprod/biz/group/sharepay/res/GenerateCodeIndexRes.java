/*
 * Reply from SharepayService.generateCodeIndex with four strings (idx, batchId, codeType and
 * prodName) on top of BaseRespVO.
 */
package com.alipay.mobileprod.biz.group.sharepay.res;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

public class GenerateCodeIndexRes extends BaseRespVO implements Serializable {
    public String idx;
    public String batchId;
    public String codeType;
    public String prodName;
}
