/*
 * Shared constants for the cashier H5 container: names of native handlers, bundle and package
 * identifiers, preference keys for a bundle version and a failure count, a failure limit, and
 * markers used for render data and local pages. Interface fields are implicitly public, static and
 * final, so each value is a compile-time constant.
 */
package com.alipay.android.cashierh5container.api.constant;

public interface MspH5Constant {
    // native api name
    String NATIVE_HANDLE_NAME_ALERT = "alert";
    String NATIVE_HANDLE_NAME_TOAST = "toast";
    String NATIVE_HANDLE_NAME_ACTIONSHEET = "actionSheet";
    String NATIVE_HANDLE_NAME_PICKER = "picker";

    String NATIVE_HANDLE_NAME_SETTITLE = "setTitle";
    String NATIVE_HANDLE_NAME_SETLEFT = "setLeft";
    String NATIVE_HANDLE_NAME_SETRIGHT = "setRight";

    String NATIVE_HANDLE_NAME_ASYNCSUBMIT = "asyncSubmit";
    String NATIVE_HANDLE_NAME_SUBMIT = "submit";
    String NATIVE_HANDLE_NAME_INVOKE = "invoke";

    int BUNDLE_VERSION = 2;

    String BUNDLE_NAME = "android-phone-wallet-cashierh5container";
    String MSP_PACKAGE_NAME = "com.alipay.android.app";
    String SP_KEY_BUNDLE_VERSIOIN = "bundle_version";
    String SP_KEY_FAILED_COUNT = "fail_count";

    int MAX_FAIL_COUNT = 3;

    String H5_RPCDATA_TAG = "{/** {rpcData} **/}";

    String LOCAL_HOST = "h5render.local.example";
    String H5_RENDER_TAG = ".html";
}
