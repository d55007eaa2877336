package com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper;

/**
 * How a resource is downloaded: the whole package from the CDN, or a diff patch.
 */
public enum DownloadType {
    CDN,
    DIFF;

    /**
     * The constant of the given name, null when there is none.
     */
    public static DownloadType convert(String name) {
        for (DownloadType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
