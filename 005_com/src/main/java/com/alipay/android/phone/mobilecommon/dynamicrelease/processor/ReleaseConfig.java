/*
 * Provides the RPC Config for DynamicReleaseProcessor. Requests go to the gateway URL looked up
 * for the processor's context, are compressed, and travel through a ReleaseTransport that hands
 * them to the processor's HTTP manager. No extra request headers are added and response headers
 * are ignored.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.alipay.mobile.common.rpc.Config;
import com.alipay.mobile.common.transport.Transport;
import com.alipay.mobile.common.transport.http.HttpUrlHeader;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;

final class ReleaseConfig implements Config {
    final DynamicReleaseProcessor processor;

    ReleaseConfig(DynamicReleaseProcessor processor) {
        this.processor = processor;
    }

    public final void addExtHeaders(HttpUrlRequest httpUrlRequest) {
    }

    public final String getAppKey() {
        return "";
    }

    public final Transport getTransport() {
        // A new ReleaseTransport is built on each call; it keeps only a reference to this config.
        return new ReleaseTransport(this);
    }

    public final String getUrl() {
        return ReadSettingServerUrl.getInstance().getGWFURL(this.processor.context);
    }

    public final void giveResponseHeader(String str, HttpUrlHeader httpUrlHeader) {
    }

    public final boolean isCompress() {
        return true;
    }
}
