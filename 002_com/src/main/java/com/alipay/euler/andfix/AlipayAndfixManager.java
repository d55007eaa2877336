/*
 * Decides when to wipe installed hot patches after a native crash. During init it reads the newest
 * file in the app's private "crash" directory and scans it for a startup-crash marker. If there is
 * no marker, it matches the whole text against a clean regex, which is read once from the
 * "DynamicRelease" preferences. It then registers a crash-upload listener that sends later crash
 * text down the same two paths. When either path fires, it clears AndFix patches through its own
 * PatchManager, and in the main process DexPatch patches too, and records a behavior event. The
 * single instance exists only after createInstance runs; getInstance returns null before that.
 */
package com.alipay.euler.andfix;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.hotpatch.ApiLevelChanged;
import com.alipay.dexpatch.DexPatchManager;
import com.alipay.euler.andfix.patch.PatchManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.nativecrash.NativeCrashHandlerApi;
import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.StringUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

public class AlipayAndfixManager {
	static final String TAG = "DynamicRelease_AndFix";
    
    /**
     * Preference key in the "DynamicRelease" file whose string value becomes the clean regex on
     * the first filter call.
     */
    public static final String KEY_HOTPATCH_CLEAN_PATTERN = "hotpatch_clean_pattern";
	
	static final String APP_RUNNING = "App_Running";
	
	/**
	 * Set once by createInstance and never reset.
	 */
	private static AlipayAndfixManager instance;
	private PatchManager patchManager;
	private final Context context;
	/**
	 * While null, filter never clears anything.
	 */
	private Pattern cleanPatchPattern;
	/**
	 * Guards the one-time preference read in filter; set before the read so an absent value is not
	 * looked up again.
	 */
	private boolean cleanPatternLoaded = false;
	
	private AlipayAndfixManager(Context context) {
		LoggerFactory.getTraceLogger().debug(TAG, "AlipayAndfixManager() => new PatchManager()");
		// The application context is kept so the long-lived singleton does not hold the caller's
		// context.
		this.context = context.getApplicationContext();
		patchManager = new PatchManager(context, new AlipayLogger());
	}
	
	/**
	 * Picks the crash file with the largest lastModified; on a tie the first file listed wins.
	 */
	private void handleLastCrash(Context context) {
		File crashDir = context.getDir("crash", Context.MODE_PRIVATE);
		if (crashDir.exists() && crashDir.isDirectory()) {
			long lastModifiedMax = 0L; // 最近修改的一个文件
			File toAnalyse = null;
			File[] files = crashDir.listFiles();
			if (files != null && files.length > 0) {
				for (File file : files) {
					long lastModified = file.lastModified();
					if (lastModified > lastModifiedMax) {
						lastModifiedMax = lastModified;
						toAnalyse = file;
					}
				}
				// A fresh stream is opened for the second pass because handleNativeCrash reads the
				// first one to the end and closes it.
				boolean handled = false;
                try {
                    handled = this.handleNativeCrash(new FileInputStream(toAnalyse), "App_StartUp");
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().warn(TAG, e);
                }
				
				// The clean regex is tried only when no startup marker was found or the scan
				// threw.
				if (!handled) {
                    try {
                    	String log = StreamUtil.streamToString(new FileInputStream(toAnalyse));
                    	this.filter(log);
                    } catch (IOException e) {
                        LoggerFactory.getTraceLogger().warn(TAG, e);
                    }
				}
			}
		}
	}
	
	/**
	 * 在NativeCrash时，检测是否启动期崩溃。
	 * 如果是，则清理patch文件，保证APP重启后不会载入补丁。
	 */
	final boolean handleNativeCrash(InputStream inputStream, String scene) {
		// Returns true only for a line that starts with "StartupCrash" and contains "true":
		// "StartupCrash=true" matches, "StartupCrash=false" does not. Any exception gives false.
		InputStreamReader reader = null;
		boolean startupCrash = false;
		try {
			// 检查本次文件中是否包含"StartupCrash"标记，如果包含，说明APP在启动期就crash了；
			// 而引起启动期崩溃的原因，很有可能是补丁文件导致的。
			// 如果是启动期崩溃，则清理补丁文件，这样下次启动时，就不会因为同一个补丁再次触发启动期崩溃。
			reader = new InputStreamReader(inputStream);
			BufferedReader bufferedReader = new BufferedReader(reader, 8 * 1024/* 8k */);
			String line = null;
			while ((line = bufferedReader.readLine()) != null) {
				if (line.startsWith("StartupCrash") && line.contains(Boolean.toString(true))) {
					startupCrash = true;
					break;
				}
			}
			if (startupCrash) {
				LoggerFactory.getTraceLogger().error(TAG, "AlipayAndfixManager.handleNativeCrash(" + scene + "): " + line);
				// isForce is true only for the live upload scene "App_Exit" and false for the
				// "App_StartUp" file scan.
				AlipayLogger.writeLog("App_Exit".equals(scene));
				// 记录 native crash 次数
				this.context.getSharedPreferences("framework_preferences", Context.MODE_PRIVATE).edit().putInt("native_crash_times", 1).commit();
				this.patchManager.cleanPatches(false); // 清理 AndFix 补丁
				
				// 清理 DexPatch 补丁
				if (LoggerFactory.getProcessInfo().isMainProcess() && DexPatchManager.getInstance() != null) {
					DexPatchManager.getInstance().cleanPatches(false, false);
				}
            }
			return startupCrash;
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().warn(TAG, e);
			return false;
		} finally {
			// Closing the reader also closes the caller's stream.
			StreamUtil.closeSafely(reader);
		}
	}

	/**
	 * Double-checked creation: the context is used only by the first call, and later calls return
	 * the existing instance.
	 */
	public static AlipayAndfixManager createInstance(Context context) {
		if (instance == null) {
			synchronized (AlipayAndfixManager.class) {
				if (instance == null) {
					instance = new AlipayAndfixManager(context);
				}
			}
		}
		return instance;
	}

	public static AlipayAndfixManager getInstance() {
        return instance;
    }

	/**
	 * 收到崩溃日志，先进行过滤。
	 * @param log 崩溃日志内容
	 * @return 始终为 false
	 */
    public boolean filter(String log) {
    	// Locks on the instance, so it cannot run at the same time as setCleanPatchPattern.
    	synchronized (this) {
    		if (!this.cleanPatternLoaded) {
    			this.cleanPatternLoaded = true; // 只能尝试取一次
    			SharedPreferences preferences = this.context.getSharedPreferences("DynamicRelease", Context.MODE_MULTI_PROCESS);
    			String cleanPattern = preferences.getString(AlipayAndfixManager.KEY_HOTPATCH_CLEAN_PATTERN, null);
    			if (cleanPattern != null) {
    				this.setCleanPatchPattern(cleanPattern);
    			}
    		}
    		// find() matches anywhere in the text, so the pattern "libx\.so" clears patches for
    		// any log that mentions that library.
    		if (this.cleanPatchPattern != null && log != null && cleanPatchPattern.matcher(log).find()) {
				LoggerFactory.getTraceLogger().debug(TAG, "cleanPatchPattern.filter()==true. Go to cleanPatches()");
				AlipayLogger.writeLog(true);
				this.patchManager.cleanPatches(false);
				// 清理 DexPatch 补丁
				if (LoggerFactory.getProcessInfo().isMainProcess() && DexPatchManager.getInstance() != null) {
					DexPatchManager.getInstance().cleanPatches(false, false);
				}
			}
		}
    	// Always false, so callers cannot learn whether patches were cleared.
    	return false;
    }
    
    public PatchManager getPatchManager() {
    	return this.patchManager;
    }
    
    /**
     * 初始化。
     * 
     * @param appVersion 版本号
     * @param isDebug 是否调试模式
     */
    public PatchManager init(String appVersion, boolean isDebug) {
		long startTime = System.currentTimeMillis();
		LoggerFactory.getTraceLogger().debug(TAG, "PatchManager.init(versionName=" + appVersion + ", debuggable=" + isDebug + ")");

		// Runs before patchManager.init, so a patch blamed for the previous crash is removed
		// before the manager initialises.
		this.handleLastCrash(this.context);
		this.initCrashOnStartup();
		this.patchManager.init(appVersion, isDebug);
		
		ApiLevelChanged.processApiLevelChanged(this.context, this.patchManager);
		
		long endTime = System.currentTimeMillis();
		LoggerFactory.getTraceLogger().info(TAG, "AlipayAndfixManager.init() cost " + (endTime - startTime) + " ms.");
		return this.patchManager;
	}
    
    /**
     * 开启启动期使用AndFix监听。
     * 启动期间如果APP crash，则认为是热修复问题，删除热修复文件。
     */
    public void initCrashOnStartup() {
    	NativeCrashHandlerApi.setOnNativeCrashUploadListener(new NativeCrashHandlerApi.OnNativeCrashUploadListener() {
			@Override
			public void onUpload(String content) {
				// The choice comes from StartupSafeguard's flag, not from the text. A null log
				// becomes empty text, which has no marker, and in that case filter is not tried.
				boolean isStartupCrash = StartupSafeguard.getInstance().isStartupCrash();
				// The crash text is masked in the trace log; only whether it was null is shown.
				LoggerFactory.getTraceLogger().warn(TAG, "OnNativeCrashUpload(log=[" + (content == null ? "null" : "****") + "]), startupCrash=" + isStartupCrash);
				if (isStartupCrash) {
					AlipayAndfixManager.this.handleNativeCrash(new ByteArrayInputStream((content == null ? "" : content).getBytes()), "App_Exit");
				} else {
					AlipayAndfixManager.this.filter(content);
				}
            }
        });
    }
	
	/**
	 * 设置清除补丁的正则表达式。在Crash分析的onUpload()发现正则匹配成功后，删除全部补丁。
	 */
	public void setCleanPatchPattern(String cleanPattern) {
		synchronized (this) {
			LoggerFactory.getTraceLogger().debug(TAG, "setCleanPatchPattern(" + cleanPattern + ")");
			// Null or empty input removes the pattern. An invalid regex is only logged and leaves
			// the previous pattern in place.
			if (!StringUtil.isEmpty(cleanPattern)) {
				try {
					this.cleanPatchPattern = Pattern.compile(cleanPattern);
				} catch (Throwable t) {
					LoggerFactory.getTraceLogger().warn(TAG, t);
				}
			} else {
				this.cleanPatchPattern = null;
			}
		}
	}

}
