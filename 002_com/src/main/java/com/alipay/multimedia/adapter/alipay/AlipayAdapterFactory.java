/*
 * Supplies the adapter factory with an AlipayExecutor and an AlipayLog whenever initAdapter runs.
 */
package com.alipay.multimedia.adapter.alipay;

import com.alipay.multimedia.adapter.AdapterFactory;

public class AlipayAdapterFactory extends AdapterFactory {

    @Override
    protected void initAdapter() {
        setExecutor(new AlipayExecutor());

        setL(new AlipayLog());
    }
}
