/*
 * Default Mercury whose post drops the runnable without running it.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetObj$DftMercury implements Mercury {
    final AmnetObj outer;

    AmnetObj$DftMercury(AmnetObj outer) {
        this.outer = outer;
    }

    public void post(Runnable runnable) {
    }
}
