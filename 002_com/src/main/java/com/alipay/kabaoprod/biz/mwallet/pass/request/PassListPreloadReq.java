/*
 * Preload request carrying the client's last update flags for coupons, trips and cards, one flag
 * per list.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import java.io.Serializable;

//预加载票券列表请求
public class PassListPreloadReq implements Serializable {

    /**
     * 票券的更新标识
     */
    public String couponUpdateFlag;

    /**
     * 行程的更新标识
     */
    public String travelUpdateFlag;

    /**
     * 票卡更新标识
     */
    public String cardUpdateFlag;

    public PassListPreloadReq() {
    }
}
