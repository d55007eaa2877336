/*
 * Starts theme loading for AntUI. getConfig hands a ThemeDownloadTask to a pooled executor, and
 * that task and its download callback reuse the service fields kept here (config service,
 * multimedia file service and cache directory), so each is looked up or built once per instance.
 * readThemeFile is the shared helper that the callback uses to turn the downloaded file into the
 * theme JSON string.
 */
package com.alipay.mobile.apiexecutor.impl;

import android.os.Environment;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.mobile.antui.excutor.ThemeCallback;
import com.alipay.mobile.antui.excutor.ThemeConfigService;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.IOUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.ThreadPoolExecutor;

public class ThemeConfigServiceImpl implements ThemeConfigService {
    /**
     * These fields are filled lazily by ThemeDownloadTask and kept for later tasks; once set,
     * cacheDir ends with a file separator.
     */
    MultimediaFileService multimediaFileService;
    String cacheDir = null;
    ConfigService configService;

    @Override
    public void getConfig(String themeKey, String configKey, ThemeCallback callback) {

        // The executor is acquired from TaskScheduleService on first use and reused, so config
        // parsing and download setup run off the calling thread.
        if (executor == null) {
            TaskScheduleService taskScheduleService = ((TaskScheduleService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName()));
            executor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
        }
        executor.execute(new ThemeDownloadTask(this, configKey, callback, themeKey));
    }

    private ThreadPoolExecutor executor;

    static String readThemeFile(String filePath) {  // filePath是文件路径
        File file = new File(filePath);  // 新建文件实例
        String result = "";
        // If external storage is not mounted, the method logs an error and returns an empty string
        // without opening the file.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {  // 判断外部存储是否可读
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);  // 打开文件输入流
                byte[] buffer = new byte[in.available()];
                in.read(buffer);   // 将文件内容写入 buffer 中
                result = new String(buffer);   // 采用默认编码方式将 buffer 中的文件转为字符串
                in.close();   // 关闭文件输入流
            } catch (Exception e) {
                // Any read failure also yields an empty string, so callers get "" both for errors
                // and for unmounted storage.
                result = "";
                LoggerFactory.getTraceLogger().error("ResourceFileManager", "read json error");
            } finally {
                // closeStream runs on every path, including after the explicit close above, so the
                // stream is released even when reading throws.
                IOUtil.closeStream(in);
            }
        } else {
            LoggerFactory.getTraceLogger().error("ResourceFileManager", "SDcard can not be read");
        }
        return result;   // 返回文件内容
    }
}
