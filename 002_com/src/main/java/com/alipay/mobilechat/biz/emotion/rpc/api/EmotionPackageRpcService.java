/*
 * Plain-parameter form of the emoticon package calls. The three list queries take a long version
 * and return EmotionPackageBriefResp. Purchase takes a package id and answers with the shared
 * CommonResult, and the detail query takes a package id plus a briefInfo switch.
 */
package com.alipay.mobilechat.biz.emotion.rpc.api;

import com.alipay.mobilechat.biz.emotion.rpc.CommonResult;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefResp;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageDetailResp;

public interface EmotionPackageRpcService {

    /**
     * 查询表情包制作列表
     */
    public EmotionPackageBriefResp queryEmotionMakerList(long version);
    
    /**
     * 表情包列表获取
     */
    public EmotionPackageBriefResp queryEmotionPackageList(long version);
    
    /**
     * 表情包购买
     */
    public CommonResult purchaseEmotionPackage(String packageId);
    
    /**
     * 表情包下载历史
     */
    public EmotionPackageBriefResp queryEmotionPackageDownloadHistory(long version);
    
    /**
     * 表情包信息，传入packageId，返回表情包信息，briefInfo指定是否只查询简要信息
     */
    public EmotionPackageDetailResp queryEmotionPackage(String packageId, boolean briefInfo);
}
