/*
 * Promotion list response that adds a page title to the inherited area info.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.rpc;

import java.io.Serializable;

public class IntlPromotionsListResponse  extends WithAreaInfoDynamicResponse implements Serializable {
    public String pageTitle;

}
