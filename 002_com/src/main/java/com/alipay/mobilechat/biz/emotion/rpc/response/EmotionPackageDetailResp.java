/*
 * Response that holds one EmotionPackageDetailVO, not a list, on top of CommonResult.
 */
package com.alipay.mobilechat.biz.emotion.rpc.response;

import com.alipay.mobilechat.biz.emotion.rpc.CommonResult;

import java.io.Serializable;

public class EmotionPackageDetailResp extends CommonResult implements Serializable {

    public EmotionPackageDetailVO emotionPackageDetailVOs;

}
