package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.api.FileApi;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.ConfigConstants;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * The client of the media file server. Its address is the APMULTIMEDIA_DJANGO_DOMAIN config
 * (e.g. "https://files.example"); with none configured there is no server to ask.
 */
public class DjangoClient {
    private final String serverUrl;
    private final ConnectionManager connectionManager;
    private FileApi fileApi;

    public DjangoClient() {
        this.serverUrl = readServerUrl();
        this.connectionManager = serverUrl == null ? null : new ConnectionManager(serverUrl);
    }

    private static String readServerUrl() {
        ConfigService configService = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        String url = configService == null ? null : configService.getConfig(ConfigConstants.MULTIMEDIA_DJANGO_DOMAIN);
        return TextUtils.isEmpty(url) ? null : url;
    }

    /** The server's address as configured, or null when none is configured. */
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
