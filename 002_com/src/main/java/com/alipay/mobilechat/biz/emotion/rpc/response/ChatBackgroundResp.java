/*
 * Serializable response that adds an untyped list of chat background entries to the fields
 * inherited from the facade CommonResult.
 */
package com.alipay.mobilechat.biz.emotion.rpc.response;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class ChatBackgroundResp extends CommonResult implements Serializable{

    public List  chatBackgroundVOs;

}
