package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.publiccore.client.pb.BizTypeRequest;
import com.alipay.publiccore.client.pb.BizTypeResult;
import com.alipay.publiccore.client.pb.DynamicMsgRequest;
import com.alipay.publiccore.client.pb.DynamicMsgResult;
import com.alipay.publiccore.client.pb.LifeHomeRequest;
import com.alipay.publiccore.client.pb.LifeHomeResult;
import com.alipay.publiccore.client.pb.LifeQueryPhotesRequest;
import com.alipay.publiccore.client.pb.LifeQueryPhotesResult;

/**
 * 
 * RPC 接口
 */
public interface LifeServiceFacade {
    
    /**
     * 获取服务场景业务类型
     <pre>
     RPC method=alipay.publicplatform.life.getBizType
     </pre>
     */
    @CheckLogin
    @OperationType("alipay.publicplatform.life.getBizType")
    public BizTypeResult getBizType(BizTypeRequest request);

    /**
     * 服务窗个人首页
     <pre>
     RPC method=alipay.publicplatform.life.service.home
     </pre>
     */
    @CheckLogin
    @OperationType("alipay.publicplatform.life.service.home")
    public LifeHomeResult getLifeHome(LifeHomeRequest request);

    /**
     * 查询生活号首页数据，包括筛选框和动态消息
     <pre>
     RPC method=alipay.publicplatform.life.dynamic.msg
     </pre>
     */
    @CheckLogin
    @OperationType("alipay.publicplatform.life.dynamic.msg")
    public DynamicMsgResult queryDynamicMsg(DynamicMsgRequest request);
    
    /**
     * 服务窗照片卡片
     * RPC method=alipay.publicplatform.life.service.query.photos
     */
    @CheckLogin
    @OperationType("alipay.publicplatform.life.service.query.photos")
    LifeQueryPhotesResult queryPhotos(LifeQueryPhotesRequest request);
}
