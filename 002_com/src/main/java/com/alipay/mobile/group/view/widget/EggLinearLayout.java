/*
 * Linear layout that, when an egg effect displayer is set, lets it paint over the children after
 * they are drawn. Errors from that painting are logged and swallowed, so the layout itself still
 * draws.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.egg.displayer.EggsEffectDisplayer;

public class EggLinearLayout extends APLinearLayout {
	private EggsEffectDisplayer	eggsEffectDisplayer;
	
	public EggLinearLayout(Context context) {
		super(context);
	}

	public EggLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children are drawn first, so the effect lands on top of them.
		super.dispatchDraw(canvas);
		if(eggsEffectDisplayer!=null) {
			try {
				eggsEffectDisplayer.drawEggs(this, canvas);
			} catch (Throwable e) {
				LogCatUtil.error("EggLinearLayout", e);
			}
		}
	}
	
	public EggsEffectDisplayer getmEggsEffectDisplayer() {
		return eggsEffectDisplayer;
	}

	public void setmEggsEffectDisplayer(EggsEffectDisplayer mEggsEffectDisplayer) {
		this.eggsEffectDisplayer = mEggsEffectDisplayer;
	}
}
