/*
 * An Android service whose binder is the DynamicReleaseContext singleton and whose lifecycle
 * registers processors on that singleton and removes them again. onCreate first registers the
 * bundle processor directly. It then tries a hotpatch processor built through its Context
 * constructor and a cmd processor obtained by reflection, and a failure of either is logged and
 * skipped. Registration replays queued work, so entities that arrived before the service was
 * created are processed during onCreate. onDestroy unregisters all three types, after which new
 * requests are queued again.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle.BundleProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;

import java.lang.reflect.Constructor;

/**
 * 动态更新处理服务，注册各类处理器。
 */
public class DynamicReleaseProcessService extends Service {

	@Override
	public IBinder onBind(Intent intent) { 
		// Clients get the same singleton that onCreate populates, so their calls reach the
		// registered processors.
		DynamicReleaseContext context = DynamicReleaseContext.getInstance(getApplicationContext());
		LoggerFactory.getTraceLogger().debug("DynamicRelease",  "DynamicReleaseProcessService.onBind(intent=" + intent + ")");
		return context;
	}  
 
	@Override
	public void onCreate() { 
		super.onCreate();
		LoggerFactory.getTraceLogger().debug("DynamicRelease",  "DynamicReleaseProcessService.onCreate()");
		DynamicReleaseContext context = DynamicReleaseContext.getInstance(getApplicationContext());
		// The bundle processor is registered unconditionally and before the reflective ones.
		context.registerDynamicReleaseProcessor(DynamicResourceBizType.BUNDLE.name(), new BundleProcessor(getApplicationContext()));
		try {
		    // The class is loaded by name, so its absence ends up in the catch below and does not
		    // stop service creation.
		    Class clazz = Class.forName("com.alipay.android.phone.mobilecommon.dynamicrelease.processor.hotpatch.HotpatchProcessor");
            Constructor ctor = clazz.getConstructor(new Class[] { Context.class });
            ctor.setAccessible(true);
            DynamicReleaseProcessor hotpatchProcessor = (DynamicReleaseProcessor)ctor.newInstance(new Object[] { getApplicationContext() });
		    if (hotpatchProcessor != null) {
		        LoggerFactory.getTraceLogger().debug("DynamicRelease",  "register hotpatchProcessor");
		        context.registerDynamicReleaseProcessor(DynamicResourceBizType.HOTPATCH.name(), hotpatchProcessor);
            } else {
                LoggerFactory.getTraceLogger().debug("DynamicRelease",  "no hotpatchProcessor");
            }
        } catch (Throwable t) {
		    LoggerFactory.getTraceLogger().error("DynamicRelease",  "no hotpatchProcessor ", t);
        }
		try {
            // A null result from the reflective call means no cmd processor is registered.
            DynamicReleaseProcessor cmdProcessor = (DynamicReleaseProcessor) ReflectUtil.invokeMethod("com.alipay.android.phone.mobilesdk.cmd.CmdProcessor", "g",
                    new Class[] { Context.class }, new Object[] { getApplicationContext() });
		    if (cmdProcessor != null) {
		        LoggerFactory.getTraceLogger().debug("DynamicRelease",  "register cmdProcessor");
		        context.registerDynamicReleaseProcessor(DynamicResourceBizType.CMD.name(), cmdProcessor);
            } else {
                LoggerFactory.getTraceLogger().debug("DynamicRelease",  "no cmdProcessor");
            }
        } catch (Throwable t) {
		    // Only the message is logged here, without the stack trace that the hotpatch branch
		    // logs.
		    LoggerFactory.getTraceLogger().error("DynamicRelease",  "no cmdProcessor, " + t.getMessage());
        }
	}
	
	@Override
	public void onDestroy() {
	    // Unregistering does not touch queues, so requests that arrive after this are held until
	    // the next registration.
	    DynamicReleaseContext context = DynamicReleaseContext.getInstance(getApplicationContext());
        context.unregisterDynamicReleaseProcessor(DynamicResourceBizType.HOTPATCH.name());
        context.unregisterDynamicReleaseProcessor(DynamicResourceBizType.BUNDLE.name());
        context.unregisterDynamicReleaseProcessor(DynamicResourceBizType.CMD.name());
        LoggerFactory.getTraceLogger().debug("DynamicRelease",  "DynamicReleaseProcessService.onDestroy()");
        super.onDestroy();
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		LoggerFactory.getTraceLogger().debug("DynamicRelease",  "DynamicReleaseProcessService.onUnbind(intent=" + intent + ")"); 
		// Returns the base Service result.
		return super.onUnbind(intent);
	}
}
