/*
 * Decides, around login, whether the device's stored terminal id still passes a server check, and
 * resets it when the server rejects it. checkTid is the entry point: it reads a remote config
 * switch through getConfigModel, skips trusted logins and callers that pass needCheckTidValid
 * "false", and goes on only once the stored login server time is older than the configured number
 * of days. It then starts a CheckTidTask whose background step calls isTidValid and whose result
 * step calls reGenerateTid on rejection. The mCheckTidTask field keeps a second task from starting
 * while one is outstanding, and stopCheck cancels it.
 */
package com.alipay.mobile.security.login.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.TidInfo;
import com.ali.user.mobile.login.LoginParam;
import com.alibaba.fastjson.JSON;
import com.alipay.android.app.helper.PayHelperServcie;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.dbhelper.SecurityDbHelper;
import com.alipay.mobile.security.login.model.TerminalVerifyConfigModel;
import com.alipay.mobile.security.securitycommon.LoggerUtils;
import com.alipay.mobile.security.securitycommon.UserBehaviorIdEnum;
import com.alipay.mobileacauth.rpc.TerminalFacade;
import com.alipay.mobileacauth.rpc.vo.TerminalVerifyReq;
import com.alipay.mobileacauth.rpc.vo.TerminalVerifyRes;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

public class CheckTidUtil {

    /**
     * Created eagerly as one shared instance. mCheckTidTask lives on it, so every caller of
     * getInstance shares the in-flight task guard.
     */
    private static CheckTidUtil mInstance = new CheckTidUtil();

    private final String ENABLE_CHECK_VALUE = "true";
    private final String LOGIN_CHECK_TID_CONFIG = "AC_LOGIN_CHECK_TID_CONFIG";
    /**
     * 24*60*60*1000 = 86,400,000 fits in an int before it is widened to long. Day counts are
     * multiplied by this long, so those products are computed in long arithmetic.
     */
    private final long ONE_DAY_MILLISECONDS = 24 * 60 * 60 * 1000;
    private final String TAG = "CheckTidUtil";

    /**
     * Fetches the config string under LOGIN_CHECK_TID_CONFIG and parses it as JSON into a
     * TerminalVerifyConfigModel. It returns null when the config service is missing, and any
     * exception from lookup or parsing is logged and also yields null, so callers treat a bad
     * config like no config.
     */
    private TerminalVerifyConfigModel getConfigModel() {
        TerminalVerifyConfigModel model = null;
        try {
            MicroApplicationContext microApplicationContext = AlipayApplication
                .getInstance().getMicroApplicationContext();
            ConfigService configService = (ConfigService)microApplicationContext.getExtServiceByInterface(ConfigService.class.getName());
            if (configService == null) {
                return null;
            }
            String stringConfig = configService.getConfig(LOGIN_CHECK_TID_CONFIG);
            LoggerFactory.getTraceLogger().info(TAG, "getConfig content:" + stringConfig);
            model = JSON.parseObject(stringConfig, TerminalVerifyConfigModel.class);
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error(TAG, "getConfig model:", throwable);
        }
        return model;
    }

    public static CheckTidUtil getInstance() {
        return mInstance;
    }
    /**
     * The check is off unless the parsed config's isEnable value equals "true" ignoring case, so
     * "TRUE" enables it. A missing service, missing config or parse failure leaves it off.
     */
    private boolean isFuncEnable() {
        LoggerFactory.getTraceLogger().info(TAG, "isFuncEnable");
        boolean ret = false;
        try {
            MicroApplicationContext microApplicationContext = AlipayApplication
                .getInstance().getMicroApplicationContext();
            ConfigService configService = (ConfigService)microApplicationContext.getExtServiceByInterface(ConfigService.class.getName());
            if (configService == null) {
                return ret;
            }
            TerminalVerifyConfigModel model = getConfigModel();
            if (model == null) {
                return ret;
            }
            ret = ENABLE_CHECK_VALUE.equalsIgnoreCase(model.getIsEnable());
        } catch (Throwable e) {
            try {
                LoggerFactory.getTraceLogger().error(TAG, "getConfig e:" + e);
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error(TAG, "getConfig e:", t);
            }
        }
        return ret;
    }

    /**
     * Returns true only when a non-empty loginServerTime stored in the "deviceLock" preferences
     * parses as yyyy-MM-dd HH:mm:ss in the default locale and lies more than the allowed interval
     * in the past. An empty value, an unparseable value or a time in the future gives false.
     */
    private boolean isLoginTimeExpired() {
        boolean ret = false;
        try {
            String loginServerTime = LauncherApplicationAgent
                .getInstance().getMicroApplicationContext().getApplicationContext()
                .getSharedPreferences("deviceLock", Context.MODE_PRIVATE).getString("loginServerTime", "");
            LoggerFactory.getTraceLogger().info(TAG, "loginServerTime:" + loginServerTime);
            if (!TextUtils.isEmpty(loginServerTime)) {
                long loginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(loginServerTime).getTime();
                long curTime = System.currentTimeMillis();
                LoggerFactory.getTraceLogger().info(TAG, "loginTime:" + loginTime);
                LoggerFactory.getTraceLogger().info(TAG, "curTime:" + curTime);
                long timeGap = curTime - loginTime;
                LoggerFactory.getTraceLogger().info(TAG, "time gap:" + timeGap);

                // The config can override the default only with a positive expireTime in days;
                // zero or a negative value keeps 55. For example, expireTime 30 gives 30 ×
                // 86,400,000 = 2,592,000,000 ms. A gap exactly equal to that is not yet expired,
                // because the test is strictly greater.
                long interval = (55 * ONE_DAY_MILLISECONDS);// default: 55 days
                TerminalVerifyConfigModel model = getConfigModel();
                if (model != null && model.getExpireTime() > 0) {
                    interval = model.getExpireTime() * ONE_DAY_MILLISECONDS;
                }
                LoggerFactory.getTraceLogger().info(TAG, "interval:" + interval);

                if (timeGap > interval) {
                    LoggerFactory.getTraceLogger().info(TAG, "loginTime expired");
                    ret = true;
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "isLoginTimeExpired e:", e);
        }
        return ret;
    }

    /**
     * Defaults to true, so the tid counts as valid unless the server answers with success false. A
     * missing RPC service or facade, a missing tid, a null response or any exception all keep
     * true, so none of them leads to regeneration. It makes a blocking RPC call, which is why
     * CheckTidTask calls it from doInBackground.
     */
    final boolean isTidValid() {
        boolean ret = true;
        LoggerFactory.getTraceLogger().info(TAG, "isTidValid");
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            RpcService rpcService = (RpcService)microApplicationContext .findServiceByInterface(RpcService.class.getName());
            if (rpcService == null) {
                LoggerFactory.getTraceLogger().info(TAG, "isTidValid rpcservice null:");
                return ret;
            }

            TerminalFacade terminalFacade = rpcService.getRpcProxy(TerminalFacade.class);
            if (terminalFacade == null) {
                LoggerFactory.getTraceLogger().info(TAG, "isTidValid facade null");
                return ret;
            }

            TerminalVerifyReq terminalVerifyReqPB = new TerminalVerifyReq();
            // Without an MSP tid there is nothing to verify: the behaviour log records "tidnull"
            // and the method returns true.
            TidInfo tidInfo = AppInfo.getInstance().getTidInfo();
            if (tidInfo == null || TextUtils.isEmpty(tidInfo.getMspTid())) {
                LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "checkTidValidate", "DC-CHECK-TID-180316-01", "tidnull");
                LoggerFactory.getTraceLogger().info(TAG, "terminalVerifyResPB check tid null return");
                return ret;
            }
            if (tidInfo != null) {
                terminalVerifyReqPB.tid = tidInfo.getMspTid();
                terminalVerifyReqPB.imei = tidInfo.getMspImei();
                terminalVerifyReqPB.imsi = tidInfo.getMspImsi();
                terminalVerifyReqPB.vimei = tidInfo.getVImei();
                terminalVerifyReqPB.vimsi = tidInfo.getVImsi();
                terminalVerifyReqPB.clientKey = tidInfo.getMspClientKey();
            }

            LoggerFactory.getTraceLogger().info(TAG, "terminalVerifyResPB check req:" + terminalVerifyReqPB);

            //日志点击上送
            LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "checkTidValidate", "DC-CHECK-TID-180316-01", "sendRpc");

            // Blocking network call. The request carries the tid together with the device
            // identifiers and client key taken from TidInfo.
            TerminalVerifyRes terminalVerifyResPB = terminalFacade.verify(terminalVerifyReqPB);
            if (terminalVerifyResPB == null) {
                LoggerFactory.getTraceLogger().info(TAG, "terminalVerifyResPB check res null");
                return ret;
            }

            LoggerFactory.getTraceLogger().info(TAG, "terminalVerifyResPB check res:" + terminalVerifyResPB);

            if (!terminalVerifyResPB.success) {
                //日志点击上送
                LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "checkTidValidate", "DC-CHECK-TID-180316-01", "invalid");
                ret = false;
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "isTidValid check e:", e);
        }
        return ret;
    }

    /**
     * Hands the work to the URGENT executor from TaskScheduleService and returns at once. If the
     * scheduler or the executor is unavailable, nothing happens and no error is reported.
     */
    final void reGenerateTid() {
        LoggerFactory.getTraceLogger().info(TAG, "reGenerateTid");
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            TaskScheduleService taskScheduleService = (TaskScheduleService) microApplicationContext
                    .findServiceByInterface(TaskScheduleService.class.getName());
            if (taskScheduleService == null) {
                return;
            }

            ThreadPoolExecutor mThreadPool = taskScheduleService
                    .acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
            if (mThreadPool != null) {
                mThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Both steps run in sequence inside one try, so if clearing the auto-login
                        // flag throws, resetTID is not reached. Failures are only logged.
                        try {
                            // clear the stored auto-login flag, then reset the tid
                            SecurityDbHelper.getInstance(LauncherApplicationAgent
                                    .getInstance().getApplicationContext())
                                    .updateUserAutoLoginFlag(null);

                            MicroApplicationContext microApplicationContext = LauncherApplicationAgent
                                    .getInstance().getMicroApplicationContext();
                            PayHelperServcie payHelperServcie = (PayHelperServcie)microApplicationContext
                                    .getExtServiceByInterface(PayHelperServcie.class
                                            .getName());
                            payHelperServcie.resetTID();
                        } catch (Throwable e) {
                            LoggerFactory.getTraceLogger().error(TAG,
                                    "generatetid1:" + e);
                        }
                    }
                });
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "generatetid:", e);
        }

    }

    /**
     * Set in checkTid and cleared in onPostExecute, both on the main thread. A non-null value
     * means a check is still pending and blocks starting another.
     */
    CheckTidTask mCheckTidTask;
    class CheckTidTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Runs on a background thread, which keeps the verify RPC off the main thread.
         */
        @Override
        protected Boolean doInBackground(Void... voids) {
            LoggerFactory.getTraceLogger().info(TAG, "CheckTidTask doInBackground");
            boolean isTidValid = isTidValid();
            return isTidValid;
        }

        /**
         * Runs on the main thread after doInBackground. It clears mCheckTidTask so a later
         * checkTid can start a new check, and calls reGenerateTid only when the tid was rejected.
         */
        @Override
        protected void onPostExecute(Boolean isTidValid) {
            LoggerFactory.getTraceLogger().info(TAG, "CheckTidTask onPostExecute:" + isTidValid);
            if (isTidValid != null) {
                mCheckTidTask = null;
                if (!isTidValid) {//re gen tid
                    reGenerateTid();
                }
            }
        }
    }

    /**
     * Expected to be called on the main thread, because AsyncTask.execute must be. options may be
     * null; then neither skip condition applies and the check proceeds.
     */
    public void checkTid(Bundle options) {
        LoggerFactory.getTraceLogger().info(TAG, "checkTid");
        try {
            boolean func_enable = isFuncEnable();
            if (func_enable) {
                LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "checkTidValidate", "DC-CHECK-TID-180316-01", "checkTime");

                String needCheckTidValid = null;
                boolean isTrustLogin = false;
                if (options != null) {
                    // login_param is cast to LoginParam. A value of another type throws
                    // ClassCastException, which the outer catch logs, and the check is abandoned.
                    LoginParam loginParam = (LoginParam) options.get("login_param");
                    if (loginParam != null && loginParam.trustLoginEnable()) {
                        isTrustLogin = true;
                        LoggerFactory.getTraceLogger().debug(TAG, "isTrustLogin");
                    }
                    needCheckTidValid = options.getString("needCheckTidValid");
                }
                LoggerFactory.getTraceLogger().debug(TAG, "isTrustLogin:" + isTrustLogin + " checkTid:" + needCheckTidValid);
                // Trusted logins skip the check, and a caller can opt out by setting
                // needCheckTidValid to "false" in any letter case. Any other value, or no value,
                // lets the check go on.
                if (isTrustLogin || "false".equalsIgnoreCase(needCheckTidValid)) {
                    LoggerFactory.getTraceLogger().debug(TAG, "checkTid no need");
                    return;
                }

                // isLoginTimeExpired is evaluated first, so its preference read and config lookup
                // happen even when a task is already pending.
                if (isLoginTimeExpired() && mCheckTidTask == null) {
                    mCheckTidTask = new CheckTidTask();
                    mCheckTidTask.execute();
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "checkTid e:", e);
        }
    }

    /**
     * Requests cancellation of a pending check, interrupting it if it is running. A cancelled task
     * skips onPostExecute, so reGenerateTid is not called for it.
     */
    public void stopCheck() {
        LoggerFactory.getTraceLogger().info(TAG, "stopCheck");
        try {
            if (mCheckTidTask != null && !mCheckTidTask.isCancelled()) {
                LoggerFactory.getTraceLogger().info(TAG, "stopCheck cancel task");
                mCheckTidTask.cancel(true);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "stopChec e:", e);
        }
    }
}
