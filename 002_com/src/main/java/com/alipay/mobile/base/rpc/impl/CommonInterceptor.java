/*
 * Intercepts each RPC call at three points. Before sending, it adds a visibility header, rejects
 * calls while a server-imposed wait window is open, and copies the logging action context. After a
 * response, it records a monitor point; on failure, it handles expired sessions and flow-control
 * instructions. Session errors (code 2000) trigger a login, rate-limited per thread through a
 * thread-local counter map, and then re-invoke the same proxied method. A 1002 "overflow"
 * instruction sets lock-guarded fields that preHandle checks. Most paths then forward to the
 * common interceptor manager, whose extra interceptors the constructor registers.
 */
package com.alipay.mobile.base.rpc.impl;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.base.scene.UserSceneService;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.common.rpc.RpcInvocationHandler;
import com.alipay.mobile.common.rpc.ext.RpcCommonInterceptorManager;
import com.alipay.mobile.common.rpc.transport.InnerRpcInvokeContext;
import com.alipay.mobile.common.rpc.util.RpcInvokerUtil;
import com.alipay.mobile.common.transport.config.TransportConfigureItem;
import com.alipay.mobile.common.transport.config.TransportConfigureManager;
import com.alipay.mobile.common.transport.utils.MiscUtils;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.security.AuthService;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds its own control state, while the parameter holder and the login flag are
 * static and shared by all instances.
 */
public class CommonInterceptor implements RpcInterceptor {

    /**
     * 参数保存到当前线程。
     */
    private static final ThreadLocal paramHolder   = new ParamThreadLocal();

    /**
     * 是否正在登录。
     */
    private static boolean           isLoggingIn   = false;

    /**
     * Guards controlMessage, controlData and forbidExpireTime: exceptionHandle writes them under
     * the write lock and preHandle reads them under the read lock, so the three are read together
     * rather than mid-update.
     */
    private final ReentrantReadWriteLock rwl       = new ReentrantReadWriteLock();
    /**
     * 读锁
     */
    private final Lock              r             = rwl.readLock();
    /**
     * 写锁
     */
    private final Lock              w             = rwl.writeLock();

    /**
     * Message and raw JSON of the last overflow instruction, replayed in the exception that
     * preHandle throws during the wait window.
     */
    private String                  controlMessage;
    private String                  controlData;
    /**
     * Wall-clock milliseconds until which preHandle rejects calls; it starts at 0, so nothing is
     * blocked until an own overflow instruction sets it.
     */
    private long                    forbidExpireTime;
    /**
     * Lazily built list of operation types that skip the upper-layer control notification; see
     * getBypassOperations.
     */
    private List  mOperationList;

    public CommonInterceptor(){
        // Each of the three extra interceptors is added only when the manager does not already
        // report one of that class, so creating this class again adds no duplicates of them.
        RpcCommonInterceptorManager imanager = RpcCommonInterceptorManager.getInstance();
        if(!imanager.contains(GlobalLoginInterceptor.class)){
            imanager.addInterceptor(new GlobalLoginInterceptor());
        }

        //添加第二个启动注册等待rpc拦截
        if(!imanager.contains(StartupRpcInterceptor.class)){
            imanager.addInterceptor(new StartupRpcInterceptor());
        }

        if(!imanager.contains(SecurityInterceptor.class)){
            imanager.addInterceptor(new SecurityInterceptor());
        }
    }

    private static final Object getParam(String key) {
        // Reads this thread's parameter map; it relies on the thread-local returning a Map, and a
        // key never put yields null.
        Map m = (Map) paramHolder.get();
        return m.get(key);
    }

    private List getBypassOperations(){
        // Rebuilt when null or empty; the field itself is returned, not a copy.
        if(mOperationList==null||mOperationList.isEmpty()) {
            mOperationList = new ArrayList(3);
            mOperationList.add("alipay.cdp.space.initialSpaceInfo4Pb");
            mOperationList.add("alipay.cdp.space.queryBySpaceCode4Pb");
            mOperationList.add("alipay.cdp.space.feedback4Pb");
        }
        return mOperationList;
    }

    private static final void putParam(String key, Object val) {
        Map m = (Map) paramHolder.get();
        m.put(key, val);
    }

    private static void writeMonitorLog(String type, Method method) {
        LogCatLog.i("CommonInterceptor", "Enter writeMonitorLog");
        OperationType operationType = method.getAnnotation(OperationType.class);
        // Without an OperationType annotation the operation is empty, so the logged param is
        // "rpc_request_"; with value "x.y" it becomes "rpc_request_x.y".
        String operation = "";
        if (operationType != null) {
            operation = operationType.value();
        }
        new Performance.Builder().setParam2(type + "_" + operation).performance(
            PerformanceID.MONITORPOINT_SDKMONITOR);
    }

    /**
     * 是否需要处理rpc指令。
     */
    private boolean isProcessRpcControl(Object proxy, Method method, Object[] args) {
        boolean isProcessControl = true;
        try {
            // Throws if proxy is not a proxy instance or its handler is not an
            // RpcInvocationHandler; the catch then keeps the default of processing the
            // instruction.
            InvocationHandler invocationHandler = Proxy.getInvocationHandler(proxy);
            RpcInvocationHandler h = (RpcInvocationHandler) invocationHandler;
            InnerRpcInvokeContext innerContext = (InnerRpcInvokeContext) h.getRpcInvokeContext();//获取前端调用时候传入的调用上下文信息

            String operationTypeValue = RpcInvokerUtil.getOperationTypeValue(method, args);
            // Background RPCs and the three bypass operations skip the upper-layer notification;
            // the forbid window has already been set before this is called.
            if (innerContext.bgRpc||getBypassOperations().contains(operationTypeValue)){
                isProcessControl=false;
            }

            LogCatUtil.debug("CommonInterceptor","bgRpc:"+innerContext.bgRpc+",inNoProcessList:"+getBypassOperations().contains(operationTypeValue)
                    +",isProcessControl:"+isProcessControl);

        } catch (Throwable ex){
            LogCatUtil.error("CommonInterceptor","isProcessRpcControl ex:"+ex.toString());
            isProcessControl = true;
        }

        return isProcessControl;
    }

    /**
     * 执行登录操作。
     * @return 是否登录成功
     */
    private static boolean doLogin() {
        try {
            // Only a call that finds isLoggingIn false counts toward invokeLoginTimes; a call made
            // while the flag is already set still increments retryTimes below.
            if (!isLoggingIn) {
                isLoggingIn = true;
                LogCatUtil.info("CommonInterceptor", "[doLogin] Logging in.");

                Object invokeLoginTimes = getParam("invokeLoginTimes");
                // An absent or non-Integer value restarts the count at 1.
                if (invokeLoginTimes != null && invokeLoginTimes instanceof Integer) {
                    putParam("invokeLoginTimes", ((Integer) invokeLoginTimes).intValue() + 1);
                } else {
                    putParam("invokeLoginTimes", 1);
                }
            }

            // retryTimes grows on every call, whatever the state of isLoggingIn.
            Object retryTimes = getParam("retryTimes");
            if (retryTimes != null && retryTimes instanceof Integer) {
                putParam("retryTimes", ((Integer) retryTimes).intValue() + 1);
            } else {
                putParam("retryTimes", 1);
            }

            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            AuthService authService = (AuthService) microApplicationContext.getExtServiceByInterface(AuthService.class.getName());
            LogCatLog.i("CommonInterceptor", "doLogin. start invoke rpcAuth");
            // The login result comes straight from rpcAuth; if it throws, the exception propagates
            // after the finally block clears the flag.
            boolean loginReturn = authService.rpcAuth();

            if (isLoggingIn) {
                isLoggingIn = false;
                LogCatUtil.info("CommonInterceptor", "[doLogin] End the login.");
            }

            return loginReturn;
        } finally {
            // Clears the flag when rpcAuth throws, so a failed login does not leave later calls
            // thinking one is still in progress.
            if (isLoggingIn) {
                isLoggingIn = false;
                LogCatUtil.info("CommonInterceptor", "[doLogin] End the login.");
            }
        }
    }

    /**
     * Returns true when the RPC should end with the error, and false only after a successful
     * resend whose result was put into responseContext.
     */
    public boolean exceptionHandle(Object proxy, ThreadLocal responseContext, byte[] rpcTraceByte, Class returnType, Method method,
                                   Object[] args, RpcException e, Annotation annotation) {
        if (AppInfo.createInstance(AlipayApplication.getInstance().getApplicationContext())
            .isDebuggable())
            LogCatLog.i("CommonInterceptor", "enter exceptionHandle");

        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        boolean isRpcEnd = true;

        // Code 2000 is handled as an expired session: decide whether the app is in front,
        // rate-limit logins, log in, check that the user did not change, then resend.
        if (e.getCode() == 2000) {

            LogCatLog.i("CommonInterceptor", "exceptionHandle. session invalid.");
            //会话过期
            Application applicationContext = AlipayApplication.getInstance().getApplicationContext();
            boolean isAtFrontDesk = false;
            // When isBrought2Foreground is false, the app counts as at front unless
            // ENHANCED_FRONT_JUDGE is "T", in which case MiscUtils decides; when it is true, the
            // app counts as not at front.
            if (!ActivityHelper.isBrought2Foreground()) {
                String enhancedFrontJudge = TransportConfigureManager.getInstance().getStringValue(TransportConfigureItem.ENHANCED_FRONT_JUDGE);
                if (!TextUtils.equals(enhancedFrontJudge, "T")) {
                    LogCatUtil.debug("CommonInterceptor", "Wallet at front desk");
                    isAtFrontDesk = true;
                } else if (MiscUtils.isAtFrontDesk(applicationContext)) {
                    LogCatUtil.info("CommonInterceptor", "Wallet at front desk.");
                    isAtFrontDesk = true;
                } else {
                    LogCatUtil.info("CommonInterceptor", "Wallet not at front desk.");
                }
            } else {
                LogCatUtil.info("CommonInterceptor", "Wallet not at front desk.");
            }

            if (!isAtFrontDesk) {
                // Outside the front, login only proceeds if the invoke context allows background
                // login; otherwise the method returns true at once, skipping the manager's
                // exceptionHandle.
                if (!((RpcInvocationHandler) Proxy.getInvocationHandler(proxy)).getRpcInvokeContext().isAllowBgLogin()) {
                    //不允许后台登录
                    return true;
                }
            }
            
            Long expirTime = (Long) getParam("expirTime");
            // Each thread gets a 30-second window: on the first session error, or the first after
            // the window ends, the login count resets and the window is set to now + 30000 ms.
            if (expirTime == null || System.currentTimeMillis() > expirTime.longValue()) {
                //过期时间不存在或者已经过期，则更新失败次数和过期时间
                putParam("invokeLoginTimes", 0);
                putParam("expirTime", System.currentTimeMillis() + 30 * 1000);
            } else {
                // Inside one window, with every login succeeding, errors one to three log in and
                // raise invokeLoginTimes to 1, 2 and 3; the fourth sees 3 > 2, resets it to 0 and
                // returns true without logging in.
                Integer i = (Integer) getParam("invokeLoginTimes");
                if (i != null && i.intValue() > 2) {
                    //失败次数过高导致当前无法登录，则次数重置，退出方法
                    putParam("invokeLoginTimes", 0);

                    LogCatUtil.info("CommonInterceptor", "invokeLoginTimes > 2, return.");
                    return true;
                }
                // retryTimes is not cleared when a new window opens; it is only checked inside an
                // open window and reset once it exceeds 20.
                i = (Integer) getParam("retryTimes");
                if (i != null && i.intValue() > 20) {
                    //重试导致当前无法重试，则次数重置，退出方法
                    putParam("retryTimes", 0);

                    LogCatUtil.info("CommonInterceptor", "retryTimes > 2, return.");
                    return true;
                }
            }

            AuthService authService = (AuthService) microApplicationContext.getExtServiceByInterface(AuthService.class.getName());
            // The user id before login is kept so that a login which switches accounts can be
            // detected below.
            String oldUserId = null;
            if (authService.getUserInfo() != null) {
                oldUserId = authService.getUserInfo().getUserId();
            }

            boolean isLogin = doLogin();
            if (!isLogin) {
                // A failed login clears the count; if AuthService still reports a logged-in state
                // the code goes on to the resend, otherwise it throws code 11.
                putParam("invokeLoginTimes", 0);
                boolean authLogin = authService.isLogin();
                if (!authLogin) {
                    LogCatLog.i("CommonInterceptor",  "fail. login fail");
                    throw new RpcException(
                        Integer.valueOf(11), "login fail.");
                }
            }

            LogCatLog.i("CommonInterceptor", "exceptionHandle. login finish.");

            String newUserId = null;
            if (authService.getUserInfo() != null) {
                newUserId = authService.getUserInfo().getUserId();
            }

            // The check only runs when both ids are known; a null on either side lets the resend
            // go ahead.
            if (oldUserId != null && newUserId != null) {
                //登陆前后userId
                if (!newUserId.equals(oldUserId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(
                        "actionType",
                        "20000002");
                    try {
                        // Before throwing code 12, asks the framework to start app "20000001" from
                        // the top running app with the actionType extra; a failure to start is
                        // only logged.
                        microApplicationContext
                            .startApp(
                            microApplicationContext.findTopRunningApp().getAppId(),
                                      "20000001", bundle);
                    } catch (Throwable e1) {
                        LoggerFactory.getTraceLogger().error("SessionInterceptor", e1);
                    }
                    LogCatLog.i("CommonInterceptor", "exceptionHandle. Client user change error");
                    throw new RpcException(
                        Integer.valueOf(12), "change user.");
                }
            }

            try {
                LogCatLog.i("CommonInterceptor", "exceptionHandle. Start resend rpc.");
                // Invoking the proxy again goes back through its invocation handler, so the resend
                // is a full new call that can itself fail and come back here.
                Object resendRet = method.invoke(proxy, args);
                responseContext.set(resendRet);
                // Only this path returns false, telling the caller to use the value in
                // responseContext instead of the error.
                isRpcEnd = false;
            } catch (IllegalArgumentException ex) {
                LogCatLog.e("CommonInterceptor", "resend rpc occurs illegal argument exception",ex);
                throw new RpcException(Integer.valueOf(9), String.valueOf(ex));
            } catch (IllegalAccessException ex) {
                LogCatLog.e("CommonInterceptor", "resend rpc occurs illegal access exception",ex);
                throw new RpcException(Integer.valueOf(9), String.valueOf(ex));
            } catch (InvocationTargetException ex) {
                // An RpcException thrown by the resend is rethrown unchanged so its own code
                // reaches the caller; any other cause becomes code 9.
                Throwable targetEx = ex.getTargetException();
                LogCatLog.e("CommonInterceptor", "resend rpc occurs invocation target exception", targetEx);
                if (targetEx instanceof RpcException) {
                    throw (RpcException)targetEx;
                } else {
                    throw new RpcException(Integer.valueOf(9), String.valueOf(ex));
                }
            }

        } else {
            if (e.getCode() == 1002) {
                // Code 1002 may carry a control instruction as JSON; only a tag equal to
                // "overflow", ignoring case, is acted on.
                String control = e.getControl();
                if (control != null) {
                    /**
                     * 蛋疼的控制指令来了，赶紧处理下。
                     */
                    w.lock();
                    try {
                        // A JSON error, such as a missing tag or waittime, is swallowed; if
                        // waittime is missing, the message and data are already updated but the
                        // window is not.
                        JSONObject ji = new JSONObject(control);
                        String overflow = ji.getString("tag");
                        if (overflow.equalsIgnoreCase("overflow")) {
                            controlMessage = e.getMsg();
                            controlData = control;
                            // Only instructions owned by this caller move the window; waittime is
                            // in seconds, so 5 gives now + 5000 ms. Exceptions built by preHandle
                            // are marked not own, so they leave the window unchanged here.
                            if (e.isControlOwn()) {
                                //他人的处理逻辑不同
                                forbidExpireTime = System.currentTimeMillis() + ji.getInt("waittime") * 1000;
                            }
                            // This early return is inside the try, so finally still releases the
                            // write lock; it also skips the manager's exceptionHandle.
                            if(!isProcessRpcControl(proxy, method, args)){
                                return true;
                            }
                            // 通知上层控制指令
                            UserSceneService userSceneService = (UserSceneService) microApplicationContext.getExtServiceByInterface(UserSceneService.class.getName());
                            // The scene service runs while the write lock is held, so preHandle on
                            // other threads waits until it returns.
                            userSceneService.processRpcControl(control);
                        }
                    } catch (JSONException ex) {
                    } finally {
                        w.unlock();
                    }
                }
            }
        }

        LogCatLog.i("CommonInterceptor", "At the gate of the extExceptionHandle");
        RpcCommonInterceptorManager imanager = RpcCommonInterceptorManager.getInstance();
        // The manager's result is ignored; the returned value depends only on whether a resend
        // succeeded.
        imanager.exceptionHandle(proxy, responseContext, rpcTraceByte, returnType, method, args, e,
            annotation);

        return isRpcEnd;
    }

    public boolean postHandle(Object proxy, ThreadLocal responseContext, byte[] rpcTraceByte, Class returnType, Method method,
                              Object[] args, Annotation annotation) {

        if (AppInfo.createInstance(AlipayApplication.getInstance().getApplicationContext())
            .isDebuggable())
            LogCatLog.i("CommonInterceptor", "enter postHandle");

        writeMonitorLog("rpc_response", method);

        LogCatLog.i("CommonInterceptor", "At the gate of the extPostHandle");
        RpcCommonInterceptorManager imanager = RpcCommonInterceptorManager.getInstance();
        // The manager's result is ignored here too; postHandle returns true in every case.
        imanager.postHandle(proxy, responseContext, rpcTraceByte, returnType, method, args, annotation);
        return true;
    }

    public boolean preHandle(Object proxy, ThreadLocal threadLocal, byte[] rpcTraceByte, Class returnType, Method method,
                             Object[] args, Annotation annotation, ThreadLocal headerHolderLocal) {

        // visibleflag is "0" while the app runs in the background and "1" otherwise, sent as a
        // request header on each call.
        String visibleflag = ActivityHelper.isBackgroundRunning()?"0":"1";
        ((RpcInvocationHandler) Proxy.getInvocationHandler(proxy)).getRpcInvokeContext().addRequestHeader("visibleflag", visibleflag);
        if (AppInfo.createInstance(AlipayApplication.getInstance().getApplicationContext())
            .isDebuggable()){
            String processAlias = LoggerFactory.getProcessInfo().getProcessAlias();
            LogCatLog.i("CommonInterceptor", processAlias+" process: enter preHandle, visibleflag: "+visibleflag);
        }

        /**
         * 控制指令处理中的，也返回固定的结果不发起请求。
         */
        r.lock();
        try {
            // While now is at or before forbidExpireTime, the call fails locally with code 1002
            // and the stored message and data, so no request goes out; the read lock lets many
            // threads check at once.
            if (System.currentTimeMillis() <= forbidExpireTime) {
                RpcException ex = new RpcException(Integer.valueOf(1002), controlMessage);
                ex.setControl(controlData);
                ex.setControlOwn(false);
                throw ex;
            }
        } finally {
            r.unlock();
        }

        // Copies four action values from the log context's context params into its local params
        // before the request monitor point is written.
        LoggerFactory.getLogContext().putLocalParam("actionID",
            LoggerFactory.getLogContext().getContextParam("actionID"));
        LoggerFactory.getLogContext().putLocalParam("actionToken",
            LoggerFactory.getLogContext().getContextParam("actionToken"));
        LoggerFactory.getLogContext().putLocalParam("actionDesc",
            LoggerFactory.getLogContext().getContextParam("actionDesc"));
        LoggerFactory.getLogContext().putLocalParam("actionTimestamp", LoggerFactory.getLogContext().getContextParam("actionTimestamp"));
        writeMonitorLog("rpc_request", method);

        LogCatLog.i("CommonInterceptor", "At the gate of the extPreHandle");
        RpcCommonInterceptorManager imanager = RpcCommonInterceptorManager.getInstance();
        // The manager's result is ignored; apart from the exception above, this method lets every
        // call continue.
        imanager.preHandle(proxy, threadLocal, rpcTraceByte, returnType, method, args, annotation,
            headerHolderLocal);

        return true;
    }
}
