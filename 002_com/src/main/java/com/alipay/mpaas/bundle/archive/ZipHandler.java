/*
 * Extracts a zip archive into a directory while recording each entry's metadata in a
 * ZipFileRecord, and builds a zip from a directory, optionally replaying such a record. unzip2
 * empties and recreates the target, then extractZip writes every entry, rejecting paths that
 * resolve outside the target, and stores checksums, a type and the raw header fields. zip removes
 * any old output, then writeZip either packs the directory listing at best compression or writes
 * the recorded entries in order with their recorded time, method, crc, sizes, flag, extra and
 * comment. Checked exceptions leave both public methods unchecked through sneakyThrow.
 */
package com.alipay.mpaas.bundle.archive;

import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.security.Md5Verifier;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mpaas.bundle.record.EntryType;
import com.alipay.mpaas.bundle.record.ZipEntryRecord;
import com.alipay.mpaas.bundle.record.ZipFileRecord;
import com.alipay.mpaas.bundle.util.FileChecksum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import okio.ByteString;

public class ZipHandler implements ArchiveHandler {

    private static final String TAG = "ZipHandler";

    /**
     * Consulted only while classifying extracted files that do not open as zips; when it is null
     * those files are typed FILE.
     */
    private SevenZipHandler sevenZipHandler;

    /**
     * The target is deleted first so files from an earlier extraction never mix with this
     * archive's entries, and mkdirs must then succeed because the directory no longer exists. Any
     * failure, checked or not, is rethrown unchanged.
     */
    @Override
    public ZipFileRecord unzip2(File zipFile, File targetDirectory) {
        try {
            Log.d(TAG, "unzip : " + zipFile + " => " + targetDirectory);

            if (targetDirectory.exists()) {
                if (!FileUtil.deleteFile(targetDirectory)) {
                    throw new IOException("Failed to delete dir: " + targetDirectory);
                }
            }
            if (!targetDirectory.mkdirs()) {
                throw new IOException("Failed to mkdir: " + targetDirectory);
            }
            return extractZip(zipFile, targetDirectory);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds the record in one pass: the archive comment and md5 first, then one ZipEntryRecord
     * per entry in the order the zip lists them. The ZipFile is closed in the finally block even
     * when an entry fails.
     */
    private ZipFileRecord extractZip(File zipFile, File targetDirectory) throws Exception {
        ZipFileRecord secFile = new ZipFileRecord();

        ZipFile zf = new ZipFile(zipFile);
        try {
        secFile.entries = new ArrayList<ZipEntryRecord>();

        try {
            // 部分旧版本系统上没有此方法，会报NoSuchMethodError
            secFile.comment = zf.getComment();
        } catch (Throwable e) {
            Log.w(TAG, "java.lang.NoSuchMethodError: java.util.zip.ZipFile.getComment().");
        }

        secFile.md5 = Md5Verifier.genFileMd5sum(zipFile);

        for (Enumeration em = zf.entries(); em.hasMoreElements(); ) {
            ZipEntry ze = (ZipEntry) em.nextElement();
            String entryName = ze.getName();
            final ZipEntryRecord entryRecord = new ZipEntryRecord();

            if (ze.isDirectory()) {
                entryRecord.type = EntryType.DIRECTORY;
                File entry = new File(targetDirectory, entryName);
                // Checked before any directory or file is created, so a name such as "../x" fails
                // before anything is written for that entry.
                ensureInside(targetDirectory, entry);
                Log.d(TAG, "ExtractEntry: " + entry);

                if (!entry.exists()) {
                    if (!entry.mkdirs()) {
                        throw new IOException("Failed to mkdir: " + entry);
                    }
                }
            } else {
                File entry = new File(targetDirectory, entryName);
                ensureInside(targetDirectory, entry);
                File parent = entry.getParentFile();
                if (!parent.exists()) {
                    if (!parent.mkdirs()) {
                        throw new IOException("Failed to mkdir: " + parent);
                    }
                }
                InputStream is = zf.getInputStream(ze);
                OutputStream os = new FileOutputStream(entry);
                StreamUtil.streamToStream(is, os);
                Log.d(TAG, "ExtractEntry: " + entry);

                // The md5 is computed from the extracted copy after the data has been streamed to
                // it.
                entryRecord.md5 = Md5Verifier.genFileMd5sum(entry);

                // Classification order: a file that opens as a zip is ZIP; otherwise SEVEN_Z only
                // if a sevenZipHandler is set and reports itself available; otherwise FILE.
                // Directory entries are always DIRECTORY.
                if (isZipFile(entry)) {
                    entryRecord.type = EntryType.ZIP;
                } else if (sevenZipHandler != null && sevenZipHandler.isSevenZipAvailable()) {
                    entryRecord.type = EntryType.SEVEN_Z;
                } else {
                    entryRecord.type = EntryType.FILE;
                }
            }
            entryRecord.name = entryName;
            // Header values are stored exactly as ZipEntry reports them, including -1 when the zip
            // does not know a size, crc or method, and writeZip reuses them when rebuilding.
            entryRecord.time = ze.getTime();
            entryRecord.crc = ze.getCrc();
            entryRecord.size = ze.getSize();
            entryRecord.compressedSize = ze.getCompressedSize();

            entryRecord.method = ze.getMethod();

            // flag 字段不是公开接口，通过反射读取，失败时忽略
            try {
                entryRecord.flag = (Integer) ReflectUtil.getFieldValue(ZipEntry.class, ze, "flag");
            } catch (Throwable e) {
            }

            // 获取 extra
            byte[] extra = ze.getExtra();
            if (extra != null) {
                entryRecord.extra = ByteString.of(extra);
            }

            entryRecord.comment = ze.getComment();

            secFile.entries.add(entryRecord);
        }

        } finally {
            StreamUtil.closeSafely(zf);
        }
        return secFile;
    }

    /**
     * 防止条目名中的 ".." 等路径把文件写到目标目录之外
     */
    private static void ensureInside(File targetDirectory, File entry) throws IOException {
        // Both paths are canonicalized so ".." segments and symbolic links are resolved before
        // comparing. The separator is appended so a sibling such as /out2 does not pass as inside
        // /out: for base /out, entry "../x" resolves to /x and is rejected, while a path equal to
        // the base itself is allowed.
        String base = targetDirectory.getCanonicalPath();
        String path = entry.getCanonicalPath();
        if (!path.equals(base) && !path.startsWith(base + File.separator)) {
            throw new IOException("Illegal entry path: " + entry);
        }
    }

    private static void writeZip(final File extractDir, ZipFileRecord secFile, File zip) throws Exception {
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip));
        try {
        // With no record, or a record without entries, the directory is packed from scratch;
        // otherwise the record alone decides entry order and headers.
        if (secFile == null || secFile.entries == null || secFile.entries.isEmpty()) {
            zos.setLevel(Deflater.BEST_COMPRESSION);
            File[] files = FileUtil.listFiles(extractDir);

            final String pre = extractDir.getAbsolutePath() + File.separator;
            for (File file : files) {
                Log.d(TAG, "PutNextEntry: " + file);

                // Entry names are paths relative to extractDir: for extractDir /d and file
                // /d/a/b.txt, the prefix "/d/" is removed, leaving "a/b.txt".
                ZipEntry ze = new ZipEntry(file.getAbsolutePath().replace(pre, ""));
                ze.setSize(file.length());
                ze.setMethod(ZipOutputStream.DEFLATED);
                ze.setTime(System.currentTimeMillis());

                zos.putNextEntry(ze);
                InputStream is = new java.io.FileInputStream(file);
                try {
                    StreamUtil.copyStreamWithoutClosing(is, zos);
                } finally {
                    StreamUtil.closeSafely(is);
                }
                zos.closeEntry();
                zos.flush();
            }
        } else {
            zos.setLevel(secFile.level);
            if (secFile.comment != null) {
                zos.setComment(secFile.comment);
            }

            for (ZipEntryRecord entry : secFile.entries) {
                File file = new File(extractDir, entry.name);
                Log.d(TAG, "PutNextEntry: " + file);

                ZipEntry ze = new ZipEntry(entry.name);
                ze.setTime(entry.time);
                // A missing method is written back into the record as DEFLATED, so the caller's
                // record is changed by this call.
                if (entry.method == null) {
                    entry.method = ZipOutputStream.DEFLATED;
                }
                ze.setMethod(entry.method);

                // For SEVEN_Z entries the recorded crc and size are not used; size comes from the
                // current file on disk. The crc is computed only for STORED, because
                // ZipOutputStream needs size, compressed size and crc before a STORED entry is
                // put, and fills them in itself for DEFLATED ones.
                if (EntryType.SEVEN_Z == entry.type) {
                    ze.setSize(file.length());
                    // STORED 方式需要预先设置 CRC 和压缩大小
                    if (entry.method == ZipOutputStream.STORED) {
                        ze.setCrc(FileChecksum.computeCrc32(file));
                        ze.setCompressedSize(file.length());
                    }
                } else {
                    // Recorded crc and size are used as they are when present; missing ones are
                    // computed from the file and also stored into the record.
                    if (entry.crc == null) {
                        entry.crc = FileChecksum.computeCrc32(file);
                    }
                    ze.setCrc(entry.crc);

                    if (entry.size == null) {
                        entry.size = file.length();
                    }
                    ze.setSize(entry.size);

                    // STORED 方式需要预先设置压缩大小
                    if (entry.method == ZipOutputStream.STORED) {
                        // putNextEntry rejects a STORED entry whose compressed and uncompressed
                        // sizes differ, and closeEntry rejects one whose written bytes or crc do
                        // not match the header.
                        ze.setCompressedSize(entry.compressedSize);
                    }
                }

                // flag 字段不是公开接口，通过反射写回，失败时忽略
                if (entry.flag != null) {
                    try {
                        ReflectUtil.setFieldValue(ZipEntry.class, ze, "flag", entry.flag);
                    } catch (Throwable e) {
                    }
                }

                // 写回原始的 extra
                if (entry.extra != null) {
                    ze.setExtra(entry.extra.toByteArray());
                }

                if (entry.comment != null) {
                    ze.setComment(entry.comment);
                }

                zos.putNextEntry(ze);
                // Entries with no regular file behind them, such as directories, get a header with
                // no data.
                if (file.isFile()) {
                    InputStream is = new java.io.FileInputStream(file);
                    try {
                        StreamUtil.copyStreamWithoutClosing(is, zos);
                    } finally {
                        StreamUtil.closeSafely(is);
                    }
                }
                zos.closeEntry();
                zos.flush();
            }
        }
        // Closing here writes the central directory and lets a failure while doing so propagate;
        // the finally call matters only for paths that threw earlier.
        zos.close();
        } finally {
            StreamUtil.closeSafely(zos);
        }
    }

    /**
     * The old archive is deleted first so that a failed deletion stops the call before any writing
     * starts.
     */
    public final void zip(File sourceDirectory, ZipFileRecord secFile, File zipFile) {
        try {
            Log.i(TAG, "zip : " + sourceDirectory + " => " + zipFile);
            if (zipFile.exists()) {
                if (!FileUtil.deleteSingleFileImmediately(zipFile)) {
                    throw new IOException("Failed to delete file: " + zipFile);
                }
            }
            writeZip(sourceDirectory, secFile, zipFile);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Detection just opens the file with ZipFile: any exception, such as for a missing file or a
     * directory, gives false, while a close failure after a successful open still counts as a zip.
     */
    public final boolean isZipFile(File zipFile) {
        try {
            ZipFile archive = new ZipFile(zipFile);
            try {
                archive.close();
            } catch (IOException e) {
                // 只用于判断格式，关闭失败不影响结果
            }
            return true;
        } catch (Exception e) {
            // 不是有效的 zip 文件
        }
        return false;
    }

    /**
     * 在未声明受检异常的接口方法中原样抛出异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged whether checked
        // or not; the RuntimeException return type only lets callers write "throw sneakyThrow(e)",
        // and the method never returns.
        throw (T) thrown;
    }
}
