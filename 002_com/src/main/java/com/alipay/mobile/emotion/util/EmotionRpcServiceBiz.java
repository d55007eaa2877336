/*
 * Wraps the emotion-package RPC calls. Each public query builds a protobuf request, calls an
 * EmotionPackagePBRpcService proxy taken from the shared RpcService, and copies the protobuf reply
 * into the view objects the rest of the emotion code uses. Detail replies are converted through
 * fillBriefInfoForPB and fillEmotionModelByPB, and list replies through fillBriefRespByPB. Each
 * call blocks until the proxy returns. One instance is created lazily and shared.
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
import java.util.Iterator;
import java.util.List;

public class EmotionRpcServiceBiz
{
  /**
   * Public and mutable; getInstance fills it on first use while holding the class lock.
   */
  public static EmotionRpcServiceBiz mInstance = null;
  /**
   * Resolved when the instance is constructed, through the launcher's micro-application context.
   */
  private final RpcService mRPCService = (RpcService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());

  private EmotionRpcServiceBiz()
  {
  }

  public static EmotionRpcServiceBiz getInstance()
  {
	  EmotionRpcServiceBiz instance;
    // The null check and the assignment share the class lock, so concurrent first callers all
    // receive the same instance.
    synchronized (EmotionRpcServiceBiz.class){
    	instance = mInstance;
    	if (mInstance == null) {
    		instance = mInstance = new EmotionRpcServiceBiz();
    	}
    } 
    return instance;
  }
  
  /**
   * Returns null for a null reply. Otherwise it returns a new detail response whose header, detail
   * fields, nested brief info and emotion list are copied from the protobuf.
   */
  public EmotionPackageDetailResp convenEmotionPackageDetailResp(
    QueryEmotionPackageRespPB paramQueryEmotionPackageRespPB)
  {
    EmotionPackageDetailResp localEmotionPackageDetailResp = null;
    if (paramQueryEmotionPackageRespPB != null)
    {
      localEmotionPackageDetailResp = new EmotionPackageDetailResp();
      // Any exception while copying, such as a missing nested detail object, is logged, and the
      // partly filled response is still returned.
      try {
        localEmotionPackageDetailResp.resultCode = paramQueryEmotionPackageRespPB.resultCode;
        localEmotionPackageDetailResp.resultDesc = paramQueryEmotionPackageRespPB.resultDesc;
        // resultView takes the same text as resultDesc.
        localEmotionPackageDetailResp.resultView = paramQueryEmotionPackageRespPB.resultDesc;
        localEmotionPackageDetailResp.success = paramQueryEmotionPackageRespPB.success;
        localEmotionPackageDetailResp.emotionPackageDetailVOs = new EmotionPackageDetailVO();
        localEmotionPackageDetailResp.emotionPackageDetailVOs.author = paramQueryEmotionPackageRespPB.emotionPackageDetailVOs.author;
        localEmotionPackageDetailResp.emotionPackageDetailVOs.bannerFid = paramQueryEmotionPackageRespPB.emotionPackageDetailVOs.bannerFid;
        localEmotionPackageDetailResp.emotionPackageDetailVOs.copyright = paramQueryEmotionPackageRespPB.emotionPackageDetailVOs.copyright;
        localEmotionPackageDetailResp.emotionPackageDetailVOs.declare = paramQueryEmotionPackageRespPB.emotionPackageDetailVOs.declare;
        localEmotionPackageDetailResp.emotionPackageDetailVOs.declareUrl = paramQueryEmotionPackageRespPB.emotionPackageDetailVOs.declareUrl;
        localEmotionPackageDetailResp.emotionPackageDetailVOs.fullDesc = paramQueryEmotionPackageRespPB.emotionPackageDetailVOs.fullDesc;
        localEmotionPackageDetailResp.emotionPackageDetailVOs.timeLimit = paramQueryEmotionPackageRespPB.emotionPackageDetailVOs.timeLimit;
        // The detail VO itself is the brief VO being filled, so fillBriefInfoForPB writes id,
        // name, fids, price, score and state directly onto it.
        fillBriefInfoForPB(localEmotionPackageDetailResp.emotionPackageDetailVOs, paramQueryEmotionPackageRespPB.emotionPackageDetailVOs.emotionPackageBriefVO);
        // A fresh list is needed because fillEmotionModelByPB only appends to the list it is
        // given.
        localEmotionPackageDetailResp.emotionPackageDetailVOs.emotions = new ArrayList();
        fillEmotionModelByPB(paramQueryEmotionPackageRespPB.emotionPackageDetailVOs.emotions, localEmotionPackageDetailResp.emotionPackageDetailVOs.emotions);
      }
      catch (Exception localException) {
    	  LoggerFactory.getTraceLogger().error(EmotionRpcServiceBiz.class.getSimpleName(), localException);
      }
    }
    return localEmotionPackageDetailResp;
  }

  /**
   * Sends only the package id and returns the raw protobuf reply without conversion.
   */
  public DecScoreEmotionPackageRespPB decScoreEmotionPackage(String paramString)
  {
    // A proxy is fetched from the shared RpcService on each call.
    EmotionPackagePBRpcService rpcProxy = this.mRPCService.getRpcProxy(EmotionPackagePBRpcService.class);
    DecScoreEmotionPackageReqPB localDecScoreEmotionPackageReqPB = new DecScoreEmotionPackageReqPB();
    localDecScoreEmotionPackageReqPB.packageId = paramString;
    return rpcProxy.decScoreEmotionPackage(localDecScoreEmotionPackageReqPB);
  }

  /**
   * Copies the ten brief fields from protobuf to view object and overwrites earlier values; both
   * arguments must be non-null.
   */
  public void fillBriefInfoForPB(EmotionPackageBriefVO paramEmotionPackageBriefVO, EmotionPackageBriefVOPB paramEmotionPackageBriefVOPB)
  {
    paramEmotionPackageBriefVO.iconFid = paramEmotionPackageBriefVOPB.iconFid;
    paramEmotionPackageBriefVO.name = paramEmotionPackageBriefVOPB.name;
    paramEmotionPackageBriefVO.packageFid = paramEmotionPackageBriefVOPB.packageFid;
    paramEmotionPackageBriefVO.packageId = paramEmotionPackageBriefVOPB.packageId;
    paramEmotionPackageBriefVO.gmtCreate = paramEmotionPackageBriefVOPB.gmtCreate;
    paramEmotionPackageBriefVO.price = paramEmotionPackageBriefVOPB.price;
    paramEmotionPackageBriefVO.score = paramEmotionPackageBriefVOPB.score;
    paramEmotionPackageBriefVO.shortDesc = paramEmotionPackageBriefVOPB.shortDesc;
    paramEmotionPackageBriefVO.flag = paramEmotionPackageBriefVOPB.flag;
    paramEmotionPackageBriefVO.state = paramEmotionPackageBriefVOPB.state;
  }

  /**
   * Copies the result header, then appends one converted brief VO per protobuf entry, in order.
   * The target's emotionPackageBriefVOs list must already exist; both list queries create it
   * before calling.
   */
  public void fillBriefRespByPB(
    QueryEmotionPackageListRespPB paramQueryEmotionPackageListRespPB, EmotionPackageBriefResp paramEmotionPackageBriefResp)
  {
    // An exception, for example from a null reply or a null entry list, is logged, and the target
    // keeps whatever was copied before it.
    try
    {
    	paramEmotionPackageBriefResp.resultCode = paramQueryEmotionPackageListRespPB.resultCode;
		paramEmotionPackageBriefResp.resultDesc = paramQueryEmotionPackageListRespPB.resultDesc;
		paramEmotionPackageBriefResp.resultView = paramQueryEmotionPackageListRespPB.resultDesc;
		paramEmotionPackageBriefResp.version = paramQueryEmotionPackageListRespPB.version;
		paramEmotionPackageBriefResp.success = paramQueryEmotionPackageListRespPB.success;
      Iterator localIterator = paramQueryEmotionPackageListRespPB.emotionPackageBriefVOs.iterator();
      while (true)
      {
        // The loop ends here once the iterator is exhausted, so an empty protobuf list adds
        // nothing.
        if (!localIterator.hasNext())
          return;
        EmotionPackageBriefVOPB localEmotionPackageBriefVOPB = (EmotionPackageBriefVOPB)localIterator.next();
        EmotionPackageBriefVO localEmotionPackageBriefVO = new EmotionPackageBriefVO();
        fillBriefInfoForPB(localEmotionPackageBriefVO, localEmotionPackageBriefVOPB);
        paramEmotionPackageBriefResp.emotionPackageBriefVOs.add(localEmotionPackageBriefVO);
      }
    }
    catch (Exception localException)
    {
    	LoggerFactory.getTraceLogger().error(EmotionRpcServiceBiz.class.getSimpleName(), localException);
    }
  }

  /**
   * Appends one EmotionModelVO per protobuf entry, copying id, fid, package id, gif flag and
   * shortcut; entries already in viewList stay. Nothing is caught here, so a null pbs throws to
   * the caller, where convenEmotionPackageDetailResp logs it.
   */
  public void fillEmotionModelByPB(List pbs, List viewList)
  {
    Iterator localIterator = pbs.iterator();
    while (true)
    {
      if (!localIterator.hasNext())
        return;
      
      EmotionModelVOPB localEmotionModelVOPB = (EmotionModelVOPB)localIterator.next();
      EmotionModelVO emotionModelVO = new EmotionModelVO();
      emotionModelVO.emotionId = localEmotionModelVOPB.emotionId;
      emotionModelVO.emotionFid = localEmotionModelVOPB.emotionFid;
      emotionModelVO.packageId = localEmotionModelVOPB.packageId;
      emotionModelVO.hasGif = localEmotionModelVOPB.hasGif;
      emotionModelVO.shortCut = localEmotionModelVOPB.shortCut;
      
      viewList.add(emotionModelVO);
    }
  }

  /**
   * briefInfo is forwarded unchanged, and PackageDetailRpc passes true. The reply goes through
   * convenEmotionPackageDetailResp, so a null reply yields null.
   */
  public EmotionPackageDetailResp getEmotionPackageDetail(String packageId, boolean paramBoolean)
  {
	EmotionPackagePBRpcService rpcProxy = this.mRPCService.getRpcProxy(EmotionPackagePBRpcService.class);
	QueryEmotionPackageReqPB localQueryEmotionPackageReqPB = new QueryEmotionPackageReqPB();
    localQueryEmotionPackageReqPB.packageId = packageId;
    localQueryEmotionPackageReqPB.briefInfo = paramBoolean;
    return convenEmotionPackageDetailResp(rpcProxy.queryEmotionPackage(localQueryEmotionPackageReqPB));
  }

  /**
   * Sends version as the request version and converts the reply. When the method returns, the
   * response's list is never null; it is empty if the reply had no entries or conversion failed
   * before the first one.
   */
  public EmotionPackageBriefResp getEmotionPackageDownloadHistory(long version)
  {
	  EmotionPackagePBRpcService rpcProxy = this.mRPCService.getRpcProxy(EmotionPackagePBRpcService.class);
	  QueryEmotionPackageListReqPB localQueryEmotionPackageListReqPB = new QueryEmotionPackageListReqPB();
	  localQueryEmotionPackageListReqPB.version = version;
	  QueryEmotionPackageListRespPB paramQueryEmotionPackageListRespPB = rpcProxy.queryEmotionPackageDownloadHistory(localQueryEmotionPackageListReqPB);
	  EmotionPackageBriefResp localEmotionPackageBriefResp = new EmotionPackageBriefResp();
	  // Created here because fillBriefRespByPB only appends to this list.
	  localEmotionPackageBriefResp.emotionPackageBriefVOs = new ArrayList();
	  fillBriefRespByPB(paramQueryEmotionPackageListRespPB, localEmotionPackageBriefResp);
	  return localEmotionPackageBriefResp;
  }

  /**
   * Same flow as getEmotionPackageDownloadHistory, but against queryEmotionPackageList.
   */
  public EmotionPackageBriefResp getEmotionPackageList(long paramLong)
  {
    EmotionPackagePBRpcService localEmotionPackagePBRpcService = this.mRPCService.getRpcProxy(EmotionPackagePBRpcService.class);
    QueryEmotionPackageListReqPB localQueryEmotionPackageListReqPB = new QueryEmotionPackageListReqPB();
    localQueryEmotionPackageListReqPB.version = paramLong;
    QueryEmotionPackageListRespPB localQueryEmotionPackageListRespPB = localEmotionPackagePBRpcService.queryEmotionPackageList(localQueryEmotionPackageListReqPB);
    EmotionPackageBriefResp localEmotionPackageBriefResp = new EmotionPackageBriefResp();
    localEmotionPackageBriefResp.emotionPackageBriefVOs = new ArrayList();
    fillBriefRespByPB(localQueryEmotionPackageListRespPB, localEmotionPackageBriefResp);
    return localEmotionPackageBriefResp;
  }

  /**
   * Copies only the code, description and success flag into a CommonResult. The call and the copy
   * are not wrapped, so failures propagate; PurchaseEmotionPackageTask catches and logs them.
   */
  public CommonResult purchaseEmotionPackage(String packageId)
  {
	EmotionPackagePBRpcService rpcProxy = this.mRPCService.getRpcProxy(EmotionPackagePBRpcService.class);
	PurchaseEmotionPackageReqPB purchaseEmotionPackageReqPB = new PurchaseEmotionPackageReqPB();
	purchaseEmotionPackageReqPB.packageId = packageId;
	PurchaseEmotionPackageRespPB purchaseEmotionPackageRespPB = rpcProxy.purchaseEmotionPackage(purchaseEmotionPackageReqPB);
	CommonResult commonResult = new CommonResult();
	commonResult.resultCode = purchaseEmotionPackageRespPB.resultCode;
	commonResult.resultDesc = purchaseEmotionPackageRespPB.resultDesc;
	commonResult.success = purchaseEmotionPackageRespPB.success;
	return commonResult;
  }
}
