/*
 * An AspectJ aspect that is woven into calls to, and executions of, Android and Java APIs tied to
 * battery and network use. Covered APIs include URLConnection, URL.open*, HttpClient.execute,
 * Wi-Fi scans, alarms, sensors, wake locks, location updates, services, broadcast receivers and
 * WebViewClient page callbacks. Most advice writes the join point's source location to the trace
 * logger and then proceeds unchanged. The network advice asks ClientMonitor whether the URL may
 * consume traffic, throws InterruptedIOException when it may not, and otherwise records request
 * and response sizes. The Wi-Fi scan advice can skip the real call. The WebView advice shares two
 * instance fields, so a page's traffic is only measured when its start callback runs before its
 * finish callback for the same URL.
 */
package com.alipay.mobile.aspect;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.monitor.analysis.power.TrafficConsumeInfo;
import com.alipay.mobile.monitor.api.ClientMonitor;

import java.io.InterruptedIOException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 监控端能耗相关问题的切面
 */
@Aspect
public class Monitor {
    /**
     * Tag passed to every trace log call in this aspect, so all its entries can be filtered
     * together.
     */
    private static final String TAG                = "Monitor";

    /**
     * Set by the onPageStarted advice, then compared and cleared by the onPageFinished advice.
     * There is one aspect instance, so this is shared by every WebViewClient. If a second page
     * starts before the first finishes, the URL is overwritten and the first page's finish logs
     * zero lengths.
     */
    private String  currentPageUrl;
    /**
     * Traffic counters captured together with currentPageUrl at page start; the finish advice
     * subtracts them from the counters read at finish.
     */
    private TrafficConsumeInfo pageStartTrafficInfo;

    /** 切面实例 */
    public static final Monitor ajc$perSingletonInstance;
    
    /** 初始化异常，如果初始化遇到异常。则在Aspect绑定时就报错退出 */
    private static Throwable initializationFailure = null;
    
    /**
     * The constructor is run inside a try so that a failure does not stop the class from loading.
     * The instance then stays null, and the failure surfaces later through aspectOf.
     */
    static 
    {
    	Monitor instance = null;
    	try 
    	{
    		instance = new Monitor();
        } 
    	catch (Throwable e) 
    	{
            // Kept so aspectOf can report the original cause when it throws
            // NoAspectBoundException.
            initializationFailure = e;
        }
    	// Null exactly when the constructor threw; aspectOf and hasAspect both test this.
    	ajc$perSingletonInstance = instance;
    }
    
    /**
     * 获取当前进程名
     * 
     * @param context
     * @return 进程名
     */
    private static String getCurrentProcessName(Context context) 
    {  
        // The pid of the running process, matched against the system's list of running app
        // processes.
        int pid = android.os.Process.myPid();  
        
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);  
        
        // Returns the name of the entry whose pid matches this process. If no entry matches, it
        // returns null, and the Wi-Fi check treats the process as not the main one.
        for (RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) 
        {  
            if (appProcess.pid == pid) 
            {  
                return appProcess.processName;  
            }  
        }

        return null;  
    }

    /**
     * 判断应用是否在后台运行
     * 
     * @return true为后台，false为前台
     */
    private static boolean isAppInBackground() 
    {
        try
        {
            // The application context comes from the logging framework's context rather than from
            // a caller.
            Context context = LoggerFactory.getLogContext().getApplicationContext();
            
            if (context == null) 
            {
                // With no context the foreground cannot be checked, so the app counts as in the
                // background and the Wi-Fi scan is refused.
                return true;
            } 

            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for a single task, which is the one at the top of the stack.
            List<RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
            
            if (runningTaskInfos.isEmpty()) 
            {
                return true;
            }
            
            // The app is in the foreground only when the top task's top activity belongs to this
            // app's package. For example, if that activity's package equals
            // context.getPackageName(), this method returns false.
            String topActivity = runningTaskInfos.get(0).topActivity.getPackageName();
            
            if (topActivity.equals(context.getPackageName())) 
            {
                return false;
            } 
            else 
            {
                return true;
            }
        }
        catch (Exception e)
        {
            // Any failure in the lookup is logged and reported as background, which makes the
            // Wi-Fi scan advice skip the scan.
            LoggerFactory.getTraceLogger().error(TAG, e);
            return true;
        }
    }

    /**
     * The constructor for aspectj only.
     */
    private Monitor()
    {
    
    }
    
    /**
     * a function that return the singleton instance.
     * @return
     */
    public static Monitor aspectOf() 
    {
    	// This is null only when the constructor threw during static initialization.
    	if (ajc$perSingletonInstance == null) 
    	{
            // The exception carries the stored construction failure as its cause.
            throw new NoAspectBoundException("com_alipay_mobile_aspect_Monitor", initializationFailure);
        }
        
    	return ajc$perSingletonInstance;
    }

    /**
     * a function used by aspectj.
     * 
     * @return
     */
    public static boolean hasAspect() 
    {
        // Reports whether the singleton was built, which is the same condition aspectOf uses
        // before returning it.
        if (ajc$perSingletonInstance != null) 
        {
            return true;
        } 
        else 
        {
            return false;
        }
    }
    
    /**
     * 定义对 URLConnection.getOutputStream 的拦截
     */
    @Pointcut(value="call(* java.net.URLConnection+.getOutputStream(..))")
    void callURLConnectionGetOutputStreamPointcut() {};

    /**
     * 定义对 URLConnection+.getInputStream 的拦截
     */
    @Pointcut(value="call(* java.net.URLConnection+.getInputStream(..))")
    void callURLConnectionGetInputStreamPointcut() {};

    /**
     * 定义对 HttpClient+.execute 的拦截
     */
    @Pointcut(value="call(* org.apache.http.client.HttpClient+.execute(..))")
    void callHttpClientPointcut() {};

    /**
     * 定义对 java.net.URL.open* 的拦截
     */
    @Pointcut(value="call(* java.net.URL.open*(..))")
    void callHttpUrlConnectionPointcut() {};
    
    /**
     * 定义对 WifiManager+.startScan 的拦截
     */
    @Pointcut(value="call(* android.net.wifi.WifiManager+.startScan(..))")
    void callWifiManagerStartScanPointcut() {};

    /**
     * 定义对 BroadcastReceiver.onReceive 的拦截
     */
    @Pointcut(value="execution(* android.content.BroadcastReceiver+.onReceive(..))")
    void executionBroadcastReceiverPointcut() {};

    /**
     * 定义对 android.os.PowerManager$WakeLock.acquire 的拦截
     */
    @Pointcut(value="call(* android.os.PowerManager$WakeLock.acquire(..))")
    void callWakeLockAcquirePointcut() {};
    
    /**
     * 定义对 android.os.PowerManager$WakeLock.release 的拦截
     */
    @Pointcut(value="call(* android.os.PowerManager$WakeLock.release())")
    void callWakeLockReleasePointcut() {};

    /**
     * 定义对 LocationManager+.requestLocationUpdates 的拦截
     */
    @Pointcut(value="call(* android.location.LocationManager+.requestLocationUpdates(..))")
    void callLocationManagerRequestLocationUpdatesPointcut() {};

    /**
     * 定义对 LocationManager+.removeUpdates 的拦截
     */
    @Pointcut(value="call(* android.location.LocationManager+.removeUpdates(..))")
    void callLocationManagerRemoveUpdatesPointcut() {};

    /**
     * 定义对 LocationManagerProxy+.requestLocationData 的拦截
     */
    @Pointcut(value="call(* com.amap.api.location.LocationManagerProxy+.requestLocationData(..))")
    void callLocationManagerProxyRequestLocationDataPointcut() {};

    /**
     * 定义对 LocationManagerProxy+.removeUpdates 的拦截
     */
    @Pointcut(value="call(* com.amap.api.location.LocationManagerProxy+.removeUpdates(..))")
    void callLocationManagerProxyRemoveUpdatesPointcut() {};

    /**
     * 定义对 LocationListener+.onLocationChanged 的拦截
     */
    @Pointcut(value="execution(* android.location.LocationListener+.onLocationChanged(..))")
    void callLocationListenerOnLocationChangedPointcut() {};

    /**
     * 定义对 LocationListener+.onProviderDisabled 的拦截
     */
    @Pointcut(value="execution(* android.location.LocationListener+.onProviderDisabled(..))")
    void callLocationListenerOnProviderDisabledPointcut() {};

    /**
     * 定义对 LocationListener+.onProviderEnabled 的拦截
     */
    @Pointcut(value="execution(* android.location.LocationListener+.onProviderEnabled(..))")
    void callLocationListenerOnProviderEnabledPointcut() {};

    /**
     * 定义对 LocationListener+.onStatusChanged 的拦截
     */
    @Pointcut(value="execution(* android.location.LocationListener+.onStatusChanged(..))")
    void callLocationListenerOnStatusChangedPointcut() {};

    /**
     * 定义对 AlarmManager.set 的拦截
     */
    @Pointcut(value="call(* android.app.AlarmManager.set(..))")
    void callAlarmManagerSetPointcut() {};

    /**
     * 定义对 AlarmManager.setInexactRepeating 的拦截
     */
    @Pointcut(value="call(* android.app.AlarmManager.setInexactRepeating(..))")
    void callAlarmManagerSetInexactRepeatingPointcut() {};

    /**
     * 定义对 AlarmManager.setRepeating 的拦截
     */
    @Pointcut(value="call(* android.app.AlarmManager.setRepeating(..))")
    void callAlarmManagerSetRepeatingPointcut() {};

    /**
     * 定义对 SensorManager.registerListener 的拦截
     */
    @Pointcut(value="call(* android.hardware.SensorManager.registerListener(..))")
    void callSensorManagerRegisterListenerPointcut() {};

    /**
     * 定义对 SensorManager.unregisterListener 的拦截
     */
    @Pointcut(value="call(* android.hardware.SensorManager.unregisterListener(..))")
    void callSensorManagerUnregisterListenerPointcut() {};

    /**
     * 定义对 Service+.onStartCommand 的拦截
     */
    @Pointcut(value="execution(* android.app.Service+.onStartCommand(..))")
    void executionServiceOnStartCommandPointcut() {};

    /**
     * 定义对 Service+.onBind 的拦截
     */
    @Pointcut(value="execution(* android.app.Service+.onBind(..))")
    void executionServiceOnBindPointcut() {};

    /**
     * 定义对 IntentService+.onHandleIntent 的拦截
     */
    @Pointcut(value="execution(* android.app.IntentService+.onHandleIntent(..))")
    void executionServiceOnHandleIntentPointcut() {};

    /**
     * 定义对 WebViewClient+.onPageStarted 的拦截
     */
    @Pointcut(value="execution(* android.webkit.WebViewClient+.onPageStarted(..))")
    void executionWebViewClientOnPageStarted() {};

    /**
     * 定义对 WebViewClient+.onPageFinished 的拦截
     */
    @Pointcut(value="execution(* android.webkit.WebViewClient+.onPageFinished(..))")
    void executionWebViewClientOnPageFinished() {};

    /**
     * 定义对 WebViewClient+.onLoadResource 的拦截
     */
    @Pointcut(value="execution(* android.webkit.WebViewClient+.onLoadResource(..))")
    void executionWebViewClientOnLoadResource() {};

    /**
     * the advice for capturing the calling of
     * java.net.URLConnection.getOutputStream
     * 
     * @param joinPoint
     */
    @After("callURLConnectionGetOutputStreamPointcut()")
    public void afterCallURLConnectionGetOutputStream(JoinPoint joinPoint) 
    {
        // For a call pointcut the target is the object the method was called on. The instanceof
        // check also filters out a null target.
        Object target = joinPoint.getTarget();
        
        if (target instanceof java.net.URLConnection) 
        {
            // @After advice runs whether getOutputStream returned normally or threw, so this log
            // line appears in both cases.
            processCallURLConnectionGetOutputStreamPointcut((java.net.URLConnection) target, joinPoint.getStaticPart());
        }
    }

    /**
     * the advice for capturing the method of
     * java.net.URLConnection.getInputStream
     * 
     * @param joinPoint
     */
    @After(value="callURLConnectionGetInputStreamPointcut()")
    public void afterCallURLConnectionGetInputStream(JoinPoint joinPoint) 
    {
        // Like the output-stream advice, this runs after getInputStream has either returned or
        // thrown.
        Object target = joinPoint.getTarget();
        
        if (target instanceof java.net.URLConnection) 
        {
            java.net.URLConnection urlConnection = (java.net.URLConnection) target;
            
            // Nothing is recorded when the connection has no URL.
            if (urlConnection.getURL() != null) 
            {
                // Records zero request bytes and the declared response length.
                // URLConnection.getContentLength returns -1 when the length is unknown, and that
                // -1 is passed on unchanged.
                ClientMonitor.getInstance().noteTraficConsume(urlConnection.getURL().toString(), 0, urlConnection.getContentLength());
            }
        }
    }

    /**
     * the advice for capturing the method of org.apache.http.client.HttpClient.execute
     * 
     * @param joinPoint
     * @throws InterruptedIOException
     */
    
    @Around(value="callHttpClientPointcut()")
    public Object aroundCallHttpClient(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        // Defaults used when the request cannot be inspected: "n/a" as the URL, no host key, and
        // -1 for each length, meaning unknown.
        String url = "n/a";
        String hostNameKey = null;
        long reqLength = -1, rspLength = -1;

        Object[] args = joinPoint.getArgs();
        if (args != null)
        {
            HttpRequest httpReq = null;
            
            // HttpClient.execute has overloads that take the request first, and overloads that
            // take an HttpHost first with the request second. Checking index 0 and then index 1
            // covers both forms.
            if(args.length > 0 && args[0] != null && args[0] instanceof HttpRequest)
            {
                httpReq = (HttpRequest)args[0];
            }
            else if (args.length > 1 && args[1] != null && args[1] instanceof HttpRequest)
            {
                httpReq = (HttpRequest)args[1];
            }

            if(httpReq != null)
            {
                if (httpReq.getRequestLine() != null)
                {
                    // The monitored key is the request-line URI. When an operationType header is
                    // present its value is appended after '#'; for example, URI "/gw" with header
                    // value "a.b" becomes "/gw#a.b".
                    url = httpReq.getRequestLine().getUri();
                    Header extraHeader = httpReq.getFirstHeader("operationType");
                    if(extraHeader != null && extraHeader.getValue() != null)
                    {
                        url = url + "#" +extraHeader.getValue();
                    }
                }

                // The Host header value is passed to ClientMonitor as a separate key and stays
                // null when the header is absent.
                Header hostHeader = httpReq.getFirstHeader("Host");
                if(hostHeader != null)
                {
                    hostNameKey = hostHeader.getValue();
                }

                // Only a POST's entity is measured. Other methods keep a request length of -1, and
                // so does an entity whose length is unknown.
                if(httpReq instanceof HttpPost)
                {
                    HttpEntity reqEntity = ((HttpPost)httpReq).getEntity();
                    if(reqEntity != null)
                    {
                        reqLength = reqEntity.getContentLength();
                    }
                }
            }
            else
            {
                // Neither of the first two arguments is an HttpRequest, so the defaults above are
                // used and the call is still checked and proceeds.
                LoggerFactory.getTraceLogger().error(TAG, "unkown request type:" + joinPoint.getStaticPart().getSourceLocation());
            }
        }
        
        
        // Logged before the accept check, so refused requests are logged as well.
        LoggerFactory.getTraceLogger().info(TAG, " HttpClient.execute(): " + url
                + " at: " + joinPoint.getStaticPart().getSourceLocation());
        
        // ClientMonitor decides from the URL key alone whether the call may run; the key may be
        // the "n/a" default.
        if (ClientMonitor.getInstance().isTraficConsumeAccept(url)) 
        {
            // If execute throws, the exception propagates and no traffic is recorded for this
            // request.
            Object aspectObject = joinPoint.proceed();

            if(aspectObject != null)
            {
                // Overloads that take a ResponseHandler return the handler's result rather than an
                // HttpResponse. Such results are logged as unknown and the response length stays
                // -1.
                if(aspectObject instanceof HttpResponse)
                {
                    HttpEntity rspEntity = ((HttpResponse)aspectObject).getEntity();
                    if(rspEntity != null)
                    {
                        rspLength = rspEntity.getContentLength();
                    }
                }
                else
                {
                    LoggerFactory.getTraceLogger().error(TAG, "unkown response type:" + aspectObject.getClass().getName());
                }
            }

            // Uses the four-argument form, which takes the host key as well as the URL. The host
            // key may be null and either length may be -1.
            ClientMonitor.getInstance().noteTraficConsume(hostNameKey, url, reqLength, rspLength);
            
            // The original return value is handed back unchanged.
            return aspectObject;
        } 
        else 
        {
            // The real execute never runs. InterruptedIOException is an IOException, so callers
            // see the refusal through their normal I/O error handling.
            throw new InterruptedIOException("trafic beyond limit");
        }
    }

    /**
     * the advice for capturing the method of java.net.URL.open*
     * 
     * @param joinPoint
     * @throws InterruptedIOException
     */
    @Around(value="callHttpUrlConnectionPointcut()")
    public Object aroundCallHttpUrlConnection(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        // Matches every URL method whose name starts with "open"; the target's string form is the
        // key checked by ClientMonitor.
        String url = "n/a";
        Object target = joinPoint.getTarget();

        if (target instanceof java.net.URL) 
        {
            url = ((java.net.URL) target).toString();
        }

        LoggerFactory.getTraceLogger().info(TAG, " URL.open(): " + url
                + " at: " + joinPoint.getStaticPart().getSourceLocation());

        // Only the accept check happens here, with no byte counting. When the check fails, the
        // open call is not made at all.
        if (ClientMonitor.getInstance().isTraficConsumeAccept(url)) 
        {
            return joinPoint.proceed();
        } 
        else 
        {
            throw new InterruptedIOException("trafic beyond limit");
        }
    }

    /**
     * the advice for capturing the method of android.net.wifi.WifiManager
     * startScan
     * 
     * @param joinPoint
     */
    @Around(value="callWifiManagerStartScanPointcut()")
    public Object aroundCallWifiManagerStartScan(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        // Stays null when the process method refuses the scan, so the caller receives null and
        // WifiManager.startScan is never invoked.
        Object result = null;
        
        // The decision combines a context switch, the foreground state and the process name; see
        // processCallWifiManagerStartScanPointcut.
        if (processCallWifiManagerStartScanPointcut(joinPoint.getThis(), joinPoint.getTarget(), joinPoint.getArgs(), joinPoint.getStaticPart())) 
        {
            result = joinPoint.proceed();
        }
        
        return result;
    }

    /**
     * the advice for capturing the method of android.app.AlarmManager set
     *
     * @param joinPoint
     */
    @Around(value="callAlarmManagerSetPointcut()")
    public Object aroundCallAlarmManagerSet(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        Object result = null;
        
        // The three AlarmManager advices share one process method. That method always returns
        // true, so alarms are always set and only the call site is logged.
        if (processCallAlarmManagerSetPointcut(joinPoint.getThis(), joinPoint.getTarget(), joinPoint.getArgs(), joinPoint.getStaticPart())) 
        {
            result = joinPoint.proceed();
        }
        
        return result;
    }

    /**
     * the advice for capturing the method of android.app.AlarmManager setInexactRepeating
     *
     * @param joinPoint
     */
    @Around(value="callAlarmManagerSetInexactRepeatingPointcut()")
    public Object aroundCallAlarmManagerSetInexactRepeating(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        Object result = null;
        
        // setInexactRepeating goes through the same shared process method as set.
        if (processCallAlarmManagerSetPointcut(joinPoint.getThis(), joinPoint.getTarget(), joinPoint.getArgs(), joinPoint.getStaticPart())) 
        {
            result = joinPoint.proceed();
        }
        
        return result;
    }

    /**
     * the advice for capturing the method of android.app.AlarmManager setRepeating
     *
     * @param joinPoint
     */
    @Around(value="callAlarmManagerSetRepeatingPointcut()")
    public Object aroundCallAlarmManagerSetRepeating(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        Object result = null;
        
        // setRepeating is handled the same way as set.
        if (processCallAlarmManagerSetPointcut(joinPoint.getThis(), joinPoint.getTarget(), joinPoint.getArgs(), joinPoint.getStaticPart())) 
        {
            result = joinPoint.proceed();
        }
        
        return result;
    }

    /**
     * the advice for capturing the method of android.hardware.SensorManager
     * registerListener
     *
     * @param joinPoint
     */
    @Around(value="callSensorManagerRegisterListenerPointcut()")
    public Object aroundCallSensorManagerRegisterListener(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        Object result = null;
        
        // The process method always returns true, so every registration proceeds after being
        // logged and flagged in the log context.
        if (processCallSensorManagerRegisterListenerPointcut(joinPoint.getThis(), joinPoint.getTarget(), joinPoint.getArgs(), joinPoint.getStaticPart())) 
        {
            result = joinPoint.proceed();
        }

        return result;
    }

    /**
     * the advice for capturing the method of android.hardware.SensorManager
     * unregisterListener
     *
     * @param joinPoint
     */
    @Around(value="callSensorManagerUnregisterListenerPointcut()")
    public Object aroundCallSensorManagerUnregisterListener(ProceedingJoinPoint joinPoint) throws Throwable {
        // Logged before proceeding, so the entry exists even if unregisterListener throws.
        LoggerFactory.getTraceLogger().info(TAG,
                "Call SensorManager.unRegisterListener() at: " + joinPoint.getStaticPart().getSourceLocation());
        return joinPoint.proceed();
    }

    /**
     * the advice for capturing the method of
     * android.os.PowerManager$WakeLock acquire
     * 
     * @param joinPoint
     */
    @Around(value="callWakeLockAcquirePointcut()")
    public Object aroundCallWakeLockAcquire(ProceedingJoinPoint joinPoint) throws Throwable
    {
        // Proceeds first, so an acquire that throws is not logged. Release is logged before
        // proceeding, the opposite order.
        Object result = joinPoint.proceed();
        LoggerFactory.getTraceLogger().info(TAG,
                "Call WakeLock.acquire() at: " + joinPoint.getStaticPart().getSourceLocation());
        return result;
    }

    /**
     * the advice for capturing the method of
     * android.os.PowerManager$WakeLock release
     * 
     * @param joinPoint
     */
    @Around(value="callWakeLockReleasePointcut()")
    public Object aroundCallWakeLockRelease(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        // Logged before the release, so it appears even if release throws.
        LoggerFactory.getTraceLogger().info(TAG,
                "Call WakeLock.release() at: " + joinPoint.getStaticPart().getSourceLocation());
        return joinPoint.proceed();
    }

    /**
     * the advice for capturing the method of
     * android.location.LocationManager.requestLocationUpdates()
     * 
     * @param joinPoint
     */
    @Around(value="callLocationManagerRequestLocationUpdatesPointcut()")
    public Object aroundCallLocationManagerRequestLocationUpdates(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        // Proceeds before logging, so a request that throws is not logged.
        Object result = joinPoint.proceed();
        Object provider = null;
        Object args[] = joinPoint.getArgs();

        if (args != null && args.length > 0) 
        {
            // The first argument is logged as the provider. For overloads whose first parameter is
            // not a provider name, this is whatever value comes first, such as a minimum time.
            provider = args[0];
        }

        LoggerFactory.getTraceLogger().info(TAG,
                "Call LocationManager.requestLocationUpdates(args=" + args + "), provider=" + provider + " at: "
                        + joinPoint.getStaticPart().getSourceLocation());
        return result;
    }

    /**
     * the advice for capturing the method of
     * android.location.LocationManager.removeUpdates()
     * 
     * @param joinPoint
     */
    @Around(value="callLocationManagerRemoveUpdatesPointcut()")
    public Object aroundCallLocationManagerRemoveUpdates(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        // Removal is logged before proceeding, with the argument array as given to the call.
        Object args[] = joinPoint.getArgs();
        
        LoggerFactory.getTraceLogger().info(TAG, "Call LocationManager.removeUpdates(args=" + args + ") at: "
                + joinPoint.getStaticPart().getSourceLocation());
        return joinPoint.proceed();
    }

    /**
     * the advice for capturing the method of LocationManagerProxy
     * requestLocationData
     * 
     * @param joinPoint
     */
    @Around(value="callLocationManagerProxyRequestLocationDataPointcut()")
    public Object aroundCallLocationManagerProxyRequestLocationData(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        // Proceeds first, then logs the caller's class, the arguments and the first argument as
        // the provider.
        Object result = joinPoint.proceed();
        TraceLogger traceLogger = LoggerFactory.getTraceLogger();
        Object provider = null;
        Object args[] = joinPoint.getArgs();
        
        if (args != null && args.length > 0) 
        {
            provider = args[0];
        }
        
        // getThis is null when the call is made from a static context, so the caller prefix is
        // then empty.
        traceLogger.info(TAG, (joinPoint.getThis() == null ? "" : joinPoint.getThis().getClass().getName())
                + " call LocationManagerProxy.requestLocationData(args=" + args + "), provider=" + provider + " at: "
                + joinPoint.getStaticPart().getSourceLocation());

        return result;
    }

    /**
     * the advice for capturing the method of LocationManagerProxy
     * removeUpdates
     * 
     * @param joinPoint
     */
    @Around(value="callLocationManagerProxyRemoveUpdatesPointcut()")
    public Object aroundCallLocationManagerProxyRemoveUpdates(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        // Logged before the call, the same way the LocationManager removeUpdates advice does it.
        TraceLogger traceLogger = LoggerFactory.getTraceLogger();
        Object args[] = joinPoint.getArgs();
        
        traceLogger.info(TAG, "Call LocationManagerProxy.removeUpdates(args=" + args + ") at: "
                + joinPoint.getStaticPart().getSourceLocation());

        return joinPoint.proceed();
    }

    /**
     * the advice for capturing the method of
     * android.location.LocationListener.onLocationChanged
     * 
     * @param joinPoint
     */
    @Around(value="callLocationListenerOnLocationChangedPointcut()")
    public Object aroundCallLocationListenerOnLocationChanged(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        TraceLogger traceLogger = LoggerFactory.getTraceLogger();

        // Wall-clock milliseconds around the listener's own body give the cost. If the body
        // throws, nothing is logged.
        long startTime = System.currentTimeMillis();
        Object result = joinPoint.proceed();
        long endTime = System.currentTimeMillis();

        traceLogger.info(TAG, "LocationListener.OnLocationChanged at: "
                + joinPoint.getStaticPart().getSourceLocation() + ", cost:" + (endTime - startTime) + " ms.");

        return result;
    }

    /**
     * the advice for capturing the method of
     * android.location.LocationListener.onProviderDisabled
     * 
     * @param joinPoint
     */
    @Around(value="callLocationListenerOnProviderDisabledPointcut()")
    public Object aroundCallLocationListenerOnProviderDisabled(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        TraceLogger traceLogger = LoggerFactory.getTraceLogger();

        // Same timing pattern as onLocationChanged, applied to onProviderDisabled.
        long startTime = System.currentTimeMillis();
        Object result = joinPoint.proceed();
        long endTime = System.currentTimeMillis();

        traceLogger.info(TAG, "LocationListener.OnProviderDisabled at: "
                + joinPoint.getStaticPart().getSourceLocation() + ", cost:" + (endTime - startTime) + " ms.");

        return result;
    }

    /**
     * the advice for capturing the method of
     * android.location.LocationListener.onProviderEnabled
     * 
     * @param joinPoint
     */
    @Around(value="callLocationListenerOnProviderEnabledPointcut()")
    public Object aroundCallLocationListenerOnProviderEnabled(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        TraceLogger traceLogger = LoggerFactory.getTraceLogger();

        // Same timing pattern, applied to onProviderEnabled.
        long startTime = System.currentTimeMillis();
        Object result = joinPoint.proceed();
        long endTime = System.currentTimeMillis();

        traceLogger.info(TAG, "LocationListener.OnProviderEnabled at: "
                + joinPoint.getStaticPart().getSourceLocation() + ", cost:" + (endTime - startTime) + " ms.");

        return result;
    }

    /**
     * the advice for capturing the method of
     * android.location.LocationListener.onStatusChanged
     * 
     * @param joinPoint
     */
    @Around(value="callLocationListenerOnStatusChangedPointcut()")
    public Object aroundCallLocationListenerOnStatusChanged(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        TraceLogger traceLogger = LoggerFactory.getTraceLogger();

        // Same timing pattern, applied to onStatusChanged.
        long startTime = System.currentTimeMillis();
        Object result = joinPoint.proceed();
        long endTime = System.currentTimeMillis();

        traceLogger.info(TAG, "LocationListener.OnStatusChanged at: "
                + joinPoint.getStaticPart().getSourceLocation() + ", cost:" + (endTime - startTime) + " ms.");

        return result;
    }

    /**
     * the advice for capturing the method of
     * android.content.BroadcastReceiver.onReceive
     * 
     * @param joinPoint
     */
    @Around(value="executionBroadcastReceiverPointcut()")
    public Object aroundExecutionBroadcastReceiver(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        TraceLogger traceLogger = LoggerFactory.getTraceLogger();
        Object[] params = joinPoint.getArgs();
        // With an execution pointcut, getThis is the receiver whose onReceive is running, and its
        // class name identifies it in the log.
        Object broadcastReceiver = joinPoint.getThis();

        long startTime = System.currentTimeMillis();
        Object result = joinPoint.proceed();
        long endTime = System.currentTimeMillis();

        // onReceive takes (Context, Intent), so params[1] is the Intent. The cost covers only the
        // receiver's body.
        traceLogger.info(TAG, "onReceive at: " + broadcastReceiver.getClass().getName() + ", Intent: " + params[1].toString() +", cost:" + (endTime - startTime) + " ms.");

        return result;
    }

    /**
     * the advice for capturing the method of
     * android.app.Service.onBind
     * 
     * @param joinPoint
     */
    @Around(value="executionServiceOnBindPointcut()")
    public Object aroundExecutionServiceOnBind(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        TraceLogger traceLogger = LoggerFactory.getTraceLogger();
        // onBind takes the Intent as its only argument, so params[0] is that Intent.
        Object[] params = joinPoint.getArgs();
        Object service = joinPoint.getThis();
        
        // Logged before the body runs, without timing.
        traceLogger.info(TAG, "onBind at: " + service.getClass().getName() + ", Intent: " + params[0]);
        
        return joinPoint.proceed();
    }

    /**
     * the advice for capturing the method of
     * android.app.Service.onStartCommand
     * 
     * @param joinPoint
     */
    @Around(value="executionServiceOnStartCommandPointcut()")
    public Object aroundExecutionServiceOnStartCommand(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        TraceLogger traceLogger = LoggerFactory.getTraceLogger();
        Object[] params = joinPoint.getArgs();
        Object service = joinPoint.getThis();
        
        // onStartCommand takes (Intent, int, int), so params[0] is the Intent.
        traceLogger.info(TAG, "onStartCommand at: " + service.getClass().getName() + ", Intent: " + params[0]);
        
        return joinPoint.proceed();
    }

    /**
     * the advice for capturing the method of
     * android.app.IntentService.onHandleIntent
     * 
     * @param joinPoint
     */
    @Around(value="executionServiceOnHandleIntentPointcut()")
    public Object aroundExecutionServiceOnHandleIntent(ProceedingJoinPoint joinPoint) throws Throwable 
    {
        TraceLogger traceLogger = LoggerFactory.getTraceLogger();
        Object[] params = joinPoint.getArgs();
        Object service = joinPoint.getThis();
        
        // onHandleIntent takes the Intent as its only argument; it is logged before the handler
        // runs.
        traceLogger.info(TAG, "onHandleIntent at: " + service.getClass().getName() + ", Intent: " + params[0]);
        
        return joinPoint.proceed();
    }

    /**
     * process the function callUrlConnectionGetOutputStream @ the target
     * ojbect's class name
     */
    protected void processCallURLConnectionGetOutputStreamPointcut(java.net.URLConnection urlConnection,
            StaticPart staticPart) 
    {
        // Connections without a URL are not logged.
        if (urlConnection.getURL() != null) 
        {
            LoggerFactory.getTraceLogger().info(TAG, " URLConnection.GetOutputStream: " + urlConnection.getURL().toString()
                    + " at: " + staticPart.getSourceLocation());
        }
    }

    /**
     * process the function callAlarmManagerSetPointcut()
     */
    protected boolean processCallAlarmManagerSetPointcut(Object thisObject, Object targetObject, Object[] args,
            StaticPart staticPart) 
    {
        // The same message covers set, setRepeating and setInexactRepeating. Returning true lets
        // each of those calls proceed.
        LoggerFactory.getTraceLogger().info(TAG, "android.app.AlarmManager.setXXX at: " + staticPart.getSourceLocation());
        return true;
    }

    /**
     * process the function startScan @ the caller's class
     */
    protected boolean processCallWifiManagerStartScanPointcut(Object thisObject, Object target, Object[] args,
            StaticPart staticPart) 
    {
        // The caller class prefix is empty when there is no this object, for example in a static
        // method.
        LoggerFactory.getTraceLogger().info(TAG,
                (thisObject == null ? "" : thisObject.getClass().getName()) + "skipwifiscan call WifiManager.StartScan() at: "
                        + staticPart.getSourceLocation());
        
        // Starts as allowed, and each of three checks can turn it off. A later check is skipped
        // once an earlier one has refused.
        boolean isEnableWifiScanNoLimit = true;
        String wifiScanSwitch = LoggerFactory.getLogContext().getContextParam("wifiscanSwitch");
        
        // Only a present value other than "false" allows scanning. For example, "true" passes,
        // while a missing parameter or "false" refuses the scan.
        if (wifiScanSwitch == null || wifiScanSwitch.equals("false")) 
        {
            LoggerFactory.getTraceLogger().error(TAG, "skipwifiscan:wifiscanSwitch is false");
            isEnableWifiScanNoLimit = false;
        }
        
        // Because of the &&, the foreground lookup runs only when the switch allowed the scan.
        if (isEnableWifiScanNoLimit && isAppInBackground()) 
        {
            LoggerFactory.getTraceLogger().error(TAG, "skipwifiscan:isBackgroundRunning=true");
            isEnableWifiScanNoLimit = false;
        }
        
        if (isEnableWifiScanNoLimit) 
        {
            Context context = LoggerFactory.getLogContext().getApplicationContext();
            // Scanning is allowed only in the process whose name equals the package name. A null
            // process-name lookup refuses the scan, while a null context skips this check and
            // leaves the scan allowed. For example, with switch "true", the app in the foreground
            // and the main process, the method returns true and startScan runs.
            if (context != null && context.getPackageName() != null && !context.getPackageName().equals(getCurrentProcessName(context))) 
            {
                LoggerFactory.getTraceLogger().error(TAG, "skipwifiscan:isMainProcess=false");
                isEnableWifiScanNoLimit = false;
            }
        }
        
        return isEnableWifiScanNoLimit;
    }

    /**
     * process the function registerListener @ the caller's class
     */
    protected boolean processCallSensorManagerRegisterListenerPointcut(Object thisObject, Object target,
            Object[] args, StaticPart staticPart) 
    {
        LoggerFactory.getTraceLogger().info(TAG,
                (thisObject == null ? "" : thisObject.getClass().getName()) + "Call sensorManager.registerListener() at: "
                        + staticPart.getSourceLocation());
        // Each registration sets this log-context flag to "true"; nothing in this aspect resets
        // it.
        LoggerFactory.getLogContext().putContextParam("sensorRegister", "true");
        return true;
    }

    /**
     * Remembers the started page url and the traffic counters at page start.
     */
    @Before(value="executionWebViewClientOnPageStarted()",argNames="")
    public void beforeExecutionWebViewClientOnPageStarted(JoinPoint joinPoint) 
    {
        // onPageStarted takes (WebView, String url, Bitmap), so params[1] is the URL. The guard
        // also covers a null URL.
        Object[] params = joinPoint.getArgs();
        if (params.length >= 2 && params[1] != null && params[1] instanceof String) 
        {
            currentPageUrl = (String) params[1];
            // The counters are captured at page start, to be subtracted from the counters read at
            // page finish.
            pageStartTrafficInfo = ClientMonitor.getInstance().loadTrafficConsumeInfo();
            LoggerFactory.getTraceLogger().info(TAG, "WebViewClientOnPageStarted:" + currentPageUrl);
        }
    }

    /**
     * Logs the traffic consumed between page start and page finish.
     */
    @Before(value="executionWebViewClientOnPageFinished()",argNames="")
    public void beforeExecutionWebViewClientOnPageFinished(JoinPoint joinPoint) 
    {
        // onPageFinished takes (WebView, String url), so params[1] is the finished URL.
        Object[] params = joinPoint.getArgs();
        if (params.length >= 2 && params[1] != null && params[1] instanceof String) 
        {
            String finishedPageUrl = (String) params[1];
            long reqDataLength = 0;
            long reqsDataLength = 0;
            TrafficConsumeInfo nowTrafficInfo = ClientMonitor.getInstance().loadTrafficConsumeInfo();
            // The lengths are measured only when the finished URL equals the started one and both
            // counter readings exist; otherwise both are logged as 0. A page that finishes under a
            // different URL, for example after a redirect, logs zeros.
            if (finishedPageUrl.equals(currentPageUrl) && nowTrafficInfo != null && pageStartTrafficInfo != null) 
            {
                // Subtracts the start snapshot from the current reading, then takes the
                // transmitted and received totals. For example, start tx 1000 and rx 5000 against
                // now tx 1300 and rx 9000 gives 300 and 4000.
                nowTrafficInfo.subtraction(pageStartTrafficInfo);
                reqDataLength = nowTrafficInfo.getTotalTxBytes();
                reqsDataLength = nowTrafficInfo.getTotalRxBytes();
            }
            // Cleared in every case, so a repeated finish callback for the same URL logs zeros.
            currentPageUrl = null;
            LoggerFactory.getTraceLogger().info(TAG,
                    "WebViewClientOnPageFinished:" + finishedPageUrl + ",reqDataLength:" + reqDataLength
                            + ",reqsDataLength:" + reqsDataLength);
        }
    }

    /**
     * Logs each resource loaded by a WebViewClient.
     */
    @Before(value="executionWebViewClientOnLoadResource()",argNames="")
    public void beforeExecutionWebViewClientOnLoadResource(JoinPoint joinPoint) 
    {
        // onLoadResource takes (WebView, String url), so params[1] is the resource URL, which is
        // logged without any traffic measurement.
        Object[] params = joinPoint.getArgs();
        if (params.length >= 2 && params[1] != null && params[1] instanceof String) 
        {
            String url = (String) params[1];
            LoggerFactory.getTraceLogger().info(TAG, "WebViewClientOnLoadResource:" + url);
        }
        
    }
}
