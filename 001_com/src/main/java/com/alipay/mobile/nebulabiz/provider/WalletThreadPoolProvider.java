/*
 * Maps an H5 executor name to a thread pool from the wallet's TaskScheduleService, which is looked
 * up fresh on every call.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.nebula.provider.H5ThreadPoolProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * 将task放到钱包线程池中执行
 *
 */
public class WalletThreadPoolProvider implements H5ThreadPoolProvider{
    @Override
    public ThreadPoolExecutor getExecutor(String name){
        H5Log.d("WalletThreadPoolProvider", "WalletThreadPoolProvider:" + name);
        TaskScheduleService tsp=(TaskScheduleService) NebulaBiz.findServiceByInterface(TaskScheduleService.class.getName());
        // Null or empty names fall back to URGENT. This test comes first so that equals is never
        // called on null.
        if ( TextUtils.isEmpty(name) || name.equals("URGENT")){
            return tsp.acquireExecutor(ScheduleType.URGENT);
        }else if( name.equals("NORMAL") ){
            return tsp.acquireExecutor(ScheduleType.NORMAL);
        }else if( name.equals("IO") ){
            return tsp.acquireExecutor(ScheduleType.IO);
        }else if( name.equals("RPC") ){
            return tsp.acquireExecutor(ScheduleType.RPC);
        }else if( name.equals("MMS_HTTP") ){
            return tsp.acquireExecutor(ScheduleType.MMS_HTTP);
        }else if( name.equals("MMS_DJANGO") ){
            return tsp.acquireExecutor(ScheduleType.MMS_DJANGO);
        }
        // Any unknown name, such as "DB", also gets the URGENT pool rather than an error.
        return tsp.acquireExecutor(ScheduleType.URGENT);
    }
}
