/*
 * Click handler for the back button of a pattern-setting screen: it forwards a BACKCLICK event,
 * with no pattern string, to the screen's change listener.
 */
package com.alipay.mobile.security.gesture.component;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class BackClickListener
    implements android.view.View.OnClickListener
{

    BackClickListener(AlipaySetPattern pattern)
    {
        this.pattern = pattern;
    }

    final AlipaySetPattern pattern;

    public void onClick(View view)
    {
		// With no listener registered, the click does nothing.
		if(pattern.mPatternChangeListener!=null){
			LoggerFactory.getTraceLogger().debug("AlipaySetPattern", "click back btn, on pattern change");
			pattern.mPatternChangeListener.onSetViewEvent(com.alipay.mobile.security.gesture.component.AlipaySetPattern.SetViewEvent.BACKCLICK, null);
		}
    }
}
