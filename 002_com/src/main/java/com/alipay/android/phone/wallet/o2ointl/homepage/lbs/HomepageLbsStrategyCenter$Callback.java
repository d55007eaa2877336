package com.alipay.android.phone.wallet.o2ointl.homepage.lbs;

public interface HomepageLbsStrategyCenter$Callback {
    /**
     * True when the homepage already shows content; recorded as isCache in location tracking.
     */
    boolean isHomePageHasContent();
}
