/*
 * Runnable that wipes the drawn pattern off the lock view, but only while that view is showing a
 * check error.
 */
package com.alipay.mobile.security.gesture.component;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ClearPatternTask implements Runnable
{
    final AlipaySetPattern pattern;
    
    ClearPatternTask(AlipaySetPattern pattern)
    {
    	this.pattern = pattern;
    }

    public void run()
    {
    	try {
			if ((pattern.lockView != null) && (pattern.lockView.getIsCheckError())) {
				pattern.lockView.clear();
			}
		}
		catch (Exception ex) {
			// Exceptions are logged by message and not rethrown.
			LoggerFactory.getTraceLogger().error("AlipaySetPattern", ex.getMessage());
		}
    }
}
