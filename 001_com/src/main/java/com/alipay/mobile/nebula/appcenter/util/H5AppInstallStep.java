package com.alipay.mobile.nebula.appcenter.util;

/**
 * The steps of an app update, as H5AppInstallProcess.prepare hears them: the request to the app
 * center, the package download, and its install.
 */
public enum H5AppInstallStep {
    REQUEST,
    DOWNLOAD,
    INSTALL
}
