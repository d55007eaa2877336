package com.alipay.ap.apshopcenter.common.service.rpc.response;

/**
 * Plain holder, not a Message. Readers must cast data themselves.
 */
public class TabInfoResponse {
    /**
     * 请求是否成功
     */
    public Boolean success;
    /**
     * 请求结果码
     */
    public String resultCode;
    /**
     * 错误时的描述信息
     */
    public String desc;
    /**
     * tab上的动态数据集合
     */
    public Object data;
    /**
     * 是否有后续节点
     */
    public Boolean hasMore;
}
