package com.alipay.mobile.security.bio.config;

/**
 * The modules of the biometrics sdk that a product registers under; the product id is the
 * module's name.
 */
public enum BisSdkModuleEnum {
    SME_ID_CARD;

    public String getProductID() {
        return name();
    }
}
