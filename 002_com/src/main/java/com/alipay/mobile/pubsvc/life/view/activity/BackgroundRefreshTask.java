/*
 * Runs the activity's message loading as a BackgroundExecutor task with the given id and tag.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class BackgroundRefreshTask extends BackgroundExecutor.Task
{
    final CcMsgListActivity_ activity;

    BackgroundRefreshTask( CcMsgListActivity_ activity, String id, String tag )
    {
        super( id, 0, tag );
        this.activity = activity;
    }

    @Override
    public final void execute()
    {
        try
        {
            CcMsgListActivity_.callSuperLoadMessages(activity);
        }
        catch ( Throwable throwable )
        {
            // Passes any failure, errors included, to the process-wide default handler with the
            // worker thread, so execute itself returns normally.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException( Thread.currentThread(), throwable );
        }
        return;
    }
}
