/*
 * Base Runnable that carries a postcode string for subclasses.
 */
package com.alipay.mobile.scan.arplatform.app.util;

public abstract class StampRunnable  implements Runnable {
    public String postcode;

    public StampRunnable(String postcode) {
        this.postcode = postcode;
    }
}
