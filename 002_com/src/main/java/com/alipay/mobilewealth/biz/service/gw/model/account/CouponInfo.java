package com.alipay.mobilewealth.biz.service.gw.model.account;

import java.io.Serializable;

/**
 * One coupon of the user's wealth account.
 */
public class CouponInfo implements Serializable {

}
