/*
 * Handles one bridge call on an executor thread. It looks up AppManageService, matches the action
 * against the plugin's action names and calls the matching service method with the event
 * parameters. It then copies selected fields of the service's JSON response into a fresh result
 * object and sends that through the bridge context. All fields are final and set once in the
 * constructor, so the task keeps its event and context unchanged until it runs.
 */
package com.alipay.mobile.framework.service.ext.openplatform.service;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

final class PluginActionTask implements Runnable {
    final OpenplatFormJsPlugin plugin;
    final String               action;
    final H5Event              event;
    final H5BridgeContext      context;

    PluginActionTask(OpenplatFormJsPlugin plugin, String action, H5Event event, H5BridgeContext context) {
        this.plugin = plugin;
        this.action = action;
        this.event = event;
        this.context = context;
    }

    public final void run() {
        // The service is looked up on each run, on the executor thread, and not cached in the
        // task.
        AppManageService service = (AppManageService) MicroServiceUtil.getExtServiceByInterface(AppManageService.class);
        JSONObject result = new JSONObject();
        if (OpenplatFormJsPlugin.GET_SMALLPROGRAM_LIST.equals(action)) {
            // Only the response's "data" array is returned, under "result"; for example, a
            // response {"data":[a,b]} becomes the reply {"result":[a,b]}.
            result.put("result", service.getSmallProgramList().getJSONArray("data"));
            LoggerFactory.getTraceLogger().debug(OpenplatFormJsPlugin.TAG, "GET_SMALLPROGRAM_LIST," + result.toJSONString());
        }else if(OpenplatFormJsPlugin.DEL_SMALLPROGRAM_LOG.equals(action)){
            JSONObject childRes = service.delSmallProgramLog(event.getParam());
            // getBoolean yields a Boolean, so an absent flag is stored as null rather than false.
            result.put(OpenplatFormJsPlugin.SUCCESS, childRes.getBoolean(OpenplatFormJsPlugin.SUCCESS));
            // The service's "resultMessage" is renamed to "message" in the reply.
            result.put(OpenplatFormJsPlugin.RESULTMESSAGE, childRes.getString("resultMessage"));
            LoggerFactory.getTraceLogger().debug(OpenplatFormJsPlugin.TAG, "DEL_SMALLPROGRAM_LOG," +result.toJSONString());
        }else if(OpenplatFormJsPlugin.CAN_APP_ADD_TO_HOMESTAGE.equals(action)){
            // The reply carries only the success flag; all other fields of the service response
            // are dropped.
            JSONObject childRes = service.canAppAddToHomeStage(event.getParam());
            result.put(OpenplatFormJsPlugin.SUCCESS, childRes.getBoolean(OpenplatFormJsPlugin.SUCCESS));
            LoggerFactory.getTraceLogger().debug(OpenplatFormJsPlugin.TAG, "CHECK_ADD_TO_HOMEGRID," + result.toJSONString());
        }else if(OpenplatFormJsPlugin.SMALLPROGRAM_MOVE_TO_TOP.equals(action)){
            JSONObject childRes = service.smallProgramMoveToTop(event.getParam());
            result.put(OpenplatFormJsPlugin.SUCCESS, childRes.getBoolean(OpenplatFormJsPlugin.SUCCESS));
            LoggerFactory.getTraceLogger().debug(OpenplatFormJsPlugin.TAG, "SMALLPROGRAM_MOVE_TO_TOP," + result.toJSONString());
        }else if(OpenplatFormJsPlugin.ADD_APP_TO_HOMESTAGE.equals(action)){
            JSONObject childRes = service.addAppToHomeStage(event.getParam());
            result.put(OpenplatFormJsPlugin.SUCCESS, childRes.getBoolean(OpenplatFormJsPlugin.SUCCESS));
            LoggerFactory.getTraceLogger().debug(OpenplatFormJsPlugin.TAG, "ADD_APP_TO_HOMESTAGE," + result.toJSONString());
        }else if(OpenplatFormJsPlugin.CLOSE_ADD_COMPONENT_LOG.equals(action)){
            JSONObject childRes = service.deleteComponentLog(event.getParam());
            result.put(OpenplatFormJsPlugin.SUCCESS, childRes.getBoolean(OpenplatFormJsPlugin.SUCCESS));
            LoggerFactory.getTraceLogger().debug(OpenplatFormJsPlugin.TAG, "ADD_APP_TO_HOMESTAGE," + result.toJSONString());
        }else if(OpenplatFormJsPlugin.ADD_APP_TO_HOMESTAGE_COMPONENT.equals(action)){
            JSONObject childRes = service.addAppToHomeStageComponent(event.getParam());
            result.put(OpenplatFormJsPlugin.SUCCESS, childRes.getBoolean(OpenplatFormJsPlugin.SUCCESS));
            LoggerFactory.getTraceLogger().debug(OpenplatFormJsPlugin.TAG, "ADD_APP_TO_HOMESTAGE," + result.toJSONString());
        }else if(OpenplatFormJsPlugin.CAN_APP_ADD_TO_HOMESTAGE_COMPONENT.equals(action)){
            JSONObject childRes = service.canAppAddToHomeStageComponent(event.getParam());
            result.put(OpenplatFormJsPlugin.SUCCESS, childRes.getBoolean(OpenplatFormJsPlugin.SUCCESS));
            // A missing "success" in the child response counts as false, so this branch still
            // finishes and replies.
            if(childRes.getBooleanValue(OpenplatFormJsPlugin.SUCCESS)){
                // The icon URL and name are added only when the check succeeds; a failed check
                // replies with the success flag alone.
                result.put("iconUrl", childRes.getString("iconUrl"));
                result.put("name", childRes.getString("name"));
            }
            LoggerFactory.getTraceLogger().debug(OpenplatFormJsPlugin.TAG, "ADD_APP_TO_HOMESTAGE," + result.toJSONString());
        }
        // One reply is sent after whichever branch ran; an action with no matching branch gets the
        // empty object {}.
        context.sendBridgeResult(result);
    }
}
