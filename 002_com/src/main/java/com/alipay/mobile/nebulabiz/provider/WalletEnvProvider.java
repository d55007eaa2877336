/*
 * Answers environment questions for the H5 container from framework singletons and providers: the
 * language tag, login id, product version, gateway URL, device id and screen shape. It also hands
 * URLs that begin with "alipay" to NebulaBiz's scheme service. The three-argument form then logs
 * the outcome on the IO executor unless a config switch turns that off.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.antui.utils.ToolUtils;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.transport.utils.ReadSettingServerUrl;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatformAdapterService;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5EnvProvider;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.provider.H5LoginProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class WalletEnvProvider implements H5EnvProvider {
    public static final String TAG = "H5EnvProvider";

    /**
     * Returns a fragment with a leading space. Example: locale description "zh-Hans" gives "
     * Language/zh-Hans", while an empty value or "error" gives " Language/en".
     */
    public String getLanguage() {
        String des = " Language/";
        if (TextUtils.isEmpty(LocaleHelper.getInstance().getAlipayLocaleDes())) {
            H5Log.e(TAG, "failed to get language,LocaleHelper return null,set language en");
            des = des + "en";
        } else if (LocaleHelper.getInstance().getAlipayLocaleDes().equals("error")) {
            des = des + "en";
        } else {
            des = des + LocaleHelper.getInstance().getAlipayLocaleDes();
        }
        return des;
    }

    public String getLoginId() {
        // Null when no login provider is registered.
        H5LoginProvider h5LoginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
        return h5LoginProvider != null ? h5LoginProvider.getLoginId() : null;
    }

    public String getProductVersion() {
        return AppInfo.getInstance().getmProductVersion();
    }

    public String getRpcUrl() {
        String gwfurl = ReadSettingServerUrl.getInstance().getGWFURL(LauncherApplicationAgent.getInstance().getApplicationContext());
        H5Log.d(TAG, "getRpcUrl " + gwfurl);
        return gwfurl;
    }

    public String getSnapshotJsapiSavePath() {
        return "/DCIM/Alipay/";
    }

    public String getmDid() {
        return DeviceInfo.getInstance().getmDid();
    }

    public boolean goToSchemeService(String str) {
        boolean handled = false;
        if (!(TextUtils.isEmpty(str) || !str.startsWith("alipay"))) {
            Uri parseUrl = H5UrlHelper.parseUrl(str);
            if (str.startsWith("alipaym")) {
                return false;
            }
            NebulaBiz.goToSchemeService(parseUrl);
            handled = true;
        }
        return handled;
    }

    public boolean goToSchemeService(String str, String str2, String str3) {
        boolean goToSchemeService = goToSchemeService(str);
        // Logging runs unless the config value is exactly "F", so a missing value keeps it on. It
        // runs off the caller's thread with the URL, str2 and the dispatch result.
        if (!"F".equals(((H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName())).getConfig("h5_schemeserviceResultMonitor"))) {
            H5LogProvider h5LogProvider = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
            if (h5LogProvider != null) {
                H5Utils.getExecutor("IO").execute(new SchemeResultLogRunnable(this, h5LogProvider, str, str2, goToSchemeService));
            }
        }
        return goToSchemeService;
    }

    public boolean isConcaveScreen() {
        boolean concave = false;
        try {
            // Any throwable from the check yields false.
            concave = ToolUtils.isConcaveScreen(H5Utils.getContext());
        } catch (Throwable th) {
            H5Log.e(TAG, "isConcaveScreen throwable ", th);
        }
        return concave;
    }

    public boolean updateStagesForTool() {
        // Returns false when either service is missing. Otherwise the result is whatever
        // getRpcForTool reports for the pre-install parent stages.
        AppManageService appManageService = (AppManageService) NebulaBiz.findServiceByInterface(AppManageService.class.getName());
        if (appManageService != null) {
            OpenplatformAdapterService openplatformAdapterService = (OpenplatformAdapterService) NebulaBiz.findServiceByInterface(OpenplatformAdapterService.class.getName());
            if (openplatformAdapterService != null) {
                return appManageService.getRpcForTool(openplatformAdapterService.getPreInstallParentStages());
            }
        }
        return false;
    }
}
