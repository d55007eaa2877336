/*
 * Request describing one share message: receiver id and user type, message text, a client info
 * string, title, subtitle, image and link. The score is carried as a string, not a number, so
 * callers must parse it before comparing.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class ShareInfoRequest extends BaseRpcRequest implements Serializable {
    /**
     * 分享类型
     */
    public String receiverId;

    /**
     * 分享消息
     */
    public String message;

    /**
     * 分享构造的信息,分享时候传给客户端的字段
     */
    public String info;

    /**
     * 分享标题
     */
    public String title;

    /**
     * 分享子标题
     */
    public String subTitle;

    /**
     * 分享图片
     */
    public String image;

    /**
     * 图片分享链接地址
     */
    public String link;

    /**
     * 分享分值
     */
    public String score;

    /**
     * 分享人群
     */
    public String receiverUserType;
}
