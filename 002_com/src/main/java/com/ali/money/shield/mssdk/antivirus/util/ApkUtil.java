/*
 * Builds a map of installed user apps that need a virus scan or are known viruses, by checking
 * each live package against the rows stored in AppVirusDatabase. getInstalledPackageList gets
 * PackageInfo objects from PackageManager, falls back to the "pm list packages" shell command if
 * that call throws, and runs the command again when Constants.isUsingCmd is set or fewer than 5
 * packages came back. getInstalledAppList re-hashes new or changed apps and saves them at once. It
 * re-queues unchanged apps only when their last check is older than the "fsi" threshold or they
 * are flagged as viruses. getVirus and virusInfo2RiskInfo then filter the flagged entries and copy
 * them to AppsRiskInfo for reporting.
 */
package com.ali.money.shield.mssdk.antivirus.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ali.money.shield.mssdk.antivirus.db.AppVirusDatabase;
import com.ali.money.shield.mssdk.common.bean.AppVirusScanInfo;
import com.ali.money.shield.mssdk.common.bean.AppsRiskInfo;
import com.ali.money.shield.mssdk.common.util.Constants;
import com.ali.money.shield.mssdk.common.util.KGB;
import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.ali.money.shield.mssdk.common.util.PackagesUtil;
import com.alibaba.wlc.common.utils.HashUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ApkUtil {

    private static List getInstalledPackageList(Context context) {
        LogUtil.info(TAG, "getInstalledPackages start");
        // 耗时监控
        long timeMillis = System.currentTimeMillis();
        // totalCount is used only in the timing log lines.
        long totalCount = 0;

        List installedPackages = null;
        try {
            installedPackages = context.getPackageManager()
                    .getInstalledPackages(0);
            if (null != installedPackages) {
                totalCount = installedPackages.size();
            }
            LogUtil.info(TAG, "PackageManager.getInstalledPackages cost: " + (System.currentTimeMillis() - timeMillis) + "ms, count: " + totalCount);
        } catch (Throwable e) {
            // 系统接口失败时改用 pm 命令获取
            Process pmProcess = null;
            BufferedReader bufferedReader = null;
            try {
                // The list is created before the command runs, so a failing command still leaves
                // an empty list rather than null.
                installedPackages = new ArrayList<PackageInfo>();
                PackageManager pm = context.getPackageManager();
                pmProcess = Runtime.getRuntime().exec("pm list packages");
                bufferedReader = new BufferedReader(
                        new InputStreamReader(pmProcess.getInputStream()));

                String readstemp = null;
                while ((readstemp = bufferedReader.readLine()) != null) {
                    // Output lines look like "package:name", and everything after the first colon
                    // is kept, e.g. "package:com.example.app" gives "com.example.app". A line
                    // without a colon gives indexOf -1, so the whole line is used.
                    String pkgName = readstemp.substring(readstemp.indexOf(':') + 1);
                    if (null != pkgName) {
                        // getPackageInfo throws for an unknown name, which ends the whole loop in
                        // the catch below; packages already added are kept.
                        PackageInfo pi = pm.getPackageInfo(pkgName, 0);
                        if (null != pi) {
                            installedPackages.add(pi);
                        }
                    }
                }
                // The output is read to its end before waiting, so the child process cannot block
                // on a full output pipe.
                pmProcess.waitFor();
            } catch (Throwable t) {
                LogUtil.error(TAG, "getInstalledPackages pm list packages : " + t.getMessage());
            } finally {
                if (null != bufferedReader) {
                    try {
                        bufferedReader.close();
                    } catch (Throwable t) {

                    }
                }

                if (null != pmProcess) {
                    try {
                        pmProcess.destroy();
                    } catch (Throwable t) {

                    }
                }

                if (null != installedPackages) {
                    totalCount = installedPackages.size();
                }
                LogUtil.info(TAG, "pm list packages cost: " + (System.currentTimeMillis() - timeMillis) + "ms, count: " + totalCount);
            }
        } finally {
            // This outer finally logs both after a PackageManager success and after the command
            // fallback.
            LogUtil.info(TAG, "getInstalledPackages end");
            LogUtil.info(TAG, "getInstalledPackages cost: " + (System.currentTimeMillis() - timeMillis) + "ms, count: " + totalCount);
        }

        // 升级到手动模式，手动添加特殊包，补集合
        if (Constants.isUsingCmd
                || (null == installedPackages)
                || (null != installedPackages && installedPackages.size() < 5)) {
            // The second pass runs when the flag is set, the list is null, or it has under 5
            // entries. For example, 3 packages from PackageManager and 80 from the command means
            // the command list is used.
            ArrayList<PackageInfo> cmdgetPackages = new ArrayList<PackageInfo>();

            Process pmProcess = null;
            BufferedReader bufferedReader = null;
            try {
                PackageManager pm = context.getPackageManager();
                pmProcess = Runtime.getRuntime().exec("pm list packages");
                bufferedReader = new BufferedReader(
                        new InputStreamReader(pmProcess.getInputStream()));

                String readstemp = null;
                while ((readstemp = bufferedReader.readLine()) != null) {
                    String pkgName = readstemp.substring(readstemp.indexOf(':') + 1);
                    if (null != pkgName) {
                        PackageInfo pi = pm.getPackageInfo(pkgName, 0);
                        if (null != pi) {
                            cmdgetPackages.add(pi);
                        }
                    }
                }
                pmProcess.waitFor();
            } catch (Throwable t) {
                LogUtil.info(TAG, "using command get package list : " + t.getMessage());
            } finally {
                if (null != bufferedReader) {
                    try {
                        bufferedReader.close();
                    } catch (Throwable t) {

                    }
                }

                if (null != pmProcess) {
                    try {
                        pmProcess.destroy();
                    } catch (Throwable t) {

                    }
                }
                // 选取数量比较多的
                if (null == installedPackages) {
                    installedPackages = cmdgetPackages;
                } else {
                    // The larger list wins, and a tie keeps the first list; 120 against 120 keeps
                    // the PackageManager result.
                    if (installedPackages.size() < cmdgetPackages.size()) {
                        installedPackages = cmdgetPackages;
                    }
                }

                totalCount = installedPackages.size();
                LogUtil.info(TAG, "pm list packages cost: " + (System.currentTimeMillis() - timeMillis) + "ms, count: " + totalCount);
            }
            LogUtil.info(TAG, "getInstalledPackages end");
        }
        return installedPackages;
    }

    /**
     * Streams the file through a DigestInputStream in 4 KB reads and returns the hex text of the
     * digest from HashUtils.toHex. It returns null if MD5 is unavailable. An IOException from
     * opening or reading reaches the caller only after both streams are closed.
     */
    public static String fileMD5(String inputFile) throws IOException {
        MessageDigest digester = null;
        // create FileInputStream instance
        FileInputStream fis = null;
        String resultHash = null;
        DigestInputStream dis = null;
        try {
            digester = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(inputFile);
            // Create a DigestInputStream
            dis = new DigestInputStream(fis, digester);
            // read the file and update the hash calculation
            byte[] buffer = new byte[4 * 1024];
            int read;
            do {
                // The bytes read are discarded; reading only feeds the digester, and the digest is
                // taken once read stops returning data.
                read = dis.read(buffer);
            } while (read > 0);
            // get the hash value as byte array
            byte[] hash = digester.digest();
            // return complete hash
            resultHash = HashUtils.toHex(hash);
        } catch (NoSuchAlgorithmException e) {

        } finally {
            // Closing the DigestInputStream also closes the FileInputStream, so the second close
            // just repeats it.
            try {
                if (null != dis) {
                    dis.close();
                }

            } catch (Exception e2) {

            }

            try {
                if (null != fis) {
                    fis.close();
                }

            } catch (Exception e) {

            }
        }
        return resultHash;
    }

    /**
     * The whole body holds the ApkUtil class lock, so concurrent calls run one after another. The
     * result is keyed by package name. It is null only if the package list is null, and holds
     * whatever was collected if a Throwable stops the loop.
     */
    public static Map getInstalledAppList(Context context) {
        synchronized (ApkUtil.class) {
            LogUtil.info(TAG, "getInstalledAppList start");
            // 耗时监控
            long timeMillis = System.currentTimeMillis();
            Map<String, AppVirusScanInfo> output = new HashMap<String, AppVirusScanInfo>();
            List installedPackages = null;
            List<AppVirusScanInfo> dbInfos = null;
            try {
                PackageManager pm = context.getPackageManager();

                installedPackages = getInstalledPackageList(context);

                if (null == installedPackages) {
                    // The finally block still runs on this early return and clears the lists.
                    return null;
                }

                AppVirusDatabase db = AppVirusDatabase.getInstance(context);
                // All stored rows are loaded once. Each match is removed from this list, so later
                // packages search fewer rows.
                dbInfos = db.getAllInstalledApps();

                long curTime = System.currentTimeMillis();
                // 获取应用列表
                for (int i = 0; i < installedPackages.size(); i++) {
                    // 有效性验证
                    PackageInfo pinfo = (PackageInfo) installedPackages.get(i);
                    // Apps with the FLAG_SYSTEM bit set never reach the map or the database.
                    if (0 != (pinfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM)) {
                        // os app ignore
                        continue;
                    }

                    // 从数据库中找到当前Pkg的信息
                    AppVirusScanInfo app = null;
                    if (null != dbInfos) {
                        for (int j = 0; j < dbInfos.size(); j++) {
                            AppVirusScanInfo tmpApp = dbInfos.get(j);
                            if (null != tmpApp) {
                                if (tmpApp.pkgName.equals(pinfo.packageName)) {
                                    app = tmpApp;
                                    // The loop breaks right after removing the match, so the index
                                    // shift from the removal does not skip a row.
                                    dbInfos.remove(j);
                                    break;
                                }
                            }
                        }
                    }

                    // This stays empty when the APK is at or above the size cap, so such an app is
                    // stored and queued with an empty file MD5.
                    String pkgMD5String = "";
                    String sourceDir = pinfo.applicationInfo.sourceDir;
                    // 新装
                    if (null == app || app.verCode != pinfo.versionCode
                            || app.latestUpdateTime != pinfo.lastUpdateTime
                            || !(app.sourceDir.equals(sourceDir))) {
                        // Reached when no stored row exists, or when the version code, last update
                        // time or APK path differs from it; any one difference triggers a full
                        // re-hash.
                        LogUtil.info(TAG, pinfo.packageName);

                        File file = new File(sourceDir);
                        // The size is logged in whole MB by integer division, e.g. 52,428,799
                        // bytes gives 49.
                        long fileSize = file.length();
                        LogUtil.info(TAG, "size: " + (fileSize / 1024 / 1024) + "MB");

                        String sigMD5StringTmp = PackagesUtil.getSignatureMD5ForInstalled(context, pinfo.packageName);

                        // An app without a signature MD5 is left out of the map and not written to
                        // the database this time.
                        if (null == sigMD5StringTmp
                                || sigMD5StringTmp.equals("")) {
                            continue;
                        }

                        // 限制最大计算MD5的影响程序大小
                        long maxApkSize = 50 * 1024 * 1024;

                        // The default cap is 52,428,800 bytes. Models whose Build.MODEL starts
                        // with the prefix below get half that.
                        String model = Build.MODEL;
                        if (null != model
                                && model.startsWith("MI 4")) {
                            // 25M
                            maxApkSize = 25 * 1024 * 1024;
                        }

                        // The size check is strict: a file of exactly the cap size is not hashed,
                        // but the app is still recorded.
                        LogUtil.info(TAG, "maxApkSize: " + maxApkSize);
                        // 超过上限的apk不计算MD5
                        if (fileSize < maxApkSize) {
                            // fileMD5 throws IOException for an unreadable APK; that app is
                            // skipped and the loop goes on with the remaining apps.
                            try {
                                // The catch below covers only an unreadable APK; a null result
                                // from a missing MD5 algorithm is caught by the next check.
                                pkgMD5String = fileMD5(sourceDir);
                            } catch (IOException e) {
                                LogUtil.error(TAG, "fileMD5 " + pinfo.packageName + " : " + e.getMessage());
                                continue;
                            }
                            if (null == pkgMD5String) {
                                continue;
                            } else if (pkgMD5String.equals("")) {
                                continue;
                            }
                        }

                        // A new object replaces the stored row instead of editing it, and every
                        // field is rebuilt from the live PackageInfo.
                        app = new AppVirusScanInfo();

                        app.verName = pinfo.versionName;
                        app.pkgName = pinfo.packageName;
                        app.appName = pinfo.applicationInfo.loadLabel(pm).toString();
                        app.sourceDir = sourceDir;
                        // 计算x.apk文件的md5
                        app.fileMD5String = pkgMD5String;
                        // 签名MD5串
                        app.sigMD5String = sigMD5StringTmp;

                        app.fileSize = fileSize;

                        app.verCode = pinfo.versionCode;
                        app.firstInstallTime = pinfo.firstInstallTime;
                        app.latestUpdateTime = pinfo.lastUpdateTime;

                        // 新安装和变化的应用checkTime==0表示需要扫描
                        app.checkTime = 0;
                        // needUpdate tells the caller to scan this app. updateAppToDB writes the
                        // row right away, before any scan result exists.
                        app.needUpdate = true;

                        app.uid = pinfo.applicationInfo.uid;

                        // 保存app到Map中，最后对map所有项目去病毒识别
                        output.put(pinfo.packageName, app);
                        // 保存或更新数据库
                        updateAppToDB(context, app);

                    } else {//对于未发生应用版本和升级时间变化的，超过阈值天数后重新扫描
                        // The uid is taken from the live package even when nothing else changed;
                        // it is not written to the database on this path.
                        app.uid = pinfo.applicationInfo.uid;
                        // fsi 阈值，默认一周
                        long mss_update_days = KGB.getKGBConfigLong(context, "fsi", 1000 * 60 * 60 * 24 * 7);
                        long mss_virus_days = app.checkTime;
                        // For example, a check 8 days ago gives 691,200,000 ms, which is over the
                        // default 604,800,000, so the app is queued again. checkTime 0 always
                        // exceeds it.
                        if ((curTime - mss_virus_days) > mss_update_days) {//超过阈值，需要重新扫描
                            app.needUpdate = true;
                            output.put(pinfo.packageName, app);
                        } else {//阈值内查杀记录
                            // Within the window, flagged viruses stay in the map, while clean apps
                            // are marked false and left out of it.
                            if (app.isVirus) {
                                output.put(pinfo.packageName, app);
                                app.needUpdate = true;//病毒每次需要重新扫描
                            } else {
                                app.needUpdate = false;//无病毒的过程
                            }
                        }
                    }

                }

                // The lists are cleared here on success and again in finally for the exception
                // path; the second pass sees null and does nothing.
                if (installedPackages != null) {
                    installedPackages.clear();
                    installedPackages = null;
                }

                if (dbInfos != null) {
                    dbInfos.clear();
                    dbInfos = null;
                }
            } catch (Throwable t) {
                // Any Throwable, such as a database error, is only logged, and the partly filled
                // map is still returned.
                LogUtil.error(TAG, t.getLocalizedMessage());
            } finally {
                if (installedPackages != null) {
                    installedPackages.clear();
                    installedPackages = null;
                }

                if (dbInfos != null) {
                    dbInfos.clear();
                    dbInfos = null;
                }
            }
            LogUtil.info(TAG, "getInstalledAppList end");
            LogUtil.info(TAG, "getInstalledAppList cost: " + (System.currentTimeMillis() - timeMillis) + "ms, count: " + output.size());
            return output;
        }

    }

    /**
     * Returns null for a null or empty map, and an empty list when no entry is flagged.
     */
    public static List getVirus(Map map) {

        if (null == map || map.isEmpty()) {
            return null;
        }

        List<AppVirusScanInfo> infos = new ArrayList<AppVirusScanInfo>();

        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            AppVirusScanInfo info = (AppVirusScanInfo) entry.getValue();
            // Every map value is cast to AppVirusScanInfo, so the map must hold only that type.
            if (info.isVirus) {
                infos.add(info);
                LogUtil.info(TAG, "Skip " + info.pkgName + " check, info: " + info.toString());
            }
        }

        return infos;
    }

    /**
     * 是否能查询到对应包
     * 
     * @param packageName
     * @return
     */
    public static boolean isInstalled(Context context, String packageName) {

        // Any exception, including an unknown package name, leaves the result false.
        boolean isFound = false;

        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packageName, 0);
            PackageInfo packInfo = pm.getPackageInfo(packageName, 0);
            if (packInfo != null) {
                isFound = true;
            }

        } catch (Exception e) {
            isFound = false;
        }

        return isFound;
    }

    /**
     * Returns the id from insertInfo, or -1 for a null info without touching the database.
     */
    public static long updateAppToDB(Context context, AppVirusScanInfo info) {
        long id = -1;
        if (info != null) {
            AppVirusDatabase db = AppVirusDatabase.getInstance(context);
            id = db.insertInfo(info);
        }

        return id;
    }

    /**
     * A null or empty map returns early; otherwise the whole map goes to insertInfoMap in one
     * call.
     */
    public static void updateAppsToDB(Context context, Map map) {
        if (map == null || map.size() <= 0) {
            return;
        }

        // 批量更新
        AppVirusDatabase db = AppVirusDatabase.getInstance(context);
        db.insertInfoMap(map);
    }

    /**
     * Returns null, not an empty list, for null or empty input. Otherwise each entry is copied
     * field by field, with isCtu mapped to isCTU.
     */
    public static List virusInfo2RiskInfo(List scanVirusInfos) {
        ArrayList out = new ArrayList();
        if (null != scanVirusInfos
                && scanVirusInfos.size() > 0) {
            for (int i = 0; i < scanVirusInfos.size(); i++) {
                AppVirusScanInfo tmpVirusInfo = (AppVirusScanInfo) scanVirusInfos.get(i);

                AppsRiskInfo tmpAppRiskInfo = new AppsRiskInfo();
                tmpAppRiskInfo.appName = tmpVirusInfo.appName;
                tmpAppRiskInfo.pkgName = tmpVirusInfo.pkgName;
                tmpAppRiskInfo.virusName = tmpVirusInfo.virusName;
                tmpAppRiskInfo.virusType = tmpVirusInfo.virusType;
                tmpAppRiskInfo.genuinePkgName = tmpVirusInfo.genuinePkgName;
                tmpAppRiskInfo.virusDesc = tmpVirusInfo.virusDesc;
                tmpAppRiskInfo.virusLevel = tmpVirusInfo.virusLevel;
                tmpAppRiskInfo.isCTU = tmpVirusInfo.isCtu;
                out.add(tmpAppRiskInfo);
            }

        } else {
            return null;
        }

        return out;

    }

    /**
     * One tag shared by every log call in this class.
     */
    private final static String TAG = "MSSDK";
}
