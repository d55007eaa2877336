/*
 * Supplies the SDK with host app details taken from the launcher agent singleton: the application
 * context, per-bundle class loaders, a trimmed app version and values from the config service. It
 * also launches URLs as view intents. The context, class loaders and config are fetched from the
 * agent on every call, while the version is cached in a field after the first successful read.
 */
package com.lorrezo.android.mist.provider;

import com.lorrezo.android.mist.api.Config;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.lorrezo.android.mist.api.Config.ClientInfoProvider;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.Map;

public class AlipayClientInfoProvider implements Config.ClientInfoProvider {
    /**
     * Cache for getClientVersion; it stays null until a read succeeds and is never reset
     * afterwards.
     */
    String clientVersion = null;
    @Override
    public Context getApplicationContext() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    @Override
    public boolean executeUrl(Context context, String URL) {
        // Stays false unless startActivity returns without throwing; any Throwable, such as no
        // activity matching the view intent, is logged and reported as false instead of being
        // propagated.
        boolean ret = false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
        try {
            context.startActivity(intent);
            ret = true;
        }catch (Throwable e){
            KbdLog.e("error occur while executeUrl '"+URL+"'.");
        }
        return ret;
    }

    @Override
    public void openPage(Context context, String URL, Map query, Object nativeState) {
    }

    @Override
    public ClassLoader getClassLoader(Env env) {
        // The loader is looked up by env.bundleName, so the env must name a bundle that the
        // launcher's bundle context knows.
        return LauncherApplicationAgent.getInstance().getBundleContext().findClassLoaderByBundleName(env.bundleName);
    }

    @Override
    public String getClientVersion() {
        if (!TextUtils.isEmpty(clientVersion)){
            return clientVersion;
        }
        Application context = LauncherApplicationAgent.getInstance().getApplicationContext();
        Throwable exception = null;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // keep only major.minor.patch
            String[] sploder = info.versionName.split("\\.");
            // Example: versionName "10.1.38.2000" gives "10.1.38". A name with fewer than three
            // dot-separated parts, such as "10.1", throws here; the catch logs it, nothing is
            // cached, and the call returns null, so the next call tries again.
            clientVersion = sploder[0] + "." + sploder[1] + "." + sploder[2];
        }catch (Throwable e){
            exception = e;
        }
        if (exception != null){
            KbdLog.e("error occur while get client version.",exception);
        }
        return clientVersion;
    }

    @Override
    public Object readConfigByKey(String key) {
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
            // Returns null when the service is not registered or the lookup throws, so callers
            // must handle null for any key.
            return configService != null ? configService.getConfig(key) : null;
        } catch (Exception ex) {
            KbdLog.e("error occur while getConfigDexExtension.", ex);
            return null;
        }
    }
}
