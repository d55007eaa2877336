package com.alipay.mpaas.bundle.archive;

import com.alipay.mpaas.bundle.record.ZipFileRecord;

import java.io.File;

public interface ArchiveHandler {

    /**
     * Extracts zipFile into targetDirectory and returns the archive's metadata, entry by entry, in
     * archive order.
     */
    ZipFileRecord unzip2(File zipFile, File targetDirectory);

    /**
     * @param zip        压缩文件
     * @param secFile    压缩记录，为空时直接打包整个目录
     * @param extractDir 解压临时文件
     */
    void zip(File extractDir, ZipFileRecord secFile, File zip);

    /**
     * 检查是否是zip文件
     */
    boolean isZipFile(File file);
}
