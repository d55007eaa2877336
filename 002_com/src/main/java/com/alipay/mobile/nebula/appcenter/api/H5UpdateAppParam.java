package com.alipay.mobile.nebula.appcenter.api;

import com.alipay.mobile.nebula.appcenter.model.AppReq;
import com.alipay.mobile.nebula.callback.H5UpdateAppCallback;

import java.util.List;
import java.util.Map;

/**
 * What an app update asks of the app center: the apps (id to version), the request, the resource
 * packages the page needs, whether the packages are downloaded, whether the server must be asked, and who hears the result.
 */
public class H5UpdateAppParam {
    private final Map<String, String> appMap;
    private final AppReq appReq;
    private final H5UpdateAppCallback updateCallback;
    private final boolean downLoadAmr;
    private final boolean forceRpc;
    private final boolean fromWholeNetwork;
    private final List<String> resPackageList;

    private H5UpdateAppParam(Builder builder) {
        this.appMap = builder.appMap;
        this.appReq = builder.appReq;
        this.updateCallback = builder.updateCallback;
        this.downLoadAmr = builder.downLoadAmr;
        this.forceRpc = builder.forceRpc;
        this.fromWholeNetwork = builder.fromWholeNetwork;
        this.resPackageList = builder.resPackageList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Map<String, String> getAppMap() {
        return appMap;
    }

    public AppReq getAppReq() {
        return appReq;
    }

    public H5UpdateAppCallback getUpdateCallback() {
        return updateCallback;
    }

    public boolean isDownLoadAmr() {
        return downLoadAmr;
    }

    public boolean isForceRpc() {
        return forceRpc;
    }

    public boolean isFromWholeNetwork() {
        return fromWholeNetwork;
    }

    public List<String> getResPackageList() {
        return resPackageList;
    }

    public static class Builder {
        private Map<String, String> appMap;
        private AppReq appReq;
        private H5UpdateAppCallback updateCallback;
        private boolean downLoadAmr;
        private boolean forceRpc;
        private boolean fromWholeNetwork;
        private List<String> resPackageList;

        public Builder setAppMap(Map<String, String> appMap) {
            this.appMap = appMap;
            return this;
        }

        public Builder setAppReq(AppReq appReq) {
            this.appReq = appReq;
            return this;
        }

        public Builder setUpdateCallback(H5UpdateAppCallback updateCallback) {
            this.updateCallback = updateCallback;
            return this;
        }

        public Builder setDownLoadAmr(boolean downLoadAmr) {
            this.downLoadAmr = downLoadAmr;
            return this;
        }

        public Builder setForceRpc(boolean forceRpc) {
            this.forceRpc = forceRpc;
            return this;
        }

        public Builder setFromWholeNetwork(boolean fromWholeNetwork) {
            this.fromWholeNetwork = fromWholeNetwork;
            return this;
        }

        public Builder setResPackageList(List<String> resPackageList) {
            this.resPackageList = resPackageList;
            return this;
        }

        public H5UpdateAppParam build() {
            return new H5UpdateAppParam(this);
        }
    }
}
