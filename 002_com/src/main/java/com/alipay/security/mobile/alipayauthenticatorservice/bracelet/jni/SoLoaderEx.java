/*
 * Extracts a native library bundled as a class-loader resource into the app's files directory and
 * loads it with System.load. loadSo drives the flow: copyLib picks an ABI folder and reuses an
 * existing copy, or clears prefix-matched entries and calls saveSo, which streams the resource
 * through saveFile. Every file deletion passes through AliAspectCenter around advice, with the
 * real File.delete in the deleteFileAroundBody methods. The Context sits in a static field set by
 * the constructor, so each new instance replaces it for all instances.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.jni;

import android.content.Context;
import android.os.Build;

import com.alipay.mobile.aspect.AliAspectCenter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class SoLoaderEx {
    private static final String TAG;
    private static Context mContext;
    /**
     * Join-point descriptors for the three delete call sites, built once in ajc$preClinit and
     * passed to Factory.makeJP on each delete.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_1;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_2;

    static {
        // Runs before TAG is set so the join-point parts exist before any delete can be advised.
        ajc$preClinit();
        TAG = SoLoaderEx.class.getSimpleName();
    }

    public SoLoaderEx(Context context) {
        mContext = context;
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("SoLoaderEx.java", SoLoaderEx.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 99);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 105);
        ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 213);
    }

    /**
     * Returns true at once when lib<name>.so already exists under dropPath/dirName; otherwise
     * clears old entries, recreates the folder and extracts. For name "foo" on an x86 device the
     * resource is lib/x86/libfoo.so, and an ABI such as armeabi-v7a maps to lib/armeabi/libfoo.so.
     */
    private boolean copyLib(String dropPath, String dirName, String name) {
        String abi = Build.CPU_ABI;
        String soName = "lib" + name + ".so";
        String libPath = null;
        // Any other ABI leaves libPath null, so saveSo finds no resource and copyLib returns
        // false.
        if ("x86".equals(abi)) {
            libPath = "lib/x86/" + soName;
        } else if (abi.startsWith("armeabi")) {
            libPath = "lib/armeabi/" + soName;
        }
        File libFile = null;
        File libPathFile = null;
        try {
            libPathFile = new File(dropPath + File.separator + dirName);
            libFile = new File(libPathFile.toString() + File.separator + soName);
            new StringBuilder("lib:").append(libFile.toString());
        } catch (Exception ex) {
            ex.toString();
        }
        if (libFile == null) {
            return false;
        }
        if (libFile.exists()) {
            new StringBuilder("file ").append(libFile.toString()).append(" is exist");
            return true;
        }
        // Remove stale copies before extracting the library again
        deleteSoFiles(dropPath, dirName);
        // mkdirs has to follow the delete, because dirName itself starts with the filter prefix
        // and deleteSoFiles removes that folder.
        libPathFile.mkdirs();
        return saveSo(dropPath, libPath, soName, libFile);
    }

    /**
     * Deletes recursively: regular files directly, directories only after their children, since
     * File.delete does not remove a non-empty directory. A path that does not exist is left alone.
     */
    private void deleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                // Deletion is routed through the AliAspectCenter aspect
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, file);
                Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(new SoLoaderEx$DeleteFileClosure1(new Object[]{this, file, makeJP})
                        .linkClosureAndJoinPoint(4112)));
            } else if (file.isDirectory()) {
                for (File father : file.listFiles()) {
                    deleteFile(father);
                }
                JoinPoint makeJP2 = Factory.makeJP(ajc$tjp_1, this, file);
                Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(new SoLoaderEx$DeleteFileClosure3(new Object[]{this, file, makeJP2})
                        .linkClosureAndJoinPoint(4112)));
            }
        }
    }

    /**
     * Deletes each entry directly inside dir whose name starts with filter; if dir is not a
     * readable directory, listFiles yields null and the resulting exception is caught and ignored.
     */
    private void deleteSoFiles(String dir, String filter) {
        try {
            // With filter "foo_BK" this removes foo_BK and also any sibling such as foo_BK2.
            for (File father : new File(dir).listFiles(new SoLoaderEx$DelFileFilter(this, filter))) {
                deleteFile(father);
            }
        } catch (Exception ex) {
            ex.toString();
        }
    }

    /**
     * Run by the closures when the advice proceeds; each performs the actual delete and returns
     * its result.
     */
    final static boolean deleteFileAroundBody0(SoLoaderEx soLoaderEx, File file, JoinPoint joinPoint) {
        return file.delete();
    }

    final static boolean deleteFileAroundBody2(SoLoaderEx soLoaderEx, File file, JoinPoint joinPoint) {
        return file.delete();
    }

    final static boolean deleteFileAroundBody4(SoLoaderEx soLoaderEx, File file, JoinPoint joinPoint) {
        return file.delete();
    }

    private File getFile() {
        // Relies on the static context, so a SoLoaderEx must have been constructed first or this
        // throws NullPointerException.
        return mContext.getFilesDir();
    }

    /**
     * Copies the stream into the file dir in 512-byte chunks, first deleting any existing file
     * there. Returns true only when the copy and all closes succeed; after a read or write
     * IOException it closes what was opened, deletes the partial file and returns false, while
     * other throwables are rethrown after closing.
     */
    private boolean saveFile(InputStream is, File dir) {
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        try {
            if (dir.exists()) {
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_2, this, dir);
                Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(new SoLoaderEx$DeleteFileClosure5(new Object[]{this, dir, makeJP})
                        .linkClosureAndJoinPoint(4112)));
            }
            dir.createNewFile();
            bis = new BufferedInputStream(is);
            fos = new FileOutputStream(dir);
            bos = new BufferedOutputStream(fos);
            byte[] buf = new byte[512];
            while (true) {
                int len = bis.read(buf);
                if (len == -1) {
                    break;
                }
                bos.write(buf, 0, len);
            }
            // Flushing bos matters because fos is closed before bos, so bytes still buffered in
            // bos would not reach the file otherwise.
            bos.flush();
            fos.flush();
            try {
                fos.close();
                bis.close();
                bos.close();
                return true;
            } catch (IOException ex) {
                ex.toString();
                return false;
            }
        } catch (FileNotFoundException ex) {
            ex.toString();
        } catch (IOException ex2) {
            ex2.toString();
        } catch (Throwable th) {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (bis != null) {
                    bis.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException ex2) {
                ex2.toString();
            }
            throw th;
        }
        try {
            if (fos != null) {
                fos.close();
            }
            if (bis != null) {
                bis.close();
            }
            if (bos != null) {
                bos.close();
            }
        } catch (IOException ex22) {
            ex22.toString();
        }
        deleteFile(dir);
        return false;
    }

    private boolean saveSo(String dropPath, String path, String name, File dir) {
        // A null path skips the lookup, so unsupported ABIs fall through to the false branch
        // without touching dir.
        InputStream is = path == null ? null : SoLoaderEx.class.getClassLoader().getResourceAsStream(path);
        boolean ret = false;
        if (is != null) {
            ret = saveFile(is, dir);
            // The resource stream is closed here, after saveFile, with close errors ignored;
            // saveFile's own close of its wrapper has already closed it once.
            try {
                is.close();
            } catch (IOException ex) {
                ex.toString();
            }
        } else {
            new StringBuilder("error: can't find ").append(name).append(" in apk");
        }
        return ret;
    }

    /**
     * For name "foo" the library is expected at <filesDir>/foo_BK/libfoo.so; copyLib extracts it
     * when absent, and System.load runs only if the file exists afterwards. An
     * UnsatisfiedLinkError is caught and turned into false rather than propagating.
     */
    public boolean loadSo(String name) {
        String bk_dir = name + "_BK";
        String libName = "lib" + name + ".so";
        String fullPath = bk_dir + File.separator + libName;
        boolean ret = true;
        File filePath = getFile();
        if (!copyLib(filePath.toString(), bk_dir, name)) {
            String.format(Locale.ENGLISH, "error copy %1$s lib fail", new Object[]{name});
            return false;
        }
        File lib_file = new File(filePath.toString() + File.separator + fullPath);
        if (lib_file.exists()) {
            try {
                System.load(lib_file.toString());
            } catch (UnsatisfiedLinkError ex2) {
                ex2.toString();
                ret = false;
            }
            return ret;
        } else {
            String.format(Locale.ENGLISH, "error can't find %1$s lib in plugins_lib", new Object[]{name});
            return false;
        }
    }
}
