/*
 * Serializable response that adds an untyped list of custom emotion entries to this package's own
 * CommonResult base.
 */
package com.alipay.mobilechat.biz.emotion.rpc.response;

import com.alipay.mobilechat.biz.emotion.rpc.CommonResult;

import java.io.Serializable;
import java.util.List;

public class CustomEmotionResp extends CommonResult implements Serializable {

    public List  customEmotionVOs;

}
