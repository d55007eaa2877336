package com.alipay.mobile.socialcardwidget.layouthelper.layout;

/**
 * The card's cells one below the other, each as wide as the list (CardStyleMetaData.LINEAR).
 */
public class LinearLayoutHelper extends BaseLayoutHelper {

    @Override
    public BaseLayoutHelper cloneMySelf() {
        return new LinearLayoutHelper();
    }
}
