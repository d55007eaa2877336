/*
 * Extends SendSoundLiteFragment so that its result and message callbacks run on the main thread
 * and its three views get bound after the layout exists. Each callback override posts a Runnable
 * with UiThreadExecutor.runTask and no delay, except startWave, which goes to BackgroundExecutor.
 * Posted tasks call a static access method that reaches a private wrapper around the superclass
 * version. Binding follows a fixed order: onCreate registers on this fragment's own notifier,
 * onCreateView keeps rootView, and onViewCreated fires the notifier so that onViewChanged can find
 * the views.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay.Layout2;
import com.alipay.mobile.onsitepay.payer.sound.SoundButtonActivity;
import com.alipay.mobile.onsitepay9.payer.OspTitleBar;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.json.JSONObject;

public final class SendSoundLiteFragment_ extends SendSoundLiteFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this fragment alone; it is fired from onViewCreated to run onViewChanged.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Set in onCreateView; until then findViewById returns null.
     */
    private View rootView;

    public SendSoundLiteFragment_()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    // Lets the posted tasks run the superclass implementations.
    static void accessStartWaveUI(SendSoundLiteFragment_ fragment)
    {
        fragment.superStartWaveUI();
    }

    static void accessOnCashierPayInstallFailed(SendSoundLiteFragment_ fragment, String s)
    {
        fragment.superOnCashierPayInstallFailed(s);
    }

    static void accessOnCashierPayFail(SendSoundLiteFragment_ fragment, String s, boolean flag, String s1)
    {
        fragment.superOnCashierPayFail(s, flag, s1);
    }

    static void accessDoCashierConfirmAndPay(SendSoundLiteFragment_ fragment, JSONObject jsonobject, String s)
    {
        fragment.superDoCashierConfirmAndPay(jsonobject, s);
    }

    static void accessStartWave(SendSoundLiteFragment_ fragment)
    {
        fragment.superStartWave();
    }

    static void accessOnCashierPaySuccess(SendSoundLiteFragment_ fragment, String s)
    {
        fragment.superOnCashierPaySuccess(s);
    }

    static void accessShowErrorMessage(SendSoundLiteFragment_ fragment, String s)
    {
        fragment.superShowErrorMessage(s);
    }

    static void accessShowErrorMessageAndPause(SendSoundLiteFragment_ fragment, String s)
    {
        fragment.superShowErrorMessageAndPause(s);
    }

    static void accessCheckPhoneBlackUI(SendSoundLiteFragment_ fragment, String s)
    {
        fragment.superCheckPhoneBlackUI(s);
    }

    @Override
    public final void checkPhoneBlackUI(String s)
    {
        UiThreadExecutor.runTask("", new ActivityStringRunnable(this, s), 0L);
    }

    @Override
    public final void doCashierConfirmAndPay(JSONObject jsonobject, String s)
    {
        UiThreadExecutor.runTask("", new LiteCashierPayTask(this, jsonobject, s), 0L);
    }

    /**
     * Searches within rootView only, so it returns null before onCreateView has run.
     */
    public final View findViewById(int i)
    {
        if (rootView == null)
        {
            return null;
        } else
        {
            return rootView.findViewById(i);
        }
    }

    @Override
    public final void onCashierPayFail(String s, boolean flag, String s1)
    {
        UiThreadExecutor.runTask("", new LiteShowResultTask(this, s, flag, s1), 0L);
    }

    @Override
    public final void onCashierPayInstallFailed(String s)
    {
        UiThreadExecutor.runTask("", new LiteShowMessageTask(this, s), 0L);
    }

    @Override
    public final void onCashierPaySuccess(String s)
    {
        UiThreadExecutor.runTask("", new LiteShowTipTask(this, s), 0L);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // Swapping in this notifier makes the registration below land on it. Restoring the
        // previous one after super.onCreate keeps later registrations by other objects off this
        // fragment's notifier.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Falls back to inflating sendsound_pay_lite_fragment, unattached, when the superclass
        // returns no view.
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if (rootView == null)
        {
            rootView = layoutinflater.inflate(Layout2.sendsound_pay_lite_fragment, viewgroup, false);
        }
        return rootView;
    }

    /**
     * Binds errorText, titleBar and soundButton by id and then calls initViews, so initViews runs
     * only after all three lookups.
     */
    public final void onViewChanged(HasViews hasviews)
    {
        errorText = (APTextView)hasviews.internalFindViewById(Id.messagePromptText);
        titleBar = (OspTitleBar)hasviews.internalFindViewById(Id.titleBar);
        soundButton = (SoundButtonActivity)hasviews.internalFindViewById(Id.wave_button);
        initViews();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void showErrorMessage(String s)
    {
        UiThreadExecutor.runTask("", new LiteShowStatusTask(this, s), 0L);
    }

    @Override
    public final void showErrorMessageAndPause(String s)
    {
        UiThreadExecutor.runTask("", new LiteShowErrorTask(this, s), 0L);
    }

    /**
     * Unlike the other overrides, this one does not post to the UI thread; it hands the work to
     * BackgroundExecutor.
     */
    @Override
    public final void startWave()
    {
        BackgroundExecutor.execute(new BackgroundTask(this, "", ""));
    }

    @Override
    public final void startWaveUI()
    {
        UiThreadExecutor.runTask("", new ActivityRunnable(this), 0L);
    }

    /**
     * These wrappers call the superclass directly; a task that called the public override instead
     * would only post itself again.
     */
    private void superStartWaveUI()
    {
        super.startWaveUI();
    }

    private void superOnCashierPayInstallFailed(String s)
    {
        super.onCashierPayInstallFailed(s);
    }

    private void superOnCashierPayFail(String s, boolean flag, String s1)
    {
        super.onCashierPayFail(s, flag, s1);
    }

    private void superDoCashierConfirmAndPay(JSONObject jsonobject, String s)
    {
        super.doCashierConfirmAndPay(jsonobject, s);
    }

    private void superStartWave()
    {
        super.startWave();
    }

    private void superOnCashierPaySuccess(String s)
    {
        super.onCashierPaySuccess(s);
    }

    private void superShowErrorMessage(String s)
    {
        super.showErrorMessage(s);
    }

    private void superShowErrorMessageAndPause(String s)
    {
        super.showErrorMessageAndPause(s);
    }

    private void superCheckPhoneBlackUI(String s)
    {
        super.checkPhoneBlackUI(s);
    }

    /**
     * Unchecked cast: a view of a different class than the target field fails at the assignment in
     * onViewChanged.
     */
    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
