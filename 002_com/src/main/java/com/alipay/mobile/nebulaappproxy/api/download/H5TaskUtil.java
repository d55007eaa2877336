/*
 * Process-wide map from download URL to the Future returned by DownloadService. It is used to spot
 * running pre-downloads, count tasks for the 20-task cap, and cancel downloads. put, get and
 * remove ignore empty URLs; cancelTask checks only for null.
 */
package com.alipay.mobile.nebulaappproxy.api.download;

import android.text.TextUtils;

import com.alipay.mobile.nebula.util.H5Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

public class H5TaskUtil {
    private static Map tasks = new ConcurrentHashMap();

    static int getTaskCount(){
        return tasks.size();
    }

    static Future putTask(String url,Future task){
        if (TextUtils.isEmpty(url)){
            return null;
        }
        // Returns the Future previously stored for the URL, or null.
        return (Future) tasks.put(url,task);
    }

    static void cancelTask(String url){
        if (url == null)
            return;
        Future task = (Future) tasks.get(url);
        // A finished task is left in the map. cancel(false) does not interrupt a transfer that is
        // already running.
        if (task != null && !task.isDone()){
            try {
                task.cancel(false);
            } catch (Throwable e) {
                H5Log.e("H5TaskUtil", e);
            }
            tasks.remove(url);
        }
    }

    static Future getTask(String url){
        if (TextUtils.isEmpty(url)){
            return null;
        }
        return (Future) tasks.get(url);
    }

    static void removeTask(String url){
        if (!TextUtils.isEmpty(url)){
            tasks.remove(url);
        }
    }
}
