package com.alipay.mobilechat.biz.emotion.rpc;

import java.io.Serializable;

/**
 * 后台统一公共返回类
 */
public class CommonResult extends ToString implements Serializable {

    /** RPC服务是否成功 */
    public boolean success = false;

    /** 业务结果状态码 */
    public int resultCode;

    /** 返回前端的跟进动作 */
    public String followAction;

    /** 返回前端的消息类型 */
    public String msgType;

    /** 返回前端的信息 */
    public String resultView;

    /** 结果描述信息 */
    public String resultDesc;

    /** 结果页面 */
    public String fullPage;
}
