/*
 * Plain data holder implementing BaseModel, with two public Strings that stay null until assigned.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.model;

import com.alipay.android.hackbyte.ClassVerifier;

public class FuCardIntroModel implements BaseModel {

    public String infoTitle ;

    public String infoContent ;

    public FuCardIntroModel() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
