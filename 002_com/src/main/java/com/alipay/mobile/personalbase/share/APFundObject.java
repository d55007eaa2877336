/*
 * Carries a fund quote card as a share media object. APMediaMessage$Builder creates it by its
 * simple class name and calls unserialize to fill its strings, time and parsed Ui from the shared
 * Bundle. type reports TYPE_FUND, and checkArgs accepts any state.
 */
package com.alipay.mobile.personalbase.share;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.personalbase.share.ui.Ui;

public class APFundObject implements APMediaMessage.IMediaObject
{

    public String  code;
    public String  price;
    public String  tag;
    public String  tip1;
    public String  tip2;
    public String  dayIncrease;
    public String  weekIncrease;
    public long    time;
    public String  title;
    public Ui      ui;
    public String  webpageUrl;

    @Override
    public int type()
    {
        return APMediaMessage.IMediaObject.TYPE_FUND;
    }

    @Override
    public void serialize(Bundle dstBundle)
    {

    }

    @Override
    public void unserialize(Bundle srcBundle)
    {
        // The page URL comes from the shared web-page key, while every other text field uses an
        // EXTRA_FUND_* key; any missing key leaves its field null.
        webpageUrl = srcBundle.getString(ShareConstants.EXTRA_WEB_PAGE_OBJECT_URL);
        tag = srcBundle.getString(ShareConstants.EXTRA_FUND_TAG);
        title = srcBundle.getString(ShareConstants.EXTRA_FUND_TITLE);
        code = srcBundle.getString(ShareConstants.EXTRA_FUND_CODE);
        price = srcBundle.getString(ShareConstants.EXTRA_FUND_PRICE);
        tip1 = srcBundle.getString(ShareConstants.EXTRA_FUND_SUBTXT1);
        tip2 = srcBundle.getString(ShareConstants.EXTRA_FUND_SUBTXT2);
        dayIncrease = srcBundle.getString(ShareConstants.EXTRA_FUND_DAY_INCREASE);
        weekIncrease = srcBundle.getString(ShareConstants.EXTRA_FUND_WEEK_INCREASE);
        time = System.currentTimeMillis();
        // When the key is missing, time keeps the current time assigned above.
        time = srcBundle.getLong(ShareConstants.EXTRA_FUND_TIME, time);
        // Malformed UI JSON makes fastjson throw. The builder's catch swallows the exception, so
        // the fields read above stay set and ui keeps its previous value.
        ui = JSON.parseObject(srcBundle.getString(ShareConstants.EXTRA_UI), Ui.class);
    }

    @Override
    public boolean checkArgs()
    {
        return true;
    }

}
