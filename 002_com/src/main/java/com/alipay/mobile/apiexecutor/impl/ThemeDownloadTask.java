/*
 * Runs on the theme executor to decide whether a remote theme applies now and, if it does, to
 * download it. It reads a JSON array of theme models from the config service under configKey, uses
 * only the first entry, and checks that entry's start and end times against the current clock. An
 * active entry with a non-empty URL is downloaded into a cache directory that is computed once and
 * stored on the owning service, and ThemeDownloadCallback finishes the work. Any exception,
 * including unparseable dates or JSON, is logged and ends the run with no callback.
 */
package com.alipay.mobile.apiexecutor.impl;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.antui.excutor.ThemeCallback;
import com.alipay.mobile.antui.excutor.model.AUThemeModel;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

final class ThemeDownloadTask implements Runnable {
    final ThemeConfigServiceImpl owner;
    final String configKey;
    final ThemeCallback callback;
    final String themeKey;

    ThemeDownloadTask(ThemeConfigServiceImpl owner, String configKey, ThemeCallback callback, String themeKey) {
        this.owner = owner;
        this.configKey = configKey;
        this.callback = callback;
        this.themeKey = themeKey;
    }

    @Override
    public void run() {
        // The config service is fetched once per owner and shared by later tasks.
        if (owner.configService == null) {
            owner.configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        }
        try {
            String json = owner.configService.getConfig(configKey);
            List<AUThemeModel> list = JSONArray.parseArray(json, AUThemeModel.class);
            // A missing or empty config means there is no theme to apply, so the task ends without
            // notice.
            if (list == null) {
                return;
            }
            if (list.size() == 0) {
                return;
            }
            AUThemeModel model = list.get(0);
            long now = System.currentTimeMillis();
            // Times must match "yyyy-MM-dd HH:mm:ss" in the device's default time zone; a missing
            // or malformed value throws and is caught below.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            model.startTime = format.parse(model.start_time).getTime();
            model.endTime = format.parse(model.end_time).getTime();
            final String theme_url = model.theme_url;
            // Both ends of the window are exclusive. With a start of 10:00 and an end of 12:00, a
            // run at 11:00 continues, but runs at exactly 10:00 or 12:00 return.
            if (model.startTime >= now) {
                return;
            }
            if (now >= model.endTime) {
                return;
            }
            if (TextUtils.isEmpty(theme_url)) {
                return;
            }
            if (owner.multimediaFileService == null) {
                owner.multimediaFileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaFileService.class.getName());
            }
            Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
            // Theme files go to external storage when mounted, otherwise to the app cache dir
            if (owner.cacheDir == null) {
                File appDir = null;
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File root = Environment.getExternalStorageDirectory();
                    // On external storage, the directory is /alipay/<package name>/antuiTheme/
                    // under the storage root.
                    appDir = new File(root, "/alipay/" + context.getApplicationInfo().packageName + "/antuiTheme/");
                } else {
                    appDir = context.getCacheDir();
                }

                if (appDir != null) {
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }
                }
                // A trailing separator is added so the URL can be appended directly to form the
                // save path.
                if (appDir != null) {
                    owner.cacheDir = appDir.getAbsolutePath();
                    if (owner.cacheDir != null) {
                        if (!owner.cacheDir.endsWith(File.separator)) {
                            owner.cacheDir = owner.cacheDir + File.separator;
                        }
                    }
                }
            }
            APFileReq req = new APFileReq();
            req.setCloudId(theme_url);
            // The save path is the cache directory followed by the theme URL as given, so a cache
            // dir of /x/ and a URL of abc give /x/abc.
            req.setSavePath(owner.cacheDir + theme_url);
            owner.multimediaFileService.downLoad(req, new ThemeDownloadCallback(this, model), "antui");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("ThemeConfigServiceImpl", "Exception error : " + e);
        }
    }

}
