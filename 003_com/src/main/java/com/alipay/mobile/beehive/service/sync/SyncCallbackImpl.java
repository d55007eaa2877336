/*
 * Receives sync pushes and turns speech-to-text messages into listener callbacks, while commands
 * are only acknowledged. For a message, the work moves to a normal-priority pooled executor.
 * There, each item's "pl" JSON is parsed, and its uuid finds a listener in the transform service.
 * A status of 200 becomes a partial or final success, and any other status becomes a failure. A
 * listener is unregistered after a final success or a failure, and both services are looked up
 * once and cached in static fields shared by every instance.
 */
package com.alipay.mobile.beehive.service.sync;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.service.BeehiveTransformService;
import com.alipay.mobile.beehive.service.bean.SpeechToTextCallBack;
import com.alipay.mobile.beehive.service.bean.SpeedToTextRpcResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.mpaasapi.ISyncCallback;
import com.alipay.mobile.rome.mpaasapi.model.SyncCommand;
import com.alipay.mobile.rome.mpaasapi.model.SyncMessage;

import java.util.Iterator;

public class SyncCallbackImpl
  implements ISyncCallback
{
  /**
   * Looked up the first time a message item needs it and then reused; static, so all instances
   * share it.
   */
  static BeehiveTransformService mBeehiveTransformService;
  private static TaskScheduleService mScheduleService;

  public SyncCallbackImpl()
  {
    if (Boolean.FALSE)
    {
      ClassVerifier.class.toString();
    }
  }

  private void reportCmdHandled(String userId, String biz, String msgId)
  {
    SyncServiceHelper.getInstance().reportCmdHandled(userId, biz, msgId);
  }

  private void reportCmdReceived(String userId, String biz, String msgId)
  {
    SyncServiceHelper.getInstance().reportCmdReceived(userId, biz, msgId);
  }

  final void reportMsgReceived(String userId, String biz, String msgId)
  {
    SyncServiceHelper.getInstance().reportMsgReceived(userId, biz, msgId);
  }

  private void updateBizSyncKey(String userId, String biz, String syncKey)
  {
  }

  /**
   * Commands carry nothing to process here, so receipt and handling are reported back to back with
   * the same user, biz and id.
   */
  public void onReceiveCommand(SyncCommand command)
  {
    reportCmdReceived(command.userId, command.biz, command.id);
    reportCmdHandled(command.userId, command.biz, command.id);
  }

  public void onReceiveMessage(final SyncMessage message)
  {
    if (mScheduleService == null)
      mScheduleService = (TaskScheduleService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
    // Parsing and listener callbacks run on the pooled executor, so onReceiveMessage returns at
    // once and listeners are not called on the caller's thread.
    mScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable()
    {
      public void run()
      {
        try
        {
          JSONArray items = JSON.parseArray(message.msgData);
          // Receipt is reported only after msgData parses as a JSON array; a parse failure goes
          // straight to the outer catch without reporting.
          reportMsgReceived(message.userId, message.biz, message.id);
          Iterator iterator = items.iterator();
          while (iterator.hasNext())
          {
            JSONObject item = (JSONObject)iterator.next();
            // Each item holds its payload as a JSON string under "pl", so it is parsed a second
            // time.
            JSONObject payload = JSON.parseObject(item.getString("pl"));
            // A missing uuid stops the whole batch; a missing listener skips just this item.
            if (!payload.containsKey("uuid"))
            {
              LoggerFactory.getTraceLogger().warn("beehive", "sync uuid is null");
              break;
            }
            String uuid = payload.getString("uuid");
            if (SyncCallbackImpl.mBeehiveTransformService == null)
              SyncCallbackImpl.mBeehiveTransformService = (BeehiveTransformService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(BeehiveTransformService.class.getName());
            SpeechToTextCallBack listener = SyncCallbackImpl.mBeehiveTransformService.getSpeechToTextListener(uuid);
            if (listener == null)
            {
              LoggerFactory.getTraceLogger().warn("beehive", "sync getSpeechToTextListener is null; uuid=" + uuid);
              continue;
            }
            // Status "200" is a recognition result; e.g.
            // {"status":"200","result":"...","isFinished":"0"} delivers partial text and keeps the
            // listener registered.
            if ((payload.containsKey("status")) && ("200".equals(payload.getString("status"))))
            {
              SpeedToTextRpcResult result = new SpeedToTextRpcResult();
              result.success = true;
              result.resultCode = 200;
              result.result = payload.getString("result");
              result.timestamp = payload.getString("timestamp");
              result.isFinished = false;
              // An isFinished of "1" ends the session: the listener is unregistered before
              // onSuccess is called.
              if ("1".equals(payload.getString("isFinished")))
              {
                result.isFinished = true;
                SyncCallbackImpl.mBeehiveTransformService.unregisterSpeechToTextListener(uuid);
              }
              else
              {
                // For a partial result the transform service is given the current time and uuid,
                // which it uses for its timeout check.
                SyncCallbackImpl.mBeehiveTransformService.checkSTTTimeout(System.currentTimeMillis(), uuid);
              }
              listener.onSuccess(result);
            }
            else
            {
              // Any status other than "200", including a missing one, is a failure; e.g. "500"
              // gives a resultCode of 500.
              SpeedToTextRpcResult failResult = new SpeedToTextRpcResult();
              failResult.success = false;
              // A missing or non-numeric status leaves resultCode at its default; onFail is still
              // called.
              try
              {
                failResult.resultCode = Integer.valueOf(payload.getString("status"));
              }
              catch (NumberFormatException nfe)
              {
                LoggerFactory.getTraceLogger().warn("beehive", "sync status not numeric; uuid=" + uuid);
              }
              listener.onFail(failResult);
              // After a failure the listener is removed, ending that uuid's session.
              SyncCallbackImpl.mBeehiveTransformService.unregisterSpeechToTextListener(uuid);
            }
          }
        }
        catch (Exception e)
        {
          // An exception from parsing or from a listener abandons the remaining items of this
          // message and is only logged.
          LoggerFactory.getTraceLogger().error("beehive", e);
        }
      }
    });
  }
}
