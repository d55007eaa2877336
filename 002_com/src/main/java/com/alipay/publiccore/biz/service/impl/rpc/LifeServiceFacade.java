package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.publiccore.biz.service.impl.rpc.pb.OrgCertificateReq;
import com.alipay.publiccore.client.pb.BizTypeRequest;
import com.alipay.publiccore.client.pb.BizTypeResult;
import com.alipay.publiccore.client.pb.DynamicMsgRequest;
import com.alipay.publiccore.client.pb.DynamicMsgResult;
import com.alipay.publiccore.client.pb.LifeHomeRequest;
import com.alipay.publiccore.client.pb.LifeHomeResult;
import com.alipay.publiccore.client.pb.LifeQueryPhotesRequest;
import com.alipay.publiccore.client.pb.LifeQueryPhotesResult;
import com.alipay.publiccore.common.service.facade.model.result.OrgCertificateInfoQueryResult;

/**
 * 生活号公众服务接口
 *
 */
public interface LifeServiceFacade{

    /**
     * 生活号开通院校结构查询
     * @param request
     * @return
     */
    BizTypeResult getBizType(BizTypeRequest request);
    
    /**
     * 查询生活号企业用户的证件资料
     * @param request
     * @return
     */
    OrgCertificateInfoQueryResult queryCertificateInfo(OrgCertificateReq request);
    
    /**
     * 查询某个生活号的图片
     * 
     */
    LifeQueryPhotesResult queryPhotos(LifeQueryPhotesRequest request);

    /**
     * 查询生活号首页信息结果
     * 
     */
    LifeHomeResult getLifeHome(LifeHomeRequest request);
    
    /**
     * 查询首页最新动态信息
     */
    DynamicMsgResult queryDynamicMsg(DynamicMsgRequest request);
}
