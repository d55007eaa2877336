/*
 * Runs on the executor after the app goes to the background and reads the switch, page list and
 * text from ConfigService. When the backgrounded activity's class name starts with a listed
 * prefix, it posts a ToastTask with the prompt text to the main looper. Any Throwable is logged,
 * not thrown.
 */
package com.alipay.mobile.security;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * 后台运行检测任务
 * 
 */
final class BgPromptTask implements Runnable{
    final String className;
    final BgRunningPrompter prompter;
    
    BgPromptTask(BgRunningPrompter prompter, String className) {
        this.prompter = prompter;
        this.className = className;
    }
    
	@Override
	public void run() {
		try {
			MicroApplicationContext appContext = AlipayApplication.getInstance().getMicroApplicationContext();
			
			ConfigService configService = (ConfigService) appContext.findServiceByInterface(ConfigService.class.getName());
			// Only the exact value "false" for BgPrompterSwitch stops the check; a missing or
			// other value lets it go on.
			if (configService != null) {
				//若关闭，则不判断后台
				if ("false".equals(configService.getConfig("BgPrompterSwitch"))) {
					LoggerFactory.getTraceLogger().info(BgRunningPrompter.TAG, "BgPrompterSwitch=false");
		    		return;
		    	}
				
				//触发后台提示的Activity类名
				String cfg = configService.getConfig("BgPrompterPage");
				// An empty or missing BgPrompterPage falls back to the login activity as the
				// single prefix.
				if (TextUtils.isEmpty(cfg)) {
					cfg = "com.alipay.mobile.security.login.ui.AlipayUserLoginActivity";
				}
				
				//后台提示文本
		    	String text = null;
		    	
		    	LoggerFactory.getTraceLogger().info(BgRunningPrompter.TAG, "Check BgPrompter, ac="+className+", cfg="+cfg);
		    	
		    	// The value is a "|"-separated list of class-name prefixes; e.g. "a.B|c.D" with
		    	// className "c.D$1" matches at the second entry.
		    	String[] array = cfg.split("\\|");
		    	for (String str: array) {
		    		
		    		// Empty entries, such as the one between "||", are skipped, since
		    		// startsWith("") would match every class.
		    		boolean b = !TextUtils.isEmpty(str) && className.startsWith(str);
		    		if (b) {
		    			//从ConfigService获得提示文本，如果未获得则使用string配置
		    			text = configService.getConfig("BgPrompterText");
		    			if (TextUtils.isEmpty(text)) {
		    				text = appContext.getApplicationContext().getResources().getString(R.string.bg_prompter_text);
		    			}
		    			
		    			//显示后台提示，需要到主线程执行
		    			Application context = appContext.getApplicationContext();
		    			Handler h = new Handler(Looper.getMainLooper());
		    			ToastTask task = new ToastTask(prompter, text, context);
		    			h.post(task);
		    		
		    			// Returning at the first match means a name that fits several prefixes
		    			// still posts only one toast.
		    			return;
		    		}
		    	}
			} else {
				LoggerFactory.getTraceLogger().error(BgRunningPrompter.TAG, "configService not found");
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(BgRunningPrompter.TAG, e);
		}
	}
}
