/*
 * Runs a start-up sequence for the open-platform app manager and then serves sync pushes. run
 * initializes the AppManageService config, scans the default download directory to delete temp
 * files and, at most weekly, package files not among installed app paths, then registers two sync
 * biz codes with the LongLinkSyncService using one shared callback. Each deletion goes through a
 * closure handed to AliAspectCenter, whose run reaches deleteTempFileBody or
 * deletePackageFileBody. handleSyncData filters user-bound pushes by the logged-in user before
 * forwarding the message data to AppManageService.
 */
package com.alipay.mobile.appstoreapp.receiver;

import android.text.TextUtils;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.ExternalServiceManager;
import com.alipay.mobile.framework.service.ext.download.DownloadRequest;
import com.alipay.mobile.framework.service.ext.openplatform.persist.OpenplatformConfig;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ClientStartRunnable
  implements Runnable
{
  private static final String POSTFIX = "_op";
  private static final String POSTFIX_PATCH = "_op_patch";
  private static final String TAG = "ClientStartRunnable";
  private static JoinPoint.StaticPart tempFileDeleteStaticPart;
  private static JoinPoint.StaticPart packageFileDeleteStaticPart;
  /**
   * Biz codes registered in run; MAC-APPSYP messages are checked against the logged-in user in
   * handleSyncData, other messages are forwarded directly.
   */
  protected final String BIZ_OPENPLATFORM_All_PUSH = "MAC-APPSYN";
  protected final String BIZ_OPENPLATFORM_SYN_PUSH = "MAC-APPSYP";
  private final ISyncCallback callback;
  final ThreadPoolExecutor executorNORMAL;
  private final TaskScheduleService scheduleService = (TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
  /**
   * Holds the latest LongLinkSyncService lookup; each registration block in run reassigns it
   * before use.
   */
  LongLinkSyncService syncService;

  static
  {
    initJoinPoints();
  }

  /**
   * Field initializers run before this body, so scheduleService is already looked up when the
   * NORMAL executor is acquired; the callback is built around this instance.
   */
  public ClientStartRunnable()
  {
    this.executorNORMAL = this.scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
    this.callback = new SyncMessageCallback(this);
  }

  // True at most once a week; also resets the stored time if the clock went back
  private boolean checkCleanPackage()
  {
    boolean bool = false;
    long l1 = OpenplatformConfig.getInstance().getLastCleanPackageTime();
    long l2 = System.currentTimeMillis();
    // With a stored time of 0, any real clock value gives a difference above 604800000 ms (7 × 24
    // × 3600 × 1000), so now is stored and true returned; a difference of exactly 604800000
    // returns false.
    if (l2 - l1 > 604800000L)
    {
      OpenplatformConfig.getInstance().setLastCleanPackageTime(l2);
      bool = true;
    }
    else if (l2 < l1)
    {
      // Storing now when the clock went backwards restarts the seven-day window from the current
      // time, so cleanup does not wait for the clock to pass the old value.
      OpenplatformConfig.getInstance().setLastCleanPackageTime(l2);
      bool = false;
    }
    return bool;
  }

  /**
   * Deletes every entry whose name starts with yapila2233_, and, only when checkCleanPackage
   * returns true, every .amr, .patch, _op or _op_patch entry whose full path is absent from the
   * installed-app path set.
   */
  private void deleteRedundantApks(AppManageService paramAppManageService)
  {
    String str = DownloadRequest.getDefaultDownloadDir();
    // An empty path or the root directory is never scanned.
    if ((!TextUtils.isEmpty(str)) && (!"/".equals(str)))
    {
      try
      {
        File localFile = new File(str);
        // checkCleanPackage runs before the directory check, so the weekly timestamp advances even
        // when nothing is listed.
        boolean bool = checkCleanPackage();
        Set localSet = new HashSet();
        // The installed path set is fetched only on a cleanup run; otherwise the empty set is
        // never consulted, because the package branch also requires bool.
        if (bool)
          localSet = paramAppManageService.getAppInstallPath();
        if (localFile.isDirectory())
          for (String str1 : localFile.list())
          {
            LoggerFactory.getTraceLogger().debug("ClientStartRunnable", "fileName:" + str1);
            // Paths are compared as dir + "/" + name, so entries in the installed set must use
            // that exact form for a file to be kept.
            String str2 = str + "/" + str1;
            // Temp-prefixed files are removed on every run, independent of the weekly check.
            if (str1.startsWith("yapila2233_"))
            {
              File tempFile = new File(str2);
              JoinPoint tempJoinPoint = Factory.makeJP(tempFileDeleteStaticPart, this, tempFile);
              // State is ordered runnable, file, join point to match what DeleteClosure1 unpacks;
              // the returned Object is converted back to boolean for the log.
              boolean bool2 = Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(new DeleteClosure1(new Object[] { this, tempFile, tempJoinPoint }).linkClosureAndJoinPoint(4112)));
              LoggerFactory.getTraceLogger().debug("ClientStartRunnable", "deletefile:" + str1 + ",result:" + bool2);
            }
            else if ((bool) && (!localSet.contains(str2)))
            {
              // Only leftover package and patch files are removed
              if ((str1.endsWith(".amr")) || (str1.endsWith(".patch")) || (str1.endsWith("_op")) || (str1.endsWith("_op_patch")))
              {
                File packageFile = new File(str2);
                JoinPoint packageJoinPoint = Factory.makeJP(packageFileDeleteStaticPart, this, packageFile);
                boolean bool3 = Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(new DeleteClosure3(new Object[] { this, packageFile, packageJoinPoint }).linkClosureAndJoinPoint(4112)));
                LoggerFactory.getTraceLogger().debug("ClientStartRunnable", "deletefile 1:" + str1 + ",result:" + bool3);
              }
            }
          }
      }
      catch (Exception localException)
      {
        // Any exception, from listing or deleting, ends the whole scan and is only logged.
        LoggerFactory.getTraceLogger().debug("ClientStartRunnable", localException.toString());
      }
    }
  }

  private static void initJoinPoints()
  {
    Factory localFactory = new Factory("ClientStartRunnable.java", ClientStartRunnable.class);
    tempFileDeleteStaticPart = localFactory.makeSJP("method-call", localFactory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 111);
    packageFileDeleteStaticPart = localFactory.makeSJP("method-call", localFactory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 118);
  }

  static final boolean deleteTempFileBody(ClientStartRunnable paramClientStartRunnable, File paramFile, JoinPoint paramJoinPoint)
  {
    return paramFile.delete();
  }

  static final boolean deletePackageFileBody(ClientStartRunnable paramClientStartRunnable, File paramFile, JoinPoint paramJoinPoint)
  {
    return paramFile.delete();
  }

  /**
   * Returns false without forwarding when a MAC-APPSYP message arrives with no AuthService, no
   * login, or a userId different from the logged-in user's; every other message passes its msgData
   * to AppManageService.handleSyncData and returns that result.
   */
  final boolean handleSyncData(SyncMessage paramSyncMessage)
  {
    if (TextUtils.equals(paramSyncMessage.biz, "MAC-APPSYP"))
    {
      AuthService localAuthService = (AuthService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
      if ((localAuthService == null) || (!localAuthService.isLogin()) || (!TextUtils.equals(localAuthService.getUserInfo().getUserId(), paramSyncMessage.userId)))
      {
        LogCatLog.d("ClientStartRunnable", "BIZ_OPENPLATFORM_SYN_PUSH ");
        return false;
      }
    }
    ExternalServiceManager localExternalServiceManager = (ExternalServiceManager)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ExternalServiceManager.class.getName());
    return ((AppManageService)localExternalServiceManager.getExternalService(AppManageService.class.getName())).handleSyncData(paramSyncMessage.msgData);
  }

  public void run()
  {
    // Three separate try blocks keep a failure in config init or in one registration from skipping
    // the later steps.
    try
    {
      LoggerFactory.getTraceLogger().verbose("ClientStartRunnable", "ClientSetupReceiver()-->");
      AppManageService localAppManageService = (AppManageService)((ExternalServiceManager)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ExternalServiceManager.class.getName())).getExternalService(AppManageService.class.getName());
      localAppManageService.initConfig();
      // Cleanup runs only after initConfig returns normally, since both share one try block.
      deleteRedundantApks(localAppManageService);
    }
    catch (Exception localException1)
    {
      LoggerFactory.getTraceLogger().error("ClientStartRunnable", "initConfig failed", localException1);
    }
    try
    {
      LongLinkSyncService localLongLinkSyncService2 = (LongLinkSyncService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
      this.syncService = localLongLinkSyncService2;
      this.syncService.registerBiz("MAC-APPSYP");
      this.syncService.registerBizCallback("MAC-APPSYP", this.callback);
    }
    catch (Exception localException2)
    {
      LoggerFactory.getTraceLogger().error("ClientStartRunnable", "syncService failed", localException2);
    }
    try
    {
      // The service is looked up again and syncService overwritten, so a failure in the previous
      // block does not stop MAC-APPSYN from being registered.
      LongLinkSyncService localLongLinkSyncService1 = (LongLinkSyncService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
      this.syncService = localLongLinkSyncService1;
      this.syncService.registerBiz("MAC-APPSYN");
      this.syncService.registerBizCallback("MAC-APPSYN", this.callback);
    }
    catch (Exception localException3)
    {
      LoggerFactory.getTraceLogger().error("ClientStartRunnable", "syncService failed", localException3);
    }
    LoggerFactory.getTraceLogger().verbose("ClientStartRunnable", "ClientSetupReceiver()<--");
  }
}
