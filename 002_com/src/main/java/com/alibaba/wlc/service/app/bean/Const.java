package com.alibaba.wlc.service.app.bean;

/**
 * The constant groups of the scan beans; Const$ScanFlag is declared as a separate Const$ type.
 */
public interface Const {

    /** 扫描类型 of a ScanParameter. */
    enum ScanType {
        APK_HASH_MD5
    }

    /** 扫描模式 of a ScanRequest. */
    enum ScanMode {
    }

    /** Scan analysis result of a ScanResult. */
    enum ScanResultCode {
    }

    /** 病毒类型 of a VirusInfo. */
    enum VirusType {
    }

    /** 风险等级 of a VirusInfo. */
    enum RiskLevel {
    }

    /** 插件特征 of a PluginInfo. */
    enum PluginType {
    }

    /** 插件权限 of a PluginInfo. */
    enum PluginAction {
    }
}
