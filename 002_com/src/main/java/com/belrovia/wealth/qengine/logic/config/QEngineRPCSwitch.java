/*
 * Keeps a process-wide polling switch and cache version in step with a server settings query.
 * getRPCUpdateTime sends at most one query every 30 seconds and runs it on a background thread
 * through QEngineRPCHelper. The listener built by initQEngineResponseListener applies each
 * successful response: it updates the polling interval on QEngineRPCTask, sets the static switch,
 * and raises the stored cache version, clearing all local databases when the server's version is
 * newer. The bid-ask manager reads the switch through getRPCUpdateSwitch before each polling
 * request.
 */
package com.belrovia.wealth.qengine.logic.config;

import android.text.TextUtils;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.wealthbffweb.stock.QengineSettingResponse;
import com.alipay.wealthbffweb.stock.StockQengineSetting;
import com.belrovia.wealth.qengine.core.request.helper.QEngineRPCHelper;
import com.belrovia.wealth.qengine.core.request.helper.QEngineThreadHelper;
import com.belrovia.wealth.qengine.core.request.listener.IQEngineResponseListener;
import com.belrovia.wealth.qengine.core.request.task.QEngineRPCTask;
import com.belrovia.wealth.qengine.core.utils.QEngineDataBaseUtil;
import com.belrovia.wealth.qengine.core.utils.QEngineLocalCacheUtil;
import com.belrovia.wealth.qengine.logic.monitor.QEngineLogger;

/**
 * 控制QEngine RPC 轮询开关
 *
 */
public class QEngineRPCSwitch {
    private static QEngineRPCSwitch instance;
    /**
     * Minimum gap in milliseconds between two settings queries; 30000 ms is 30 seconds.
     */
    private long UPDATE_TIME_SLIP = 30000; //下次获取时间和上次获取时间的时间差,当前设置30s

    /**
     * Static and shared by all instances; "-1" means no version is stored yet, which makes the
     * next server version be adopted without any comparison.
     */
    static String mCacheVersion = "";
    /** 轮询开关全局变量*/
    static boolean mRPCUpdateSwitch = true; //轮询开关

    private static final String KEY_CACHE_VERSION = "qengine_cache_version";
    /**
     * 上次获取时间，初始设置为0
     */
    private long lastUpdateTime = 0;

    /**
     * Loads from storage only while the static field is empty, so in practice just the first
     * construction reads it; "-1" is the default when nothing has been saved.
     */
    private QEngineRPCSwitch() {
        if (TextUtils.isEmpty(mCacheVersion)) {
            mCacheVersion = (String) QEngineLocalCacheUtil.getSPData(KEY_CACHE_VERSION, "-1");
        }
    }

    /**
     * Creates the single instance lazily on first call.
     */
    public static QEngineRPCSwitch getInstance() {
        if (instance == null) {
            instance = new QEngineRPCSwitch();
        }
        return instance;
    }

    /**
     * Ignores its arguments and calls query on an RPC proxy for the settings service.
     */
    public static class QEngineSettingRunnable implements RpcRunnable {

        @Override
        public QengineSettingResponse execute(Object... objects) {
            QengineSettingResponse response = null;
            StockQengineSetting stockQengineSetting = RpcUtil.getRpcProxy(StockQengineSetting.class);
            response = stockQengineSetting.query();
            return response;
        }
    }

    /**
     * response监听
     */
    final IQEngineResponseListener initQEngineResponseListener() {

        return new IQEngineResponseListener<QengineSettingResponse>() {
            @Override
            public void onSuccess(QengineSettingResponse response) {
                if (response != null && response.success) {
                    // A zero interval is treated as absent and leaves the current QEngineRPCTask
                    // interval untouched.
                    if (response.rpcInterval != 0) {
                        QEngineRPCTask.getInstance().setIntervalTime(response.rpcInterval);
                    }

                    // True only when the two values differ, so the switch is overwritten and
                    // logged only on a change; for example, switch true and response false gives
                    // false and logs "false".
                    if ((mRPCUpdateSwitch && !response.rpcEnabled) || (!mRPCUpdateSwitch && response.rpcEnabled)) {
                        mRPCUpdateSwitch = response.rpcEnabled;
                        QEngineLogger.logBehave("MONIFY_RPC_LOOP_SWITCH", "" + mRPCUpdateSwitch, null);
                    }

                    if (response.cacheVersion != null && !TextUtils.isEmpty(response.cacheVersion)) {
                        // With no stored version, the server version is saved without comparison
                        // and without clearing the databases.
                        if (mCacheVersion == null || "-1".equalsIgnoreCase(mCacheVersion)) {
                            QEngineLocalCacheUtil.saveSPData(KEY_CACHE_VERSION, response.cacheVersion);
                            mCacheVersion = response.cacheVersion;
                        } else {
                            try {
                                // Both are parsed as long: local "10" and server "12" save 12 and
                                // clear every database; an equal or lower server version changes
                                // nothing, and a non-numeric value lands in the catch with state
                                // unchanged.
                                long localCacheVersion = Long.parseLong(mCacheVersion); //本地版本号
                                long serverCacheVersion = Long.parseLong(response.cacheVersion); //服务器返回版本号
                                if (serverCacheVersion > localCacheVersion) {
                                    mCacheVersion = response.cacheVersion;
                                    QEngineLocalCacheUtil.saveSPData(KEY_CACHE_VERSION, response.cacheVersion);
                                    QEngineDataBaseUtil.cleanAllDataBase();
                                }
                            } catch (Exception e) {
                                if (e.getMessage() != null) {
                                    LoggerFactory.getTraceLogger().error("exception", e.getMessage());
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(QengineSettingResponse response) {
                // Failures and exceptions are only logged; the switch and cache version keep their
                // values.
                if (response != null && response.resultDesc != null) {
                    LoggerFactory.getTraceLogger().info("QEngineRPCSwitch", response.resultDesc);
                }
            }

            @Override
            public void onException(Exception e, RpcTask rpcTask) {
                if (e != null && e.getMessage() != null) {
                    LoggerFactory.getTraceLogger().info("QEngineRPCSwitch", e.getMessage());
                }
            }
        };
    }

    /**
     * @return 返回轮询开关，true开
     */
    public boolean getRPCUpdateSwitch() {
        return mRPCUpdateSwitch;
    }

    /**
     * 获取轮询开关值和轮询间隔时间，有时间间隔控制
     */
    public void getRPCUpdateTime() {
        // lastUpdateTime starts at 0, so the first call always passes; it is set before the
        // request runs, so a failed query still blocks another for 30 seconds.
        if (System.currentTimeMillis() - lastUpdateTime > UPDATE_TIME_SLIP) {

            lastUpdateTime = System.currentTimeMillis();
            QEngineThreadHelper.getInstance().runTaskAtBg(new Runnable() {
                @Override
                public void run() {
                    // Each query gets a new helper and listener; the empty string passed as
                    // arguments is ignored by QEngineSettingRunnable.
                    QEngineRPCHelper rpcHelper = new QEngineRPCHelper();
                    rpcHelper.setQEngineResponseListener(initQEngineResponseListener());
                    rpcHelper.doRpcRequest("", new QEngineRPCSwitch.QEngineSettingRunnable());
                }
            });
        }

    }

}
