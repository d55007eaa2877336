/*
 * Applies one patch record to one entry. Directories are created. Plain files are binary-patched,
 * copied from the patch, copied from the old version, or left out, according to the record's
 * opType. Nested ZIP and 7z archives are unpacked into scratch directories, patched by calling
 * patchEntry again for each inner record, and repacked. A false result means a step failed. An
 * IllegalArgumentException means the old or patch file needed by the opType was missing, or the
 * opType was unknown. The three handlers are fixed at construction and shared by all calls,
 * including recursive ones.
 */
package com.alipay.mpaas.bundle.patch;

import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.security.Md5Verifier;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mpaas.bundle.archive.ArchiveHandler;
import com.alipay.mpaas.bundle.archive.SevenZipHandler;
import com.alipay.mpaas.bundle.record.EntryType;
import com.alipay.mpaas.bundle.record.ZipEntryRecord;
import com.alipay.mpaas.bundle.record.ZipFileRecord;
import com.squareup.wire.Wire;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Patch one entry: file or directory or nested zip/7z archive with a patch-entry.
 *
 */
public final class EntryPatcher {
    /**
     * Package-visible so other classes in this package can reuse it. Below, it unpacks every
     * nested patch archive and repacks both ZIP and SEVEN_Z results.
     */
    final ArchiveHandler zipArchiver;
    /**
     * Only used to unpack the old copy of a SEVEN_Z entry.
     */
    private final SevenZipHandler sevenZipArchiver;
    /**
     * Performs the CHANGE step for plain FILE entries.
     */
    private final BinaryPatcher binaryPatcher;

    public EntryPatcher(ArchiveHandler zipArchiver, SevenZipHandler sevenZipArchiver,BinaryPatcher binaryPatcher) {
        this.zipArchiver = zipArchiver;
        this.sevenZipArchiver = sevenZipArchiver;
        this.binaryPatcher = binaryPatcher;
    }

    /**
     * Patch Zip inner entry for ZipPatcher.
     * More related from EntryType; nested archives are unpacked and patched entry by entry.
     *
     * @param entryRecord  record of the entry
     * @param oldFile   entry of the old version
     * @param newFile   entry to write
     * @param patchFile entry of the patch
     * @param newMd5    md5 of patchFile, set by the callers if type==File
     * @return true if success.
     */
    public final boolean patchEntry(ZipEntryRecord entryRecord,
                                    File oldFile, File newFile,
                                    File patchFile, String newMd5) throws IOException {
        // The record's md5 is handed to the binary patcher together with newMd5. The other
        // branches do not use it.
        String oldMd5 = entryRecord.md5;
        boolean bRet;
        // A directory needs no old or patch content. An existing directory is left as it is and
        // counts as success.
        if (entryRecord.type == EntryType.DIRECTORY) {
            if (!newFile.exists()) {
                if (!newFile.mkdirs()) {
                    throw new IOException("Failed to mkdirs: " + newFile);
                }
                Log.d("ZipPatch", "mkdirs: " + newFile);
            }
            bRet = true;
        } else {
            // Stays false when the files required by the opType are missing or the opType is
            // unknown. After the switch this becomes an exception rather than a false return.
            boolean isLegalOperate = false;
            Log.d("ZipPatch", "enter patch. entryType: " + entryRecord.type + ", opType: " + entryRecord.opType
                + "\noldFile: "+ oldFile + " exists: " + oldFile.exists()+ "\npatchFile: " + patchFile +" exists: " + patchFile.exists());
            if (entryRecord.type == EntryType.FILE) {
                switch (entryRecord.opType) {
                    case CHANGE:
                        // CHANGE needs both inputs: the old bytes and the binary diff applied to
                        // them.
                        if (patchFile.exists() && oldFile.exists()) {
                            isLegalOperate = true;
                            bRet = this.binaryPatcher.applyPatch(oldFile, newFile, patchFile,oldMd5,newMd5);
                            Log.i("ZipPatch", "bspatch: " + oldFile + " vs " + patchFile + "[" + newMd5 + "] => " +
                                    newFile + "[" + oldMd5 + "], bRet=" + bRet);
                        } else {
                            bRet = false;
                        }
                        break;
                    case REMOVE:
                        // REMOVE succeeds only when the patch carries no file for the entry.
                        // Nothing is written to newFile, so the entry is absent from the rebuilt
                        // directory.
                        if (!patchFile.exists()) {
                            isLegalOperate = true;
                            bRet = true;
                            Log.i("ZipPatch", "removeFile: " + oldFile);
                        } else {
                            bRet = false;
                        }
                        break;
                    case ADD:
                        // ADD takes the full new content straight from the patch file; oldFile is
                        // not read.
                        if (patchFile.exists()) {
                            isLegalOperate = true;
                            bRet = FileUtil.copyFile(patchFile, newFile);
                            Log.i("ZipPatch", "copyFile(add): " + patchFile + " => " + newFile + " because old file not exist.");
                        } else {
                            bRet = false;
                        }
                        break;
                    case NOCHANGE:
                        // NOCHANGE copies the old content unchanged, since the patch carries
                        // nothing for it.
                        if (oldFile.exists()) {
                            isLegalOperate = true;
                            bRet = FileUtil.copyFile(oldFile, newFile);
                            Log.i("ZipPatch", "copyFile(no-change): " + oldFile + " => " + newFile);
                        } else {
                            bRet = false;
                        }
                        break;
                    // An unknown opType leaves isLegalOperate false, so the check below throws.
                    default:
                        bRet = false;
                }
                if (!isLegalOperate) {
                    Log.e("ZipPatch", "isLegalOperate! FILE OP:" + entryRecord.opType + " not legal operate! \n"
                            + "patchFile " + patchFile + ", " + " exists: " + patchFile.exists() + "\n"
                            + "oldFile " + oldFile + ", exists: " + oldFile.exists()
                    );
                    throw new IllegalArgumentException("isLegalOperate: " + entryRecord.opType);
                }
            } else if ((entryRecord.type == EntryType.ZIP) ||
                    (entryRecord.type == EntryType.SEVEN_Z)) {
                switch (entryRecord.opType) {
                    case CHANGE:
                        if (patchFile.exists() && oldFile.exists()) {
                            isLegalOperate = true;
                            // unzip oldFile to oldDir
                            String oldDirName = oldFile.getName();
                            // The scratch directory sits next to the archive and is named after it
                            // without its last extension. For example, lib.zip gives lib and
                            // a.b.7z gives a.b.
                            if (oldDirName.contains(".")) {
                                oldDirName = oldDirName.substring(0, oldDirName.lastIndexOf("."));
                            }
                            File oldDir = new File(oldFile.getParent(), oldDirName);
                            // Only the old copy picks its handler by type. The patch archive below
                            // is unpacked with zipArchiver in both branches.
                            if (EntryType.ZIP == entryRecord.type) {
                                this.zipArchiver.unzip2(oldFile, oldDir);
                            } else {
                                this.sevenZipArchiver.unzip2(oldFile, oldDir);
                            }

                            // unzip patchFile to patchDir
                            String patchDirName = patchFile.getName();
                            if (patchDirName.contains(".")) {
                                patchDirName = patchDirName.substring(0, patchDirName.lastIndexOf("."));
                            }
                            File patchDir = new File(patchFile.getParent(), patchDirName);
                            if (EntryType.ZIP == entryRecord.type) {
                                this.zipArchiver.unzip2(patchFile, patchDir);
                            } else {
                                this.zipArchiver.unzip2(patchFile, patchDir);
                            }

                            // parse from patchDir/entry_records.pb
                            FileInputStream inputStream = new FileInputStream(new File(patchDir, "entry_records.pb"));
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
                            File newDir = new File(newFile.getParentFile(), newDirName);
                            // Any leftover output directory is wiped first, so stale entries from
                            // an earlier run cannot end up in the repacked archive.
                            if (newDir.exists()) {
                                FileUtil.deleteFile(newDir);
                            }
                            if (!newDir.mkdirs()) {
                                throw new IOException("Failed to mkdirs: " + newDir);
                            }

                            boolean bTemp;
                            bRet = true;
                            // STEP 2) PATCH:
                            for (ZipEntryRecord subEntryRecord : zipFileRecord.entries) {
                                // resolveInside throws for names such as "../x" that would land
                                // outside the scratch directory.
                                File subNewFile = resolveInside(newDir, subEntryRecord.name);
                                File subPatchFile = resolveInside(patchDir, subEntryRecord.name);
                                File subOldFile = resolveInside(oldDir, subEntryRecord.name);
                                String subPatchKey = null;
                                if (subEntryRecord.type == EntryType.FILE) {
                                    // For FILE entries the md5 of the patch file becomes newMd5
                                    // for the recursive call. Other types pass null.
                                    subPatchKey = Md5Verifier.genFileMd5sum(subPatchFile);
                                }
                                // Because && short-circuits, once one inner entry fails, the
                                // remaining ones are not patched at all and bRet stays false.
                                bTemp = bRet && this.patchEntry(subEntryRecord, subOldFile, subNewFile, subPatchFile, subPatchKey);
                                bRet = bTemp && bRet;//bRet keep false if any fail patching.
                            }// for
                            // newFile is replaced only when every inner entry succeeded. On
                            // failure it is left as it was.
                            if (bRet) {
                                if (newFile.exists()) {
                                    FileUtil.deleteFile(newFile);
                                }
                                if (EntryType.ZIP == entryRecord.type) {
                                    this.zipArchiver.zip(newDir, zipFileRecord, newFile);
                                } else {
                                    // For SEVEN_Z the record's level is set to 9 before the
                                    // directory is repacked.
                                    zipFileRecord.level = 9;
                                    this.zipArchiver.zip(newDir, zipFileRecord, newFile);
                                }
                            }
                            // The scratch directories are removed after both success and a false
                            // result. They are not removed when an exception leaves the method
                            // earlier.
                            FileUtil.deleteFile(oldDir);
                            FileUtil.deleteFile(newDir);
                            FileUtil.deleteFile(patchDir);
                        } else {
                            bRet = false;
                        }
                        break;
                    // REMOVE, ADD and NOCHANGE treat a whole archive like a plain file. Nothing,
                    // the patch copy, or the old copy respectively becomes newFile.
                    case REMOVE:
                        if (!patchFile.exists()) {
                            isLegalOperate = true;
                            bRet = true;
                            Log.i("ZipPatch", "removeFile: " + oldFile);
                        } else {
                            bRet = false;
                        }
                        break;
                    case ADD:
                        if (patchFile.exists()) {
                            isLegalOperate = true;
                            bRet = FileUtil.copyFile(patchFile, newFile);
                            Log.i("ZipPatch", "copyFile(add): " + oldFile + " => " + newFile + " because no patch file!");
                        } else {
                            bRet = false;
                        }
                        break;
                    case NOCHANGE:
                        if (oldFile.exists()) {
                            isLegalOperate = true;
                            bRet = FileUtil.copyFile(oldFile, newFile);
                            Log.i("ZipPatch", "copyFile(no-change-zip): " + oldFile + " => " + newFile + " because no patch file!");
                        } else {
                            bRet = false;
                        }
                        break;
                    default:
                        bRet = false;
                }
                // As for plain files, a missing input throws instead of returning false.
                if (!isLegalOperate) {
                    throw new IllegalArgumentException("ZIP OP:" + entryRecord.opType + " not legal operate!" +
                            " patchFile exists: " + patchFile.exists() + " oldFile exists: " + oldFile.exists());
                }
            } else {
                // Any other entry type is reported as failure without throwing.
                bRet = false;
            }
        }
        return bRet;
    }//patchEntry

    /**
     * Canonical paths resolve ".." and symbolic links, so the prefix test sees the real location.
     * For example, base /t/new with name "../x" gives /t/x, which fails the "/t/new/" prefix and
     * throws. Appending the separator keeps /t/newer from passing as inside /t/new. A name that
     * resolves to the base itself is allowed.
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

}
