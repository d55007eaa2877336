package com.alipay.mobile.scan.config;

import java.util.Map;

/**
 * What the app hosting the scan page configures: the page's UI and other config JSON, the scheme
 * scan results are reported to, and optionally the scheme protocol, the code platform product,
 * the engine version and extension configs (none unless a subclass gives them).
 */
public abstract class BaseScanConfig {

    public abstract String getUiConfigJson();

    public abstract String getOtherConfigs();

    public abstract String getReportScheme();

    public String getAppSchemeProtocol() {
        return null;
    }

    public String getMaPlatformProduct() {
        return null;
    }

    public String getBirdNestEngineVersion() {
        return null;
    }

    public Map getExtentionConfigs() {
        return null;
    }
}
