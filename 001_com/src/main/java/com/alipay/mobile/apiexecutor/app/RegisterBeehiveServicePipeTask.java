/*
 * Implemented as a Runnable task that installs the apiexecutor implementations into the
 * BeehiveService and hooks the framework's alert and toast methods. It looks up BeehiveService
 * through the launcher's MicroApplicationContext and, when found, hands it seven executor
 * instances. The pointcut registrations follow unconditionally, so alerts and toasts are
 * redirected to DialogPointcutAdvice and ToastProxyAdvice even if the service lookup returns null.
 */
package com.alipay.mobile.apiexecutor.app;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.apiexecutor.impl.EmotionParserExecutorImpl;
import com.alipay.mobile.apiexecutor.impl.GetServerTimeExecutorImpl;
import com.alipay.mobile.apiexecutor.impl.LocationPermissionSettingExecutorImpl;
import com.alipay.mobile.apiexecutor.impl.ScanExecutorImpl;
import com.alipay.mobile.apiexecutor.impl.SchemaExecutorImpl;
import com.alipay.mobile.apiexecutor.impl.UserIDGetterImpl;
import com.alipay.mobile.apiexecutor.impl.UserSceneExecutorImpl;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.beehive.api.BeehiveService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class RegisterBeehiveServicePipeTask implements Runnable {

    public RegisterBeehiveServicePipeTask() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        // The service is resolved by its interface's class name; a null result is tolerated and
        // only skips the executor wiring below.
        BeehiveService beehiveService = (BeehiveService) LauncherApplicationAgent
                .getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(BeehiveService.class.getName());
        if (beehiveService != null) {
            // Each setter receives a new instance created here.
            beehiveService.setScanExecutor(new ScanExecutorImpl());
            beehiveService.setSchemaExecutor(new SchemaExecutorImpl());
            beehiveService.setEmotionParserExecutor(new EmotionParserExecutorImpl());
            beehiveService.setUserIDGetter(new UserIDGetterImpl());
            beehiveService.setGetServerTimeExecutor(new GetServerTimeExecutorImpl());
            beehiveService.setLocationPermissionSettingExecutor(new LocationPermissionSettingExecutorImpl());
            beehiveService.setUserSceneExecutor(new UserSceneExecutorImpl());
        }
        // These six signature strings must stay character-for-character identical to the ones
        // DialogPointcutAdvice compares against, because it tells the overloads apart with
        // String.equals; a seven- or eight-argument signature that differs there falls into its
        // six-argument branch, giving isChecked=false and a non-cancelable dialog and ignoring
        // objects[6] and objects[7].
        FrameworkPointCutManager.getInstance().registerPointCutAdvice(
                new String[]{
                	   // 以下6个提示定制弹窗ui
                       "void com.alipay.mobile.framework.app.ui.BaseActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener)",
                       "void com.alipay.mobile.framework.app.ui.BaseActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener,Boolean)",
                       "void com.alipay.mobile.framework.app.ui.BaseActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener,Boolean,Boolean)",
                       "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener)",
                       "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener,Boolean)",
                       "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener,Boolean,Boolean)"
                },
                new DialogPointcutAdvice());
        
        // The two toast signatures share a single ToastProxyAdvice instance, which reads
        // objects[0] as the String text and objects[1] as the Integer passed on to SimpleToast.
        FrameworkPointCutManager.getInstance().registerPointCutAdvice(
                new String[]{
                	   //  Toast
            		   "void com.alipay.mobile.framework.app.ui.BaseActivity.toast(String, int)",
                	   "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.toast(String, int)"
                },
                new ToastProxyAdvice());
    }
}
