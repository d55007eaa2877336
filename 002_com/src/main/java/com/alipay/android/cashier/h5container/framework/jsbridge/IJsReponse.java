/*
 * Member-free type; BaseJsBridgeReceiver casts ResponseManager entries to it.
 */
package com.alipay.android.cashier.h5container.framework.jsbridge;

public interface IJsReponse {
}
