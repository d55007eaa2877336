// Stand-in for the result callback of the face-verification SDK (zim; outside SDK, not served here).
package com.alipay.mobile.security.zim.api;

public interface ZIMCallback {
    /** The verification ended with response; true when the result was taken. */
    boolean response(ZIMResponse response);
}
