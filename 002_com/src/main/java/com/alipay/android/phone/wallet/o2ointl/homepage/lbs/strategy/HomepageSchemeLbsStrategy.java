/*
 * Variant of the with-city strategy that differs only in its log tag and in the business type
 * "android-overseas-scheme" sent on full lookups.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.lbs.strategy;

public class HomepageSchemeLbsStrategy extends HomepageWithCertainCityLbsStrategy {
    public HomepageSchemeLbsStrategy(LocationHandler locationHandler) {
        super(locationHandler);
    }

    @Override
    protected String getLbsBizType() {
        return "android-overseas-scheme";
    }

    @Override
    protected String getTag() {
        return "SchemeLbsStrategy";
    }


}
