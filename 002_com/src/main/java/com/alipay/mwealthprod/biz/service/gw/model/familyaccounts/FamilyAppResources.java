package com.alipay.mwealthprod.biz.service.gw.model.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 家人账户应用资源
 *
 */
public class FamilyAppResources extends ToString implements Serializable {

    /**
     * 推荐文案
     */
    public String     recommendTxt;

    /**
     * 推荐的家人用户信息
     */
    public List       recommendFamilyActors;

    /**
     * 小荷包类型
     */
    public List       simpleWalletTypes;

    /**
     * 常用联系人
     */
    public List       commonFamilyActor;

    /**
     * 当前资源版本号
     */
    public String     resourceVersion;

    /**
     * 移除家人账户的提示
     */
    public Map        removeFamilyAcNotice;

}
