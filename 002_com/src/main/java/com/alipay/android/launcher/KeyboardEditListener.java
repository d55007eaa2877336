/*
 * Reports each finished keyboard editing session as a behavior log event.
 */
package com.alipay.android.launcher;

import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.commonui.widget.keyboard.KeyboardBehavor;

/**
 * 键盘行为监听器.
 */
class KeyboardEditListener implements KeyboardBehavor {

	@Override
	public void onEditEnd(boolean commit, float usedTime, long contentLen,
			int totalTimes) {
		
        // commit becomes "YES" or "NO" in param1, the used time and content length go as strings
        // in param2 and param3, and totalTimes goes in the ext param "tl".
        new Behavor.Builder("MM_APKEYBOARD")
                .setSeedID("keyboard_behavor")
                .setParam1(commit ? "YES" : "NO")
                .setParam2(Float.toString(usedTime))
                .setParam3(Long.toString(contentLen))
                .addExtParam("tl", Integer.toString(totalTimes))
                .submit();
		
	}

}
