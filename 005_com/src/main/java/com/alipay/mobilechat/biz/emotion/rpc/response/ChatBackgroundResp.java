/*
 * Response carrying a list of chat background entries in addition to the inherited result fields.
 */
package com.alipay.mobilechat.biz.emotion.rpc.response;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class ChatBackgroundResp extends CommonResult implements Serializable {
    public List<ChatBackgroundVO> chatBackgroundVOs;
}
