/*
 * Installs this bundle's implementations into shared framework singletons. It sets the
 * BeehiveService executors when that service is found, registers DialogPointcutAdvice on six alert
 * signatures and ToastProxyAdvice on two toast signatures with FrameworkPointCutManager, and sets
 * the AntUI logger, Lottie view and theme config hooks. Each registration gets a new instance, and
 * nothing here depends on the network state.
 */
package com.alipay.mobile.apiexecutor.app;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.excutor.AntUIExecutorManager;
import com.alipay.mobile.apiexecutor.impl.EmotionParserExecutorImpl;
import com.alipay.mobile.apiexecutor.impl.GetServerTimeExecutorImpl;
import com.alipay.mobile.apiexecutor.impl.LocationPermissionSettingExecutorImpl;
import com.alipay.mobile.apiexecutor.impl.LoggerExecutorImp;
import com.alipay.mobile.apiexecutor.impl.LottieViewExecutorImpl;
import com.alipay.mobile.apiexecutor.impl.ScanExecutorImpl;
import com.alipay.mobile.apiexecutor.impl.SchemaExecutorImpl;
import com.alipay.mobile.apiexecutor.impl.ThemeConfigServiceImpl;
import com.alipay.mobile.apiexecutor.impl.UserIDGetterImpl;
import com.alipay.mobile.apiexecutor.impl.UserSceneExecutorImpl;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.beehive.api.BeehiveService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

public class RegisterBeehiveServicePipeTask
  implements Runnable
{
  public RegisterBeehiveServicePipeTask() {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public void run() {
    MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    BeehiveService beehiveService = (BeehiveService)microContext.findServiceByInterface(BeehiveService.class.getName());
    // A missing BeehiveService skips only the executor setters; the advice and AntUI registrations
    // below still run.
    if (beehiveService != null) {
      beehiveService.setScanExecutor(new ScanExecutorImpl());
      beehiveService.setSchemaExecutor(new SchemaExecutorImpl());
      beehiveService.setEmotionParserExecutor(new EmotionParserExecutorImpl());
      beehiveService.setUserIDGetter(new UserIDGetterImpl());
      beehiveService.setGetServerTimeExecutor(new GetServerTimeExecutorImpl());
      beehiveService.setLocationPermissionSettingExecutor(new LocationPermissionSettingExecutorImpl());
      beehiveService.setUserSceneExecutor(new UserSceneExecutorImpl());
    }
    FrameworkPointCutManager pointCutManager = FrameworkPointCutManager.getInstance();
    // Three overloads of each base activity's alert are listed. AlertRunnable compares the
    // signature it receives with equals, so these strings must match its copies exactly; the
    // six-argument ones are handled by its default branch, not cancelable and using only indices 0
    // to 4.
    pointCutManager.registerPointCutAdvice(new String[] { 
      "void com.alipay.mobile.framework.app.ui.BaseActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener)", 
      "void com.alipay.mobile.framework.app.ui.BaseActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener,Boolean)", 
      "void com.alipay.mobile.framework.app.ui.BaseActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener,Boolean,Boolean)", 
      "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener)", 
      "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener,Boolean)", 
      "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener,Boolean,Boolean)" }, new DialogPointcutAdvice());

    // ToastProxyAdvice ignores which of the two signatures fired; ToastRunnable reads args[0] as
    // the message and args[1] as an Integer duration.
    FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[] { 
      "void com.alipay.mobile.framework.app.ui.BaseActivity.toast(String, int)", "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.toast(String, int)" }, new ToastProxyAdvice());

    AntUIExecutorManager.getInstance().setLoggerExecutor(new LoggerExecutorImp());
    AntUIExecutorManager.getInstance().setLottieViewExecutor(new LottieViewExecutorImpl());
    AntUIExecutorManager.getInstance().setConfigService(new ThemeConfigServiceImpl());
  }

  /**
   * A null active network means not wifi.
   */
  private boolean isWifi()
  {
    ConnectivityManager cm = (ConnectivityManager)LauncherApplicationAgent.getInstance().getApplicationContext().getSystemService("connectivity");
    NetworkInfo info = cm.getActiveNetworkInfo();
    if ((info != null) && (info.getType() == ConnectivityManager.TYPE_WIFI)) {
      return true;
    }
    return false;
  }
}
