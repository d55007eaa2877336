/*
 * Fetches the egg configuration list over RPC on an AsyncTask background thread, sending the last
 * known version taken from the first execute argument. A reply with status 100 is written to
 * EggHelper preferences. Replies with status 100 or 304 rebuild EggMgr. Failures are logged and
 * leave stored data unchanged.
 */
package com.alipay.mobile.egg.rpc;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.egg.chatapp.EggMgr;
import com.alipay.mobile.egg.util.EggHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;

import java.util.ArrayList;

public class EggConfigRpcTask  extends AsyncTask<Long, Integer, EggConfigListResult>
{
    public EggConfigRpcTask()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Only status 100 persists the new config. Status 100 or 304 also resets EggMgr, so a 304
     * keeps using what is already stored. Any other status, or null, changes nothing.
     */
    private void ResetEggHelper(final EggConfigListResult result)
    {
        if (result != null)
        {
        	if (result.resultStatus == 100)
        	{
        	try {
        			// A null list is stored as "[]" rather than "null".
        			if (result.getConfigs() == null)
        			{
        				result.configs = new ArrayList<>();
        			}
        			String temp = JSON.toJSONString(result.getConfigs());
        			EggHelper.setString("egg_config_list", temp);
					EggHelper.setString("egg_config_version", Long.toString(result.getVersion()));
					// The pending next version is set to the version just stored, so both keys
					// match after a successful pull.
					EggHelper.setString("egg_config_next_version", Long.toString(result.getVersion()));
					LoggerFactory.getTraceLogger().warn("EggMgr", "eggConfig:" + temp + result.getVersion());
				} catch (Exception e) {
					LoggerFactory.getTraceLogger().warn("EggMgr", e);
				}
        	}
        }

        if(result!=null && (result.resultStatus == 100 || result.resultStatus == 304)){
        	// Destroy comes first so that getInstance runs only after the config above has been
        	// written.
        	EggMgr.destroyInstance();
        	EggMgr.getInstance();
        	LoggerFactory.getTraceLogger().warn("EggMgr", "EggMgr reset");
        }
    }
	@Override
	protected EggConfigListResult doInBackground(final Long... params)
	{
		// Version 0 is sent when execute gets no argument or a null one.
		long lastRefreshTime = 0l;
		EggConfigListResult flowListResult = null;
		if (params != null && params.length > 0 && params[0] != null)
		{
			lastRefreshTime = params[0].longValue();
		}

        LoggerFactory.getTraceLogger().warn("EggMgr", "---EggConfigRpcTask--version:" + lastRefreshTime + "-------");

        RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
		EggConfigReq req = new EggConfigReq();
		req.setVersion(lastRefreshTime);

		try
		{
			// A null RpcService also lands in this catch, since the call through it sits inside
			// the try.
			flowListResult = rpcService.getRpcProxy(EggConfigRpcService.class).queryEggConfig(req);
		}catch(Exception e){
			LoggerFactory.getTraceLogger().warn("EggMgr", e);
			flowListResult = null;
		}
		
		ResetEggHelper(flowListResult);

		return flowListResult;
	}

	@Override
	protected void onPostExecute(final EggConfigListResult result)
	{

	}

}
