/*
 * Implements the configuration-data service on top of local files, a remote resource list and
 * ConfigService. query first checks whether the resource folder and the key's zip are on disk. If
 * they are not and the download switch allows it, a background thread fetches the resource list
 * and downloads the entry for the key. extract unpacks a zip into a directory, and getCfgDatafrom
 * reads one key from the FALCON_CFG_DATA_ANDROID JSON entry.
 */
package com.alipay.android.phone.falcon.service;

import android.os.Bundle;

import com.alipay.android.phone.falcon.service.download.FalconDownload;
import com.alipay.android.phone.falcon.service.rpc.FalconRPCUtils;
import com.alipay.mdistinguish.service.rpc.dynamicpush.DynamicResponseResourceInfo;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

public class FalconCfgDataServiceImpl extends FalconCfgDataService {
    /**
     * Static and single: setOnDownloadStatusChange ignores its type argument, so the last listener
     * set from any instance wins.
     */
    private static DownloadStatusListener downloadStatusListener;
    /**
     * Written by the background thread that query starts; query returns without waiting for it.
     */
    boolean getPathSuccess;
    static final String TAG = FalconCfgDataServiceImpl.class.getSimpleName();

    public FalconCfgDataServiceImpl() {
        LoggerFactory.getTraceLogger().debug(TAG, "FalconCfgDataServiceImpl construct");
    }

    protected void onCreate(Bundle bundle) {
    }

    protected void onDestroy(Bundle bundle) {
    }

    /**
     * Returns true only when the resource is already on disk. Otherwise it returns false at once,
     * whether or not a download starts, so a caller must query again later to see a finished
     * download.
     */
    public boolean query(final String fileName, final String key) {
        boolean isExists = false;
        // 是否已存在资源
        try {
            isExists = isDataResourceExist(fileName, key);
            LoggerFactory
                    .getTraceLogger()
                    .error(
                            TAG,
                            fileName + "/" + key + " isExists = " + isExists);
        } catch (Exception e1) {
            LoggerFactory.getTraceLogger().error(TAG, e1.getMessage());
            // Any failure during the check counts as not present, so control falls through to the
            // download path.
            isExists = false;
        }
        // 如果存在则返回true,不存在，是否继续
        if (isExists) {
            return true;
        }
        // 下载开关
        boolean downloadFlag = true;
        try {
            downloadFlag = FalconCommonConfig.getDownloadSwitch();
            LoggerFactory.getTraceLogger().error(TAG, "downloadFlag = " + downloadFlag);
        } catch (Exception e1) {
            LoggerFactory.getTraceLogger().error(TAG, e1.getMessage());
            // If the switch cannot be read, downloading stays enabled rather than blocked.
            downloadFlag = true;
        }
        // 如果开关关闭则返回false
        if (!downloadFlag) {
            return false;
        }
        // 获取资源的下载路径
        Thread thread = new Thread(new Runnable() {

            public void run() {
                try {
                    // getResourceUrl fills the list that getInfoList returns afterwards, so it
                    // must run first; an exception is treated as having no list.
                    getPathSuccess = FalconRPCUtils.getResourceUrl();
                    LoggerFactory.getTraceLogger().error(TAG, "getPathSuccess = " + getPathSuccess);
                } catch (Exception e) {
                    getPathSuccess = false;
                    LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
                }
                if (getPathSuccess) {
                    List<DynamicResponseResourceInfo> infoList = FalconRPCUtils.getInfoList();
                    if (infoList.size() > 0) {
                        for (int i = 0; i < infoList.size(); i++) {
                            synchronized (this) {
                                // An entry qualifies when its type has no local resource or its
                                // listed MD5 differs from the stored one. Of those, only an entry
                                // whose type equals key and whose URL is set is downloaded. For
                                // example, with entries A and B and key B, A is skipped even if
                                // outdated.
                                if (!FalconRPCUtils.isResourceExist(infoList.get(i).type)
                                        || !infoList.get(i).md5String.equals(FalconRPCUtils.getResourceMd5(infoList.get(i).type))) {
                                    if (infoList.get(i).url != null && infoList.get(i).type.equals(key)) {
                                        FalconDownload download = new FalconDownload();
                                        download.download(infoList.get(i).url, infoList.get(i).type);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        });
        thread.start();

        // False here means not available yet, not that a download failed.
        return false;
    }

    /**
     * Unpacks each entry of the zip at zipPath under filePath and returns false on any
     * IOException, which may leave some files already written. Only the last level of filePath is
     * created, so its parent must already exist.
     */
    public static boolean extract(String zipPath, String filePath) {
        // Entries are copied in 1 KB chunks through this one reused buffer.
        byte[] buffer = new byte[1024];
        // 先指定压缩档的位置和档名，建立FileInputStream对象
        try {
            // 定义解压档存放的目录
            File folder = new File(filePath);
            if (!folder.exists()) {
                folder.mkdir();
            }
            // 定义输入档案流对象
            ZipInputStream inputStream = new ZipInputStream(new FileInputStream(zipPath));
            try {

            ZipEntry zipEntry = null;
            while ((zipEntry = inputStream.getNextEntry()) != null) {
                String fileName = zipEntry.getName();
                // 定义输出的档名
                File newFile = new File(filePath + File.separator + fileName);
                // 跳过解压到目录之外的条目
                if (!newFile.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                    continue;
                }
                // 建立所需的目录
                if (zipEntry.isDirectory()) {
                    newFile.mkdirs();
                } else {
                    // 定义输出档案流对象
                    FileOutputStream outputStream = new FileOutputStream(newFile);
                    try {
                    // 将读入档案写到输出档案
                    int len;
                    // read on a ZipInputStream returns only the current entry's bytes and gives -1
                    // when that entry ends.
                    while ((len = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, len);
                    }
                    } finally {
                        outputStream.close();
                    }
                }
            }
            // getNextEntry already closes each earlier entry, so only the last one is left to
            // close here.
            inputStream.closeEntry();
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            return false;
        }

        return true;
    }

    /**
     * 是否已存在指定的资源文件
     * 
     * @param filePath
     * @param key
     * @return
     */
    private boolean isDataResourceExist(String filePath, String key) {
        // If the folder is missing, createFilesInitResource sets up initial resources and the
        // folder is checked again. The result is true only when the folder is non-empty and the
        // zip path that getFileName gives for key exists; in that case initial resources are set
        // up once more before returning.
        File file = new File(filePath);
        boolean isFolderExists = file.exists() && file.isDirectory();
        if (!isFolderExists) {
            try {
                FalconRPCUtils.createFilesInitResource(LauncherApplicationAgent.getInstance()
                        .getMicroApplicationContext().getApplicationContext());
            } catch (IOException e) {
                LoggerFactory.getTraceLogger().error(TAG, "createFilesInitResource fail");
            }
        }
        file = new File(filePath);
        if (file.exists() && file.isDirectory()) {
            if (file.listFiles().length > 0) {
                String zipfilepath = FalconCommonConfig.getFileName(LauncherApplicationAgent.getInstance()
                        .getMicroApplicationContext().getApplicationContext(), key);
                File zipfilePathDir = new File(zipfilepath);
                if (zipfilePathDir.exists()) {
                    try {
                        FalconRPCUtils.createFilesInitResource(LauncherApplicationAgent.getInstance()
                                .getMicroApplicationContext().getApplicationContext());
                    } catch (IOException e) {
                        LoggerFactory.getTraceLogger().error(TAG, "createFilesInitResource fail");
                    }
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public String getValueFromKey(String key) {

        return null;
    }

    @Override
    public String getCfgDatafrom(String key) {
        // A null or empty key, no ConfigService, empty config text, bad JSON or an absent key all
        // give null, and the JSON error is logged. For example, with config {"a":"1"}, key a gives
        // "1" and key b gives null.
        if (key != null && key.length() > 0) {
            ConfigService config = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(ConfigService.class.getName());
            if (config != null) {
                String jsonStr = config.getConfig("FALCON_CFG_DATA_ANDROID");
                if (jsonStr != null && jsonStr.length() > 0) {
                    try {
                        JSONObject jsonOBJ = new JSONObject(jsonStr);
                        return jsonOBJ.getString(key);
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void setOnDownloadStatusChange(String type, DownloadStatusListener listener) {
        downloadStatusListener = listener;
    }

    public static DownloadStatusListener getDownloadStatusListener() {
        return downloadStatusListener;
    }

    /**
     * Writes the same static slot as setOnDownloadStatusChange; passing null removes the listener.
     */
    public static void setDownloadStatusListener(DownloadStatusListener listener) {
        downloadStatusListener = listener;
    }
}
