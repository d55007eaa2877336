/*
 * Holds the face-auth network configuration as a mutable bean: a version string, an env number, an
 * array of device settings, and nested login and sample configs. Each value is read and replaced
 * through plain getters and setters.
 */
package com.alipay.mobile.security.faceauth.config;

import com.alipay.mobile.security.faceauth.circle.protocol.DeviceSetting;

public class FaceNetConfig {
    /**
     * This field is public, so callers can reach it directly as well as through its getter and
     * setter.
     */
    public DeviceSetting[] deviceSettings;
    /**
     * login and sample have no default and stay null until their setters run.
     */
    private LoginNetConfig login;
    private int env;
    private SampleNetConfig sample;
    private String version;

    public FaceNetConfig() {
        this.version = "3.0";
        this.env = 0;
        // Starts as an empty array rather than null, so callers can loop over it before any
        // settings are assigned.
        this.deviceSettings = new DeviceSetting[0];
    }

    public DeviceSetting[] getDeviceSettings() {
        return this.deviceSettings;
    }

    public int getEnv() {
        return this.env;
    }

    public LoginNetConfig getLogin() {
        return this.login;
    }

    public SampleNetConfig getSample() {
        return this.sample;
    }

    public String getVersion() {
        return this.version;
    }

    public void setDeviceSettings(DeviceSetting[] deviceSettingsArr) {
        this.deviceSettings = deviceSettingsArr;
    }

    public void setEnv(int i) {
        this.env = i;
    }

    public void setLogin(LoginNetConfig loginNetConfig) {
        this.login = loginNetConfig;
    }

    public void setSample(SampleNetConfig sampleNetConfig) {
        this.sample = sampleNetConfig;
    }

    public void setVersion(String str) {
        this.version = str;
    }
}
