/*
 * Runnable the broadcast receiver queues to do the remote fetch off the broadcast thread. run
 * builds a request of type TYPE_PAGEROUT_CONFIG, asks the receiver's getRpcConfigs for the list
 * and, when one comes back, merges it into the config manager and logs the CPU time spent.
 */
package com.lorrezo.android.abintellegince.configmng.impl.rpc;

import android.os.SystemClock;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.abintellegince.configmng.ConfigManageService;
import com.lorrezo.android.abintellegince.model.PageConfigDO;
import com.lorrezo.android.abintellegince.model.RpcRequestPara;
import com.lorrezo.android.abintellegince.utillhelp.PageRouterLogUtil;

import java.util.List;

/**
 * Fetch config by remote api
 */
class RpcFetchTask implements Runnable{
    /**
     * Held only to reach getRpcConfigs; the task keeps no other state.
     */
    final RpcConfigFetchReceiver receiver;
    RpcFetchTask(RpcConfigFetchReceiver receiver){
        this.receiver=receiver;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    @Override
    public void run() {
        long startTime=SystemClock.currentThreadTimeMillis();
        RpcRequestPara rpcRequestPara=new RpcRequestPara();
        rpcRequestPara.type=RpcRequestPara.TYPE_PAGEROUT_CONFIG;
        List<PageConfigDO> pageConfigDOList=receiver.getRpcConfigs(rpcRequestPara);
        // Null covers every failure path of the fetch, so nothing is merged then; an empty list is
        // still passed to mergeConfig.
        if(pageConfigDOList!=null) {
            ConfigManageService.Impl.getInstance().mergeConfig(pageConfigDOList);
            long endTime =  SystemClock.currentThreadTimeMillis();
            PageRouterLogUtil.info("RpcConfigFetchReceiver", "save Config end time cost "+(endTime-startTime));
        }
    }
}
