package com.alipay.android.cashier.h5container.framework.webview;

/**
 *
 * UC webview abstract class impl
 */
public abstract class UCService implements IH5WebViewService {

    /**
     * The method is final, so every UC service is found under UCService.class, the key
     * WebViewFactory queries.
     */
    @Override
    public final Class getKeyClass() {
        return UCService.class;
    }
    
}
