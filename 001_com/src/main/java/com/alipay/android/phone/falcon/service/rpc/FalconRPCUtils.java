/*
 * Static helpers for the dynamic resource update flow: seeding each configured type from a bundled
 * zip, unpacking zips into per-type directories, and asking a background RPC service which
 * resources to fetch. getResourceUrl builds a request from the app version name, a network class,
 * a device id and one entry per FalconCommonConfig.typeList type. Each entry records whether local
 * files exist and the MD5 of the local zip. A successful response is kept in a static list exposed
 * by getInfoList, and the shared isUpdateSuccess flag is set to match. All state lives in static
 * fields, so every caller shares the request list, the last response and the last network class.
 */
package com.alipay.android.phone.falcon.service.rpc;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.alipay.android.phone.falcon.service.FalconCommonConfig;
import com.alipay.android.phone.falcon.service.fileUtil;
import com.alipay.mdistinguish.service.rpc.dynamicpush.DynamicPushRPCRequest;
import com.alipay.mdistinguish.service.rpc.dynamicpush.DynamicPushRPCResponse;
import com.alipay.mdistinguish.service.rpc.dynamicpush.DynamicPushRPCService;
import com.alipay.mdistinguish.service.rpc.dynamicpush.DynamicRequestResourceInfo;
import com.alipay.mdistinguish.service.rpc.dynamicpush.DynamicResponseResourceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FalconRPCUtils {
    
    public static final String TAG = FalconRPCUtils.class.getSimpleName();
    
    /**
     * Reused for every request: initRequestInfoList rebuilds it and a successful response clears
     * it.
     */
    private static List<DynamicRequestResourceInfo> list = new ArrayList<DynamicRequestResourceInfo>();
    
    /**
     * Stays null until the first successful getResourceUrl call, and keeps the previous result
     * when a later call fails.
     */
    private static List<DynamicResponseResourceInfo> listInfo;
    
    /**
     * Holds the last mobile class computed; it is returned unchanged when there is no usable
     * network or the network is neither wifi nor mobile, starting at 2.
     */
    private static int netState = 2;
    
    private static ConnectivityManager connectivityManager;
    
    private static NetworkInfo info;
    
    
    /**
     * Makes the type directory, copies the bundled resource named type plus ".zip" (e.g. type "x"
     * gives "x.zip") to the archive path only when no archive is there yet, then extracts it every
     * time. Returns false if the copy throws or extraction fails.
     */
    public static boolean copyData(String type,Context context) {
        File file = new File(FalconCommonConfig.getFilePath(context,type));
        if (!file.exists()) {
            file.mkdirs();
        }
        File atestDb = new File(FalconCommonConfig.getFileName(context,type));
        // An archive already present, such as one fetched by a download, is not overwritten; it is
        // simply unpacked again.
        if (!atestDb.exists()) {
            try {
                fileUtil.CopyData(type + ".zip", atestDb.getPath(), context.getResources());
            } catch (IOException e) {
                return false;
            }
        }
        return extract(FalconCommonConfig.getFileName(context, type),FalconCommonConfig.getFilePath(context,type));
    }
    
    /**
     * Stops at the first type that fails, leaving earlier types already extracted; an empty
     * typeList returns true.
     */
    public static boolean createFilesInitResource(Context context) throws IOException {
        String [] list = FalconCommonConfig.typeList;
        for (int i = 0; i < list.length; i++) {
          if (!copyData(list[i], context)){
              return false;
          }
        }
        return true;
    }
    
    /**
     * Creates only the last level of filepath, then writes each entry below it in 1024-byte
     * chunks. Any IOException ends in false and leaves files already written in place. This
     * includes a file entry whose parent folder does not exist yet, since FileOutputStream then
     * throws.
     */
    public static boolean extract(String filename,String filepath){         
        try{
            final int BUFFER = 1024;
            File zipFile = new File(filepath);
            if (!zipFile.exists()) {
                zipFile.mkdir();
            }
            ZipInputStream zis = new ZipInputStream(new FileInputStream(filename));
            try {

            ZipEntry entry;
            byte data [] = new byte[BUFFER];
            while ((entry = zis.getNextEntry()) != null){
                String temp = entry.getName();
                File f = new File(filepath + File.separator +temp);
                // For example, with filepath /data/t, an entry named "../x" resolves to /data/x,
                // fails this check, and the thrown IOException is caught below as a false result.
                if (!isInsideDir(zipFile, f)) {
                    throw new IOException("zip entry outside target dir: " + temp);
                }
                if (entry.isDirectory()){
                    f.mkdirs();
                }else{
                    FileOutputStream fileOutputStream = new FileOutputStream(f);
                    try {
                    int count;
                    // read returns only the current entry's bytes and -1 at its end, so each file
                    // receives just its own data.
                    while ((count = zis.read(data, 0, BUFFER)) > 0){
                        fileOutputStream.write(data, 0, count);
                    }
                    } finally {
                    fileOutputStream.close();
                    }
                }
            }
            zis.closeEntry();
            } finally {
            zis.close();
            }
            LoggerFactory.getTraceLogger().debug(TAG, "extract success");
            return true;
        }catch( IOException e){
            LoggerFactory.getTraceLogger().debug(TAG, "extract IOException");
            return false;
        }
    }
    
    /**
     * Compares canonical paths so ".." and links are resolved. The trailing separator keeps
     * /data/t2 from passing for base /data/t, and a path equal to the base itself is accepted.
     */
    private static boolean isInsideDir(File base, File f) throws IOException {
        String basePath = base.getCanonicalPath();
        String path = f.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return path.equals(basePath) || path.startsWith(prefix);
    }
    
    /**
     * Falls back to the current time in milliseconds as a string when there is no telephony
     * service or the id is null or empty, so the value can differ between calls.
     */
    private static String getDeviceId() {
        Application application = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
        TelephonyManager tm;
        tm = (TelephonyManager)application.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = null;
        if (tm != null) {
            imei = tm.getDeviceId();
            if (imei == null || imei.length() == 0) {
                imei = System.currentTimeMillis()+"";
            }
        } else {
            imei = System.currentTimeMillis()+"";
        }
        return imei;
    }

    public static List<DynamicResponseResourceInfo> getInfoList() {
        return listInfo;
    }
    
    /**
     * Maps the whole file read-only and hashes it with MD5. The hex string drops leading zeros
     * through BigInteger, so it can be shorter than 32 characters. Returns null if hashing throws,
     * while a missing file raises FileNotFoundException to the caller.
     */
    private static String getMd5ByFile(File file) throws FileNotFoundException {
        String value = null;
        FileInputStream in = new FileInputStream(file);
        try {
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            BigInteger bi = new BigInteger(1, md5.digest());
            value = bi.toString(16);
        } catch (Exception e) {
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return value;
    }
    
    // 0 = wifi, 2/3/4 = 2G/3G/4G mobile network
    private static int getNetEnvironment(){
        
        // Wifi returns 0 without touching netState. Mobile subtypes map to 2, 3 or 4, e.g. LTE
        // gives 4 and HSPA gives 3, and unknown subtypes are matched by subtype name.
        Application application = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
        connectivityManager = (ConnectivityManager) application
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return 0;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                String subName = info.getSubtypeName();
                switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    netState = 2;
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    netState = 2;
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    netState = 3;
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    netState = 2;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    netState = 3;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    netState = 3;
                    break;
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    netState = 2;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    netState = 3;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    netState = 3;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    netState = 3;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    netState = 3;
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    netState = 3;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    netState = 3;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    netState = 4;
                    break;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    netState = 2;
                    break;
                default:
                    if (subName.equalsIgnoreCase("TD-SCDMA")
                            || subName.equalsIgnoreCase("WCDMA")
                            || subName.equalsIgnoreCase("CDMA2000")) {
                        netState = 3;
                    } else {
                        netState = 2;
                    }
                    break;
                }
            }
        }
        return netState;
    }
    
    /**
     * Returns "" when the type directory is missing, empty, holds no file whose name contains
     * ".zip", or the file cannot be opened. If several match, the last one in listFiles order is
     * hashed, and a hashing error yields null.
     */
    public static String getResourceMd5(String type){
        File file = new File(FalconCommonConfig.getFilePath(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext(),type));
        if (!file.exists() || !file.isDirectory()) {
            return "";
        }
        String zipName = "";
        File [] files = file.listFiles();
        if (files.length <= 0) {
            return "";
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                if (files[i].getName().contains(".zip")) {
                    zipName = files[i].getName();
                }
            }
        }
        if (zipName.equals("")) {
            return "";
        }else {
            File mdFile = new File(FalconCommonConfig.getFilePath(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext(),type) + "/" + zipName);
            try {
                return getMd5ByFile(mdFile);
            } catch (FileNotFoundException e) {
                return "";
            }
        }
    }
    
    /**
     * Builds the request, sends it through the background RPC proxy, and returns true only when
     * the response reports success. An exception, for example from a null response, is logged and
     * returns false without changing isUpdateSuccess.
     */
    public static boolean getResourceUrl(){

        RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        DynamicPushRPCService service = rpcService.getBgRpcProxy(DynamicPushRPCService.class);
        DynamicPushRPCRequest request = new DynamicPushRPCRequest();
        request.clientPlatform = "android";
        request.clientVersion = getVersionName();
        request.netEnvironment = getNetEnvironment();
        request.deviceID = getDeviceId();
        request.userID = "";
        LoggerFactory.getTraceLogger().debug(TAG, "clientPlatform = " + request.clientPlatform + "clientVersion = " + request.netEnvironment + "deviceID = " + "userID = "+request.userID);
        // The request entries are built before the service null check, so a missing service still
        // refreshes the static list first.
        initRequestInfoList();
        // The request holds the same list object, so the clear after a successful response also
        // empties the list the request carried.
        request.dynamicResourceInfoList = list;
        if (service == null) {
            return false;
        }
        try{
            DynamicPushRPCResponse response = service.getResourceURL(request);
            if (response.success) {
                LoggerFactory.getTraceLogger().debug(TAG, "RPCresponse success");
                // Replaced only on success; getInfoList callers then see the new server resource
                // infos.
                listInfo = response.responseResourceInfos;
                FalconCommonConfig.isUpdateSuccess = true;
                list.clear();
            }else {
                LoggerFactory.getTraceLogger().debug(TAG, "RPCresponse failed");
                FalconCommonConfig.isUpdateSuccess = false;
                return false;
            }
            return true;
        }
        catch(Exception e){
            LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
            return false;
        }

    }
    
    /**
     * Collects the names of every entry in the base resource directory, returning null when that
     * directory is missing or empty.
     */
    private static ArrayList<String> getTypeList(){
        ArrayList<String> typeList = new ArrayList<String>();
        File file = new File(FalconCommonConfig.getFileDir(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext()));
        if (!file.exists() || !file.isDirectory()) {
            return null;
        }
        File [] files = file.listFiles();
        if (files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                typeList.add(files[i].getName());
            }
            return typeList;
        }
        return null;
    }
    
    /**
     * Returns "" when the package lookup throws; the value is logged at error level.
     */
    private static String getVersionName() {
        String versionName = "";
        try {
            PackageManager pm = LauncherApplicationAgent.getInstance().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(LauncherApplicationAgent.getInstance().getPackageName(), 0);
            versionName = packageInfo.versionName;
            LoggerFactory.getTraceLogger().error(TAG, "versionName = " + versionName);
        } catch (Exception e) {
        }
        return versionName;
    }
    
    /**
     * One entry per configured type in typeList order, each with presence and MD5 read from disk
     * now and localResourceVersion left empty.
     */
    private static void initRequestInfoList(){
        list.clear();
        for (int i = 0; i < FalconCommonConfig.typeList.length; i++) {
            DynamicRequestResourceInfo info = new DynamicRequestResourceInfo(); 
            info.type = FalconCommonConfig.typeList[i];
            info.existLocalResource = isResourceExist(FalconCommonConfig.typeList[i]);
            info.localResourceMD5 = getResourceMd5(FalconCommonConfig.typeList[i]);
            info.localResourceVersion = "";
            LoggerFactory.getTraceLogger().error(TAG, "type = " + info.type + "existLocalResource = " + info.existLocalResource + "localResourceMD5 = " + info.localResourceMD5);
            list.add(info);
        }
    }
    
    /**
     * True when the type directory exists and has any entry at all, e.g. extracted files with no
     * zip still count as a local resource.
     */
    public static boolean isResourceExist(String type){
        File file = new File(FalconCommonConfig.getFilePath(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext(),type));
        if (file.exists() && file.isDirectory()) {
            File [] files = file.listFiles();
            if (files.length > 0) {
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }
}
