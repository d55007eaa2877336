package com.alipay.mobileprod.biz.contact.model;

import java.io.Serializable;
import java.util.List;

/**
 * 客户端上传用户通讯录详情
 */
public class UploadContact implements Serializable {

    /**
     * 客户端设备ID
     */
    public String deviceId;

    /**
     * 本机号码持有者UID
     */
    public String ownerUid;

    /**
     * 本机号码持有者Mobile
     */
    public String ownerMobile;

    /**
     * 本机号码持有者姓名
     */
    public String ownerName;

    /**
     * 上传记录列表
     */
    public List recordList;

}
