package com.alipay.android.phone.wallet.o2ointl.o2ointlhome;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.alipay.android.phone.wallet.o2ointl.o2ointlhome";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String BUNDLE_NAME = "android-phone-wallet-o2ointlhome";
    public static final String BUNDLE_VERSION = "1.0.0.170407180749";

    //---alipay.version start---
	public static final String VERSION_NAME = "2.0.0";
	public static final int VERSION_CODE = 200;
	//---alipay.version end---

	
}
