package com.alipay.mpaas.bundle.patch;

import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.security.Md5Verifier;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mpaas.bundle.diff.DiffFileMap;
import com.alipay.mpaas.bundle.record.EntryType;
import com.alipay.mpaas.bundle.record.ZipEntryRecord;
import com.alipay.mpaas.bundle.record.ZipFileRecord;
import com.squareup.wire.Wire;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * ZipPatcher patches a zip archive entry by entry with the records found in a patch archive.
 */
public final class ZipPatcher {
    private final EntryPatcher entryPatcher;

    public ZipPatcher(EntryPatcher entryPatcher) {
        this.entryPatcher = entryPatcher;
    }

    /**
     * <pre>
     * Procedure is :
     * (1) unzip oldTempFile, patchFile to oldDir, patchDir (same file name but no suffix),
     * (2) read entry_records.pb from patchDir,
     * (3) patch entry one by one and zip the result to newFile.
     * </pre>
     * @param oldFile archive that missing assets/ entries are read from
     * @param libs directories searched for missing lib/ entries
     * @param oldTempFile old version zip file that is unzipped and patched
     * @param newFile patched zip file to write
     * @param patchFile patch zip file containing entry_records.pb
     * @return true if patch success.
     *
     * @see EntryPatcher#patchEntry
     */
    public final boolean patch(File oldFile, File[] libs, File oldTempFile, File newFile, File patchFile) throws IOException {

        // STEP-1) SPREAD.
        // unzip oldTempFile to oldDir
        String oldDirName = oldTempFile.getName();
        // Work directory is the file name without its last extension, next to the file:
        // "old.1.apk" unpacks to "old.1".
        if (oldDirName.contains(".")) {
            oldDirName = oldDirName.substring(0, oldDirName.lastIndexOf("."));
        }
        File oldDir = new File(oldTempFile.getParent(), oldDirName);
        this.entryPatcher.zipArchiver.unzip2(oldTempFile, oldDir);

        // unzip patchFile to patchDir
        String patchDirName = patchFile.getName();
        if (patchDirName.contains(".")) {
            patchDirName = patchDirName.substring(0, patchDirName.lastIndexOf("."));
        }
        File patchDir = new File(patchFile.getParent(), patchDirName);
        this.entryPatcher.zipArchiver.unzip2(patchFile, patchDir);

        // parse from patchDir/entry_records.pb
        FileInputStream inputStream = new FileInputStream(new File(patchDir, "entry_records.pb") );
        byte[] recordData = StreamUtil.streamToBytes(inputStream);
        Wire newWire = new Wire();
        ZipFileRecord zipFileRecord = newWire.parseFrom(recordData, ZipFileRecord.class);
        Log.w("ZipPatch", patchFile + "'zipFileRecord => " + zipFileRecord);
        StreamUtil.closeSafely(inputStream);

        // mkdir newDir
        String newDirName = newFile.getName();
        if (newDirName.contains(".")) {
            newDirName = newDirName.substring(0, newDirName.lastIndexOf("."));
        }
        File newDir = new File(newFile.getParent(), newDirName);
        // Any leftover newDir from an earlier run is removed first, so stale entries cannot end up
        // in newFile.
        if (newDir.exists()) {
            FileUtil.deleteFile(newDir);
        }
        if (!newDir.mkdirs()) {
            throw new IOException("Failed to mkdirs: " + newDir);
        }

        boolean bRet = true;
        boolean bTemp;

        // STEP 2) PATCH:
        ZipFile outerZipFile = null;//lazy init
        // The ini is read from the unpacked patch, so it must come after the patchDir unzip above.
        DiffFileMap diffFileMap = new DiffFileMap(new File(patchDir, "assets/diff_file_map.ini"));
        try {
        for (ZipEntryRecord entryRecord : zipFileRecord.entries) {
            String entryName = entryRecord.name;
            // The map file only steers this loop and is not written into the new archive.
            if ("assets/diff_file_map.ini".equals(entryName)) {//discard it!
                continue;
            }

            // resolveInside throws IOException for a name that leaves its directory, such as one
            // with "..". That aborts the whole patch.
            File newEntryFile = resolveInside(newDir, entryName);
            File patchEntryFile = resolveInside(patchDir, entryName);
            String originEntryName = null;
            File oldEntryFile = null;
            // 有 diff_file_map.ini 情况处理
            if ((diffFileMap.map != null) && (diffFileMap.map.containsKey(entryName))) {
                originEntryName = (String) diffFileMap.map.get(entryName);
            }

            if (originEntryName != null) {
                Log.i("ZipPatch", "[diff map] map new entry: " + entryName + " to old entry: " + originEntryName);
            }
            // An entry listed in the map is read from the old archive under its old name but
            // written under its new name.
            String oldEntryName = originEntryName != null ? originEntryName : entryName;
            oldEntryFile = resolveInside(oldDir, oldEntryName);

            // Old entries missing from oldTempFile are restored before patching, so the CHANGE and
            // NOCHANGE checks in patchEntry find them. Other prefixes are left missing.
            if (!oldEntryFile.exists()) {
                if (oldEntryName.startsWith("lib/")) {
                    // restore a missing native library from the given lib directories
                    String libKey = oldEntryName.substring(oldEntryName.lastIndexOf(File.separator) + 1);
                    // libs must hold at least two directories. Only the first two are searched,
                    // and the first hit wins.
                    for (int i = 0; i < 2; i++) {
                        File alib = libs[i];
                        File libFile = new File(alib, libKey);
                        boolean temp = libFile.exists();
                        Log.i("ZipPatch", libFile + " exists=" + temp);
                        if (temp) {
                            FileUtil.copySingleFile(libFile, oldEntryFile);
                            Log.d("ZipPatch", "copy file :" + libFile + "=>" + oldEntryFile);
                            break;
                        }
                    }
                } else if (oldEntryName.startsWith("assets/")) {
                    // oldFile is opened only when an assets/ entry is actually missing.
                    if (outerZipFile == null) {
                        outerZipFile = new ZipFile(oldFile);
                    }
                    ZipEntry oldZipEntry = outerZipFile.getEntry(oldEntryName);
                    if (oldZipEntry != null) {
                        InputStream subInputStream = outerZipFile.getInputStream(oldZipEntry);
                        StreamUtil.streamToFile(subInputStream, oldEntryFile);
                        StreamUtil.closeSafely(subInputStream);
                    } else {
                        Log.w("ZipPatch", oldEntryName + " is not exist in" + oldFile);
                    }
                }
            }
            // Only FILE entries get an md5 of their patch file. Other types pass null.
            String patchKey = null;
            if (entryRecord.type == EntryType.FILE) {
                patchKey = Md5Verifier.genFileMd5sum(patchEntryFile);
            }

            bTemp = entryPatcher.patchEntry(entryRecord, oldEntryFile, newEntryFile, patchEntryFile, patchKey);
            // The loop keeps patching after a failure so every entry is logged, but any single
            // failure makes the result false.
            bRet = (bTemp && bRet);//bRet keep false if any fail patching.
            Log.d("ZipPatch", "BundlePatch.ZipPatch.patch(" + entryName + " [" + entryRecord.type + "]) : bTemp=" + bTemp + ", bRet=" + bRet);
        }//for
        } finally {
            StreamUtil.closeSafely(outerZipFile);
        }

        // newFile is replaced only when every entry succeeded. On failure an existing newFile is
        // left as it was.
        if(bRet){
            if(newFile.exists()){
                FileUtil.deleteFile(newFile);
            }
            this.entryPatcher.zipArchiver.zip(newDir,zipFileRecord,newFile);
        }

        // Work directories are removed whether or not the patch succeeded.
        FileUtil.deleteFile(oldDir);
        FileUtil.deleteFile(newDir);
        FileUtil.deleteFile(patchDir);
        return bRet;
    }//patch

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved before the check. The
     * separator is appended to the prefix so a base of "/x/old" does not accept "/x/older/f". The
     * base itself is accepted.
     */
    private static File resolveInside(File baseDir, String name) throws IOException {
        File file = new File(baseDir, name);
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
            throw new IOException("Entry is outside of " + baseDir + ": " + name);
        }
        return file;
    }

}//ZipPatcher
