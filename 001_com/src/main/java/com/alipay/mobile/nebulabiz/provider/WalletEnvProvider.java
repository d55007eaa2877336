/*
 * Supplies environment values to the H5 container from wallet singletons. These include the
 * product version, the device id, the gateway URL and the login id from the registered
 * H5LoginProvider. getLanguage builds a " Language/..." fragment with a leading space.
 * goToSchemeService hands URLs starting with "alipay" to the wallet's scheme service.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.nebula.provider.H5EnvProvider;
import com.alipay.mobile.nebula.provider.H5LoginProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class WalletEnvProvider implements H5EnvProvider{
    public static final String TAG = "H5EnvProvider";
    @Override
    public String getProductVersion() {
        return AppInfo.getInstance().getmProductVersion();
    }

    @Override
    public String getmDid() {
        return DeviceInfo.getInstance().getmDid();
    }

    @Override
    public String getRpcUrl() {
        Application context = LauncherApplicationAgent.getInstance().getApplicationContext();
        // The gateway URL is read from settings using the launcher's application context and
        // logged before being returned.
        String rpcUrl = ReadSettingServerUrl.getInstance().getGWFURL(context);
        H5Log.d(TAG, "getRpcUrl "+rpcUrl);
        return rpcUrl;
    }

    @Override
    public String getLoginId() {
        H5LoginProvider h5LoginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class
                .getName());
        // Returns null when no H5LoginProvider is registered.
        if (h5LoginProvider != null) {
            return h5LoginProvider.getLoginId();
        } else {
            return null;
        }
    }

    @Override
    public String getLanguage() {
        // An empty or null locale and the value "error" both fall back to English; otherwise the
        // locale text is appended as is, so "zh-Hans" yields " Language/zh-Hans".
        if (!TextUtils.isEmpty(LocaleHelper.getInstance().getAlipayLocaleDes())) {
            if(LocaleHelper.getInstance().getAlipayLocaleDes().equals("error")){
                return " Language/" + "en";
            }
            return " Language/" + LocaleHelper.getInstance().getAlipayLocaleDes();
        } else {
            H5Log.e(TAG, "failed to get language,LocaleHelper return null,set language en");
            return " Language/" + "en";
        }
    }

    @Override
    public boolean goToSchemeService(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The prefix test is case-sensitive and also matches longer schemes such as alipays; a
            // matching URL returns true once handed off, while empty or other URLs return false.
            if (url.startsWith("alipay")) {
                Uri uri = H5UrlHelper.parseUrl(url);
                NebulaBiz.goToSchemeService(uri);
                return true;
            }
        }
        return false;
    }
}
