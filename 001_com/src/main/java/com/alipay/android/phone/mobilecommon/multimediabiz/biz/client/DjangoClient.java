package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.api.FileApi;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.ConfigConstants;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * The client of the media file server. Its address is the APMULTIMEDIA_DJANGO_DOMAIN config
 * (e.g. "https://files.example"); with none configured there is no server to ask.
 */
public class DjangoClient {
    private static final String TAG = "DjangoClient";
    private static final Logger logger = Logger.getLogger(TAG);

    private final String serverUrl;
    private final ConnectionManager connectionManager;
    private FileApi fileApi;

    public DjangoClient() {
        this.serverUrl = readServerUrl();
        this.connectionManager = serverUrl == null ? null : new ConnectionManager(serverUrl);
    }

    private static String readServerUrl() {
        try {
            ConfigService configService = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(ConfigService.class.getName());
            String url = configService == null ? null : configService.getConfig(ConfigConstants.MULTIMEDIA_DJANGO_DOMAIN);
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            url = url.trim();
            while (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://" + url;
            }
            return url;
        } catch (Throwable t) {
            logger.w("no config of the file server: " + t);
            return null;
        }
    }

    /** The server's address without a trailing "/", or null when none is configured. */
    public String getServerUrl() {
        return serverUrl;
    }

    /** Opens the connections to the server; null when no server is configured. */
    public ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    public synchronized FileApi getFileApi() {
        if (fileApi == null) {
            fileApi = new FileApi(this);
        }
        return fileApi;
    }
}
