/*
 * Callback contract for a certification result, reporting two flags, a message and a Bundle, plus
 * the key names for status flags.
 */
package com.alipay.android.phone.namecertify.service;

import android.os.Bundle;

public interface NameCertifyCallback {

    //        客户在启动服务（doCertify）时需提供该callBack，
    void onResult(boolean bool1, boolean bool2, String msg, Bundle bundle);

    // 当前实名状态，入参：bool
    String IsCertified = "isCertified";

    // 是否要close通道页面，入参：bool
    String IsProcessFinished = "isProcessFinished";

    String IsRealNamed = "isRealNamed";

}
