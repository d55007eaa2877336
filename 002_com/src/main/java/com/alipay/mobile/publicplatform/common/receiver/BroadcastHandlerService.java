/*
 * Handles login and logout broadcasts delivered as intents, processing them one at a time on the
 * IntentService worker thread. Login opens and repairs the chat, home and per-user message
 * databases, checks the follow-list init command, resets notifications and schedules a delayed
 * contact load. The start of a login and a logout both cancel pending sends and that load, and
 * logout also clears chat registrations and releases the per-user database. Because that helper is
 * cached per user id, it has to be released before the next login can open another user's file.
 */
package com.alipay.mobile.publicplatform.common.receiver;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dbhelper.PublicHomeBaseHelper;
import com.alipay.mobile.chatsdk.apiimpl.InitStatusCheck;
import com.alipay.mobile.chatsdk.db.init.ChatDbMsgStatus;
import com.alipay.mobile.chatsdk.db.mgr.ChatMsgDbManager;
import com.alipay.mobile.chatsdk.msg.ChatApiMgr;
import com.alipay.mobile.chatsdk.msg.MsgSend;
import com.alipay.mobile.chatsdk.notify.NotifyCenter;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicplatform.common.data.dbhelper.PublicSQLiteOpenHelper;
import com.alipay.mobile.publicplatform.common.util.ConfigHelper;
import com.alipay.mobile.publicplatform.tmlife.TMLifeSyncManager;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * 广播处理
 */
public class BroadcastHandlerService extends IntentService {

    private static final String TAG = "BroadcastHandlerService";
    private static final String LOAD_TM_LIFE_CONTACT_TREAD_NAME = "TMLifeContact";
    private InitStatusCheck initStatusCheck;

    public BroadcastHandlerService() {
        this("BroadcastHandlerService");
    }

    public BroadcastHandlerService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogCatUtil.info(TAG, "intent service onCreate");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (null == intent) {
            LogCatUtil.error(TAG, "login and logout, onHandleIntent, intent is null");
            return;
        }

        String action = intent.getAction();
        LogCatUtil.info(TAG, "onHandleIntent, intent action = " + action);
        // Any other action is ignored.
        if (TextUtils.equals(action, "com.alipay.security.logout")) {
            onLogout();
        } else if (TextUtils.equals(action, "com.alipay.security.startlogin")) {
            startLogin();
        } else if (TextUtils.equals(action, "com.alipay.security.login")) {
            onLogin();
        }
    }

    private void onLogin() {
        try {
            ChatMsgDbManager.getInstance();
            PublicHomeBaseHelper.getInstance().getWritableDatabase();
            DaoHelper.getFollowAccountInfoDaoInstance().initWhenDbUpgrade();
            // Repair runs here only when isNewDbQuery is true and in startLogin only when it is
            // false, so with an unchanged config exactly one of the two places repairs statuses.
            if (ConfigHelper.getInstance().isNewDbQuery()) {
                ChatDbMsgStatus.repairMsgStatus();
            }
        } catch (Exception e) {
            LogCatUtil.error(TAG, "初始化数据库 failure", e);
        }

        try {
            // Kept in its own try so a failure in the earlier setup does not stop the message
            // database from opening; getHelper throws on an empty user id.
            PublicSQLiteOpenHelper.getHelper().getWritableDatabase();
        } catch (Exception e) {
            LogCatUtil.error(TAG, "onLogout， get PublicSQLiteOpenHelper fail", e);
        }

        forceInitPublicFollow();
        NotifyCenter.reInitInstance();

        // Read now so the delayed load uses the id from login time, not whatever it is after the
        // delay.
        final String userId = PublicServiceUtil.getUserId();
        // Scheduled 3000 ms later under the thread-name constant, which is what cancelAll in
        // onLogout and startLogin matches to cancel it.
        BackgroundExecutor.execute(new Runnable() {
            public void run() {
                TMLifeSyncManager.getInstance().initLoad(userId);
            }
        }, LOAD_TM_LIFE_CONTACT_TREAD_NAME, 3000, LOAD_TM_LIFE_CONTACT_TREAD_NAME);

    }

    private void onLogout() {
        clearChatEnv();
        try {
            // If no helper is cached, getHelper creates one just to release it; with an empty user
            // id it throws and the error is only logged.
            PublicSQLiteOpenHelper.getHelper().releaseDBHelper();
        } catch (Exception e) {
            LogCatUtil.error(TAG, "onLogout， get PublicSQLiteOpenHelper fail", e);
        }

        DaoHelper.releaseDaoReference();
        BackgroundExecutor.cancelAll(LOAD_TM_LIFE_CONTACT_TREAD_NAME, true);
    }

    private void startLogin() {
        MsgSend.getInstance().cancelAllSendingMsg();

        if (!ConfigHelper.getInstance().isNewDbQuery()) {
            ChatDbMsgStatus.repairMsgStatus();
        }

        BackgroundExecutor.cancelAll(LOAD_TM_LIFE_CONTACT_TREAD_NAME, true);
    }

    private void clearChatEnv() {
        MsgSend.getInstance().cancelAllSendingMsg();
        ChatApiMgr.clearAllRegisters();
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogCatUtil.info(TAG, "intent service onDestroy");
    }

    /**
     * 检查是否已收到生活号关注列表的初始化命令
     */
    private void forceInitPublicFollow(){
        // Created once per service instance and reused for later login intents.
        if(initStatusCheck == null){
            initStatusCheck = new InitStatusCheck();
        }
        initStatusCheck.checkInitCmdReceived();
    }
}
