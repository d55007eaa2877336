/*
 * Declares four protobuf-typed life-circle RPC calls: campaign info, important activity info,
 * watermark info and the consult business channel configuration. Each takes one ReqPB message and
 * returns the matching RespPB.
 */
package com.alipay.mcomment.biz.lfc.rpc;

import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetCampaignReqPB;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetCampaignRespPB;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetConsultBizChannelReqPB;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetConsultBizChannelRespPB;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetImportantActivityInfoReqPB;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetImportantActivityInfoRespPB;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetWaterMarkReqPB;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetWaterMarkRespPB;

/**
 * Here request and response types end in ReqPB and RespPB, while the content service uses PBReq
 * and PBResp; follow this file's pattern when adding a method.
 */
public interface LifeCirclePBService {

    /**
     * 获取活动信息
     * @return
     */
    public GetCampaignRespPB getCampaign(GetCampaignReqPB getCampaignReqPB);

    /**
     * 获取重要活动信息
     *
     * @return
     */
    public GetImportantActivityInfoRespPB getImportantActivityInfo(GetImportantActivityInfoReqPB activityInfoReq);


    /**
     * 获取水印信息
     *
     * @return
     */
    public GetWaterMarkRespPB getWaterMark(GetWaterMarkReqPB getWaterMarkReq);

    /**
     * 获取咨询业务频道配置
     * @return
     */
    public GetConsultBizChannelRespPB getConsultBizChannel(GetConsultBizChannelReqPB getConsultBizChannelReq);
}
