package com.alipay.mpaas.bundle.archive;

/**
 * 7z文件处理
 */
public interface SevenZipHandler extends ArchiveHandler {

    /**
     * 检查7z是否可用
     */
    boolean isSevenZipAvailable();
}
