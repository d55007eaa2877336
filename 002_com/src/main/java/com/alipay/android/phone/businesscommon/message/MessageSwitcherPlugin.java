/*
 * Serves the message-switch bridge actions of an H5 container: notification sound and vibration
 * toggles, notification and voice-guide status checks, a permission guide, locally stored
 * switches, and server-side push and courier switches. onPrepare registers the action names from
 * API_LIST, and handleEvent dispatches on the action string. Local actions answer synchronously
 * from NotifyBellService, the monitor context, config or two SharedPreferences files. The four
 * server actions hand a task holding this plugin and the bridge context to TaskScheduleService,
 * and that task reads rpcService and sends the reply later.
 */
package com.alipay.android.phone.businesscommon.message;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.launcher.guide.CollectPaymentGuider;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideService;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.notify.NotifyBellService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.pushcore.biz.service.impl.rpc.model.EntryStringInt32;
import com.alipay.pushcore.biz.service.impl.rpc.model.MapStringInt32;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import android.content.Context;

public class MessageSwitcherPlugin extends H5SimplePlugin
{
  /**
   * Business type passed to the permission guide service when openMessageAuthGuide starts it.
   */
  public static final String BIZ_TYPE = "MessageSwitcher";
  public static final String CLOSESOUND = "closeSound";
  public static final String CLOSEVIBRATION = "closeVibration";
  public static final String COURIERCOREQUERY = "courierCoreQuery";
  public static final String COURIERCORESET = "courierCoreSet";
  public static final String ISARSWITCHENABLED = "isARSwitchEnabled";
  public static final String ISNOTIFICATIONENABLED = "isNotificationEnabled";
  public static final String ISSOUNDENABLED = "isSoundEnabled";
  public static final String ISVIBRATIONENABLED = "isVibrationEnabled";
  public static final String OPENMESSAGEAUTHGUIDE = "openMessageAuthGuide";
  public static final String OPENSOUND = "openSound";
  public static final String OPENVIBRATION = "openVibration";
  public static final String PUSHCOREQUERY = "pushCoreQuery";
  public static final String PUSHCORESET = "pushCoreSet";
  public static final String TAG = "MessageSwitcherPlugin";
  public static final String TINYGETMESSAGESWITCH = "tinyGetMessageSwitch";
  public static final String TINYSETMESSAGESWITCH = "tinySetMessageSwitch";
  public static final String TINYSHOWVOICEGUIDE = "tinyShowVoiceGuide";
  /**
   * The only permission requested by openMessageAuthGuide.
   */
  private static PermissionType[] permissionTypes = { PermissionType.NOTIFICATION };
  /**
   * Keys of the two switches that live in the PushSettingsPage preferences; every other switch key
   * goes to the notifybell preferences.
   */
  public static String SWITCH_PRIVACY = "PRIVACY";
  public static String SWITCH_DYNAMIC = "DYNAMIC";
  /**
   * Registered by onPrepare; an action is handled only if it is listed here and also matched in
   * handleEvent.
   */
  public static String[] API_LIST = { "openSound", "closeSound", "openVibration", "closeVibration", "isSoundEnabled", "isVibrationEnabled", "isNotificationEnabled", "openMessageAuthGuide", "isARSwitchEnabled", "pushCoreQuery", "pushCoreSet", "courierCoreQuery", "courierCoreSet", "tinyGetMessageSwitch", "tinySetMessageSwitch", "tinyShowVoiceGuide" };
  private ConfigService configService;
  /**
   * Editors are created once in the constructor and reused for every write in updateMessageSwitch.
   */
  private SharedPreferences.Editor notifyBellEditor;
  private SharedPreferences notifyBellPrefs;
  /**
   * Services are looked up when the plugin is constructed and may be null; each handler checks the
   * one it needs and only logs when it is missing.
   */
  private NotifyBellService notifyBellService = (NotifyBellService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(NotifyBellService.class.getName());
  private PermissionGuideService permissionGuideService = (PermissionGuideService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(PermissionGuideService.class.getName());
  private SharedPreferences.Editor pushSettingsEditor;
  private SharedPreferences pushSettingsPrefs;
  /**
   * Package-private so the scheduled RPC tasks can reach it through their plugin reference.
   */
  RpcService rpcService = (RpcService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
  private TaskScheduleService taskService = (TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());

  /**
   * configService comes from the launcher agent's context, while the other services come from
   * AlipayApplication's.
   */
  public MessageSwitcherPlugin()
  {
    this.configService = ((ConfigService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName()));
    // Both preference files are opened in private mode on the application context;
    // queryMessageSwitch and updateMessageSwitch share them.
    this.notifyBellPrefs = AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getSharedPreferences("notifybell", Context.MODE_PRIVATE);
    this.notifyBellEditor = this.notifyBellPrefs.edit();
    this.pushSettingsPrefs = AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getSharedPreferences("PushSettingsPage", Context.MODE_PRIVATE);
    this.pushSettingsEditor = this.pushSettingsPrefs.edit();
  }

  // Converts switch name -> int value pairs into the push RPC map model.
  static MapStringInt32 toMapStringInt32(Map paramMap)
  {
    // Keys must be Strings and values Integers, or the casts below throw ClassCastException.
    // Entries keep the map's iteration order, and an empty map gives an empty entries list.
    MapStringInt32 localMapStringInt32 = new MapStringInt32();
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = paramMap.entrySet().iterator();
    while (localIterator.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      EntryStringInt32 localEntryStringInt32 = new EntryStringInt32();
      localEntryStringInt32.key = ((String)localEntry.getKey());
      localEntryStringInt32.value = ((Integer)localEntry.getValue());
      localArrayList.add(localEntryStringInt32);
    }
    localMapStringInt32.entries = localArrayList;
    return localMapStringInt32;
  }

  /**
   * Answers tinyGetMessageSwitch with every notifybell entry as stored, plus PRIVACY and DYNAMIC
   * from PushSettingsPage, each defaulting to true when unset. For example, notifybell holding
   * {"a": false} and no push settings gives data {"a": false, "PRIVACY": true, "DYNAMIC": true}
   * with succ true.
   */
  private void queryMessageSwitch(H5BridgeContext paramH5BridgeContext)
  {
    boolean bool = true;
    JSONObject localJSONObject1 = new JSONObject();
    JSONObject localJSONObject2 = new JSONObject();
    Map localMap1 = this.notifyBellPrefs.getAll();
    Map localMap2 = this.pushSettingsPrefs.getAll();
    boolean bool1 = this.pushSettingsPrefs.getBoolean(SWITCH_PRIVACY, bool);
    boolean bool2 = this.pushSettingsPrefs.getBoolean(SWITCH_DYNAMIC, bool);
    // succ is false and data is absent only when both preference files are empty; other
    // PushSettingsPage keys are not copied into data.
    if ((localMap1 != null) && (localMap1.size() != 0) || ((localMap2 != null) && (localMap2.size() != 0)))
    {
      // Values are copied with their stored types, so a non-boolean notifybell entry appears as-is
      // in data.
      Iterator localIterator = localMap1.keySet().iterator();
      while (localIterator.hasNext())
      {
        String str = (String)localIterator.next();
        localJSONObject2.put(str, localMap1.get(str));
      }
      localJSONObject2.put(SWITCH_PRIVACY, Boolean.valueOf(bool1));
      localJSONObject2.put(SWITCH_DYNAMIC, Boolean.valueOf(bool2));
      localJSONObject1.put("succ", Boolean.valueOf(bool));
      localJSONObject1.put("data", localJSONObject2);
    }
    else
    {
      localJSONObject1.put("succ", Boolean.valueOf(false));
    }
    paramH5BridgeContext.sendBridgeResult(localJSONObject1);
    LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "tinyGetMessageSwitch " + localJSONObject1.toJSONString());
  }

  /**
   * Stores each Boolean value from params under its key, routing PRIVACY and DYNAMIC to
   * PushSettingsPage and all other keys to notifybell; non-Boolean values are skipped. apply()
   * writes asynchronously. The reply is an empty object whether or not anything was stored,
   * including when params is missing or empty.
   */
  private void updateMessageSwitch(H5Event paramH5Event, H5BridgeContext paramH5BridgeContext)
  {
    JSONObject localJSONObject1 = paramH5Event.getParam().getJSONObject("params");
    if ((localJSONObject1 != null) && (localJSONObject1.size() > 0))
    {
      LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "tinySetMessageSwitch " + localJSONObject1.toJSONString());
      Iterator localIterator = localJSONObject1.keySet().iterator();
      while (localIterator.hasNext())
      {
        String str = (String)localIterator.next();
        Object localObject = localJSONObject1.get(str);
        // Strings such as "true" are ignored here, unlike in PushSwitchSetTask.
        if ((localObject instanceof Boolean))
        {
          if ((!SWITCH_PRIVACY.equals(str)) && (!SWITCH_DYNAMIC.equals(str)))
            this.notifyBellEditor.putBoolean(str, ((Boolean)localObject).booleanValue()).apply();
          else
            this.pushSettingsEditor.putBoolean(str, ((Boolean)localObject).booleanValue()).apply();
        }
      }
    }
    JSONObject localJSONObject2 = new JSONObject();
    paramH5BridgeContext.sendBridgeResult(localJSONObject2);
    LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "tinySetMessageSwitch " + localJSONObject2.toJSONString());
  }

  @Override
  public boolean handleEvent(H5Event paramH5Event, H5BridgeContext paramH5BridgeContext)
  {
    // Dispatches on the action name and returns true for every event, including an unrecognised
    // action that falls through every branch.
    String str = paramH5Event.getAction();
    if ("openSound".equals(str))
    {
      // The four setters change NotifyBellService state but send no bridge result; a missing
      // service is only logged.
      if (this.notifyBellService == null)
        LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "notifyBellService = null");
      else
        this.notifyBellService.setSoundOpen(true);
    }
    else if ("closeSound".equals(str))
    {
      if (this.notifyBellService == null)
        LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "notifyBellService = null");
      else
        this.notifyBellService.setSoundOpen(false);
    }
    else if ("openVibration".equals(str))
    {
      if (this.notifyBellService == null)
        LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "notifyBellService = null");
      else
        this.notifyBellService.setVibrationOpen(true);
    }
    else if ("closeVibration".equals(str))
    {
      if (this.notifyBellService == null)
        LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "notifyBellService = null");
      else
        this.notifyBellService.setVibrationOpen(false);
    }
    else if ("isSoundEnabled".equals(str))
    {
      // Replies {isEnable: ...} from the service; when the service is missing, no reply is sent.
      if (this.notifyBellService == null)
      {
        LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "notifyBellService = null");
      }
      else
      {
        boolean bool3 = this.notifyBellService.isOpenSound();
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("isEnable", Boolean.valueOf(bool3));
        paramH5BridgeContext.sendBridgeResult(localJSONObject2);
      }
    }
    else if ("isVibrationEnabled".equals(str))
    {
      // Same pattern as isSoundEnabled, reading the vibration flag.
      if (this.notifyBellService == null)
      {
        LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "notifyBellService = null");
      }
      else
      {
        boolean bool3 = this.notifyBellService.isOpenVibration();
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("isEnable", Boolean.valueOf(bool3));
        paramH5BridgeContext.sendBridgeResult(localJSONObject2);
      }
    }
    else if ("isNotificationEnabled".equals(str))
    {
      int i = MonitorFactory.getMonitorContext().notificationWhitelistStatus();
      // Any status other than 2 counts as enabled; status 0 can then be overridden by config.
      boolean bool3 = i != 2;
      // status 0 means unknown: the config value decides
      if (i == 0)
      {
        try
        {
          // A non-empty config value decides the unknown case: "false" in any letter case gives
          // false, and anything else, e.g. "yes", gives true. An empty value or an exception keeps
          // the status-based true.
          if ((this.configService != null) && (!TextUtils.isEmpty(this.configService.getConfig("switcherTreatNotificationUnknownStatusEnabled"))))
          {
            String str2 = this.configService.getConfig("switcherTreatNotificationUnknownStatusEnabled");
            bool3 = !"false".equalsIgnoreCase(str2);
            LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "isNotificationEnabled, status is not sure so use config value(" + str2 + "), notificationEnabled = " + bool3);
          }
        }
        catch (Throwable localThrowable)
        {
          LoggerFactory.getTraceLogger().error("MessageSwitcherPlugin", "isNotificationEnabled", localThrowable);
        }
      }
      JSONObject localJSONObject3 = new JSONObject();
      localJSONObject3.put("isEnable", Boolean.valueOf(bool3));
      paramH5BridgeContext.sendBridgeResult(localJSONObject3);
    }
    else if ("openMessageAuthGuide".equals(str))
    {
      if (this.permissionGuideService == null)
      {
        LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "permissionGuideService = null");
      }
      else
      {
        // The reply is sent right after the guide starts and does not wait for its result;
        // AuthGuideLogCallback only logs that result.
        this.permissionGuideService.startPermissionGuide("MessageSwitcher", permissionTypes, new AuthGuideLogCallback(this));
        paramH5BridgeContext.sendBridgeResult(new JSONObject());
      }
    }
    else if ("isARSwitchEnabled".equals(str))
    {
      // Always reports false, with no lookup.
      JSONObject localJSONObject3 = new JSONObject();
      localJSONObject3.put("isEnable", Boolean.valueOf(false));
      paramH5BridgeContext.sendBridgeResult(localJSONObject3);
    }
    else if ("pushCoreQuery".equals(str))
    {
      // Each server action needs both the scheduler and the RPC service; it is scheduled with zero
      // delay, and the task replies later. If either service is missing, no reply is sent for this
      // action.
      if ((this.taskService != null) && (this.rpcService != null))
        this.taskService.schedule(new PushSwitchQueryTask(this, paramH5BridgeContext), "pushCoreQuery", 0L, TimeUnit.MILLISECONDS);
      else
        LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "taskService = " + this.taskService + "  rpcService = " + this.rpcService);
    }
    else if ("pushCoreSet".equals(str))
    {
      if ((this.taskService != null) && (this.rpcService != null))
        this.taskService.schedule(new PushSwitchSetTask(this, paramH5Event, paramH5BridgeContext), "pushCoreSet", 0L, TimeUnit.MILLISECONDS);
      else
        LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "taskService = " + this.taskService + "  rpcService = " + this.rpcService);
    }
    else if ("courierCoreQuery".equals(str))
    {
      // Courier query and set run as CourierSubscribeQueryTask and CourierSubscribeSetTask; the
      // set task also receives the event so it can read params off this thread.
      if ((this.taskService != null) && (this.rpcService != null))
        this.taskService.schedule(new CourierSubscribeQueryTask(this, paramH5BridgeContext), "courierCoreQuery", 0L, TimeUnit.MILLISECONDS);
      else
        LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "taskService = " + this.taskService + "  rpcService = " + this.rpcService);
    }
    else if ("courierCoreSet".equals(str))
    {
      if ((this.taskService != null) && (this.rpcService != null))
        this.taskService.schedule(new CourierSubscribeSetTask(this, paramH5Event, paramH5BridgeContext), "courierCoreSet", 0L, TimeUnit.MILLISECONDS);
      else
        LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "taskService = " + this.taskService + "  rpcService = " + this.rpcService);
    }
    else if ("tinyGetMessageSwitch".equals(str))
    {
      queryMessageSwitch(paramH5BridgeContext);
    }
    else if ("tinySetMessageSwitch".equals(str))
    {
      updateMessageSwitch(paramH5Event, paramH5BridgeContext);
    }
    else if ("tinyShowVoiceGuide".equals(str))
    {
      // str3 stays null when configService is missing, so the guider decides.
      String str3 = null;
      boolean bool4;
      try
      {
        // Config "yes" forces the guide on; any other or missing value defers to
        // CollectPaymentGuider. An exception, including one from the guider, gives false.
        if (this.configService != null)
          str3 = this.configService.getConfig("showVoiceGuide");
        if (!"yes".equals(str3))
          bool4 = CollectPaymentGuider.isProblemUserByProcessIssue(LauncherApplicationAgent.getInstance().getApplicationContext());
        else
          bool4 = true;
      }
      catch (Throwable localThrowable)
      {
        LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", Log.getStackTraceString(localThrowable));
        bool4 = false;
      }
      JSONObject localJSONObject3 = new JSONObject();
      localJSONObject3.put("isEnable", Boolean.valueOf(bool4));
      paramH5BridgeContext.sendBridgeResult(localJSONObject3);
      LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "tinyShowVoiceGuide " + localJSONObject3.toJSONString());
    }
    return true;
  }

  @Override
  public void onPrepare(H5EventFilter paramH5EventFilter)
  {
    // Subscribes this plugin to exactly the actions in API_LIST.
    paramH5EventFilter.setEventsList(Arrays.asList(API_LIST));
  }

  @Override
  public void onRelease()
  {
  }
}
