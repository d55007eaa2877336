/*
 * Loads resolver implementations from downloaded apk files, stores and deletes those files, and
 * falls back to host classes when loading fails. saveResolverFromBytes writes bytes to a
 * timestamp-named apk in the app's private files directory and returns its path, which
 * newResolverFromPath can then load. Loading first checks the apk's signing against the host
 * package. It then builds a ResolverClassLoader with an "opt" directory next to the apk and caches
 * that loader by class name. removeResolverApks empties that same pair of directories, and the
 * cache is a static map shared by all callers.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.lorrezo.android.mist.api.IResolver;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.PutiLog;
import com.alipay.mobile.framework.AlipayApplication;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility about resolve dynamic class.
 */
public class ResolverHelper {

    static final String BASE_DIR = "lorrezo";
    static final String FILE_DIR = "files";

    static Field field_DexClassLoader_pathList;
    static Field field_DexPathList$Element_dexFile;
    static Field field_DexPathList_dexElements;

    /**
     * 缓存动态类加载器。
     */
    static Map<String,ResolverClassLoader> sCachedClassLoader = new HashMap<String, ResolverClassLoader>();

    /**
     * 不关闭DexFile，仅记录日志。
     *
     * @param classLoader DexClassLoader
     */
    public static void closeResolverFile(ClassLoader classLoader) {
        // Only logs; the loader's dex file is left open, and both callers then just drop the
        // loader from the cache.
        PutiLog.d("ResolverPatch > skip close DexFile.");
    }

    /**
     * Create a new instance of Resolver via target path.
     *
     * @param apkPath  The path of apk which is store resolver.
     * @param classSuffix The resolver name.
     * @param localClassLoader hostClassLoader.
     * @return Instance of {@link com.alipay.android.phone.o2o.o2ocommon.util.puti.IResolver}.
     */
    public static IResolver newResolverFromPath(String apkPath, final String classSuffix, ClassLoader localClassLoader) {
        // Starts as the full name so that errors raised before the rename still log the name that
        // was tried.
        String className = classSuffix;
        IResolver result = newResolverFromPathInternal(apkPath, classSuffix, localClassLoader);
        String status = "success";
        // The ResolverClassLoader asks the host loader first, so a class also bundled in the host
        // comes back with a loader that is not a DexClassLoader; debug builds throw here so this
        // is noticed.
        if (result != null) {
            //debug模式下检查类是否从apk中加载
            if(CommonUtils.isDebug){
                if(!(result.getClass().getClassLoader() instanceof DexClassLoader)){
                    throw new RuntimeException("The class ["+result.getClass().getName()+"] is loaded from apk! Please clean the project and rebuild.");
                }
            }
        } else {
            //尝试从本地class载入
            try {
                if (CommonUtils.isDebug) {
                    // A Toast has to be shown on the main thread, so it is posted through a
                    // main-looper Handler; it only flags the fallback in debug builds.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AlipayApplication.getInstance().getApplicationContext(), "Load Resolver Internal", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Drops the first three characters to get the host class name; for example, a
                // 12-character name becomes the 9 characters from index 3 on. A name shorter than
                // three characters throws, and the catch leaves result null.
                className = classSuffix.substring(3);//去除类名前缀
                Class cls = localClassLoader.loadClass(className);
                // The host class needs an accessible no-arg constructor and must implement
                // IResolver; any failure here, including ClassCastException, is caught below.
                result = (IResolver) cls.newInstance();
            } catch (Throwable e) {
                PutiLog.e("Error occur while new instance of [" + className + "]" + apkPath, e);
                result = null;
            }
            // status is recomputed because only this fallback path reports it.
            if(result!=null) {
                status = "success";
            }else{
                status = "fail";
            }
            //日志标识本地class的使用
            MonitorLogWrap.behavorClick("UC-KB-20160812", "resolver", "load_internal_class",status,className);
        }
        return result;
    }

    /**
     * Returns a resolver from the apk at apkPath, or null if verification or loading fails. It
     * reuses the cached loader when the same class name was last loaded from the same path string,
     * and evicts a cached entry that points to another path or whose class no longer instantiates
     * before loading again.
     */
    public static IResolver newResolverFromPathInternal(String apkPath, final String classSuffix, ClassLoader localClassLoader){
        if(sCachedClassLoader.containsKey(classSuffix)){
            ResolverClassLoader cachedClassLoader = sCachedClassLoader.get(classSuffix);
            if(cachedClassLoader.filepath.equals(apkPath)){
                //文件路径一致，先尝试使用缓存
                try {
                    // Each call builds a new instance; only the class and its loader are shared
                    // between calls.
                    return (IResolver) cachedClassLoader.target.newInstance();
                } catch (Throwable e) {
                    PutiLog.e("Error occur while load class ["+classSuffix+"] from cache path:" + apkPath, e);
                    //缓存的class无法使用，重新载入
                    closeResolverFile(cachedClassLoader);
                    sCachedClassLoader.remove(classSuffix);
                }
            }else{
                //本地路径和关键字相同，但是文件路径不同
                //关闭旧的Loader
                closeResolverFile(cachedClassLoader);
                sCachedClassLoader.remove(classSuffix);
            }
        }

        // Checks the "classes.dex" entry, and every other file entry, against the host's signing
        // certificates.
        if (!VerifySignHelper.verifyApk(apkPath, "classes.dex")) {
            PutiLog.e("apk verify fail. apkFile:" + apkPath);
            MonitorLogWrap.behavorClick("UC-KB-20160812", "resolver", "apk_verify_fail",classSuffix,apkPath);
            return null;
        }

        String filePath = apkPath;

        // Keeps the directory together with its trailing separator. For example,
        // "/a/files/123.apk" gives "/a/files/" and an optimized-dex directory "/a/files/opt/"; a
        // path with no separator gives "" and the relative "opt/".
        String path = filePath.substring(0, filePath.lastIndexOf(File.separator)+1);
        String dexOutputDir = path + "opt/";
        File outPutDir = new File(dexOutputDir);
        if (!outPutDir.exists()) {
            outPutDir.mkdirs();
        }
        try {
            // The apk's directory also serves as the native library path, and the host loader is
            // the parent.
            ResolverClassLoader classLoader = new ResolverClassLoader(filePath, dexOutputDir, path, localClassLoader);
            // Passing true runs the class's static initializers here, inside the try, so a failure
            // there also returns null.
            Class target = Class.forName(classSuffix, true, classLoader);
            classLoader.target=target;
            // The loader is cached before instantiation, so a class whose constructor throws stays
            // cached; the next call with the same path retries newInstance, then evicts the entry.
            sCachedClassLoader.put(classSuffix,classLoader);
            return (IResolver) target.newInstance();
        } catch (Throwable e) {
            PutiLog.e("Error occur while load class ["+classSuffix+"] from path:" + apkPath, e);
            MonitorLogWrap.behavorClick("UC-KB-20160812", "resolver", "class_not_found");
            return null;
        }
    }

    /**
     * Save the of store resolver's apk.
     *
     * @param context   The target context.
     * @param keyword The keyword of resolver.
     * @param content The content of resolver.
     * @return The path of resolver.
     */
    public static String saveResolverFromBytes(Context context, String keyword, byte[] content) {
        // getDir creates the directory if it is missing; the checks below still guard against a
        // result that is not a directory.
        File patchDir = context.getDir(BASE_DIR, Context.MODE_PRIVATE);
        if (patchDir != null && patchDir.exists() && patchDir.isDirectory()) {
            File fileDir = new File(patchDir,FILE_DIR);
            if( !fileDir.exists() && !fileDir.mkdirs() ) {
                MonitorLogWrap.behavorClick("UC-KB-20160812", "resolver", "save_apk_fail_create_path",FILE_DIR);
                PutiLog.e("Error occur while save file : create '" + fileDir + "' fail.");
                return null;
            }
            // Naming by System.nanoTime gives each save its own file, so repeated saves produce
            // separate apks; keyword is not used in the name.
            File patchFile = new File(fileDir, System.nanoTime() + ".apk");
            String path = patchFile.getAbsolutePath();
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(patchFile);
                // A null content throws here and is caught below, so the method returns null.
                fos.write(content);
                fos.flush();
                // The return value is computed before finally runs, so a failure to close is only
                // logged and the path is still returned.
                return patchFile.getAbsolutePath();
            } catch (Throwable e) {
                MonitorLogWrap.behavorClick("UC-KB-20160812", "resolver", "save_apk_fail_write_content",path);
                PutiLog.e("Error occur while save file to path : '" + path + "' fail.", e);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        PutiLog.e("Error occur while close file output : " + path, e);
                        MonitorLogWrap.behavorClick("UC-KB-20160812", "resolver", "save_apk_fail_close_file",path);
                    }
                }
            }
        } else {
            MonitorLogWrap.behavorClick("UC-KB-20160812", "resolver", "save_apk_fail_create_path",BASE_DIR);
            PutiLog.e("Error occur while save file : create '" + patchDir + "' fail.");
        }
        return null;
    }

    /**
     * 清理Resolver文件目录。
     * @param context
     */
    public static void removeResolverApks(Context context) {
        File patchDir = context.getDir(BASE_DIR, Context.MODE_PRIVATE);
        if (patchDir.exists() && patchDir.isDirectory()) {
            File fileDir = new File(patchDir,FILE_DIR);
            if(fileDir.exists() && fileDir.isDirectory()){
                File fileOptDir = new File(fileDir,"opt");
                if(fileOptDir.exists() && fileOptDir.isDirectory()) {
                    // opt is emptied first; the next call can then delete the now-empty opt
                    // directory as one of the files directory's entries, since File.delete does
                    // not remove a directory that still has contents.
                    deleteFilesInDir(fileOptDir);
                }
                deleteFilesInDir(fileDir);
            }
        }
    }

    //删除文件夹内所有文件
    public static void deleteFilesInDir(File dir) {
        // Removes only direct entries, not recursively; a failed delete returns false without
        // throwing, so the catch only covers unexpected errors.
        File[] files = dir.listFiles();
        for (File file : files) {
            try {
                file.delete();
            }catch (Throwable e){
                PutiLog.e("Error while delete file:"+file.getName());
            }
        }
    }
}
