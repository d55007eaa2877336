/*
 * Handles each drawn pattern while a pattern is being set: it stores a valid first drawing, then
 * compares the second drawing with it.
 */
package com.alipay.mobile.security.gesture.component;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 这里会被回调两次（需要输入确认密码），
 */
final class SetPatternCallback
    implements PatternInputListener
{

	SetPatternCallback(AlipaySetPattern pattern)
    {
        this.pattern = pattern;
    }

    final AlipaySetPattern pattern;

	public void onPatternInput(String input) {
		/**第一次输入时画的图案可用，接着开始第二次输入。*/
		if (pattern.pattern == null) {
			// A null or short first input is rejected, and the stored pattern stays null.
			if (input != null && input.length() >= LockView.MINSELECTED) {
				pattern.onFirstPatternDrawn(pattern.lockIndicator, input);
			} else {
				pattern.showPasswordTooShort();
			}
		} else if (pattern.pattern.equals(input)) {
			/**第二次输入时，两次相等。*/
			if(pattern.mPatternChangeListener!=null){
				LoggerFactory.getTraceLogger().debug("AlipaySetPattern", "setting gesture password success, on pattern change");
				pattern.mPatternChangeListener.onSetViewEvent(com.alipay.mobile.security.gesture.component.AlipaySetPattern.SetViewEvent.SETSUCCESS, input);
				return;
			}
		} else {
			pattern.showPatternMismatch();
			return;
		}
		// Runs after any first input and after a match with no listener; success with a listener
		// and a mismatch return earlier.
		pattern.lockView.clear();
	}
}
