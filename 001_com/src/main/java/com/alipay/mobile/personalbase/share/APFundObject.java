/*
 * Holds the fields of a fund share card as an APMediaMessage media object, reading them from a
 * Bundle in unserialize. The URL uses the same web page key as APTaobaoGoodsObject, and the UI
 * block arrives as a JSON string.
 */
package com.alipay.mobile.personalbase.share;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.personalbase.share.ui.Ui;

public class APFundObject implements APMediaMessage.IMediaObject {
	
	/**
	 * 链接地址
	 */
	public String webpageUrl;
	
	/**
	 * 标识
	 */
	public String tag;
	
	/**
	 * title
	 * 
	 */
	public String title;
	
	/**
	 * 基金代码
	 */
	public String code;
	
	/**
	 * 基金价格(净值)
	 */
	public String price;
	
	/**
	 * 左下角文字提示
	 */
	public String tip1;
	
	/**
	 * 右下角文字提示
	 */
	public String tip2;
	
	/**
	 * 今日涨幅
	 */
	public String dayIncrease;
	
	/**
	 * 本周涨幅
	 */
	public String weekIncrease;
	
	/**
	 * 当前数据所属的时间
	 */
	public long time;
	
	public Ui ui;
	


	public APFundObject() {
	}

	
	/**
	 * 检查参数是否合理，参数是否合理由具体的实现来判断
	 */
	public boolean checkArgs() {
		// Accepts the object whatever its fields hold, including a null URL.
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
		// Fixed type code for fund objects; it differs from the 14 and 1010 returned by the image
		// and Taobao goods objects.
		return 122;
	}

	/*
	 * @see com.alipay.mobile.personalbase.share.APMediaMessage.IMediaObject#unserialize(android.os.Bundle)
	 * @hide
	 */
	public void unserialize(Bundle bundle) {
		webpageUrl = bundle.getString(ShareConstants.EXTRA_WEB_PAGE_OBJECT_URL);
		tag = bundle.getString(ShareConstants.EXTRA_FUND_TAG);
		title = bundle.getString(ShareConstants.EXTRA_FUND_TITLE);
		code = bundle.getString(ShareConstants.EXTRA_FUND_CODE);
		price = bundle.getString(ShareConstants.EXTRA_FUND_PRICE);
		tip1 = bundle.getString(ShareConstants.EXTRA_FUND_SUBTXT1);
		tip2 = bundle.getString(ShareConstants.EXTRA_FUND_SUBTXT2);
		dayIncrease = bundle.getString(ShareConstants.EXTRA_FUND_DAY_INCREASE);
		weekIncrease = bundle.getString(ShareConstants.EXTRA_FUND_WEEK_INCREASE);
		// Seeds time with the current clock so that a Bundle without the time key yields the
		// moment of unserializing; for example, an absent key gives System.currentTimeMillis(),
		// while a stored 0 gives 0.
		time = System.currentTimeMillis();
	    time = bundle.getLong(ShareConstants.EXTRA_FUND_TIME, time);
		// The UI block is stored as a JSON string and parsed with fastjson into Ui.
		ui = JSON.parseObject(bundle.getString(ShareConstants.EXTRA_UI), Ui.class);
	}
}
