/*
 * Click handler that restarts pattern setting: it drops the first pattern, hides the title bar's
 * generic button and restores the draw prompt.
 */
package com.alipay.mobile.security.gesture.component;

import android.view.View;

import com.alipay.mobile.gesturebiz.R;

final class ResetPatternClickListener
    implements android.view.View.OnClickListener
{

    ResetPatternClickListener(AlipaySetPattern pattern)
    {
        this.pattern = pattern;
    }

    final AlipaySetPattern pattern;

    public void onClick(View view)
    {
        // With the stored pattern cleared, the next input is treated as a first drawing again.
        this.pattern.pattern = null;
        this.pattern.titleBar.setGenericButtonVisiable(false);
        if(null != this.pattern.topDescription)
        {
            this.pattern.topDescription.setVisibility(View.VISIBLE);
            this.pattern.topDescription.setTextColor(this.pattern.getResources().getColor(R.color.text_draw_gesture_color));
            this.pattern.topDescription.setText(R.string.gesture_drawPattern);
            // The indicator is cleared only when a top description view exists.
            this.pattern.lockIndicator.clear();
        }
    }
}
