/*
 * Adds view callbacks and background execution to the removal activity through the
 * androidannotations API. onCreate registers this activity with a private notifier and then calls
 * setContentView. Every setContentView variant fires that notifier, so onViewChanged runs
 * initContent each time content is set. kickOut, stopQrcode and stopShareCode are handed to
 * BackgroundExecutor as tasks, and the private super wrappers run the parent bodies.
 */
package com.alipay.mobile.contactsapp.ui;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KickPeopleOutActivity_
    extends KickPeopleOutActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public KickPeopleOutActivity_()
    {
    }

    // 供后台任务调用父类实现
    static void callSuperStopShareCode(KickPeopleOutActivity_ activity)
    {
        activity.superStopShareCode();
    }

    static void callSuperKickOut(KickPeopleOutActivity_ activity, ContactAccount account)
    {
        activity.superKickOut(account);
    }

    static void callSuperStopQrcode(KickPeopleOutActivity_ activity)
    {
        activity.superStopQrcode();
    }

    @Override
    public final void kickOut(ContactAccount account)
    {
        // The parent kickOut waits for a synchronous RPC result, so the call is run off the
        // calling thread here.
        BackgroundExecutor.execute(new KickPeopleOutTask(this, "", "", account));
    }

    @Override
    public final void stopQrcode()
    {
        // Stopping the QR code goes through KickPeopleSubmitTask and stopping the share code
        // through KickPeopleInitTask; both tasks get this activity.
        BackgroundExecutor.execute(new KickPeopleSubmitTask(this, "", ""));
    }

    @Override
    public final void stopShareCode()
    {
        BackgroundExecutor.execute(new KickPeopleInitTask(this, "", ""));
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the previous notifier is restored; the override below still fires
        // viewNotifier, which triggers initContent.
        setContentView(R.layout.layout_kick_people_out);
    }

    public final void onViewChanged(HasViews hasviews)
    {
        initContent();
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewNotifier.notifyViewChanged(this);
    }

    private void superStopShareCode()
    {
        super.stopShareCode();
    }

    private void superKickOut(ContactAccount account)
    {
        // Direct super call, so the override that schedules a background task is not entered
        // again.
        super.kickOut(account);
    }

    private void superStopQrcode()
    {
        super.stopQrcode();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
