/*
 * Buffers step-counter readings in memory and merges them into a JSON list stored under stepRecord
 * in multi-process preferences. addStepInfo appends readings and collapses repeats. It triggers a
 * flush once the steps gained since the last saved entry reach ConfigModel.stepCountToFlush and
 * pass a speed check; flush2 and startStepService also flush. A flush stores at most the buffer's
 * first and last readings, plus a zero-step marker after a detected restart, then clears the
 * buffer. post2 and postDelayed2 queue tasks on one high-priority HandlerThread. startStepService
 * asks APMainStepService to upload or count steps.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.healthcommon.util.CommonUtils;
import com.alipay.android.phone.businesscommon.healthcommon.util.JsonUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.log.ConfigModel;
import com.alipay.mobile.healthcommon.log.MdapLogger;

import java.util.ArrayList;
import java.util.List;

public class APExtStepManager {

	private static volatile APExtStepManager instance;
	final Context context;

	private APExtStepManager(final Context ctx) {
		this.context = ctx;
	}

	/**
	 * 获取实例
	 *
	 */
	public static APExtStepManager getInstance(final Context ctx) {
		// Same double-checked locking as the handler; the first caller's context is kept for the
		// process.
		if (instance == null) {
			synchronized (APExtStepManager.class) {
				if (instance == null) {
					instance = new APExtStepManager(ctx);
				}
			}
		}
		return instance;
	}

	/**
	 * 投递到计步线程执行
	 * 
	 * @param r
	 */
	public static void post2(final Runnable r) {
		// Every task is wrapped in SafeRunnable and queued on the one step thread, so tasks run
		// one at a time in post order.
		getHandler().post(new SafeRunnable(r));
	}

	/**
	 * 上一次写入sp中的数据
	 */
	private APStepInfo lastStepInfo = null;
	/**
	 * APStepInfo的list
	 */
	ArrayList stepInfoList;
	/**
	 * 是否刷新中
	 */
	private static boolean flushing = false;

	/**
	 * 将当前的APStepInfo列表刷到sp中
	 * 
	 * @param stepInfoList
	 *
	 */
	private void flushStepInfo(ArrayList stepInfoList) {
		// The static flag blocks a nested flush; a skipped call leaves the buffer untouched for a
		// later flush.
		if (flushing) {
			LoggerFactory.getTraceLogger().info("PedoMeter",
					"APExtStepManager#flushStepInfo isFlushing return");
		} else {
			flushing = true;
			try {
				// 第一步，需要先判断是否有可处理的数据
				if (stepInfoList == null || stepInfoList.isEmpty()) {
					// The early return still runs the finally block, so configs are reloaded and
					// logs flushed even with nothing to save.
					flushing = false;
					return;
				}
				// 第二步，先获取旧sp中值
				String stepRecord = MultiProcessSpUtils.getString(
						this.context, "stepRecord");
				List<APStepInfo> lastSpList = new ArrayList<APStepInfo>();
				APStepInfo lastSpObject = null;
				// lastSpObject becomes the final entry of the stored history; an empty record or a
				// null parse leaves it null, and the no-history branch below applies.
				if (!TextUtils.isEmpty(stepRecord)) {
					List<APStepInfo> arr = JsonUtils.parseArray(stepRecord,
							APStepInfo.class);
					if (arr != null) {
						int arrSize = arr.size();
						if (arrSize > 0) {
							lastSpObject = arr.get(arrSize - 1);
							lastSpList.addAll(arr);
						}
					}
				}

				boolean saveFlag = false;

				// 第三步,需要组装最新的sp值
				// 将内存中的list的第一个值与结尾的值添加至sp中去
				int size = stepInfoList.size();
				// Only the buffer's first and last readings can be stored; readings between them
				// are dropped when the buffer is cleared.
				if (size > 0) {
					APStepInfo newMem1SpObject = (APStepInfo) stepInfoList
							.get(0);
					APStepInfo newMem2SpObject = (APStepInfo) stepInfoList
							.get(size - 1);
					// With saved history, head and tail are appended only when they add
					// information. Without history, both are appended if their steps differ,
					// otherwise just the tail, and a save always follows.
					if (lastSpObject != null) {// 如果上次的数据记录不为空，就将当前过来的两条最新的数据附加到history中去
						if (ConfigModel.multiRebootImprove) {// 开关为true时，才走这个逻辑
							// A last saved entry older than the boot time counts as a restart, and
							// a zero-step entry 3000 ms after boot marks the counter reset.
							// Example: last saved at 10:00 and boot at 11:00 append {11:00:03, 0
							// steps} before the new readings.
							long shutdownTime = CommonUtils.getBootTimeMillis();
							if (lastSpObject.getTime() < shutdownTime) {
								// 此时发生了重启，追加一条步数为0的记录
								APStepInfo shutdownSpObejct = new APStepInfo();
								shutdownSpObejct.setTime(shutdownTime + 3000);
								shutdownSpObejct.setSteps(0);
								lastSpList.add(shutdownSpObejct);
								saveFlag = true;
								String oopsTrack = "lastSpObject < shutdownTime : "
										+ JsonUtils.toJsonString(lastSpObject)
										+ " " + shutdownTime;
								LoggerFactory
										.getTraceLogger()
										.info("PedoMeter",
												"APExtStepManager#flushStepInfo bootfix : "
														+ oopsTrack);
								new MdapLogger("flushStepInfo")
										.addExtParam("bootfix", oopsTrack)
										.commit();
							}
						} else {
							new MdapLogger("flushStepInfo")
									.addExtParam("multiRebootImprove",
											ConfigModel.multiRebootImprove)
									.commit();
						}

						// The head is skipped if it repeats the last saved count on the same day,
						// and the tail if it repeats the head on the same day. Example: saved 500
						// and buffer [500, 800] append only 800. Buffer [500] appends nothing,
						// because head and tail are the same object.
						int lastStep = lastSpObject.getSteps();
						int newStep1 = newMem1SpObject.getSteps();
						int newStep2 = newMem2SpObject.getSteps();

						// 最先需要比对第一个内存数据是否和sp中的最后一个数据一致
						if (newStep1 == lastStep
								&& CommonUtils.isSameDay(lastSpObject.getTime(), newMem1SpObject.getTime())) {// 证明是相同的步数
							LoggerFactory
									.getTraceLogger()
									.info("PedoMeter",
											"APExtStepManager#flushStepInfo append mem head steps == sp last steps, not add : "
													+ JsonUtils
															.toJsonString(newMem1SpObject));
						} else {
							lastSpList.add(newMem1SpObject);// 将最新的第一个添加
							saveFlag = true;
							LoggerFactory
									.getTraceLogger()
									.info("PedoMeter",
											"APExtStepManager#flushStepInfo append mem head objectinfo : "
													+ JsonUtils
															.toJsonString(newMem1SpObject));
						}
						// 如果只有一个数据的话，就可能只用添加最后一个数据
						if (newStep2 == newStep1
								&& CommonUtils.isSameDay(newMem2SpObject.getTime(),
										newMem1SpObject.getTime())) {
							LoggerFactory
									.getTraceLogger()
									.info("PedoMeter",
											"APExtStepManager#flushStepInfo append mem tail steps == mem head steps, not add : "
													+ JsonUtils
															.toJsonString(newMem1SpObject)
													+ " size : " + size);
						} else {
							lastSpList.add(newMem2SpObject);
							saveFlag = true;
							LoggerFactory
									.getTraceLogger()
									.info("PedoMeter",
											"APExtStepManager#flushStepInfo append mem tail objectinfo : "
													+ JsonUtils
															.toJsonString(newMem2SpObject));
						}
					} 
					// 如果之前没有步数信息
					else if(newMem1SpObject.getSteps() != newMem2SpObject.getSteps()){//如果不平稳.补充保存第一次
						// 先添加第一个
						lastSpList.add(newMem1SpObject);
						// 再添加第二个
						lastSpList.add(newMem2SpObject);
						// 需要保存
						saveFlag = true;
					}else{
						// 只添加最后一个
						lastSpList.add(newMem2SpObject);
						// 需要保存
						saveFlag = true;
					}

					// 最后，根据情况，决定是否要将新的步数信息刷新至sp中
					if (saveFlag) {
						// 将新的lastSpList添加到Sp中
						if (MultiProcessSpUtils.putString(this.context,
								"stepRecord", JsonUtils.toJsonString(lastSpList))) {
							// The newest saved entry becomes the baseline that addStepInfo
							// measures the flush threshold against; a failed write keeps the old
							// baseline.
							this.lastStepInfo = lastSpList
									.get(lastSpList.size() - 1);
							LoggerFactory.getTraceLogger().info("PedoMeter",
									"APExtStepManager#save sp stepRecord success : "
											+ JsonUtils.toJsonString(lastSpList));
						} else {
							LoggerFactory.getTraceLogger().error("PedoMeter",
									"APExtStepManager#save sp stepRecord fail : "
											+ JsonUtils.toJsonString(lastSpList));
						}
					} else {
						LoggerFactory.getTraceLogger().info("PedoMeter",
								"APExtStepManager#save sp stepRecord no need : "
										+ JsonUtils.toJsonString(lastSpList));
					}
				}
				// The buffer is cleared whether or not anything was written.
				this.stepInfoList.clear();
			} catch (Throwable t) {
				LoggerFactory.getTraceLogger().error("PedoMeter",
						"flushStepInfo error", t);
			} finally {
				flushing = false;
				// Runs after every attempt that got past the flushing check, including the
				// empty-buffer return.
				ConfigModel.reloadAllConfigsInPushProc("time_to_trigger");

				// log
				LoggerFactory.getLogContext().flush("applog", false);
			}
		}

	}

	/**
	 * 独立线程数据处理
	 */
	private static Handler handler = null;

	private static Handler getHandler() {
		// The thread is created once and never quit, so every posted task in the process runs on
		// it in post order.
		if (handler == null) {
			synchronized (APExtStepManager.class) {
				if (handler == null) {
					HandlerThread handlerThread = new HandlerThread(
							"ext-step-thread");
					handlerThread
							.setPriority(Thread.MAX_PRIORITY);// 最大优先级
					handlerThread.start();
					handler = new Handler(handlerThread.getLooper());
				}
			}
		}
		return handler;
	}

	public static void postDelayed2(final Runnable r) {
		// The wrapped task runs after a 500 ms delay.
		getHandler().postDelayed(new SafeRunnable(r), 500);
	}

	/**
	 * Flushes the current buffer; a null buffer, before any reading is added, only triggers the
	 * config reload and log flush.
	 */
	public final void flush2() {
		// 内存数据写入sp缓存中
		flushStepInfo(stepInfoList);
	}

	/**
	 * 将最新的APStepInfo添加至内存列表中 并且根据条件是否新添至sp文件中
	 * 
	 * @param stepInfo
	 */
	public final void addStepInfo(final APStepInfo stepInfo) {
		// Only readings whose time value is even are traced.
		if ((stepInfo.getTime() & 1) == 0L) {
			LoggerFactory.getTraceLogger().info("PedoMeter","APExtStepManager#add StepInfo : "
					+ stepInfo.getBiz() + "|" + stepInfo.getSteps() + "|" + stepInfo.getTime());
		}

		// APExtStepManager单例只会初始化一次，lastStepInfo获得上次启动时候的步数信息
		if (lastStepInfo == null) {
			// 获取本地sp中的最后一个值
			APStepInfo lastStepInfo = null;
			// On the first reading after the singleton is created, the baseline is loaded from the
			// last saved entry. With no saved history, the incoming reading itself becomes the
			// baseline, so the threshold counts from it.
			String stepRecord = MultiProcessSpUtils.getString(
					this.context, "stepRecord");
			if (!TextUtils.isEmpty(stepRecord)) {
				List<APStepInfo> lastArr = JsonUtils.parseArray(
						stepRecord, APStepInfo.class);
				if (lastArr != null) {
					int lastArrSize = lastArr.size();
					if (lastArrSize > 0) {
						lastStepInfo = lastArr.get(lastArrSize - 1);
					}
				}
			}
			
			if(lastStepInfo != null){				
				this.lastStepInfo = lastStepInfo;
			}else{
				this.lastStepInfo = stepInfo;
			}
			

		}
		if (stepInfoList == null) {
			stepInfoList = new ArrayList();
		}

		// 两次相同步数，不写入内存
		int size = stepInfoList.size();
		// A reading with the same step count as the newest buffered one only moves that entry's
		// time forward. Example: buffer ends {300 steps, t1}, and a new {300, t2} turns it into
		// {300, t2}.
		if (size > 0) {
			APStepInfo lastFromList = (APStepInfo) stepInfoList.get(size - 1);
			if (stepInfo.getSteps() == lastFromList.getSteps()) {
				LoggerFactory.getTraceLogger().info("PedoMeter",
						"APExtStepManager#addStepInfo:same steps, not add");
				lastFromList.setTime(stepInfo.getTime());
				return;
			}
		}

		// 将最新的传感器数据记录到内存的list中去
		stepInfoList.add(stepInfo);

		if (lastStepInfo != null) {
			// 判断当前获取到的步数和上次记录sp的步数之差是否达到阈值,达到了就记录到sp中
			if (stepInfo.getSteps() - lastStepInfo.getSteps() >= ConfigModel.stepCountToFlush) {
				// A flush happens only when the steps gained since the baseline reach the
				// threshold and verifySpeed accepts the pair. Example: with baseline 1000 and
				// threshold 500, a reading of 1499 is only buffered, while 1500 can flush.
				if (CommonUtils.verifySpeed(this.context, lastStepInfo,
						stepInfo)) {// 验证速度计算
					flushStepInfo(stepInfoList);
				}
			}
		} else {
			LoggerFactory.getTraceLogger().error("PedoMeter",
					"APExtStepManager#addStepInfo mLastSaveStepInfo == null !!!");
		}
	}

	/**
	 * 触发上报可能性的接口
	 * 
	 * @param getSteps
	 *             true-只获取步数，false-上传步数
	 */
	public final void notifyUpload(boolean getSteps) {
		// With an empty buffer, the service start is queued as a StartServiceTask 500 ms later on
		// the step thread; otherwise it starts at once on the caller's thread.
		if (stepInfoList == null || stepInfoList.isEmpty()) {
			LoggerFactory.getTraceLogger()
					.info("PedoMeter",
							"APExtStepManager#notifyUpload stepInfoList isEmpty");
			APExtStepManager.postDelayed2(new StartServiceTask(this, getSteps));
		} else {
			// 如果有缓存数据马上刷入文件
			LoggerFactory.getTraceLogger().info("PedoMeter",
					"APExtStepManager#notifyUpload stepInfoList has value");
			startStepService(getSteps);
		}
	}

	/**
	 * 启动上报APMainStepService
	 * 
	 */
	void startStepService(boolean getSteps) {
       // 强制走一次数据刷入步骤
       flush2();

		// The flush runs before the start, so buffered readings are already in stepRecord; cmd is
		// getSteps or upload.
		final Intent mainStepService = new Intent(this.context,APMainStepService.class);
		
		Bundle pBundle = new Bundle();
		pBundle.putString("cmd", getSteps ? "getSteps" : "upload");
		mainStepService.putExtras(pBundle);
		
		try {
			// A failed start is only logged; configs are still reloaded and logs flushed.
			this.context.startService(mainStepService);
		} catch (Throwable t) {
			LoggerFactory.getTraceLogger().error("PedoMeter", t);
		}

		ConfigModel.reloadAllConfigsInPushProc("time_to_trigger");

		// log
		LoggerFactory.getLogContext().flush("applog", false);
	}
}
