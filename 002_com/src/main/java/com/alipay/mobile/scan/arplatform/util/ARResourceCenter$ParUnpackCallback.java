package com.alipay.mobile.scan.arplatform.util;

import pb.ParBundle;

/**
 * Receives the outcome and bundle of an unpackParBundle call.
 */
public interface ARResourceCenter$ParUnpackCallback {
    void onParUnpacked(boolean z, ParBundle parBundle, String str);
}
