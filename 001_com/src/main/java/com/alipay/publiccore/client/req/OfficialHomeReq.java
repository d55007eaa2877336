package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.request.PagingReq;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询公众号二级页面相关的请求
 * 
 * 
 */
public class OfficialHomeReq extends PagingReq implements Serializable {

    /**
     * 文案和图标类型，由各个系统各个业务定义的常量
     */
    public String syncBizType;

    /**
     * 直接跳转至终端界面的发射源
     */
    public String channelPackage;

    /**
     * 终端类型
     */
    public String terminal;

    /**
     * 客户端版本信息
     */
    public String clientVersion;

    /**
     * 异常关注的公众号列表
     */
    public List<String> publicIds = new ArrayList<String>();
}
