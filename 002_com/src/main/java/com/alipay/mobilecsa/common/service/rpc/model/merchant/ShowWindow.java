/*
 * One merchant showcase entry: cover image, logo, titles, slogan and a link as strings, plus a raw
 * extInfo map for values without their own field.
 */
package com.alipay.mobilecsa.common.service.rpc.model.merchant;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Map;

/**
 * 商家橱窗内容信息实体类。
 **/
public class ShowWindow  extends ToString implements Serializable {

    public String         coverImage;
    public String         logoUrl;
    public String         subTitle;
    public String         title;
    public String         slogan;
    public String         url;
    public Map            extInfo;

}
