/*
 * Plain holder of a bundle download page's title texts, skip option, bundle name list and
 * callback, with skipping turned off by default.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.page;

import java.util.List;

public class BundleDownloadPageConfig{
    
    public String title;
    public String subTitle;
    public String skipContent;
    public boolean canSkip = false;
    List bundleNames;
    BundleDownloadPageCallback callback;
}
