/*
 * Wraps the protobuf emotion-package RPC service: each public call builds a PB request, invokes a
 * fresh proxy from the framework RpcService and, for most calls, copies the PB response into the
 * plain response classes used elsewhere. convenEmotionPackageDetailResp, fillBriefRespByPB,
 * fillBriefInfoForPB and fillEmotionModelByPB form the conversion chain, from the response
 * envelope down to the package brief and emotion list. The single shared instance is created
 * lazily under a class lock and holds only the RpcService handle. Conversion failures are logged
 * and a partly filled response returned, while exceptions from the RPC call itself propagate to
 * the caller.
 */
package com.alipay.mobile.emotion.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilechat.biz.emotion.rpc.CommonResult;
import com.alipay.mobilechat.biz.emotion.rpc.api.EmotionPackagePBRpcService;
import com.alipay.mobilechat.biz.emotion.rpc.pb.req.DecScoreEmotionPackageReqPB;
import com.alipay.mobilechat.biz.emotion.rpc.pb.req.PurchaseEmotionPackageReqPB;
import com.alipay.mobilechat.biz.emotion.rpc.pb.req.QueryEmotionPackageListReqPB;
import com.alipay.mobilechat.biz.emotion.rpc.pb.req.QueryEmotionPackageReqPB;
import com.alipay.mobilechat.biz.emotion.rpc.pb.resp.DecScoreEmotionPackageRespPB;
import com.alipay.mobilechat.biz.emotion.rpc.pb.resp.EmotionModelVOPB;
import com.alipay.mobilechat.biz.emotion.rpc.pb.resp.EmotionPackageBriefVOPB;
import com.alipay.mobilechat.biz.emotion.rpc.pb.resp.PurchaseEmotionPackageRespPB;
import com.alipay.mobilechat.biz.emotion.rpc.pb.resp.QueryEmotionPackageListRespPB;
import com.alipay.mobilechat.biz.emotion.rpc.pb.resp.QueryEmotionPackageRespPB;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefResp;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageDetailResp;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageDetailVO;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class EmotionRpcServiceBiz {
    /**
     * Set by getInstance under the class lock; stays null until the first getInstance call.
     */
    public static EmotionRpcServiceBiz mInstance = null;

    private final RpcService mRPCService;

    private EmotionRpcServiceBiz() {
        // The RpcService is resolved once per instance, and every RPC method asks it for a new
        // EmotionPackagePBRpcService proxy.
        mRPCService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
    }

    /**
     * Synchronizing on the class ensures concurrent first calls create only one instance; later
     * calls still take the lock.
     */
    public static EmotionRpcServiceBiz getInstance() {
        synchronized (EmotionRpcServiceBiz.class) {
            if (mInstance == null) {
                mInstance = new EmotionRpcServiceBiz();
            }
            return mInstance;
        }
    }

    /**
     * Returns null only when the PB response is null. Otherwise the envelope fields are copied,
     * then detail fields, brief fields and emotions. If any step throws, for example because
     * emotionPackageDetailVOs is null in the PB, the error is logged and the response keeps
     * whatever was copied before the failure.
     */
    public EmotionPackageDetailResp convenEmotionPackageDetailResp(
            QueryEmotionPackageRespPB queryEmotionPackageRespPB) {
        EmotionPackageDetailResp emotionPackageDetailResp = null;
        if(queryEmotionPackageRespPB==null){
            return emotionPackageDetailResp;
        }
        emotionPackageDetailResp=new EmotionPackageDetailResp();
        try {
            emotionPackageDetailResp.resultCode = queryEmotionPackageRespPB.resultCode;
            emotionPackageDetailResp.resultDesc = queryEmotionPackageRespPB.resultDesc;
            // resultView is filled from resultDesc, so both carry the same text.
            emotionPackageDetailResp.resultView = queryEmotionPackageRespPB.resultDesc;
            emotionPackageDetailResp.success = queryEmotionPackageRespPB.success;

            emotionPackageDetailResp.emotionPackageDetailVOs = new EmotionPackageDetailVO();
            emotionPackageDetailResp.emotionPackageDetailVOs.author = queryEmotionPackageRespPB.emotionPackageDetailVOs.author;
            emotionPackageDetailResp.emotionPackageDetailVOs.bannerFid = queryEmotionPackageRespPB.emotionPackageDetailVOs.bannerFid;
            emotionPackageDetailResp.emotionPackageDetailVOs.copyright = queryEmotionPackageRespPB.emotionPackageDetailVOs.copyright;
            emotionPackageDetailResp.emotionPackageDetailVOs.declare = queryEmotionPackageRespPB.emotionPackageDetailVOs.declare;
            emotionPackageDetailResp.emotionPackageDetailVOs.declareUrl = queryEmotionPackageRespPB.emotionPackageDetailVOs.declareUrl;
            emotionPackageDetailResp.emotionPackageDetailVOs.fullDesc = queryEmotionPackageRespPB.emotionPackageDetailVOs.fullDesc;
            emotionPackageDetailResp.emotionPackageDetailVOs.timeLimit = queryEmotionPackageRespPB.emotionPackageDetailVOs.timeLimit;
            // The detail object receives the brief fields itself (package id, file id, name, price
            // and so on), which is what lets EmotionPackageDownloadHelper.downloadFile take it as
            // a brief object.
            fillBriefInfoForPB(emotionPackageDetailResp.emotionPackageDetailVOs, queryEmotionPackageRespPB.emotionPackageDetailVOs.emotionPackageBriefVO);

            // A new list is created before filling because fillEmotionModelByPB only appends to
            // the list it is given.
            emotionPackageDetailResp.emotionPackageDetailVOs.emotions = new ArrayList();
            fillEmotionModelByPB(queryEmotionPackageRespPB.emotionPackageDetailVOs.emotions, emotionPackageDetailResp.emotionPackageDetailVOs.emotions);
        }catch (Exception e){
            LoggerFactory.getTraceLogger().error(EmotionRpcServiceBiz.class.getSimpleName(), e);
        }
        return emotionPackageDetailResp;
    }

    /**
     * Returns the PB response as is, with no conversion and no exception handling.
     */
    public DecScoreEmotionPackageRespPB decScoreEmotionPackage(String pkgId) {
        EmotionPackagePBRpcService emotionPackageRpcService = (EmotionPackagePBRpcService) this.mRPCService.getRpcProxy(EmotionPackagePBRpcService.class);
        DecScoreEmotionPackageReqPB decScoreEmotionPackageReqPB = new DecScoreEmotionPackageReqPB();
        decScoreEmotionPackageReqPB.packageId=pkgId;
        DecScoreEmotionPackageRespPB decScorePackageRspPB = emotionPackageRpcService.decScoreEmotionPackage(decScoreEmotionPackageReqPB);
        return decScorePackageRspPB;
    }

    /**
     * Copies ten fields one to one into an existing object; a null PB brief throws
     * NullPointerException, which both converting callers catch and log.
     */
    public void fillBriefInfoForPB(EmotionPackageBriefVO briefVO, EmotionPackageBriefVOPB emotionPackageBriefVOPB) {
        briefVO.iconFid = emotionPackageBriefVOPB.iconFid;
        briefVO.name = emotionPackageBriefVOPB.name;
        briefVO.packageFid = emotionPackageBriefVOPB.packageFid;
        briefVO.packageId = emotionPackageBriefVOPB.packageId;
        briefVO.gmtCreate = emotionPackageBriefVOPB.gmtCreate;
        briefVO.price = emotionPackageBriefVOPB.price;
        briefVO.score = emotionPackageBriefVOPB.score;
        briefVO.shortDesc = emotionPackageBriefVOPB.shortDesc;
        briefVO.flag = emotionPackageBriefVOPB.flag;
        briefVO.state = emotionPackageBriefVOPB.state;
    }

    /**
     * Requires response.emotionPackageBriefVOs to be non-null; both list queries create an empty
     * list before calling. A null PB response or PB list throws inside the try, is logged, and
     * leaves the response with only the fields set so far, for example an empty list.
     */
    public void fillBriefRespByPB(QueryEmotionPackageListRespPB queryRespPb, EmotionPackageBriefResp response) {
        try {
            response.resultCode = queryRespPb.resultCode;
            response.resultDesc = queryRespPb.resultDesc;
            response.resultView = queryRespPb.resultDesc;
            response.version = queryRespPb.version;
            response.success = queryRespPb.success;
            // Each PB brief becomes a new brief object appended in PB order; an empty PB list
            // gives an empty response list.
            for (EmotionPackageBriefVOPB briefInfo : (List<EmotionPackageBriefVOPB>) queryRespPb.emotionPackageBriefVOs) {
                EmotionPackageBriefVO emotionPackageBriefVO = new EmotionPackageBriefVO();
                fillBriefInfoForPB(emotionPackageBriefVO, briefInfo);
                response.emotionPackageBriefVOs.add(emotionPackageBriefVO);
            }
        }catch (Exception e){
            LoggerFactory.getTraceLogger().error(EmotionRpcServiceBiz.class.getSimpleName(), e);
        }
    }

    /**
     * Appends one new model per PB entry to the given list, preserving order and copying five
     * fields; a null source list throws NullPointerException to the caller.
     */
    public void fillEmotionModelByPB(List<EmotionModelVOPB> emotionModelVOPBList, List<EmotionModelVO> emotionModelVOList) {
        for (EmotionModelVOPB tempVO : emotionModelVOPBList) {
            EmotionModelVO emotionModelVO = new EmotionModelVO();
            emotionModelVO.emotionId = tempVO.emotionId;
            emotionModelVO.emotionFid = tempVO.emotionFid;
            emotionModelVO.packageId = tempVO.packageId;
            emotionModelVO.hasGif = tempVO.hasGif;
            emotionModelVO.shortCut = tempVO.shortCut;
            emotionModelVOList.add(emotionModelVO);
        }
    }

    /**
     * The boolean is sent as the request's briefInfo flag; EmotionPackageDownloadHelper.runRpc
     * passes true.
     */
    public EmotionPackageDetailResp getEmotionPackageDetail(String packageId, boolean b) {
        EmotionPackagePBRpcService emotionPackageRpcService = (EmotionPackagePBRpcService) this.mRPCService.getRpcProxy(EmotionPackagePBRpcService.class);
        QueryEmotionPackageReqPB queryEmotionPackageReqPB=new QueryEmotionPackageReqPB();
        queryEmotionPackageReqPB.packageId=packageId;
        queryEmotionPackageReqPB.briefInfo=b;
        return convenEmotionPackageDetailResp(emotionPackageRpcService.queryEmotionPackage(queryEmotionPackageReqPB));
    }

    /**
     * Same request and conversion as getEmotionPackageList, differing only in the RPC method
     * called: download history rather than the package list.
     */
    public  EmotionPackageBriefResp getEmotionPackageDownloadHistory(long packageVersion) {
        EmotionPackagePBRpcService rpcService = (EmotionPackagePBRpcService) this.mRPCService.getRpcProxy(EmotionPackagePBRpcService.class);
        QueryEmotionPackageListReqPB queryEmotionPackageListReqPB=new QueryEmotionPackageListReqPB();
        queryEmotionPackageListReqPB.version=packageVersion;
        QueryEmotionPackageListRespPB  queryEmotionPackageListRespPB =rpcService.queryEmotionPackageDownloadHistory(queryEmotionPackageListReqPB);
        EmotionPackageBriefResp response = new EmotionPackageBriefResp();
        // The list must exist before fillBriefRespByPB, which adds to it rather than creating it.
        response.emotionPackageBriefVOs=new ArrayList<>();
        fillBriefRespByPB(queryEmotionPackageListRespPB,response);
        return  response;
    }

    /**
     * The version is sent as given in the request; the server's version in the reply is copied
     * into the response by fillBriefRespByPB.
     */
    public EmotionPackageBriefResp getEmotionPackageList(long version) {
        EmotionPackagePBRpcService rpcService = (EmotionPackagePBRpcService) this.mRPCService.getRpcProxy(EmotionPackagePBRpcService.class);
        QueryEmotionPackageListReqPB queryEmotionPackageListReqPB=new QueryEmotionPackageListReqPB();
        queryEmotionPackageListReqPB.version=version;
        QueryEmotionPackageListRespPB  queryEmotionPackageListRespPB =rpcService.queryEmotionPackageList(queryEmotionPackageListReqPB);
        EmotionPackageBriefResp response = new EmotionPackageBriefResp();
        response.emotionPackageBriefVOs=new ArrayList<>();
        fillBriefRespByPB(queryEmotionPackageListRespPB,response);
        return  response;
    }

    /**
     * Only resultCode, resultDesc and success are carried into the CommonResult; a null PB
     * response throws NullPointerException, which PurchaseEmotionPackageTask catches and logs.
     */
    public CommonResult purchaseEmotionPackage(String packageId) {
        EmotionPackagePBRpcService emotionPackageRpcService = (EmotionPackagePBRpcService) this.mRPCService.getRpcProxy(EmotionPackagePBRpcService.class);
        PurchaseEmotionPackageReqPB purchaseEmotionPackageReqPB =new PurchaseEmotionPackageReqPB();
        purchaseEmotionPackageReqPB.packageId=packageId;
        PurchaseEmotionPackageRespPB purchaseEmotionPackageRespPB =emotionPackageRpcService.purchaseEmotionPackage(purchaseEmotionPackageReqPB);
        CommonResult commonResult =new CommonResult();
        commonResult.resultCode=purchaseEmotionPackageRespPB.resultCode;
        commonResult.resultDesc=purchaseEmotionPackageRespPB.resultDesc;
        commonResult.success=purchaseEmotionPackageRespPB.success;
        return  commonResult;
    }
}
