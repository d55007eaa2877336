/*
 * Extends GLSurfaceView to hold an IGLRender and a touch handler; split mode is forwarded to the
 * renderer, while the width and height updates do nothing in this class.
 */
package com.alibaba.ais.vrplayer.interf;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.alibaba.ais.vrplayer.interf.event.TouchEventHandler;

public class VRGLSurfaceView extends GLSurfaceView
{

	public static int GLSURFACEVIEW_CREATE = 0;
	public static final int GLSURFACEVIEW_CHANGED = 1;

	protected IGLRender mRender;
	protected TouchEventHandler mTouchListener;

	public VRGLSurfaceView(Context context)
	{
		super(context);
	}

	public VRGLSurfaceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public IGLRender getRender()
	{
		return mRender;
	}

	/**
	 * 触摸事件
	 */
	public void setOnTouchEventListener(TouchEventHandler listener)
	{
		mTouchListener = listener;
	}

	public void updateWidth(int width)
	{

	}

	public void updateHeight(int height)
	{

	}

	// 3D分屏
	public void setSplitMode(boolean isSplitMode)
	{
		// mRender is never assigned in this class, so it must be set before this call or a
		// NullPointerException follows.
		mRender.setSplitMode(isSplitMode);
	}

}
