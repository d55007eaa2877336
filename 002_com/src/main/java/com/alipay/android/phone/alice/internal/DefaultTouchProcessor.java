/*
 * Fallback TouchProcessor that AliceTouchListener uses when none is supplied. Each callback only
 * logs an error under the listener's tag, so gestures have no effect.
 */
package com.alipay.android.phone.alice.internal;

import com.alipay.android.phone.device.Ant3DLog;

final class DefaultTouchProcessor implements TouchProcessor
{

    final AliceTouchListener owner;

    DefaultTouchProcessor(AliceTouchListener paramAliceTouchListener)
    {
        owner = paramAliceTouchListener;
    }

    public final void onScale(float scale)
    {
        Ant3DLog.error("AliceTouchListener", "mDefaultTouchProcessor scale");
    }

    public final void onRotate(float x, float y)
    {
        Ant3DLog.error("AliceTouchListener", "mDefaultTouchProcessor rotate");
    }

    public final void onGesture(int gestureType, float x, float y, float direction)
    {
        Ant3DLog.error("AliceTouchListener", "mDefaultTouchProcessor aliceOnGesture");
    }

    public final void onMove(float dx, float dy)
    {
        Ant3DLog.error("AliceTouchListener", "mDefaultTouchProcessor move");
    }

    public final String onNodePick(float x, float y)
    {
        Ant3DLog.error("AliceTouchListener", "mDefaultTouchProcessor nodePick");
		// Returning null makes the listener's TextUtils.isEmpty check treat every tap as hitting
		// no node, so no click listener fires.
		return null;
    }
}
