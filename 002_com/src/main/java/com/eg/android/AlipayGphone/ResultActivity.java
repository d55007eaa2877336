/*
 * Extends the inherited auth result screen only to write a trace log line on creation; all other
 * behaviour comes from the parent activity.
 */
package com.eg.android.AlipayGphone;

import android.os.Bundle;

import com.ali.user.mobile.login.ui.TaobaoAuthResultActivity;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class ResultActivity extends TaobaoAuthResultActivity {
	private static final String logTag = ResultActivity.class.getSimpleName();
	
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        // Logs after super returns, so the parent's setup has already run.
        LoggerFactory.getTraceLogger().info(logTag, ResultActivity.class.getName() + " onCreate xml no style");
    }  

}
