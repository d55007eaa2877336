package com.alipay.android.app.assist;

import com.alipay.mobile.h5container.api.H5Page;

/**
 * The handler of the H5 page that MspAssistUtil.createH5View makes: the page may always exit.
 */
final class AssistH5PageHandler implements H5Page.H5PageHandler {
    public final boolean shouldExit() {
        return true;
    }
}
