/*
 * Abstract base with no members, extended by MineNetConfig and UploadNetConfig.
 */
package com.alipay.mobile.security.faceauth.config;

public abstract class NetConfig {
    public NetConfig() {
    }
}
