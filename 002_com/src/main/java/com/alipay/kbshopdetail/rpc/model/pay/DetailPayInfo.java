/*
 * Pay section data: coupon slogans, trade and button text, countdown settings and several flags.
 * Each starts as an empty list, zero or false, or null for strings, and MerchantDynamicResponse
 * carries it as payInfo.
 */
package com.alipay.kbshopdetail.rpc.model.pay;

import com.alipay.kbshopdetail.facade.model.ToString;

import java.util.ArrayList;
import java.util.List;

public class DetailPayInfo extends ToString {
	public List couponSlogans = new ArrayList();
	public String tradeDesc;
	public String mainCoupon;
	public String itemId;
	public String loadingText;
	public String moreCustomDesc;
	public String countDownTitle;
	public String btnUrl;
	public String btnDesc;
	public String customCouponSlogan;
	public String customCouponDesc;
	public List payExtList = new ArrayList();
	public int tag = 0;
	public boolean checkFlag = false;
	public boolean countDown = false;
	/**
	 * The three time values stay 0 until a caller sets them.
	 */
	public long gmtEffective = 0;
	public long gmtEnd = 0;
	public long systemTime = 0;
	public boolean autoObtain = false;
	public boolean hasUnused = false;
	public boolean studentFlag = false;
	public boolean queryGoToBuy = false;
	public boolean popRemind = false;
}
