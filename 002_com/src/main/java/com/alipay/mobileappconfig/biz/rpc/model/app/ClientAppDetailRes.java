package com.alipay.mobileappconfig.biz.rpc.model.app;

import java.util.Date;

/**
 * 服务详情应答
 */
public class ClientAppDetailRes {

    /**
     * These three defaults describe a failure: unless a handler sets them, the response reads as
     * unsuccessful with code UNKNOWN.
     */
    public boolean success      = false;//是否成功

    public String  resultCode   = "UNKNOWN";// 结果码

    public String  resultMsg    = "未知异常";// 结果描述

    public String  appId;// 服务标识

    public String  appName;// 服务名称

    public String  slogan;// 标语

    public String  appIcon;// 服务图标

    public String  appLabel;// 服务标签

    public String  appPics;// 服务图片

    public String  appTag;// 服务标记

    public String  appVersion;// 服务版本

    public Date    appReleaseTime;// 服务上线时间

    public String  penaltyCode;// 惩罚码

    public String  appDeveloper;// APP开发者

    public String  appDesc;// 详细描述

    public String  memo;// 备注信息

    public String  servicePhone;// 服务热线

    public String  serviceEmail;// 服务邮箱

    public String  categoryFirst;// 分类一级

    public String  categorySecond;// 分类二级

    public String  categoryThird;// 分类三级

    public String  lifeCircle;// 生命周期

    public String  lifeHorn;// 生命周期期间

    public String  appTrends;// 服务动态

    public String  webSite;// 网站地址

    public String  serviceDeclaration;// 网络信息服务公告

}
