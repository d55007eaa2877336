/*
 * TextureView that draws non-opaque, scales itself slightly on both axes, and sends surface events
 * to the listener it is built with, which Ant3DView supplies as its PlayerState.
 */
package com.alipay.android.phone.wallet.ant3d.widget;

import android.content.Context;
import android.view.TextureView;

import com.alipay.android.phone.device.Ant3DLog;

public class RenderTextureView extends TextureView {
	private final String TAG = "RenderTextureView";
	public RenderTextureView(Context context, LoggingSurfaceTextureListener rendererProcessor) {
		super(context);
		// Non-opaque, so transparent rendered pixels show the layout beneath.
		setOpaque(false);
		// Scaled marginally above 1 on purpose
		setScaleX(1.00001f);
		setScaleY(1.00001f);
		setSurfaceTextureListener(rendererProcessor);
	}

	protected void destroyHardwareResources() {

	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		Ant3DLog.info(TAG, this + " onWindowFocusChanged:" + hasWindowFocus);
	}
}
