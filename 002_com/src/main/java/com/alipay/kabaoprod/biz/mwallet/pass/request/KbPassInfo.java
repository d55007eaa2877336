/*
 * Display data for one pass: logo image and text lines, validity and usage-limit text, a jump
 * link, a background color and the pass and template ids. All fields are public Strings.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

public class KbPassInfo extends ToString implements Serializable {

    /**
     * logo图标
     */
    public String logo;

    /**
     * logo文案
     */
    public String logoText;

    /**
     * 第二行logo文案
     */
    public String secondLogoText;

    /**
     * 有效日期
     */
    public String validText;

    /**
     * 使用限制
     */
    public String useLimite;

    /**
     * 跳转链接
     */
    public String goToUrl;

    /**
     * 背景颜色
     */
    public String bgColore;

    /**
     * 卡包id
     */
    public String passId;

    /**
     * 模板id
     */
    public String templateId;

    /**
     * Every field stays null until set directly.
     */
    public KbPassInfo() {
    }
}
