package com.alipay.asset.common.constant;

/**
 * Fixed values of the asset screens.
 */
public final class Constant {
    /** The page the fund app opens when it is entered from a recharge ("from" = "recharge"). */
    public static final String FUND_FROM_RECHARGE_WAP_URL = "https://render.wealth.example/p/f/yeb_open_account/recharge.html";
}
