/*
 * Message-based form of the emoticon package calls, where each method takes one Wire request
 * message and returns one Wire response message. The values that EmotionPackageRpcService passes
 * as plain parameters (version, packageId, briefInfo) are packed into those requests here. The
 * score decrease call has no match in EmotionPackageRpcService.
 */
package com.alipay.mobilechat.biz.emotion.rpc.api;

import com.alipay.mobilechat.biz.emotion.rpc.pb.req.DecScoreEmotionPackageReqPB;
import com.alipay.mobilechat.biz.emotion.rpc.pb.req.PurchaseEmotionPackageReqPB;
import com.alipay.mobilechat.biz.emotion.rpc.pb.req.QueryEmotionPackageListReqPB;
import com.alipay.mobilechat.biz.emotion.rpc.pb.req.QueryEmotionPackageReqPB;
import com.alipay.mobilechat.biz.emotion.rpc.pb.resp.DecScoreEmotionPackageRespPB;
import com.alipay.mobilechat.biz.emotion.rpc.pb.resp.PurchaseEmotionPackageRespPB;
import com.alipay.mobilechat.biz.emotion.rpc.pb.resp.QueryEmotionPackageListRespPB;
import com.alipay.mobilechat.biz.emotion.rpc.pb.resp.QueryEmotionPackageRespPB;

/**
 * The maker list, package list and download history queries share QueryEmotionPackageListReqPB,
 * which carries only a version. They also share QueryEmotionPackageListRespPB, so a caller tells
 * the three apart by the method alone.
 */
public interface EmotionPackagePBRpcService {

    /**
     * 查询表情包制作列表
     */
    public QueryEmotionPackageListRespPB queryEmotionMakerList(QueryEmotionPackageListReqPB req);

    /**
     * 表情包列表获取
     */
    public QueryEmotionPackageListRespPB queryEmotionPackageList(QueryEmotionPackageListReqPB req);

    /**
     * 表情包购买
     */
    public PurchaseEmotionPackageRespPB purchaseEmotionPackage(PurchaseEmotionPackageReqPB req);

    /**
     * 表情包下载历史
     */
    public QueryEmotionPackageListRespPB queryEmotionPackageDownloadHistory(QueryEmotionPackageListReqPB req);

    /**
     * 表情包信息，传入packageId，返回表情包信息，briefInfo指定是否只查询简要信息
     */
    public QueryEmotionPackageRespPB queryEmotionPackage(QueryEmotionPackageReqPB req);

    /**
     * 减少表情包分数，传入packageId
     */
    public DecScoreEmotionPackageRespPB decScoreEmotionPackage(DecScoreEmotionPackageReqPB req);
}
