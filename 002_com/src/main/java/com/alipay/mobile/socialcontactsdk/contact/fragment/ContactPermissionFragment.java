/*
 * Decides whether the app may read the device contacts and, when it may, schedules a contact
 * upload. onResume checks READ_CONTACTS; if it is held it goes straight to
 * getReadContactsPermission, otherwise showPermissionTipDialog reads a stored per-tab state to
 * show a consent dialog, give up, or proceed. getReadContactsPermission re-checks the permission
 * and either records denial or sets the static permissionGranted flag and runs ContactUploadTask
 * on the urgent executor. In tab mode, getReadContactsPermission, notifyPermissionDenied and case
 * 1 of the dialog flow also call notifyPermissionChecked, which sends message 101 to the contact
 * service's callback handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class ContactPermissionFragment extends Fragment
{
  /**
   * Default for tabType and the suffix of the stored dialog state key; being static and mutable, a
   * change affects every instance.
   */
  public static String tabKey = "tab";
  /**
   * Static, so once any instance sets it, it stays true for the process; nothing here resets it.
   */
  public static boolean permissionGranted = false;
  private boolean permissionDenied = false;
  private boolean resumedOnce = false;
  boolean tipShown = false;
  private String tabType;

  /**
   * Returns true only when checkSelfPermission yields 0 (granted). If the check throws, the answer
   * depends on the OS: below API 23 the permission counts as granted, from 23 on as not granted.
   */
  private static boolean isPermissionGranted(Context context, String permission)
  {
    boolean granted = true;
    int result;
    try
    {
      result = ContextCompat.checkSelfPermission(context, permission);
    }
    catch (Exception exception)
    {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        granted = false;
      return granted;
    }
    if (result != 0)
      granted = false;
    return granted;
  }

  protected void getReadContactsPermission()
  {
    // Notified before the re-check, so in tab mode the handler is signalled whether or not the
    // permission turns out to be held.
    notifyPermissionChecked();
    if (!isPermissionGranted(AlipayApplication.getInstance().getApplicationContext(), "android.permission.READ_CONTACTS"))
    {
      LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "报告有授权但检查没有");
      this.permissionDenied = true;
    }
    else
    {
      permissionGranted = true;
      TaskScheduleService taskScheduleService = (TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
      taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new ContactUploadTask(this));
    }
  }

  public void notifyPermissionChecked()
  {
    // Only tab-mode instances signal, and the service's handler is cleared right after message 101
    // is sent to it.
    if ("tab".equals(this.tabType))
    {
      SocialSdkContactService contactService = (SocialSdkContactService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
      if (contactService != null)
      {
        Handler callbackHandler = contactService.getCallbackHandler();
        if (callbackHandler != null)
        {
          callbackHandler.sendEmptyMessage(101);
          contactService.clearCallbackHandler();
        }
      }
    }
  }

  public void notifyPermissionDenied()
  {
    this.permissionDenied = true;
    LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "通讯录授权系统拒绝");
    String userId = BaseHelperUtil.obtainUserId();
    // Both flags are keyed by the current user id, so a denial is recorded per account.
    SocialPreferenceManager.putBoolean("mm_done" + userId, true);
    SocialPreferenceManager.putBoolean(1, "upload_fail" + userId, true);
    notifyPermissionChecked();
    String crashKey = "miui_permission_crash";
    // When the flag that showPermissionTipDialog sets in case 2 is present,
    // MiuiPermissionFlagClearTask is queued on the background executor.
    if (SocialPreferenceManager.getSocialSharedPreferences(1).getBoolean(crashKey, false))
    {
      MiuiPermissionFlagClearTask miuiPermissionFlagClearTask = new MiuiPermissionFlagClearTask(this);
      BackgroundExecutor.execute(miuiPermissionFlagClearTask);
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // With tabType unset, tabKey is used; since tabKey starts as "tab", instances run in tab mode
    // unless it was changed.
    if (this.tabType == null)
      this.tabType = tabKey;
    if ("tab".equals(this.tabType))
    {
      // In tab mode only the first resume runs the check; later resumes return at once.
      if (this.resumedOnce)
        return;
      this.resumedOnce = true;
    }
    Context context = AlipayApplication.getInstance().getApplicationContext();
    String permission = "android.permission.READ_CONTACTS";
    if (isPermissionGranted(context, permission))
    {
      LogAgentUtil.UC_HB_2016_45("1");
      getReadContactsPermission();
    }
    else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || (!this.permissionDenied))
    {
      LogAgentUtil.UC_HB_2016_45("0");
      FragmentActivity activity = getActivity();
      showPermissionTipDialog(activity);
    }
  }

  public void showPermissionTipDialog(FragmentActivity activity)
  {
    String tab = tabKey;
    TraceLogger traceLogger = LoggerFactory.getTraceLogger();
    String stateKey = "contact_per_ok_" + tab;
    // Stored state, default 0: 0 shows the dialog (or, below API 23, stores 2 and reads), 1 gives
    // up, 2 reads; any other value returns without action.
    int state = SocialPreferenceManager.getInt(1, stateKey, 0);
    switch (state)
    {
    case 0:
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      {
        // tipShown is per instance and is set before show(), so even a show() that throws is not
        // retried by this instance.
        if (this.tipShown)
          return;
        TraceLogger dialogLogger = LoggerFactory.getTraceLogger();
        String title = getString(R.string.permission_title);
        String content = getString(R.string.permission_content);
        String okText = getString(R.string.permission_ok);
        String cancelText = getString(R.string.permission_cancel);
        AUNoticeDialog noticeDialog = new AUNoticeDialog(activity, title, content, okText, cancelText);
        PermissionGrantListener permissionGrantListener = new PermissionGrantListener(this, noticeDialog, dialogLogger);
        noticeDialog.setPositiveListener(permissionGrantListener);
        PermissionDenyListener permissionDenyListener = new PermissionDenyListener(this, noticeDialog, dialogLogger, tab);
        noticeDialog.setNegativeListener(permissionDenyListener);
        PermissionCancelListener permissionCancelListener = new PermissionCancelListener(this, dialogLogger, tab);
        noticeDialog.setOnCancelListener(permissionCancelListener);
        try
        {
          dialogLogger.debug("SocialSdk_Sdk", "通讯录授权弹框");
          this.tipShown = true;
          noticeDialog.show();
          noticeDialog.setCancelable(true);
        }
        catch (Exception exception)
        {
          dialogLogger.error("SocialSdk_Sdk", exception);
        }
        // No read happens here; the dialog's listeners carry the user's answer onward.
        return;
      }
      traceLogger.debug("SocialSdk_Sdk", "OS版本低, 不弹权限提示");
      // Below API 23 no dialog is shown; state 2 is stored and control falls through to
      // getReadContactsPermission, so later calls take case 2.
      SocialPreferenceManager.putInt(1, "contact_per_ok_" + tab, 2);
      break;
    case 1:
      // State 1 marks mm_done for the user and stops without reading contacts.
      notifyPermissionChecked();
      String userId = BaseHelperUtil.obtainUserId();
      SocialPreferenceManager.putBoolean("mm_done" + userId, true);
      traceLogger.debug("SocialSdk_Sdk", "通讯录授权已经提示且拒绝");
      return;
    case 2:
      traceLogger.debug("SocialSdk_Sdk", "通讯录授权已经提示且同意");
      // From API 23 on, for one manufacturer and unless the config value equals "1", a stored flag
      // gates the read: if already set, the read is skipped; otherwise it is set and committed
      // before reading, so it persists even if the read does not finish.
      if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)))
      {
        String miuiPermission = SocialConfigManager.getInstance().getString("Social_Miui_Permission", "");
        SocialLogger.info("SocialSdk_Sdk_SCM", "Social_Miui_Permission = " + miuiPermission);
        if (!TextUtils.equals(miuiPermission, "1"))
        {
          APSharedPreferences sharedPreferences = SocialPreferenceManager.getSocialSharedPreferences(1);
          if (sharedPreferences.getBoolean("miui_permission_crash", false))
          {
            traceLogger.debug("SocialSdk_Sdk", "检测到小米通讯录授权异常，不执行联系人上传");
            return;
          }
          sharedPreferences.putBoolean("miui_permission_crash", true);
          sharedPreferences.commit();
          traceLogger.info("SocialSdk_Sdk", "保存小米通讯录权限请求标记");
        }
      }
      break;
    default:
      return;
    }
    // Reached from case 0 below API 23 and from case 2 when the flag does not stop it.
    getReadContactsPermission();
  }
}
