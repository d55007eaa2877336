/*
 * Answers the framework's on/off switch from the host proxy's degrade flag for gray_h5_shower,
 * passing false as the default.
 */
package com.alipay.android.phone.cashierh5container.service;

import com.alipay.android.cashier.h5container.framework.app.SwitchProxy;
import com.alipay.android.cashierh5container.api.msp.MspH5Proxy;

final class SwitchProxyAdapter implements SwitchProxy {
    final CashierH5ServiceImpl service;
    final MspH5Proxy           proxy;

    SwitchProxyAdapter(CashierH5ServiceImpl service, MspH5Proxy proxy) {
        this.service = service;
        this.proxy = proxy;
    }

    /**
     * A null proxy gives false, so isH5RenderEnable then depends only on MspH5.
     */
    public boolean isEnabled() {
        if (proxy != null) {
            return proxy.isDrmDegrade("gray_h5_shower", false);
        }
        return false;
    }
}
