package com.alipay.mobile.nebulabiz;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5FileUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The page's files, kept apart by app ("appId"): "downloadFile" fetches "url" into the app's
 * temporary files ("filePath" back), "saveFile" keeps a copy of "filePath" among the app's saved
 * files ("savedFilePath" back), "getSavedFileInfo" and "removeSavedFile" take a saved "filePath",
 * and "getSavedFileList" lists them ("fileList": filePath, size, createTime). When the page closes
 * its temporary files go (ClearTempFileTask). The work runs on the IO executor; a missing or
 * foreign path answers INVALID_PARAM, a failed download or copy UNKNOWN_ERROR.
 */
public class H5FilePlugin extends H5SimplePlugin {
    public static final String TAG = "H5FilePlugin";
    public static final String SAVE_FILE = "saveFile";
    public static final String DOWNLOAD_FILE = "downloadFile";
    public static final String GET_SAVED_FILE_INFO = "getSavedFileInfo";
    public static final String REMOVE_SAVED_FILE = "removeSavedFile";
    public static final String GET_SAVED_FILE_LIST = "getSavedFileList";
    public static final String H5_PAGE_CLOSE = "h5PageClose";

    private FileCache fileCache = new FileCache("default");

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(SAVE_FILE);
        filter.addAction(DOWNLOAD_FILE);
        filter.addAction(GET_SAVED_FILE_INFO);
        filter.addAction(REMOVE_SAVED_FILE);
        filter.addAction(GET_SAVED_FILE_LIST);
        filter.addAction(H5_PAGE_CLOSE);
    }

    @Override
    public void onInitialize(H5CoreNode node) {
        if (node instanceof H5Page) {
            String appId = H5Utils.getString(((H5Page) node).getParams(), "appId");
            fileCache = new FileCache(TextUtils.isEmpty(appId) ? "default" : appId);
        }
    }

    public FileCache getFileCache() {
        return fileCache;
    }

    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext context) {
        final String action = event.getAction();
        if (H5_PAGE_CLOSE.equals(action)) {
            H5Utils.getExecutor("IO").execute(new ClearTempFileTask(this));
            return false;
        }
        if (!SAVE_FILE.equals(action) && !DOWNLOAD_FILE.equals(action) && !GET_SAVED_FILE_INFO.equals(action)
                && !REMOVE_SAVED_FILE.equals(action) && !GET_SAVED_FILE_LIST.equals(action)) {
            return false;
        }
        H5Utils.getExecutor("IO").execute(new Runnable() {
            public void run() {
                try {
                    handleFileAction(action, event, context);
                } catch (Exception e) {
                    H5Log.e(TAG, action + " failed", e);
                    context.sendError(event, H5Event.Error.UNKNOWN_ERROR);
                }
            }
        });
        return true;
    }

    final void handleFileAction(String action, H5Event event, H5BridgeContext context) throws Exception {
        Context appContext = H5Utils.getContext();
        JSONObject param = event.getParam() == null ? new JSONObject() : event.getParam();
        JSONObject result = new JSONObject();
        if (GET_SAVED_FILE_LIST.equals(action)) {
            JSONArray fileList = new JSONArray();
            File[] files = fileCache.getSavedPath(appContext).listFiles();
            if (files != null) {
                for (File file : files) {
                    fileList.add(fileInfo(file));
                }
            }
            result.put("fileList", fileList);
            context.sendBridgeResult(result);
            return;
        }
        if (DOWNLOAD_FILE.equals(action)) {
            String url = H5Utils.getString(param, "url");
            if (TextUtils.isEmpty(url)) {
                context.sendError(event, H5Event.Error.INVALID_PARAM);
                return;
            }
            String name = H5FileUtil.fileName(new URL(url).getPath());
            File target = new File(fileCache.getTempPath(appContext), System.currentTimeMillis() + "_" + (TextUtils.isEmpty(name) ? "download" : name));
            download(url, target);
            result.put("filePath", target.getAbsolutePath());
            context.sendBridgeResult(result);
            return;
        }
        String filePath = H5Utils.getString(param, "filePath");
        if (filePath != null && filePath.startsWith("file://")) {
            filePath = filePath.substring("file://".length());
        }
        File file = TextUtils.isEmpty(filePath) ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        if (SAVE_FILE.equals(action)) {
            File saved = new File(fileCache.getSavedPath(appContext), file.getName());
            if (!H5FileUtil.copyFile(file, saved)) {
                context.sendError(event, H5Event.Error.UNKNOWN_ERROR);
                return;
            }
            result.put("savedFilePath", saved.getAbsolutePath());
            context.sendBridgeResult(result);
            return;
        }
        // The saved-file actions touch only the app's saved files.
        if (!fileCache.getSavedPath(appContext).getCanonicalPath().equals(file.getCanonicalFile().getParent())) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        if (GET_SAVED_FILE_INFO.equals(action)) {
            context.sendBridgeResult(fileInfo(file));
        } else {
            result.put("success", Boolean.valueOf(H5FileUtil.delete(file)));
            context.sendBridgeResult(result);
        }
    }

    private static JSONObject fileInfo(File file) {
        JSONObject info = new JSONObject();
        info.put("filePath", file.getAbsolutePath());
        info.put("size", Long.valueOf(file.length()));
        info.put("createTime", Long.valueOf(file.lastModified()));
        return info;
    }

    private static void download(String url, File target) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        InputStream in = null;
        OutputStream out = null;
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            in = connection.getInputStream();
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            connection.disconnect();
        }
    }

    /**
     * An app's file folders: its saved files under the app's files, its temporary ones under the
     * app's cache; each is made when asked for.
     */
    public static class FileCache {
        private final String appId;

        FileCache(String appId) {
            this.appId = appId;
        }

        public File getSavedPath(Context context) {
            return folder(new File(new File(context.getFilesDir(), "h5file"), appId));
        }

        public File getTempPath(Context context) {
            return folder(new File(new File(context.getCacheDir(), "h5file"), appId));
        }

        /** Deletes the app's temporary files. */
        public void clearTempPath(Context context) {
            File[] files = getTempPath(context).listFiles();
            if (files != null) {
                for (File file : files) {
                    H5FileUtil.delete(file);
                }
            }
        }

        private static File folder(File dir) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        }
    }
}
