package com.alipay.mobilechat.biz.outservice.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;
import com.alipay.mobilechat.common.service.facade.model.message.ReceiverInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 消息分享参数
 * 
 * 
 */
public class ShareClientMessageReq extends ToStringObj implements Serializable {

    /**
     * 接收方ID
     * */
    public List<ReceiverInfo> receiverIds;

    /**
     * 消息内容模板号
     * */
    public String              templateCode;

    /**
     * appId
     * */
    public String              appId;

    /**
     * 跳转URL
     * */
    public String              link;

    /**
     * 彩蛋
     * */
    public String              egg;

    /**
     * 业务类型
     * */
    public String              bizType;

    /**
     * 标题
     * */
    public String              title;

    /**
     * 介绍
     * */
    public String              desc;

    /**
     * 封面
     * */
    public String              thumb;

    /**
     * 分享图
     * */
    public String              image;

    /**
     * 业务备注
     * */
    public String              bizMemo;

    /**
     * 签名
     * */
    public String              sign;

    /**
     * 扩展字段
     * */
    public String              extendData;

}
