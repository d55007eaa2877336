/*
 * Response that pairs a version number with a typed list of brief emotion package summaries, on
 * top of CommonResult.
 */
package com.alipay.mobilechat.biz.emotion.rpc.response;

import com.alipay.mobilechat.biz.emotion.rpc.CommonResult;

import java.io.Serializable;
import java.util.List;

public class EmotionPackageBriefResp extends CommonResult implements Serializable {

    public long                version;

    public List<EmotionPackageBriefVO> emotionPackageBriefVOs;

}
