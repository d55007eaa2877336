/*
 * Share result giving the share text, icon download link and icon description.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;

/**
 * 分享结果
 */
public class ShareResult extends KabaoCommonResult implements Serializable {
    /**
     * 分享文案
     */
    public String shareContent;

    /**
     * 分享图标的下载地址
     */
    public String shareImgUrl;

    /**
     * 分享图标描述
     */
    public String shareImgDesc;

    public ShareResult() {
    }

}
