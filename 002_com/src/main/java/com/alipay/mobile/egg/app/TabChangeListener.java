/*
 * Receives launcher tab-change broadcasts and, for one specific data value, schedules
 * EggConfigSyncTask, which calls back into deleteOriginEggDir. The receive handler and each
 * File.delete are routed through AliAspectCenter. Each of these sites builds a join point from a
 * static part made in the class initializer, wraps the real work in a closure and hands that to
 * the aspect. The static body methods hold the actual logic, so behavior changes belong there and
 * not in the wrapping methods.
 */
package com.alipay.mobile.egg.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class TabChangeListener extends BroadcastReceiver {

	/**
	 * Static descriptors built once by initJoinPoints; each call site combines one with its
	 * current arguments into a per-call join point.
	 */
	private static JoinPoint.StaticPart onReceiveJoinPoint;
	private static JoinPoint.StaticPart deleteFileJoinPoint;
	private static JoinPoint.StaticPart deleteDirJoinPoint;

	static {
		initJoinPoints();
	}

	// 切面织入使用的静态连接点
	private static void initJoinPoints() {
		// Runs from the static initializer, so all three descriptors exist before any instance
		// receives a broadcast or deletes a file.
		Factory factory = new Factory("TabChangeListener.java", TabChangeListener.class);
		onReceiveJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.egg.app.TabChangeListener",
				"android.content.Context:android.content.Intent", "context:intent", "", "void"), 25);
		deleteFileJoinPoint = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 85);
		deleteDirJoinPoint = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 89);
	}

	// 经由 AliAspectCenter 切面执行
	@Override
	public void onReceive(final Context context, final Intent intent) {
		// The closure's run reads the array built here in this exact order: listener, context,
		// intent, join point; reordering it breaks the casts in OnReceiveClosure.
		JoinPoint point = Factory.makeJP(onReceiveJoinPoint, this, this, context, intent);
		AliAspectCenter center = AliAspectCenter.aspectOf();
		center.doAspect(new OnReceiveClosure(new Object[]{this, context, intent, point}).linkClosureAndJoinPoint(69648));
	}

	static final void onReceiveBody(TabChangeListener listener, Context context, Intent intent, JoinPoint point) {

		if (intent == null) {
			return;
		}

		String data = intent.getStringExtra("data");
		// Only a data extra exactly equal to this value goes on; a missing extra gives null and
		// also returns.
		if (!"20000217".equals(data)) {
			return;
		}

		// 同步并删除
		TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
		// The sync and delete work goes to the normal-priority executor, so file and storage
		// access stays off the receiving thread.
		taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new EggConfigSyncTask(listener));
	}

	static final boolean deleteFileBody(TabChangeListener listener, File file, JoinPoint point) {
		return file.delete();
	}

	static final boolean deleteDirBody(TabChangeListener listener, File file, JoinPoint point) {
		return file.delete();
	}
	
	private boolean isCanUseSDCard() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Removes the eggconfig folder under this package's external cache path, and only when
	 * external storage is mounted and that path is an existing directory.
	 */
	final void deleteOriginEggDir() {
		if (isCanUseSDCard()) {
			File target = new File(Environment.getExternalStorageDirectory(), "/Android/data/" + LauncherApplicationAgent.getInstance().getApplicationContext().getApplicationInfo().packageName + "/cache/eggconfig");
			if (target.exists() && target.isDirectory()) {
				deleteDirWihtFile(target);
			}
		}
	}

	/**
	 * Deletes depth first: files, then subdirectories recursively, then the directory itself,
	 * because File.delete fails on a non-empty directory. Delete results are discarded, and an
	 * exception is logged and stops the walk. A directory that cannot be listed returns early and is
	 * not itself deleted.
	 */
	private void deleteDirWihtFile(File dir){
		try {
			File[] files = dir.listFiles();
			if (files == null) {// 无法列出
				return;
			}

			for (File f : files) {
				if (f.isFile()) {
					JoinPoint point = Factory.makeJP(deleteFileJoinPoint, this, f);
					AliAspectCenter center = AliAspectCenter.aspectOf();
					// The boxed delete result is unboxed and dropped; a file that fails to delete
					// stays, and then the delete of its parent directory fails as well.
					Conversions.booleanValue(center.doAspect(new DeleteFileClosure(new Object[]{this, f, point}).linkClosureAndJoinPoint(4112)));
				} else if (f.isDirectory()) {
					deleteDirWihtFile(f);
				}
			}
			JoinPoint point = Factory.makeJP(deleteDirJoinPoint, this, dir);
			AliAspectCenter center = AliAspectCenter.aspectOf();
			Conversions.booleanValue(center.doAspect(new DeleteDirClosure(new Object[]{this, dir, point}).linkClosureAndJoinPoint(4112)));
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("TabChangeListener", e);
		}
	}
}
