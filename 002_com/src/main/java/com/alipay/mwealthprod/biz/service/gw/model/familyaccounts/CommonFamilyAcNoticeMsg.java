package com.alipay.mwealthprod.biz.service.gw.model.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 提示信息
 */
public class CommonFamilyAcNoticeMsg extends ToString implements Serializable {
    /**
     * 弹框的标题
     */
    public String       alertTitle;
    /**
     * 标题
     */
    public String       title;
    /**
     * 提示信息列表
     */
    public List         noticeMsg;
    /**
     * 按钮文案
     */
    public String       altBtnTxt;
    /**
     * 操作的按钮对应的行为
     */
    public String       followAction;
    /**
     * 展示方式
     */
    public int          showType;
}
