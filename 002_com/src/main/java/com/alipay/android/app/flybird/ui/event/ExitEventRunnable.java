/*
 * Wraps an Exit action in a Runnable that passes it to the stored FlybirdEventHandler each time it
 * runs.
 */
package com.alipay.android.app.flybird.ui.event;

final class ExitEventRunnable
    implements Runnable
{

    final FlybirdEventHandler handler;

    ExitEventRunnable(FlybirdEventHandler flybirdeventhandler)
    {
        handler = flybirdeventhandler;
    }

    public final void run()
    {
        FlybirdActionType flybirdactiontype = new FlybirdActionType(FlybirdActionType.Type.Exit);
        handler.handleEvent(flybirdactiontype);
    }
}
