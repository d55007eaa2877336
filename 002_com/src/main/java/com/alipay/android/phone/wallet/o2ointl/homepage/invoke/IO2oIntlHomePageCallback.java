/*
 * Declares a single query, isLorrezoTabVisible, that the homepage layer answers for its callers.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.invoke;

/**
 * homepage层暴露的接口
 *
 */
public interface IO2oIntlHomePageCallback {

    boolean isLorrezoTabVisible();

}
