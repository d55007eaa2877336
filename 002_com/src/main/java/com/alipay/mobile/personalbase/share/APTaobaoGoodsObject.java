/*
 * Describes a product link card for sharing. unserialize reads the page URL, two tags and a Ui
 * parsed from JSON; checkArgs requires a non-empty page URL no longer than 10240 characters, and
 * type reports TYPE_TAOBAO_GOODS.
 */
package com.alipay.mobile.personalbase.share;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.personalbase.share.ui.Ui;

public class APTaobaoGoodsObject implements APMediaMessage.IMediaObject
{

    public String  webpageUrl;
    public String  title;
    public String  tag1;
    public String  tag2;
    public String  price;
    public String  ori_price;
    public boolean free_shipping;
    public Ui      ui;

    public byte[]  imageData;
    public String  imagePath;
    public String  imageUrl;

    public APTaobaoGoodsObject()
    {
    }

    public APTaobaoGoodsObject( String webpageUrl )
    {
        this.webpageUrl = webpageUrl;
    }

    @Override
    public int type()
    {
        return APMediaMessage.IMediaObject.TYPE_TAOBAO_GOODS;
    }

    @Override
    public void serialize(Bundle dstBundle)
    {

    }

    @Override
    public void unserialize( Bundle srcBundle )
    {
        webpageUrl = srcBundle.getString( ShareConstants.EXTRA_WEB_PAGE_OBJECT_URL );
        // Passing the current field as the default keeps a tag set earlier when the Bundle lacks
        // that key, unlike webpageUrl, which becomes null.
        tag1 = srcBundle.getString( ShareConstants.EXTRA_TAOBAO_TAG1,tag1 );
        tag2 = srcBundle.getString( ShareConstants.EXTRA_TAOBAO_TAG2,tag2 );
        ui = JSON.parseObject( srcBundle.getString( ShareConstants.EXTRA_UI ), Ui.class );
    }



    @Override
    public boolean checkArgs()
    {
        // 链接最长 10240 个字符
        if (webpageUrl == null || webpageUrl.equals("") || webpageUrl.length() > 10240) {
            return false;
        }
        return true;
    }

}
