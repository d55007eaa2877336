/*
 * Stand-in for the init callback of the security SDK's device-fingerprint part (outside SDK, not
 * served here). Only the members the project calls.
 */
package com.taobao.dp.client;

public interface IInitResultListener {
    void onInitFinished(String token, int statusCode);
}
