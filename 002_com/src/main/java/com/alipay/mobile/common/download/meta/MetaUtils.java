/*
 * Reads and updates persisted ResMeta records for download tasks. getMetas loads every record into
 * a fresh ConcurrentHashMap from the cache file named by META_CONFIG. changeState edits one record
 * in such a map and writes the whole map back. getUuid reads a task's uuid from its ".cfg" file in
 * the DOWNLOAD_SOURCE_META meta folder; getResMetaByTaskUUID uses that uuid as the key into the
 * loaded map.
 */
package com.alipay.mobile.common.download.meta;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MetaUtils {

    public static final String META_CONFIG = ".policy.meta.config";

    /**
     * A null map or an unknown taskId only logs or returns, and nothing is written; on a match the
     * full map is rewritten with the new state.
     */
    public static void changeState(Context context, Map mMetas, String taskId, ResMeta.State state){
        if(mMetas == null ){
            LoggerFactory.getTraceLogger().info("MetaUtils", "mMetas is null");
            return;
        }
        ResMeta resMeta = (ResMeta) mMetas.get(taskId);
        if(resMeta != null){
            resMeta.setState(state);
            // Stores the update time as milliseconds since the epoch, written as a decimal string.
            resMeta.setLastTimeStamp(String.valueOf(System.currentTimeMillis()));
            AlipayDataTunnelCache.writeMetas(context, mMetas, META_CONFIG);
        }
    }

    public static Map getMetas(Context context){
        Map mMetas = new ConcurrentHashMap();
        AlipayDataTunnelCache.readMetas(context, mMetas, META_CONFIG);
        return mMetas;
    }

    /**
     * The argument goes to getUuid as a task id, so the lookup key is the uuid stored in that
     * task's file.
     */
    public static ResMeta getResMetaByTaskUUID(Context context, String uuid){
        Map metas = getMetas(context);
        return (ResMeta) metas.get(getUuid(uuid));
    }


    public static String getUuid(String taskid){
        FileInputStream fis = null;
        String uuid = null;
        File f = CommandUtil.getMetaPath(CommandUtil.ExtFileBasePathEnum.DOWNLOAD_SOURCE_META, taskid + ".cfg");
        if(f == null || !f.exists()){
            if(f != null){
                LoggerFactory.getTraceLogger().debug("MetaUtils", "mTaskFile not exists path = " + f.getAbsolutePath());
            }
            return uuid;
        }else{
            LoggerFactory.getTraceLogger().debug("MetaUtils", "task文件: " + f.getAbsolutePath());
        }
        try {
            fis = new FileInputStream(f);
            // Makes only one read of at most 100 bytes, so a longer or partly read file yields a
            // truncated uuid.
            byte[] header = new byte[100];
            int readLen = fis.read(header);
            // For an empty file readLen is -1, so this throws; the catch below logs it and null is
            // returned.
            uuid = new String(header, 0, readLen, "UTF-8");
            LoggerFactory.getTraceLogger().debug("MetaUtils", "读取uuid: " + uuid);
        }catch (Exception e){
            LoggerFactory.getTraceLogger().error("MetaUtils", e);
        }finally {
            if(fis != null){
                try {
                    fis.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().error("MetaUtils", e);
                }
            }
        }

        return uuid;
    }
}
