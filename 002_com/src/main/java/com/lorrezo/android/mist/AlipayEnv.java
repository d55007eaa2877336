/*
 * Sets up the runtime environment: on first construction it creates one shared AlipayConfig,
 * initialises MistCore with it if MistCore has no config yet, and reads two JSON settings from the
 * host's ConfigService. One setting fills the "_clear_nodeInfo" entry and the other can replace
 * DexClassHelper's template dex extension. URL handling goes through a chain: the superclass
 * handler first, then in-app schemes, then http(s) pages opened as an app or, failing that,
 * through H5Service.
 */
package com.lorrezo.android.mist;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.flybird.FBDocument;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.core.DexClassHelper;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.mist.provider.AlipayConfig;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.Map;

public class AlipayEnv extends Env {

    static {
        // A native call on FBDocument as the class loads; any Throwable, such as a link error, is
        // logged and swallowed so construction still goes ahead.
        try {
            FBDocument.nativeDestroyCore(0);
        } catch (Throwable ex) {
            KbdLog.e("error occur while loadLibrary flybird.", ex);
        }
    }

    /**
     * It is volatile so the double-checked lock below publishes a fully built config to other
     * threads.
     */
    private static volatile AlipayConfig config;

    public AlipayEnv() {
        if (config == null) {
            synchronized (AlipayEnv.class) {
                if (config == null) {
                    config = new AlipayConfig();
                }
            }
        }
        // MistCore is initialised only when it has no config, so a config set up earlier elsewhere
        // is kept.
        if (MistCore.getInstance().getConfig() == null) {
            MistCore.getInstance().init(config);
        }
        put("_clear_nodeInfo", isClearNodeInfoSwitchOn());
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
            if (configService != null) {
                String dexConfig = configService.getConfig("MIST_DEX_FILE_EXT");
                KbdLog.i("getConfigDexExtension value=" + dexConfig);
                // The setting is expected to be JSON such as {"ext": "..."}. A missing setting, or
                // an empty or missing "ext" field, keeps the existing extension, and a parse error
                // is logged and ignored.
                if (dexConfig != null) {
                    JSONObject jsonObject = JSON.parseObject(dexConfig);
                    String ext = jsonObject.getString("ext");
                    if (!TextUtils.isEmpty(ext)) {
                        DexClassHelper.TEMPLATE_DEX_EXT = ext;
                    }
                }
            }
        } catch (Exception e) {
            KbdLog.e("error occur while getConfigDexExtension.", e);
        }
    }

    private static boolean isClearNodeInfoSwitchOn() {
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
            // The switch defaults to on whenever the service, the setting, or parsing is
            // unavailable.
            if (configService == null) return true;
            String nodeInfoSwitch = configService.getConfig("MIST_CLEAR_NODE_INFO_SWITCH");
            KbdLog.i("getClearNodeInfoSwitch value=" + nodeInfoSwitch);
            if (nodeInfoSwitch != null) {
                JSONObject jsonObject = JSON.parseObject(nodeInfoSwitch);
                String isSwitchOn = jsonObject.getString("switch");
                // The comparison is exact and case-sensitive: {"switch":"true"} gives true, while
                // "TRUE", "false" or a missing key give false.
                return "true".equals(isSwitchOn);
            }
        } catch (Exception e) {
            KbdLog.e("error occur while getClearNodeInfoSwitch.", e);
        }
        return true;
    }

    protected boolean executeScheme(String pvUrl) {
        // Only this scheme is handled here; any other URL returns false so the caller can try the
        // next handler.
        if (pvUrl.startsWith("alipays://")) {
            LoggerFactory.getTraceLogger().debug("AlipayEnv executeScheme >> ", pvUrl);
            SchemeService schemeService = ((SchemeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName()));
            if (schemeService != null) {
                schemeService.process(Uri.parse(pvUrl));
                // This counts as handled once the service accepts the URI, whatever processing
                // then does.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onExecuteUrl(ViewDelegate delegate, String pvUrl, Map dataSource) {
        boolean consume = false;

        // A null or empty URL is never handled and never reaches the startsWith checks below.
        if (TextUtils.isEmpty(pvUrl)) {
            return consume;
        }

        consume = super.onExecuteUrl(delegate, pvUrl, dataSource);

        if (!consume) {
            consume = executeScheme(pvUrl);
        }

        // The "http" prefix also matches "https" URLs.
        if (!consume && (pvUrl.startsWith("http"))) {
            Bundle params = new Bundle();
            params.putBoolean("showOptionMenu", true);
            params.putString("url", pvUrl);

            try {
                H5Bundle bundle = new H5Bundle();
                bundle.setParams(params);
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000067", params);
                consume = true;
                KbdLog.d("AlipayEnv.onExecuteUrl=" + pvUrl);
            } catch (Throwable thr) {
                // fall back to opening the page through the H5 service
                final H5Bundle bundle = new H5Bundle();
                bundle.setParams(params);

                final H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance()
                        .getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());

                // Without an H5Service the URL stays unhandled and false is returned.
                if (h5Service != null) {
                    h5Service.startPage(LauncherApplicationAgent.getInstance()
                            .getMicroApplicationContext().findTopRunningApp(), bundle);
                    consume = true;
                }
            }
        }
        return consume;
    }
}
