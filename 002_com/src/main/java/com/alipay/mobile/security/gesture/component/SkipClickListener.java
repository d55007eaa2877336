/*
 * Click handler for the skip button of a pattern-setting screen: it forwards SKIPCLICK with a null
 * string to the screen's change listener.
 */
package com.alipay.mobile.security.gesture.component;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class SkipClickListener
    implements android.view.View.OnClickListener
{

    SkipClickListener(AlipaySetPattern pattern)
    {
        this.pattern = pattern;
    }

    final AlipaySetPattern pattern;

    public void onClick(View view)
    {
		// Without a registered listener, the click is ignored.
		if(pattern.mPatternChangeListener!=null){
			LoggerFactory.getTraceLogger().debug("AlipaySetPattern", "click skip btn, on pattern change");
			pattern.mPatternChangeListener.onSetViewEvent(com.alipay.mobile.security.gesture.component.AlipaySetPattern.SetViewEvent.SKIPCLICK, null);
		}
    }
}
