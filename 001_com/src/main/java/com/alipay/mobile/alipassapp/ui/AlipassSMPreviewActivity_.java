/*
 * Adds the threading behind AlipassSMPreviewActivity's annotations. queryPreviewData and
 * addSMAlipass are re-dispatched as BackgroundExecutor tasks, and displayContainer is posted to
 * the UI thread through UiThreadExecutor with zero delay; each one then calls the parent's
 * implementation. Every setContentView overload notifies this instance's view-changed notifier
 * after the layout changes. onCreate installs that notifier only while init_ and the parent's
 * onCreate run, then restores the previous one. internalFindViewById gives notifier listeners view
 * lookup through findViewById.
 */
package com.alipay.mobile.alipassapp.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassPreviewReq;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlipassSMPreviewActivity_ extends AlipassSMPreviewActivity
    implements HasViews
{

    /**
     * Per-instance notifier that the setContentView overloads fire after each layout change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AlipassSMPreviewActivity_()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    public final void onCreate(Bundle savedInstanceState)
    {
        // replaceNotifier returns the notifier that was installed, and it is put back afterwards.
        // Only registrations made during init_ and super.onCreate go to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Registers nothing, so this class binds no views through the notifier.
     */
    private void init_(Bundle savedInstanceState)
    {
    }

    /**
     * Returns at once and runs the parent's blocking RPC on a background task. A RuntimeException
     * from it is caught and logged so it does not escape the task; other throwables are not
     * caught.
     */
    public final void queryPreviewData(final PassPreviewReq req)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {

            public void execute()
            {
                try
                {
                    AlipassSMPreviewActivity_.super.queryPreviewData(req);
                }
                catch(RuntimeException e)
                {
                    Log.e("", "", e);
                }
            }


        });
    }

    /**
     * RPC callbacks may call this from a worker thread. Posting to the UI thread with a 0 ms delay
     * makes the parent's view changes run on the main thread.
     */
    public final void displayContainer(final boolean add)
    {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                AlipassSMPreviewActivity_.super.displayContainer(add);
            }

        }
, 0L);
    }

    /**
     * Same background dispatch as queryPreviewData: the parent's add RPC runs off the caller's
     * thread, and a RuntimeException is logged rather than rethrown.
     */
    public final void addSMAlipass()
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {

            public void execute()
            {
                try
                {
                    AlipassSMPreviewActivity_.super.addSMAlipass();
                }
                catch(RuntimeException e)
                {
                    Log.e("", "", e);
                }
            }


        });
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
