/*
 * Holds a Taobao goods share card as an APMediaMessage media object. checkArgs validates only the
 * page URL. unserialize reads the URL, two tags and a JSON UI block from a Bundle; the title,
 * price, shipping flag and image fields are not read from the Bundle.
 */
package com.alipay.mobile.personalbase.share;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.personalbase.share.ui.Ui;

public class APTaobaoGoodsObject implements APMediaMessage.IMediaObject {

    /**
     * 淘宝商品链接
     */
    public String webpageUrl;

    /**
     * 商品标题
     */
    public String title;

    /**
     * 商品现价
     */
    public String price;

    /**
     * 商品原价
     */
    public String ori_price;

    /**
     * 是否包邮
     */
    public boolean free_shipping;

    /**
     * tag1
     */
    public String tag1;

    /**
     * tag2
     */
    public String tag2;

    /**
     * 淘宝商品图片
     */
    public byte[] imageData;

    /**
     * 淘宝商品图片的url
     */
    public String imageUrl;

    /**
     * 图片在用户手机上的路径，以路径作为图片的唯一标示
     */
    public String imagePath;

    /**
     * ui信息
     */
    public Ui ui;

    public APTaobaoGoodsObject() {

    }

    /**
     * 构造器
     *
     * @param webpageUrl
     */
    public APTaobaoGoodsObject(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    /*
     * @see com.alipay.mobile.personalbase.share.APMediaMessage.IMediaObject#checkArgs()
     * @hide
     */
    public boolean checkArgs() {
        // Valid URLs are 1 to 10240 characters long; for example, an empty string fails and a
        // 10240-character string passes.
        if (webpageUrl == null || webpageUrl.length() == 0
                || webpageUrl.length() > 10240) {
            return false;
        }
        return true;
    }

    /*
     * @see com.alipay.mobile.personalbase.share.APMediaMessage.IMediaObject#serialize(android.os.Bundle)
     * @hide
     */
    public void serialize(Bundle bundle) {
    }

    /*
     * @see com.alipay.mobile.personalbase.share.APMediaMessage.IMediaObject#type()
     * @hide
     */
    public int type() {
        return 1010;
    }

    /*
     * @see com.alipay.mobile.personalbase.share.APMediaMessage.IMediaObject#unserialize(android.os.Bundle)
     * @hide
     */
    public void unserialize(Bundle bundle) {
        // Overwrites webpageUrl with null when the key is absent, unlike the tags below.
        webpageUrl = bundle.getString(ShareConstants.EXTRA_WEB_PAGE_OBJECT_URL);
        // Uses the current tag as the default, so a missing key keeps the value already set rather
        // than clearing it.
        tag1 = bundle.getString(ShareConstants.EXTRA_TAOBAO_TAG1, tag1);
        tag2 = bundle.getString(ShareConstants.EXTRA_TAOBAO_TAG2, tag2);

        // 解析ui的json
        String jsonUi = bundle.getString(ShareConstants.EXTRA_UI);
        ui = JSON.parseObject(jsonUi, Ui.class);
    }
}
