/*
 * Variant of the with-city strategy that differs only in its log tag and in the business type
 * "android-overseas-selectcity" sent on full lookups.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.lbs.strategy;

public class HomepageSelectCityLbsStrategy extends HomepageWithCertainCityLbsStrategy {
    public HomepageSelectCityLbsStrategy(LocationHandler locationHandler) {
        super(locationHandler);
    }

    @Override
    protected String getTag() {
        return "SelectCityLbsStrategy";
    }

    @Override
    protected String getLbsBizType() {
        return "android-overseas-selectcity";
    }
}
