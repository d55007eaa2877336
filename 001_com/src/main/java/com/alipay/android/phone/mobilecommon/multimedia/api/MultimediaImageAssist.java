package com.alipay.android.phone.mobilecommon.multimedia.api;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Helpers of the image service. Businesses registered here keep their images in the shared
 * (common) memory cache, which page-level cache cleaning leaves alone.
 */
public class MultimediaImageAssist {

    private static final Set<String> commonMemBusinesses = Collections.synchronizedSet(new HashSet<String>());

    public static void registerCommonMemBusiness(String business) {
        if (business != null) {
            commonMemBusinesses.add(business);
        }
    }
}
