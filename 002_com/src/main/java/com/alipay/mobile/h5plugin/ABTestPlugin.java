/*
 * Serves two web-page bridge actions that query an A/B test service and answer through the bridge
 * context. handleEvent first checks that the event targets an H5Page, then dispatches by action
 * name. The experiment-params action reads appName and scenarioEntrance from the event parameters
 * and returns the service's parameter list, while the experiment-list action reads spmId and
 * returns the service's log string. Both look up ABTestService from the micro application context
 * on each call and wrap the answer through convertToJson. onPrepare adds both action names to the
 * event filter.
 */
package com.alipay.mobile.h5plugin;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.abtest.ABTestService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

import java.util.List;

/**
 * h5 ABTestPlugin
 */
public class ABTestPlugin extends H5SimplePlugin {

	private static final String TAG = "ABTestPlugin";
	/**
	 * Action names matched in handleEvent and added to the filter in onPrepare; the two places use
	 * the same constants, so a rename here changes both.
	 */
	public static final String ACTION_EXPERIMENTPARAMS = "ABTestExperimentParam";
    public static final String ACTION_EXPERIMENTLIST = "ABTestExperimentList";
	/**
	 * Keys read from the event's parameter object; a missing key makes get return null, so the
	 * following toString throws.
	 */
	public static final String APP_NAME = "appName";
	public static final String SCENARIO_ENTRANCE = "scenarioEntrance";
    public static final String SPM_ID = "spmId";
	
	/**
	 * Wraps any value under the single key result, so a list [a, b] is sent as {"result": [a, b]}.
	 */
	private JSONObject convertToJson(Object content) {
        JSONObject params = new JSONObject();
        params.put("result", content);
        return params;
    }
	
	/**
	 * Returns true only when a non-null parameter list was sent. A null event, context, params,
	 * service or list, or any exception while reading keys or querying, yields false and sends no
	 * reply from this method.
	 */
	private boolean getABTestExperimentParams(H5Event event,
			H5BridgeContext bridgeContext) {
	    LoggerFactory.getTraceLogger().info(TAG, "ABTestSDK.getABTestExperimentParams");
		if (event != null && bridgeContext != null) {

			JSONObject actionParams = event.getParam();
			if(null == actionParams){
				return false;
			}
			
			try {
				String app_name = actionParams.get(APP_NAME).toString();
				String scenario_entrance = actionParams.get(SCENARIO_ENTRANCE).toString();
				LoggerFactory.getTraceLogger().info(TAG, "app_name = "+ app_name+" | scenario_entrance = "+scenario_entrance);
				MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
			    ABTestService abTestService = (ABTestService) microApplicationContext.getExtServiceByInterface(ABTestService.class.getName());
			    if (null == abTestService) {
			    	LoggerFactory.getTraceLogger().info(TAG, "ABTestService is null");
					return false;
				}
			    
			    List paramList = abTestService.getExperimentParams(app_name, scenario_entrance);
			    // A null list falls through to the final return false without any bridge reply.
			    if (null != paramList) {
					bridgeContext.sendBridgeResult(convertToJson(JSONObject.toJSON(paramList)));
					return true;
				}
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error(TAG, "error message = "+ e.getMessage());
			}
		}
		return false;
	}

	/**
	 * Unlike the params action, this replies with a string and returns true whenever event,
	 * context and params are non-null, even when the spm id is missing or the lookup fails.
	 */
	private boolean getABTestLogForSpmID(H5Event event,
			H5BridgeContext bridgeContext) {
	    LoggerFactory.getTraceLogger().info(TAG, "ABTestSDK.ABTestExperimentList");
		if (event != null && bridgeContext != null) {

			JSONObject actionParams = event.getParam();
			if(null == actionParams){
				return false;
			}
			
			String spmlog = "";
			try {
				String spm_id = actionParams.get(SPM_ID).toString();
				LoggerFactory.getTraceLogger().info(TAG, "ABTestSDK.ABTestExperimentList spm_id = "+ spm_id);
				// The inner catch takes Throwable, so errors from the service lookup or
				// getLogForSpmID also leave spmlog at its empty default; only a missing service
				// returns false with no reply.
				try {
					MicroApplicationContext microApplicationContext =AlipayApplication.getInstance().getMicroApplicationContext();
					ABTestService abTestService = (ABTestService) microApplicationContext.getExtServiceByInterface(ABTestService.class.getName());
					if (null == abTestService) {
						LoggerFactory.getTraceLogger().info(TAG, "ABTestService is null");
						return false;
					}
					
					spmlog = abTestService.getLogForSpmID(spm_id);
				} catch (Throwable e) {
					LoggerFactory.getTraceLogger().info(TAG, "error = "+ e);
				}
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error(TAG, "error message = "+ e.getMessage());
			}
			// an empty log is still sent back when reading the spm id or the service fails
			LoggerFactory.getTraceLogger().info(TAG, "spmlog = "+ spmlog);
			bridgeContext.sendBridgeResult(convertToJson(JSONObject.toJSON(spmlog)));
			return true;
		}
		return false;
	}

	/**
	 * Only checks that the event target is an H5Page; nothing is stored despite the method name.
	 */
	private boolean initH5Page(H5Event event) {
        if (!(event.getTarget() instanceof H5Page)) {
            LoggerFactory.getTraceLogger().info(TAG, "target not page.");
            return false;
        }
        return true;
    }
	
	@Override
	public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
		// A non-page target gets an INVALID_PARAM error reply before the action is looked at.
		if (!initH5Page(event)) {
			LoggerFactory.getTraceLogger().error(TAG,"failed to init payment page info.");
			bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
			return false;
		}
		String action = event.getAction();
		
		if (ACTION_EXPERIMENTPARAMS.equals(action)) {
			return getABTestExperimentParams(event, bridgeContext);
		}else if (ACTION_EXPERIMENTLIST.equals(action)) {
			return getABTestLogForSpmID(event, bridgeContext);
		}else{
			// Any action other than the two known ones goes to the superclass handler.
			return super.handleEvent(event, bridgeContext);
		}
	}

	@Override
	public void onPrepare(H5EventFilter filter) {
		filter.addAction(ACTION_EXPERIMENTPARAMS);
        filter.addAction(ACTION_EXPERIMENTLIST);
        super.onPrepare(filter);
	}
}
