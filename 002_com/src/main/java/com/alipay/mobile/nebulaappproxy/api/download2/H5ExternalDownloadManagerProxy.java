/*
 * Forwards download calls to one of two download managers, chosen by remote config. The
 * constructor hands config loading to a background executor, which reads enableV2 and
 * downloadLimit once and again on each change. A change of enableV2 clears the delegate. Every
 * add, cancel and isDownloading call goes through getDelegate, which builds the manager for the
 * current flag on first use after a clear, so calls made before the config arrives use the non-V2
 * manager.
 */
package com.alipay.mobile.nebulaappproxy.api.download2;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.nebula.appcenter.download.H5DownloadCallback;
import com.alipay.mobile.nebula.appcenter.download.H5DownloadRequest;
import com.alipay.mobile.nebula.appcenter.download.H5ExternalDownloadManager;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.api.download.H5ExternalDownloadManagerImpl;

public class H5ExternalDownloadManagerProxy implements H5ExternalDownloadManager {

    volatile H5ExternalDownloadManager delegate;
    volatile boolean useV2 = false;
    /**
     * Shared by all proxies. A missing or zero downloadLimit in the config resets it to 20.
     */
    static int downloadLimit = 20;

    public H5ExternalDownloadManagerProxy() {
        final H5ExternalDownloadManagerProxy proxy = this;
        // Config is read off the caller's thread, so useV2 and delegate can change after
        // construction. Both are volatile so that calling threads see the change.
        H5Utils.getExecutor("NORMAL").execute(new Runnable() {
            @Override
            public void run() {
                H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
                if (configProvider != null) {
                    String configValue = configProvider.getConfigWithNotifyChange("h5_downloadManagerConfig4A", new H5ConfigProvider.OnConfigChangeListener() {
                        @Override
                        public void onChange(String s) {
                            H5Log.d("H5ExternalDownloadManagerProxy", "configValue: " + s);
                            JSONObject obj = H5Utils.parseObject(s);
                            if (obj != null) {
                                boolean enable = "true".equalsIgnoreCase(H5Utils.getString(obj, "enableV2"));
                                // The delegate is cleared only when the flag actually flips, so
                                // the manager already in use is kept otherwise.
                                if (enable != proxy.useV2) {
                                    proxy.useV2 = enable;
                                    proxy.delegate = null;
                                }
                                downloadLimit = H5Utils.getInt(obj, "downloadLimit");
                                if (downloadLimit == 0)
                                    downloadLimit = 20;
                            }
                        }
                    });
                    H5Log.d("H5ExternalDownloadManagerProxy", "configValue: " + configValue);
                    // The listener above handles later changes. This applies the value current at
                    // registration, under the same rules.
                    JSONObject obj = H5Utils.parseObject(configValue);
                    if (obj != null) {
                        boolean enable = "true".equalsIgnoreCase(H5Utils.getString(obj, "enableV2"));
                        if (enable != proxy.useV2) {
                            proxy.useV2 = enable;
                            proxy.delegate = null;
                        }
                        downloadLimit = H5Utils.getInt(obj, "downloadLimit");
                        if (downloadLimit == 0)
                            downloadLimit = 20;
                    }
                }
            }
        }

        );

    }

    private H5ExternalDownloadManager getDelegate() {
        // Reading the volatile field once into a local means a concurrent clear cannot make this
        // method return null.
        H5ExternalDownloadManager current = delegate;
        if (current == null) {
            boolean v2 = useV2;
            // The chosen flag is published to H5PageData.sUseV2Downloader each time a manager is
            // built.
            H5PageData.sUseV2Downloader = v2;
            if (v2)
                current = new H5AppDownloadManagerV2();
            else
                current = new H5ExternalDownloadManagerImpl();
            delegate = current;
        }
        return current;
    }

    @Override
    public void addDownload(H5DownloadRequest request, H5DownloadCallback callback) {
        getDelegate().addDownload(request, callback);
    }

    @Override
    public void cancel(String url) {
        getDelegate().cancel(url);
    }

    @Override
    public boolean isDownloading(String url) {
        return getDelegate().isDownloading(url);
    }
}
