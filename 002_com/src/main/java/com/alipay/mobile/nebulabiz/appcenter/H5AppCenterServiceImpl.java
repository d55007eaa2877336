package com.alipay.mobile.nebulabiz.appcenter;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.h5container.service.H5AppCenterService;
import com.alipay.mobile.nebula.appcenter.H5AppDBService;
import com.alipay.mobile.nebula.appcenter.H5BaseApp;
import com.alipay.mobile.nebula.appcenter.api.H5UpdateAppParam;
import com.alipay.mobile.nebula.appcenter.model.AppInfo;
import com.alipay.mobile.nebula.callback.H5AppInstallProcess;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * The H5 app center: its app database is kept on the framework's app table (H5AppDBServiceImpl),
 * and its apps act through the app manager's apps (H5BaseAppImpl).
 */
public class H5AppCenterServiceImpl extends H5AppCenterService {
    private static final String TAG = "H5AppCenterServiceImpl";

    private final H5AppDBServiceImpl appDBService = new H5AppDBServiceImpl();

    @Override
    protected void onCreate(Bundle params) {
        H5Log.d(TAG, "onCreate");
    }

    @Override
    protected void onDestroy(Bundle params) {
        H5Log.d(TAG, "onDestroy");
    }

    @Override
    public H5AppDBService getAppDBService() {
        return appDBService;
    }

    /**
     * Reads the preset list, a JSON array of app infos by their field names ("app_id", "version",
     * ...), into the app database's preset apps, then closes the stream. A list that can't be read
     * is logged and loads nothing.
     */
    @Override
    public void loadPresetAppList(InputStream inputStream) {
        try {
            List<AppInfo> appInfos = JSON.parseArray(new String(H5Utils.readBytes(inputStream), "UTF-8"), AppInfo.class);
            if (appInfos != null) {
                for (AppInfo appInfo : appInfos) {
                    appDBService.savePresetApp(appInfo);
                }
                H5Log.d(TAG, "loadPresetAppList " + appInfos.size());
            }
        } catch (Exception e) {
            H5Log.e(TAG, e);
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
                H5Log.e(TAG, e);
            }
        }
    }

    /**
     * A new app each call, as the provider sets its info before each use.
     */
    @Override
    public H5BaseApp getH5App() {
        return new H5BaseAppImpl();
    }

    /**
     * The app manager offers no update of named apps that reports back (it updates its apps on its
     * own sync), so nothing is updated: the param's callback, if any, hears so at once.
     */
    @Override
    public void updateApp(H5UpdateAppParam param) {
        H5Log.d(TAG, "updateApp: nothing updated");
        if (param.getUpdateCallback() != null) {
            param.getUpdateCallback().onResult(false, false);
        }
    }

    /**
     * As updateApp: the process, if any, hears at once that nothing was updated.
     */
    @Override
    public void startUpdateApp(Map<String, String> appMap, H5AppInstallProcess process) {
        H5Log.d(TAG, "startUpdateApp " + appMap + ": nothing updated");
        if (process != null) {
            process.onResult(false, false);
        }
    }
}
