/*
 * Serves two JavaScript actions from tiny-app pages. FalconAIRec builds a fresh FalconAIManager
 * from the event's parameters and registers this plugin as its callback. FalconAIModify sends a
 * user correction by RPC on a background thread. An AtomicBoolean, backed by a 6-second ResetTask,
 * turns away repeated FalconAIRec calls until a callback or the timer clears it. The callbacks
 * reply through the bridge context saved by the last FalconAIRec call, so they assume such a call
 * came first.
 */
package com.alipay.android.phone.falcon.aiinterface;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.falcon.LogUtil;
import com.alipay.android.phone.falcon.rpc.FalconOCRModifyRpc;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public class FalconAIH5Plugin extends H5SimplePlugin implements FalconAICallback{
    private static final String TAG = "FalconAIH5Plugin";

    private static final String JS_ACTION_FALCONAI_REC = "FalconAIRec";

    private static final String JS_ACTION_FALCONAI_MODIFY = "FalconAIModify";


    /**
     * One manager per recognition request; a new request releases and replaces it, and onRelease
     * frees it.
     */
    FalconAIManager falconAIManager = null;

    H5BridgeContext h5BridgeContext = null;

    /**
     * True while a recognition is running; the callbacks or ResetTask set it back to false.
     */
    AtomicBoolean clickCount = new AtomicBoolean(false);

    private H5Page h5Page;

    private Timer timer;

    private ResetTask task1;


    public FalconAIH5Plugin() {
        if (Boolean.FALSE) {ClassVerifier.class.toString();}
    }

	/**
	 * Returns false because both actions are handled in interceptEvent instead.
	 */
	@Override
	public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
		return false;
	}
	
	@Override
	public void onPrepare(H5EventFilter filter) {
		// Registers both actions so the filter routes them to this plugin.
		LogUtil.logInfo(TAG, "onPrepare");
		filter.addAction(JS_ACTION_FALCONAI_REC);
		filter.addAction(JS_ACTION_FALCONAI_MODIFY);
	}

	@Override
    public void onInitialize(H5CoreNode h5CoreNode) {
        super.onInitialize(h5CoreNode);
		LoggerFactory.getTraceLogger().info(TAG, "onInitialize");
    }

	@Override
	public void onRelease() {
		LogUtil.logInfo(TAG, "onRelease");
		h5Page = null;
		if(falconAIManager != null) {
			falconAIManager.releaseFalconEngine();
			falconAIManager = null;
		}
	}

	
	/** h5 event filter. */
	@Override
	public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
		// Stores the target page in h5Page; any event whose target is not a page is passed on
		// unhandled.
		if (!initH5Page(event)) {
            LogUtil.logError(TAG, "failed to init page info.");
            return false;
        }

        if (!isTinyApp(h5Page)) {
            LogUtil.logError(TAG, "not tinyapp");

            // A non-tiny-app caller gets FORBIDDEN and the event is consumed, but only when both
            // the context and the event exist.
            if (bridgeContext != null && event != null) {
                bridgeContext.sendError(event, H5Event.Error.FORBIDDEN);
                return true;
            }
            return false;
        }

		boolean res = true;

		String action = event.getAction();
		LoggerFactory.getTraceLogger().info(TAG, "receive js action: " + action);

		if (JS_ACTION_FALCONAI_REC.equals(action)) {
			// The check and set of clickCount sit under one lock, so two concurrent FalconAIRec
			// calls cannot both start an engine.
			synchronized (this) {
				LogUtil.logInfo(TAG, "clickCount:" + clickCount.get());
				// A call dropped here returns true without any bridge reply.
				if(clickCount.get()) {
					LogUtil.logInfo(TAG, "clickCount return:" + clickCount.get());
					return res;
				}
				clickCount.set(true);

				try {
					// If no callback arrives within 6000 ms, the timer clears the flag. For
					// example, a tap at 2 s is dropped, while a tap at 7 s starts a new run.
					timer = new Timer("calcClickTimer");
					task1 = new ResetTask(this, 1);
					timer.schedule(task1, 6000);
				} catch (Throwable e){
					LogUtil.logError(TAG, e);
				}

				if(falconAIManager != null) {
					LogUtil.logError(TAG, "falconAIManager not null");
					falconAIManager.releaseFalconEngine();
					falconAIManager = null;
				}
				falconAIManager = new FalconAIManager();
				LoggerFactory.getTraceLogger().info(TAG, "receive js action: " + JS_ACTION_FALCONAI_REC);
				// Saved so that the asynchronous callbacks answer this request.
				h5BridgeContext = bridgeContext;
				doFalconAIRec(falconAIManager, event, h5BridgeContext);
			}
		} else if (JS_ACTION_FALCONAI_MODIFY.equals(action)) {
			synchronized (this) {
				LoggerFactory.getTraceLogger().info(TAG, "receive js action: " + JS_ACTION_FALCONAI_MODIFY);
				doFalconAIModify(event);
			}
		} else {
			// Unknown actions return false so other handlers may process them.
			res = false;
		}

		return res;
	}


	private void doFalconAIRec(FalconAIManager falconAIManager, final H5Event event,
                               H5BridgeContext bridgeContext) {
		try {

			JSONObject params = event.getParam();
			if (params != null) {
			    LoggerFactory.getTraceLogger().info(TAG, params.toJSONString());
				FalconAIKitPara falconAIKitPara = new FalconAIKitPara();
				// The two IDs are copied only when both keys are present; lastReadResult and
				// maxRecResult keep their "" defaults when absent.
				if (params.containsKey(Contacts.businessID)
						&& params.containsKey(Contacts.companyID)) {
					falconAIKitPara.businessID = params.getString(Contacts.businessID);
					LogUtil.logInfo(TAG, "falconAIKitPara.businessID:" + falconAIKitPara.businessID);
					falconAIKitPara.companyID  = params.getString(Contacts.companyID);
					LogUtil.logInfo(TAG, "falconAIKitPara.companyID:" + falconAIKitPara.companyID);
				}
				if (params.containsKey(Contacts.lastReadResult)) {
					falconAIKitPara.lastReadResult = params.getString(Contacts.lastReadResult);
					LogUtil.logInfo(TAG, "falconAIKitPara.lastReadResult:" + falconAIKitPara.lastReadResult);
				}

				if (params.containsKey(Contacts.maxRecResult)) {
					falconAIKitPara.maxRecResult = params.getString(Contacts.maxRecResult);
					LogUtil.logInfo(TAG, "falconAIKitPara.maxRecResult:" + falconAIKitPara.maxRecResult);
				}
				if (falconAIManager != null) {
					falconAIManager.initFalconEngine(falconAIKitPara, this);
				}

			} else {
				// A request with no params gets errCode 11 and success "no".
				JSONObject data = new JSONObject();
				data.put(Contacts.errCode, Contacts.INPUTPARAM_ERR);
				data.put(Contacts.success,"no");
				bridgeContext.sendBridgeResult(data);
            }
		} catch (Throwable exception) {
			LoggerFactory.getTraceLogger().error(TAG, exception);
			JSONObject data = new JSONObject();
			data.put(Contacts.errCode, Contacts.RUNTIME_ERR);
			data.put(Contacts.success,"no");
			bridgeContext.sendBridgeResult(data);
		}
	}

	/**
	 * Sends no bridge reply. A null params object throws inside the try and is only logged.
	 */
	private void doFalconAIModify(final H5Event event) {
		if(event == null)
			return;
		try {
			JSONObject jsonObject = event.getParam();
			String uniquePied = jsonObject.getString(Contacts.uniquePicID);
			String businessID = jsonObject.getString(Contacts.businessID);
			String companyID = jsonObject.getString(Contacts.companyID);
			String recogResult = jsonObject.getString(Contacts.recogResult);
			String modifyResult = jsonObject.getString(Contacts.modifyResult);

			final FalconOCRModifyRpc rpc = new FalconOCRModifyRpc();
			rpc.composeRequest(uniquePied, FalconAIManager.getUid(), businessID, companyID, recogResult, modifyResult, "", "");

			// The RPC runs on a background executor rather than on the thread that delivered the
			// event.
			BackgroundExecutor.execute(new Runnable() {
				@Override
				public void run() {
					rpc.runRequest(-1);
				}
			});
		}catch(Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, e);
		}
	}


	/**
	 * Forwards the recognition JSON unchanged and stops the reset timer. The flag is cleared
	 * outside the try, so it resets even if sending fails.
	 */
	@Override
	public void onOCRTargetRecognize(JSONObject jsonObject) {
		try {
			h5BridgeContext.sendBridgeResult(jsonObject);
			LogUtil.logInfo(TAG, "sendBridgeResult");
			timer.cancel();
			task1.cancel();
		} catch(Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, e);
		}
		clickCount.set(false);
		LogUtil.logInfo(TAG, "clickCount end:" + clickCount.get());
	}

	@Override
	public void userQuit() {
		try {
			JSONObject data = new JSONObject();
			data.put(Contacts.success, "no");
			// Quitting is reported as a failure with errCode 13.
			data.put(Contacts.errCode, Contacts.QUIT);
			h5BridgeContext.sendBridgeResult(data);
			timer.cancel();
			task1.cancel();
		} catch (Throwable e) {
			LogUtil.logError(TAG, e);
		}
		clickCount.set(false);
		LogUtil.logInfo(TAG, "clickCount end:"+ clickCount.get());
	}

	@Override
	public void onERR(int errCode) {
		try {
			JSONObject data = new JSONObject();
			// Passes the engine's error code through unchanged.
			data.put(Contacts.errCode, errCode);
			data.put(Contacts.success, "no");
			h5BridgeContext.sendBridgeResult(data);
			timer.cancel();
			task1.cancel();
		} catch (Throwable e) {
			LogUtil.logError(TAG, e);
		}
		clickCount.set(false);
		LogUtil.logInfo(TAG, "clickCount end:"+ clickCount.get());
	}

	private boolean initH5Page(H5Event event) {
        if (!(event.getTarget() instanceof H5Page)) {
            LogUtil.logError(TAG, "target not page.");
            return false;
        }

        h5Page = (H5Page)event.getTarget();
        return true;
    }

    private boolean isTinyApp(H5Page h5Page) {
        if (h5Page == null) {
            return false;
        }
        // Reads the page's "isTinyApp" boolean param and treats a missing value as false.
        return H5Utils.getBoolean(h5Page.getParams(), "isTinyApp", false);
    }
}
