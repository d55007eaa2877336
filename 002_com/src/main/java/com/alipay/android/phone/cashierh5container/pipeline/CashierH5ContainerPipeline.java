/*
 * Provides a Runnable whose run method does nothing, so executing it has no effect.
 */
package com.alipay.android.phone.cashierh5container.pipeline;

public class CashierH5ContainerPipeline implements Runnable {

    public void run() {
    }

}
