/*
 * Runnable that handles each start of APExtStepService. It re-registers the processor as listener
 * on the step counter sensor and counts the start. When permission is not yet confirmed, it
 * schedules a one-shot NoPermissionCheckTask after 1500 ms. It then dispatches the intent's "cmd"
 * extra: upload, getSteps, clear, write_sp_after_upload or device_shutdown_by_push. Finally it
 * records the "source" extra as the start reason, reloads push-process configs and flushes the app
 * log; a null intent ends the run with no effect, and any exception is caught and logged.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.healthcommon.util.AlarmManagerUtils;
import com.alipay.android.phone.businesscommon.healthcommon.util.JsonUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.accountsync.AccountHelper;
import com.alipay.mobile.healthcommon.log.ConfigModel;
import com.alipay.mobile.healthcommon.log.MdapLogger;
import com.alipay.mobile.healthcommon.log.WarningLogger;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 处理启动服务时传入的命令
 */
@SuppressWarnings("rawtypes")
final class StartCommandTask implements Runnable{
	
	/**
	 * 当前外部实例
	 */
	final APExtStepService service;
	/**
	 * 用来启动service的Intent
	 */
	final Intent intent;
	/**
	 * 启动服务时的startId
	 */
	final int startId;
	
	StartCommandTask(APExtStepService service, Intent intent, int startId) {
		this.service = service;
		this.intent = intent;
		this.startId = startId;
	}

	@Override
	public final void run() {
		try {
            if(null == this.intent)
                return;
            
            Bundle bundle = this.intent.getExtras();
            
			// The processor is unregistered before it is registered again below, so each start
			// command begins from a fresh registration.
			APStepProcessor.getInstance(service).unregister();
			
			/* 重新注册计步传感器 */
			APStepProcessor processor = APStepProcessor.getInstance(service);
			// stepCount counts start commands; NoPermissionCheckTask reports a missing permission
			// only once this reaches 2.
			processor.stepCount++;
			processor.sensorManager = (SensorManager) processor.context.getSystemService(Context.SENSOR_SERVICE);
			Sensor sensor = null;
			// Without a sensor manager or a step counter sensor, nothing is registered and no
			// permission check is scheduled, but the command below is still handled.
			if (processor.sensorManager != null) {
				sensor = processor.sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
			}
			if (sensor != null) {
				LoggerFactory.getTraceLogger().info("PedoMeter", "APStepProcessor#registerSensor");
				processor.sensorManager.registerListener(processor, sensor, SensorManager.SENSOR_DELAY_NORMAL);
				// registered still false means no sensor event has confirmed permission, so a
				// check is scheduled to look again after 1500 ms.
				if (!processor.registered) {
					LoggerFactory.getTraceLogger().info("PedoMeter", "APStepProcessor#registerSensor send timer delay 1500ms");
					// Each start creates its own Timer; the wrapper cancels it in finally after
					// the single run, so its thread ends even when the check throws.
					final Timer timer = new Timer();
					final NoPermissionCheckTask checkTask = new NoPermissionCheckTask(processor);
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							try {
								checkTask.run();
							} finally {
								timer.cancel();
							}
						}
					}, 1500L);
				} else {
					LoggerFactory.getTraceLogger().info("PedoMeter", "APStepProcessor#registerSensor hasPermissionTrue no need to send timer");
				}
			}
			
			if (null != bundle) {
				String cmd = bundle.getString("cmd");
                // upload and getSteps both call notifyUpload and differ only in the boolean they
                // pass.
                if (TextUtils.equals(cmd, "upload")) {
					APExtStepManager.getInstance(service).notifyUpload(false);
				} else if (TextUtils.equals(cmd, "clear")) {
					// clear drops buffered step records, unregisters the sensor, cancels both
					// daily alarms, removes the account, clears the process-private preferences
					// and stops the service; the rest of this run still executes after stopSelf.
					APExtStepManager manager = APExtStepManager.getInstance(service);
					LoggerFactory.getTraceLogger().info("PedoMeter", "APExtStepManager#clearStepInfo");
					if (manager.stepInfoList != null) {
						manager.stepInfoList.clear();
					}
					APStepProcessor.getInstance(service).unregister();
					AlarmManagerUtils.cancelEveryDayAlarm(service);
					AlarmManagerUtils.cancelEveryDayWakeupAlarm(service);
                    /* 需要删除账号 */
                    AccountHelper.removeAccount(service);
                    /* 清空SP */
                    APProcessPrivateSP.clear(service);
					/* 停止自身服务 */
					service.stopSelf();
				} else if (TextUtils.equals(cmd, "getSteps")) {
					APExtStepManager.getInstance(service).notifyUpload(true);
				} else if(TextUtils.equals(cmd, "write_sp_after_upload")){
                    // write_sp_after_upload receives the main process's last saved record as JSON
                    // and makes the multi-process stepRecord hold just that record, unless it
                    // already does.
                    APExtStepManager manager = APExtStepManager.getInstance(service);
                    String stepInfoJson = bundle.getString("last_stepinfo_in_sp");
                    APStepInfo lastInMain = (APStepInfo) JsonUtils.parseObject(stepInfoJson, APStepInfo.class);
                    if (lastInMain == null) {
                        LoggerFactory.getTraceLogger().warn("PedoMeter", "APExtStepManager#writeSpAfterUpload lastStepInfo in main == null");
                    } else {
                        LoggerFactory.getTraceLogger().info("PedoMeter", "APExtStepManager#writeSpAfterUpload last one to be saved in main : " + stepInfoJson);
                        /* 主进程与外部进程最后一条记录不一致时需要覆盖写入 */
                        boolean needSave = false;
                        // A read or parse failure is only logged and leaves needSave false, so the
                        // stored record is not overwritten.
                        try {
                            String stepRecord = MultiProcessSpUtils.getString(manager.context, "stepRecord");
                            LoggerFactory.getTraceLogger().info("PedoMeter", "APExtStepManager#writeSpAfterUpload stepRecord in ext = " + stepRecord);
                            // An empty stored record, or one that parses to no entries, is logged
                            // and left as it is.
                            if (TextUtils.isEmpty(stepRecord)) {
                                LoggerFactory.getTraceLogger().warn("PedoMeter", "APExtStepManager#writeSpAfterUpload record in ext == null");
                            } else {
                                List spStepList = JsonUtils.parseArray(stepRecord, APStepInfo.class);
                                if (spStepList == null || spStepList.size() <= 0) {
                                    LoggerFactory.getTraceLogger().warn("PedoMeter", "APExtStepManager#writeSpAfterUpload spStepList in ext == null");
                                } else {
                                    APStepInfo lastInExt = (APStepInfo) spStepList.get(spStepList.size() - 1);
                                    // The stores count as the same only when the list has one
                                    // entry whose time equals the main record's; for example, one
                                    // entry at time T with main time T keeps the store, while two
                                    // entries, or a different time, rewrite it.
                                    if (lastInExt.getTime() == lastInMain.getTime() && spStepList.size() <= 1) {
                                        LoggerFactory.getTraceLogger().info("PedoMeter", "APExtStepManager#writeSpAfterUpload lastStepInfo in Main & Ext same !!!");
                                    } else {
                                        needSave = true;
                                        LoggerFactory.getTraceLogger().warn("PedoMeter", "APExtStepManager#writeSpAfterUpload not same ! "
                                                + JsonUtils.toJsonString(lastInMain) + JsonUtils.toJsonString(lastInExt));
                                        new MdapLogger("writeSpAfterUpload").addExtParam("lastInMain", JsonUtils.toJsonString(lastInMain))
                                                .addExtParam("lastInExt", JsonUtils.toJsonString(lastInExt)).commit();
                                    }
                                }
                            }
                        } catch (Throwable t) {
                            LoggerFactory.getTraceLogger().error("PedoMeter", t);
                        }
                        if (needSave) {
                            // The store is replaced by a one-element JSON array holding the main
                            // record; a failed write is reported through WarningLogger.
                            JSONArray array = new JSONArray();
                            array.add(JSONObject.toJSON(lastInMain));
                            boolean isSpSaveLastSuccess = MultiProcessSpUtils.putString(manager.context, "stepRecord", array.toJSONString());
                            if (!isSpSaveLastSuccess) {
                                new WarningLogger(manager.context, "get_step_error", "1003").report();
                            }
                            LoggerFactory.getTraceLogger().info("PedoMeter", "APExtStepManager#writeSpAfterUpload result isSpSaveLastSuccess in main : " + isSpSaveLastSuccess);
                        }
                    }
                } else if (TextUtils.equals(cmd, "device_shutdown_by_push")) {
                    // device_shutdown_by_push posts an ExtStepSaveTask through postDelayed2, which
                    // flushes the buffered steps when it runs.
                    APExtStepManager.postDelayed2(new ExtStepSaveTask(this, service));
                }
			}
			
			//记录是什么原因启动和存活Pedometer小程序插件进程
			if (null != bundle) {
				// Only a start that carries extras sets the start reason: the source extra when
				// present, otherwise process_launch_by_self; with no extras, the reason is left
				// unchanged.
				String startReason = bundle.getString("source");
				if (null != startReason) {
					new MdapLogger("extStepStart").addExtParam("source", startReason)
					.addExtParam("startId", startId).commit();
					
					APExtStepService.setStartReason(startReason);
				} else {
					APExtStepService.setStartReason("process_launch_by_self");
				}
			}
			
			// Configs are reloaded and the app log is flushed on every non-null intent, whatever
			// the command.
			ConfigModel.reloadAllConfigsInPushProc("time_to_trigger");
			
			LoggerFactory.getLogContext().flush("applog", false);
			
		} catch (Throwable t) {
			LoggerFactory.getTraceLogger().error("PedoMeter", t);
		}
	}
}
