/*
 * Stand-in for the request service the security SDK's device-fingerprint part reaches its server
 * with (outside SDK; no server is reached here). Only the members the project calls.
 */
package com.taobao.dp.http;

public class DefaultUrlRequestService {
}
