package com.alibaba.wlc.service.app.bean;

/**
 * Bit flags to combine with bitwise OR. SCAN_ALL (0xFFFF) sets only bits 0 to 15, so it does not
 * include bit 20.
 */
public interface Const$ScanFlag {
    /**
     * 检查扫描过期标记,用于清理缓存
     */
    int CHECK_SCAN_TIME = 1 << 20;
    /**
     * enable plugin scan
     */
    int ENABLE_PLUGIN_SCAN = 1 << 1;
    /**
     * enable weak virus scan
     */
    int ENABLE_WEAK_VIRUS = 1 << 0;
    /**
     * 扫描位最大值
     */
    int MAX_SCAN_FLAG = 1 << 20;
    /**
     * scan all
     */
    int SCAN_ALL = 0xFFFF;
}
