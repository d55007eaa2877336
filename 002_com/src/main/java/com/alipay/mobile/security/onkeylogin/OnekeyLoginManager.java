/*
 * Handles two long-link sync topics for one-key login, plus a cached token. The guide topic acts
 * on its first message only: a matching message leads to an opt-in dialog, and the dialog's
 * confirm button sends an RPC that turns the feature on. The token topic stays registered, and
 * each valid message replaces the token held in this singleton. Both callbacks acknowledge a
 * message at once, then parse it on a background task, where the payload is a JSON string stored
 * under "pl" in the last element of a JSON array. The dialog reference is shared by the
 * main-thread UI code, and the token is read and written under the instance lock.
 */
package com.alipay.mobile.security.onkeylogin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.accountauthbiz.R;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.security.securitycommon.ResourcesUtil;
import com.alipay.mobile.security.securitycommon.clientsecurity.SecurityUtil;
import com.alipay.mobilesecurity.biz.gw.service.multilogin.MultiLoginManagerFacade;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResultPB;
import com.alipay.mobilesecurity.core.model.multilogin.MultiLoginUpdatePbReqPB;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnekeyLoginManager {
    private static final String TAG                  = "OnekeyLoginManager";
    private static final String ONE_KEY_LOGIN_GUIDE  = "ONE-KEY-LOGIN-GUIDE";
    private static final String ONE_KEY_LOGIN_TOKEN  = "ONE-KEY-LOGIN-TOKEN";
    private static final String KEY_TITLE            = "oneKeyLoginOpenTitle";
    private static final String KEY_MEMO             = "memo";
    private static final String KEY_USERID           = "userId";

    /**
     * Volatile so that double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile OnekeyLoginManager sInstance      = null;
    /**
     * Built lazily once and reused, so a second registration passes the same callback object to
     * the sync service.
     */
    private ISyncCallback           mOnekeyGuideSyncCallback = null;
    private ISyncCallback           mOnekeyTokenSyncCallback = null;
    private MicroApplicationContext mMicroContext    = null;
    /**
     * Written only through updateOnekeyToken and clearOnekeyToken, and read through
     * getOnekeyToken, all under the instance lock.
     */
    private volatile OneKeyToken    mOnekeyToken     = null;
    /**
     * Holds the guide dialog currently shown, or null; the button handlers and
     * dismissOnekeyGuideAlert reset it to null.
     */
    AlertDialog mGuideDialog; //开通一键登录弹窗
    
    /**
     * Lock-free read on the fast path; the class lock is taken only while the instance is still
     * null, and the null check is repeated inside it.
     */
    public static OnekeyLoginManager getInstance() {
        if(sInstance == null) {
            synchronized(OnekeyLoginManager.class) {
                if(sInstance == null) {
                    sInstance = new OnekeyLoginManager();
                }
            }
        }
        return sInstance;
    }
    
    /**
     * The application context is fetched once here, and every later service lookup and
     * top-activity lookup goes through it.
     */
    private OnekeyLoginManager() {
        mMicroContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    }
    
    /**
     * 注册一键登录开通引导sync
     */
    public void registerOnekeyGuideSync() {
    	LoggerFactory.getTraceLogger().info(TAG, "register " + ONE_KEY_LOGIN_GUIDE + " sync");
    	//先关闭已经存在的弹窗
    	new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
            	dismissOnekeyGuideAlert();
            }
        });
        LongLinkSyncService service = (LongLinkSyncService) mMicroContext.findServiceByInterface(LongLinkSyncService.class.getName());
        if(mOnekeyGuideSyncCallback == null) {
        	mOnekeyGuideSyncCallback = new ISyncCallback() {
        		public void onReceiveMessage(final SyncMessage message) {
        			LoggerFactory.getTraceLogger().info(TAG, String.format("receive " + ONE_KEY_LOGIN_GUIDE + " sync message：%s", message.toString()));
                    // Receipt is reported before processing, so the acknowledgement does not
                    // depend on whether the payload passes its checks.
                    service.reportMsgReceived(message.userId, message.biz, message.id);
                    // Parsing, the login check and the time check run on a background task instead
                    // of the sync callback's thread.
                    SecurityUtil.executeTask(TaskScheduleService.ScheduleType.NORMAL, new Runnable() {
                        public void run() {
                        	processOnekeyGuideSync(message);
                        }
                    });
                    LoggerFactory.getTraceLogger().info(TAG, "注销 " + ONE_KEY_LOGIN_GUIDE + " sync");
                    // The topic and its callback are removed after the first message, so each
                    // registration yields at most one guide; registerOnekeyGuideSync must be
                    // called again to receive another.
                    service.unregisterBiz(ONE_KEY_LOGIN_GUIDE);
                    service.unregisterBizCallback(ONE_KEY_LOGIN_GUIDE);
        		};

        		public void onReceiveCommand(SyncCommand command) {};
        	};
        }
        // The topic is registered before its callback; unregisterOnekeyGuideSync removes them in
        // the reverse order.
        service.registerBiz(ONE_KEY_LOGIN_GUIDE);
        service.registerBizCallback(ONE_KEY_LOGIN_GUIDE, mOnekeyGuideSyncCallback);
    }
    
    /**
     * Drops the message without a log line if msgData is empty, no user is logged in, the
     * payload's userId is another user, or the sync time is earlier than the password login time;
     * a missing key or bad JSON is logged and swallowed.
     */
    final void processOnekeyGuideSync(SyncMessage message) {
    	try {
    		if(!TextUtils.isEmpty(message.msgData)) {
            	final JSONObject payload = getPayload(message.msgData);
            	if(!SecurityUtil.isLogin()) {
            		return;
            	}
            	//确认是相同用户时才执行
            	if(!SecurityUtil.isSameUser(payload.getString(KEY_USERID))) {
            		return;
            	}
            	//判断时间有效性
            	if(!checkTime(payload)) {
            		return;
            	}
            	final String title = payload.getString(KEY_TITLE);
            	final String memo = payload.getString(KEY_MEMO);
            	// The dialog is built on the main thread, 300 ms later, with title and memo copied
            	// out of the payload.
            	new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    	showOnekeyGuideAlert(title, memo, payload);
                    }
                }, 300);
        	}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().warn(TAG, e);
		}
    }
    
    /**
     * Must run on the main thread because it builds and shows a dialog; closing any earlier dialog
     * first keeps at most one guide dialog on screen.
     */
    public void showOnekeyGuideAlert(String title, String memo, final JSONObject data) {
    	LoggerFactory.getTraceLogger().info(TAG, "showOnekeyGuideAlert");
    	//先关闭已经存在的弹窗
    	dismissOnekeyGuideAlert();
    	try {
    		Activity activity = mMicroContext.getTopActivity().get();
	        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	        if (!TextUtils.isEmpty(title)) {
	            builder.setTitle(title);
	        }
	        builder.setMessage(memo);
	        builder.setPositiveButton(ResourcesUtil.getString(R.string.open_now), new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            	writeLog("UC-LOG-170628-02", "newquicklogin", "clicked");
                    // The RPC runs on a background executor, so the click handler returns at once.
                    enableOnekeyLogin(data);
                    mGuideDialog = null;
	            }
	        });
	        builder.setNegativeButton(ResourcesUtil.getString(R.string.open_no), new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            	writeLog("UC-LOG-170628-03", "noquicklogin", "clicked");
                    mGuideDialog = null;
	            }
	        });
	        mGuideDialog = builder.create();
            // With both flags off, the dialog can be closed only by one of its two buttons, or by
            // dismissOnekeyGuideAlert.
            mGuideDialog.setCancelable(false);
            mGuideDialog.setCanceledOnTouchOutside(false);
	        mGuideDialog.show();
	        writeLog("UC-LOG-170628-01", "newquickloginPage", "openPage");
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().warn(TAG, e);
		}
    }
    
    /**
     * Safe to call repeatedly; the reference is cleared even when dismiss throws, for example
     * after the owning activity has gone.
     */
    public void dismissOnekeyGuideAlert() {
    	if(mGuideDialog != null) {
    		try {
    			LoggerFactory.getTraceLogger().info(TAG, "dismissOnekeyGuideAlert");
				mGuideDialog.dismiss();
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().warn(TAG, e);
			}
    		mGuideDialog = null;
    	}
    }
    
    /**
     * Records a behaviour event that carries the given case id and seed id under the action id.
     */
    final void writeLog(String key, String seedId, String actionId) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID(key);
        behavor.setSeedID(seedId);
        LoggerFactory.getBehavorLogger().event(actionId, behavor);
    }
    
    /**
     * 注销一键登录开通引导sync
     */
    public void unregisterOnekeyGuideSync() {
    	LoggerFactory.getTraceLogger().info(TAG, "unregister " + ONE_KEY_LOGIN_GUIDE + " sync");
    	//先关闭已经存在的弹窗
    	new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
            	dismissOnekeyGuideAlert();
            }
        });
    	LongLinkSyncService service = (LongLinkSyncService) mMicroContext.findServiceByInterface(LongLinkSyncService.class.getName());
        service.unregisterBizCallback(ONE_KEY_LOGIN_GUIDE);
        service.unregisterBiz(ONE_KEY_LOGIN_GUIDE);
    }
    
    /**
     * Hands the RPC to a NORMAL executor because this is called from the dialog's click handler on
     * the main thread.
     */
    public void enableOnekeyLogin(final JSONObject data) {
    	TaskScheduleService cicadaService = (TaskScheduleService) mMicroContext.findServiceByInterface(TaskScheduleService.class.getName());
    	cicadaService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
            @Override
            public void run() {
            	enableOnkeyLoginBackground(data);
            }
        });
    }
    
    /**
     * Builds the request from the payload's apdid, utdid and authInfo, with status OPEN; the
     * result is only logged, and shown as a toast only in debuggable builds.
     */
    final void enableOnkeyLoginBackground(final JSONObject data) {
    	LoggerFactory.getTraceLogger().info(TAG, "发送开通一键登录请求");
    	RpcService rpcService = (RpcService) mMicroContext.findServiceByInterface(RpcService.class.getName());
        Class<MultiLoginManagerFacade> clazz = MultiLoginManagerFacade.class;
        try {
            MultiLoginManagerFacade facade = rpcService.getRpcProxy(clazz);
            MultiLoginUpdatePbReqPB request = new MultiLoginUpdatePbReqPB();
            request.apdid = (data.getString("apdid"));
            request.multiLoginStatus = ("OPEN");
            request.utdid = (data.getString("utdid"));
            request.verifyAuth = data.getString("authInfo");
            MobileSecurityResultPB res = facade.updateMultiLogin(request);
            final String str = String.format("一键登录开通结果, code:%s, msg:%s", res.resultCode, res.message);
            LoggerFactory.getTraceLogger().info(TAG, str);
            if(AppInfo.getInstance().isDebuggable()) {
                mMicroContext.Toast(str , 0);
            }
        } catch (RpcException e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
            throw e;
        } catch (Exception e) {
        	LoggerFactory.getTraceLogger().warn(TAG, e);
        }
    }
    
    /**
     * For msgData [{...},{"pl":"{\"userId\":\"u\"}"}], the last element's "pl" string is parsed
     * again into {"userId":"u"}; an empty array makes getJSONObject(-1) throw JSONException.
     */
    private JSONObject getPayload(String msgData) throws JSONException {
    	JSONArray data = new JSONArray(msgData);
    	int length = data.length();
    	JSONObject msg = data.getJSONObject(length - 1);
        String payload = msg.getString("pl");
        return new JSONObject(payload);
    }
    
    /**
     * Both times are parsed with the same pattern in the default locale and time zone; a sync time
     * equal to the login time passes, and one a second earlier fails.
     */
    private boolean checkTime(JSONObject data) throws Exception {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date sync = dateFormat.parse(data.getString("syncTime"));
		Date login = SecurityUtil.getPasswordLoginTime(dateFormat);
		return !sync.before(login);
	}
    
    /**
     * 注册一键登录token同步
     */
    public void registerOnekeyTokenSync() {
    	LoggerFactory.getTraceLogger().info(TAG, "register " + ONE_KEY_LOGIN_TOKEN + " sync");
        LongLinkSyncService service = (LongLinkSyncService) mMicroContext.findServiceByInterface(LongLinkSyncService.class.getName());
        if(mOnekeyTokenSyncCallback == null) {
        	mOnekeyTokenSyncCallback = new ISyncCallback() {
        		public void onReceiveMessage(final SyncMessage message) {
        			LoggerFactory.getTraceLogger().info(TAG, String.format("receive " + ONE_KEY_LOGIN_TOKEN + " sync message：%s", message.toString()));
                    service.reportMsgReceived(message.userId, message.biz, message.id);
                    SecurityUtil.executeTask(TaskScheduleService.ScheduleType.NORMAL, new Runnable() {
                        public void run() {
                        	processOnekeyTokenSync(message);
                        }
                    });
        		};

        		public void onReceiveCommand(SyncCommand command) {};
        	};
        }
        service.registerBiz(ONE_KEY_LOGIN_TOKEN);
        service.registerBizCallback(ONE_KEY_LOGIN_TOKEN, mOnekeyTokenSyncCallback);
    }
    
    /**
     * Does not check login state, only that the payload's userId is the same user; a non-numeric
     * expire makes Long.parseLong throw, which is logged and leaves the old token in place.
     */
    final void processOnekeyTokenSync(SyncMessage message) {
    	try {
    		if(!TextUtils.isEmpty(message.msgData)) {
            	final JSONObject payload = getPayload(message.msgData);
            	//拿到一键登录的token
            	final String token = payload.getString("oneKeyLoginToken");
            	final String expire = payload.getString("oneKeyLoginTokenExpireTime");
            	//token值不写入日志
            	LoggerFactory.getTraceLogger().info(TAG, String.format("下发的一键登录token:%s, expire:%s", TextUtils.isEmpty(token) ? "" : "***", expire));
            	//确认是相同用户时才执行
            	if(!SecurityUtil.isSameUser(payload.getString(KEY_USERID))) {
            		return;
            	}
            	//token和expire都不为空才保存
            	if(TextUtils.isEmpty(token) || TextUtils.isEmpty(expire)) {
            		return;
            	}
                // Goes through getInstance, which returns this same singleton, so the token is
                // stored under its lock.
                OnekeyLoginManager.getInstance().updateOnekeyToken(new OneKeyToken(token, Long.parseLong(expire)));
        	}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().warn(TAG, e);
		}
    }
    
    /**
     * 获取当前一键登录token
     */
    public OneKeyToken getOnekeyToken() {
    	// Returns the token object itself, or null when none has arrived yet or it has been
    	// cleared.
    	synchronized (this) {
    		return mOnekeyToken;
		}
    }
    
    public void clearOnekeyToken() {
    	synchronized (this) {
    		LoggerFactory.getTraceLogger().info(TAG, "清除一键登录token");
        	mOnekeyToken = null;
		}
    }
    
    /**
     * 更新当前一键登录token
     */
    public void updateOnekeyToken(OneKeyToken onekeyToken) {
    	synchronized (this) {
    		LoggerFactory.getTraceLogger().info(TAG, "更新一键登录token");
            mOnekeyToken = onekeyToken;
		}
    }
}
