/*
 * H5 bridge plugin for the Falcon.CardManager action. It stores the bridge context, creates a
 * BioDetector if none exists, and routes the request to FalconTaskManager, either as a new capture
 * built from preset JSON or as a card verification. It registers itself as the task manager's
 * callback, so onResult returns the result through the stored context and ends statistics and the
 * detector. onRelease clears the task manager's context and callback and frees both resources.
 */
package com.alipay.android.phone.falcon.cardmanager;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.security.bio.api.BioDetector;
import com.alipay.mobile.security.bio.api.BioDetectorBuilder;
import com.alipay.mobile.security.bio.common.statistics.RecordExtAction;
import com.alipay.mobile.security.bio.common.statistics.StatisticsProcessor;

import java.util.HashMap;
import java.util.Map;

public class FalconCardH5Plugin implements CardManagerCallBack, H5Plugin
{
	private static final String TAG = "FalconCardH5Plugin";

	private static final String JS_ACTION_FALCON_CARD = "Falcon.CardManager";

    /**
     * This is overwritten on each intercepted action, so onResult replies through the most recent
     * context.
     */
    H5BridgeContext h5BridgeContext = null;
    /**
     * Created lazily and destroyed in both onResult and onRelease, after which the next action
     * creates it again.
     */
    BioDetector mBioDetector = null;
    /**
     * Fetched only on the capture path, and shared with onResult and onRelease.
     */
    StatisticsProcessor mStatisticsProcessor;

	/**
	 * With RequestModel set to Shoot, it picks preset parameters by RequestCardType, starts
	 * statistics under RequestVToken, adds the card type, bioType 109, the token and page counts,
	 * and launches capture with the preset scanMode. Any other request goes unchanged to
	 * verifyCard.
	 */
	private void FalconCardManager(H5Event event,
			H5BridgeContext h5BridgeContext)
	{
		JSONObject inJsonParam = event.getParam();
        Application packageContext =
                LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getApplicationContext();

        if(isNewEntry(inJsonParam)){
        	mStatisticsProcessor = StatisticsProcessor.getInstance(packageContext);
            String serverParams;
            // IDCARD gets a two-page preset with scanMode 1. Every other value, including a
            // missing RequestCardType, gets the single-page CommonCard preset with scanMode 0.
            if ("IDCARD".equals(inJsonParam.getString("RequestCardType"))) {
                serverParams =  "{\"f\":\"COMMON\",\"scanMode\":1,\"showGuide\":false,\"ratio\":0.7,\"showEduDlg\":0,\"uploadMonitorPic\":0,\"showGuidePage\":0,\"env\":0,\"modules\":[{\"strategy\":{\"qTime\":3,\"dlgIntv\":30},\"uiType\":[1],\"page\":1,\"algr\":{\"exposure\":20,\"idx\":1,\"edge\":true,\"blur\":80}},{\"strategy\":{\"qTime\":3,\"dlgIntv\":30},\"uiType\":[2],\"page\":2,\"algr\":{\"exposure\":20,\"idx\":2,\"edge\":true,\"blur\":80}}],\"cardType\":\"IDCARD\",\"sceneCode\":\"csmobile_antProcess_antProcessAccount_mobileClient\"}";
            }else{
                serverParams =  "{\"f\":\"COMMON\",\"scanMode\":0,\"showGuide\":false,\"ratio\":0.7,\"showEduDlg\":0,\"uploadMonitorPic\":0,\"showGuidePage\":0,\"env\":0,\"modules\":[{\"strategy\":{\"qTime\":3,\"dlgIntv\":30},\"uiType\":[0],\"page\":1,\"algr\":{\"exposure\":20,\"idx\":0,\"edge\":true,\"blur\":80}}],\"cardType\":\"CommonCard\",\"sceneCode\":\"csmobile_antProcess_antProcessAccount_mobileClient\"}";
            }
            String RequestVToken = inJsonParam.getString("RequestVToken");
            if(mStatisticsProcessor != null) {
                mStatisticsProcessor.init(RequestVToken);
                Map<String, String> globalMap = new HashMap<String, String>();
                globalMap.put("product", "IDCARD");
                // This tests the chosen preset string and not the request, so the ui entry is set
                // only for the IDCARD preset.
                if(serverParams.contains("IDCARD"))
                	globalMap.put("ui", "991");
                mStatisticsProcessor.setGlobalMap(globalMap);
                mStatisticsProcessor.writeWithKey(RecordExtAction.RECORD_FC_ENTRY_CERT_SDK, "serverParams", serverParams);
                mStatisticsProcessor.write(RecordExtAction.RECORD_HANDLE_PROTOCOL_START);
            }

            JSONObject jsonParam = JSON.parseObject(serverParams);
            
            // Overwrites the preset's cardType with the raw request value.
            jsonParam.put("cardType", inJsonParam.getString("RequestCardType"));
            jsonParam.put("bioType", 109);
            jsonParam.put("token", RequestVToken);
            // For example, IDCARD gives totalPageNum 2 and pageNum 1, and any other type gives 1
            // and 1, matching the page count in the chosen preset.
            if("IDCARD".equals(inJsonParam.getString("RequestCardType"))) {
                jsonParam.put("totalPageNum", 2);
                jsonParam.put("pageNum", 1);
            }else{
                jsonParam.put("totalPageNum", 1);
                jsonParam.put("pageNum", 1);
            }
        	// The context and callback are registered before handleActivity so that the launched
        	// flow can reach onResult.
        	FalconTaskManager.getInstance().setContext(packageContext);
        	FalconTaskManager.getInstance().registerCallback(this);

            int scanMode = 0;
            // Both presets contain scanMode, so the default of 0 applies only if a preset lacks
            // the key.
            if(jsonParam.containsKey("scanMode")){
                scanMode = jsonParam.getInteger("scanMode");
            }
    
            FalconTaskManager.getInstance().handleActivity(scanMode, jsonParam.toString());
        }else{
        	FalconTaskManager.getInstance().setContext(packageContext);
        	FalconTaskManager.getInstance().registerCallback(this);
            FalconTaskManager.getInstance().verifyCard(inJsonParam);
        }
		
	}
	
	/**
	 * Returns true only when the parameters exist and RequestModel is exactly Shoot. A null
	 * parameter object goes to verifyCard.
	 */
	private boolean isNewEntry(JSONObject inJsonParam){
		if(inJsonParam != null && "Shoot".equals(inJsonParam.getString("RequestModel")))
			 return true;
		return false;
	}

	@Override
	public void onInitialize(H5CoreNode node) {

	}

	/**
	 * 过滤要处理的action
	 */
	@Override
	public void onPrepare(H5EventFilter filter) {
		filter.addAction(JS_ACTION_FALCON_CARD);
	}

	@Override
	public boolean handleEvent(H5Event event, H5BridgeContext context) {
		// All the work happens in interceptEvent, so this never claims an event.
		return false;
	}

	@Override
	public boolean interceptEvent(H5Event event, H5BridgeContext h5BridgeContext)
	{
		String action = event.getAction();
		
		LoggerFactory.getTraceLogger().info(TAG, "receive js action: " + action);
		
		// Returning true consumes this action. Other actions return false and pass on.
		if (JS_ACTION_FALCON_CARD.equals(action))
		{
			LoggerFactory.getTraceLogger().info(TAG, "receive js action: " + JS_ACTION_FALCON_CARD);
			
			/* 设置h5BridgeContext */
			this.h5BridgeContext = h5BridgeContext;
			LoggerFactory.getTraceLogger().info(TAG, "receive js action: " + "h5BridgeContext = context");
            //初始化BioDetector
            if(mBioDetector == null) {
                Application packageContext =
                        LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                                .getApplicationContext();

                mBioDetector = BioDetectorBuilder.create(packageContext, null);
            }

			FalconCardManager(event, h5BridgeContext);
			return true;
		}
		return false;
	}

	@Override
	public void onRelease()
	{
		LoggerFactory.getTraceLogger().info(TAG, "FalconCardH5Plugin release");
		// Clearing the callback keeps the task manager from calling back into a released plugin.
		FalconTaskManager.getInstance().setContext(null);
        FalconTaskManager.getInstance().registerCallback(null);
        if(mStatisticsProcessor != null){
            mStatisticsProcessor.release();
            mStatisticsProcessor = null;
        }
        if(mBioDetector != null){
            mBioDetector.destroy();
            mBioDetector = null;
        }
	}

	@Override
	public void onResult(JSONObject p_bizResult)
	{
		// A callback record is written before sendBridgeResult, and an exit record plus release
		// come after it.
		if(mStatisticsProcessor != null){
			mStatisticsProcessor.write(RecordExtAction.RECORD_FC_CERT_CALL_BACK_BIS_SYSTEM);
		}
		// This depends on interceptEvent having stored h5BridgeContext before the flow started.
		h5BridgeContext.sendBridgeResult(p_bizResult);
		if(mStatisticsProcessor != null){
			mStatisticsProcessor.write(RecordExtAction.RECORD_FC_EXIT_CERT_SDK);
			mStatisticsProcessor.release();
		}
        // The detector is destroyed after each result, so the next intercepted action builds a
        // fresh one.
        if(mBioDetector != null){
            mBioDetector.destroy();
            mBioDetector = null;
        }

	}

}
