package com.alibaba.ais.vrplayer.interf.event;

import android.os.Handler;
import android.os.Message;

/**
 * The default constructor binds this handler to the Looper of the creating thread.
 */
public class GLSurfaceEventHandler extends Handler
{

	private GLSurfaceViewEventListener listener;

	@Override
	public void handleMessage(Message msg)
	{
		if (listener != null)
		{
			// Messages are not dispatched to the listener.
		}
	}
}
