package com.alipay.mwealthprod.biz.service.gw.model.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * menu菜单
 *
 */
public class FamilyAcMenuModel extends ToString implements Serializable {
    /**
     * 菜单的文案信息
     */
    public String btnTxt;
    /**
     * 介绍
     */
    public String btnDesc;
    /**
     * 点击的action
     */
    public String action;
    /**
     * 点击跳转的scheme
     */
    public String scheme;

}
