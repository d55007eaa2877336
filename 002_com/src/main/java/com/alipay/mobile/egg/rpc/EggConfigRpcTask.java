/*
 * Fetches the egg configuration from the server on a background thread, sending the last known
 * version taken from the first parameter, or 0 when absent. A reply with status 100 has its
 * configs saved as JSON together with its version under both the current and next version keys; a
 * reply with status 100 or 304 then destroys and recreates the EggMgr singleton. Failures in the
 * call or the save are only logged, and nothing is done after execution.
 */
package com.alipay.mobile.egg.rpc;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.egg.chatapp.EggMgr;
import com.alipay.mobile.egg.util.EggHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilechat.biz.outservice.rpc.api.EggConfigRpcServicePb;
import com.alipay.mobilechat.biz.outservice.rpc.pb.request.EggConfigReqPB;
import com.alipay.mobilechat.biz.outservice.rpc.pb.response.EggConfigListResultPB;

import java.util.ArrayList;

/**
 * 从服务器获取最新的彩蛋配置
 *
 */
public class EggConfigRpcTask extends AsyncTask<Long, Void, EggConfigListResultPB> {

    /**
     * A null result, as left by a failed call, skips both steps; any status other than 100 or 304
     * is ignored.
     */
    private void ResetEggHelper(EggConfigListResultPB eggConfig) {
        if (eggConfig != null) {
            if (eggConfig.resultStatus.intValue() == 100) {
                try {
                    // Status 100 with no configs stores an empty JSON array, replacing the
                    // previously saved list instead of leaving it.
                    if (eggConfig.configs == null) {
                        eggConfig.configs = new ArrayList();
                    }
                    String jsonString = JSON.toJSONString(eggConfig.configs);
                    EggHelper.setString("egg_config_list_pb", jsonString);
                    // Current and next version are set equal here, as the sync path also does when
                    // it receives full data.
                    EggHelper.setString("egg_config_version_pb", Long.toString(eggConfig.version.longValue()));
                    EggHelper.setString("egg_config_next_version_pb", Long.toString(eggConfig.version.longValue()));
                    LoggerFactory.getTraceLogger().warn("EggMgr", "eggConfig:" + jsonString + eggConfig.version);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().warn("EggMgr", e);
                }
            }
        }
        if (eggConfig != null) {
            // Unlike the save above, status 304 also reaches this step, so the manager is
            // recreated even when no new configs arrived.
            if (eggConfig.resultStatus.intValue() == 100 || eggConfig.resultStatus.intValue() == 304) {
                EggMgr.destroyInstance();
                EggMgr.getInstance();
                LoggerFactory.getTraceLogger().warn("EggMgr", "EggMgr reset");
            }
        }
        
    }

    @Override
    protected EggConfigListResultPB doInBackground(Long... params) {
        //请求服务端
    	long lastVersion = 0L;
        if (params != null && params.length > 0 && params[0] != null) {
            lastVersion = params[0].longValue();
        }
        EggConfigListResultPB result = null;
        LoggerFactory.getTraceLogger().warn("EggMgr", "---EggConfigRpcTask--version:" + lastVersion + "-------");
        RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        EggConfigReqPB arg = new EggConfigReqPB();
        arg.version = Long.valueOf(lastVersion);
        try {
            result = rpcService.getRpcProxy(EggConfigRpcServicePb.class).queryEggConfig(arg);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("EggMgr", e);
        }
        ResetEggHelper(result);
        return result;
    }

    @Override
    protected void onPostExecute(EggConfigListResultPB result) {
    }
}
