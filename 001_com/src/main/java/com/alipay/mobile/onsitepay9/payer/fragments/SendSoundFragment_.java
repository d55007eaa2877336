/*
 * Subclass of SendSoundFragment that sends its UI-affecting overrides to the UI thread executor
 * and its background wave start to a background executor, each wrapped in a small task object.
 * Each task holds this fragment and the call's arguments and later calls a static runSuper bridge.
 * The bridge calls a private superX helper, which invokes the SendSoundFragment implementation, so
 * the override here is not entered again. The UI tasks call the bridge only while the activity
 * exists, is not finishing and the fragment is attached. For views, onCreate registers this
 * fragment with its own notifier and onViewCreated fires it, so onViewChanged binds four widgets
 * and calls initViews.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

public final class SendSoundFragment_ extends SendSoundFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    /**
     * Notifier owned by this fragment; it is installed only for the duration of onCreate and is
     * fired from onViewCreated.
     */
    private final OnViewChangedNotifier viewChangedNotifier;

    public SendSoundFragment_() {
        this.viewChangedNotifier = new OnViewChangedNotifier();
    }

    // Bridges that let the posted tasks run the superclass implementations.
    static void runSuperStartWaveUi(SendSoundFragment_ fragment) {
        fragment.superStartWaveUi();
    }

    static void runSuperOnShortcutFailed(SendSoundFragment_ fragment, String message) {
        fragment.superOnShortcutFailed(message);
    }

    static void runSuperOnCashierPayFailed(SendSoundFragment_ fragment, String errorMessage, boolean showErrorTitle, String title) {
        fragment.superOnCashierPayFailed(errorMessage, showErrorTitle, title);
    }

    static void runSuperDoCashierConfirmAndPay(SendSoundFragment_ fragment, JSONObject accountData, String invoker) {
        fragment.superDoCashierConfirmAndPay(accountData, invoker);
    }

    static void runSuperStartWaveInBackground(SendSoundFragment_ fragment) {
        fragment.superStartWaveInBackground();
    }

    static void runSuperOnCashierPaySuccess(SendSoundFragment_ fragment, String message) {
        fragment.superOnCashierPaySuccess(message);
    }

    static void runSuperShowStatus(SendSoundFragment_ fragment, String message) {
        fragment.superShowStatus(message);
    }

    static void runSuperCheckPhoneBlackList(SendSoundFragment_ fragment, String message) {
        fragment.superCheckPhoneBlackList(message);
    }

    static void runSuperShowHeadsetMessage(SendSoundFragment_ fragment, String message) {
        fragment.superShowHeadsetMessage(message);
    }

    @Override
    public final void showStatus(String message) {
        // Hands ShowAlertTask to the UI thread executor with an empty id and zero delay; the
        // superclass showStatus then runs from that task only while the fragment is still
        // attached.
        UiThreadExecutor.runTask("", new ShowAlertTask(this, message), 0L);
    }

    @Override
    public final void onCashierPayFailed(String errorMessage, boolean showErrorTitle, String title) {
        // The three arguments are stored in ShowResultTask in the same order and passed unchanged
        // to the superclass onCashierPayFailed.
        UiThreadExecutor.runTask("", new ShowResultTask(this, errorMessage, showErrorTitle, title), 0L);
    }

    @Override
    public final void onShortcutFailed(String errorMessage) {
        // ShowMessageTask is the task that ends in the superclass onShortcutFailed.
        UiThreadExecutor.runTask("", new ShowMessageTask(this, errorMessage), 0L);
    }

    @Override
    public final void startWaveInBackground() {
        // Unlike the other overrides, this one uses the background executor, and
        // BackgroundLoadTask calls the superclass method without the activity and attachment
        // checks that the UI tasks make.
        BackgroundExecutor.execute(new BackgroundLoadTask(this, "", ""));
    }

    @Override
    public final void onCashierPaySuccess(String successMessage) {
        // ShowTipTask2 ends in the superclass onCashierPaySuccess.
        UiThreadExecutor.runTask("", new ShowTipTask2(this, successMessage), 0L);
    }

    @Override
    public final void startWaveUi() {
        // ResetUiTask ends in the superclass startWaveUi.
        UiThreadExecutor.runTask("", new ResetUiTask(this), 0L);
    }

    @Override
    public final void checkPhoneBlackList(String message) {
        // The blacklist message goes through ShowErrorTask to the superclass checkPhoneBlackList.
        UiThreadExecutor.runTask("", new ShowErrorTask(this, message), 0L);
    }

    @Override
    public final void doCashierConfirmAndPay(JSONObject accountData, String invoker) {
        // CashierPayTask keeps the accountData reference itself, so the superclass receives that
        // same object when the task runs.
        UiThreadExecutor.runTask("", new CashierPayTask(this, accountData, invoker), 0L);
    }

    @Override
    public final void showHeadsetMessage(String message) {
        // ShowNoticeTask ends in the superclass showHeadsetMessage.
        UiThreadExecutor.runTask("", new ShowNoticeTask(this, message), 0L);
    }

    /**
     * Looks up views inside the root view saved in onCreateView; before that view exists, every
     * lookup returns null.
     */
    public final View findViewById(int id) {
        if (this.rootView == null) {
            return null;
        }
        return this.rootView.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers around super.onCreate makes the registration, and any made during the
        // superclass onCreate, land on this fragment's notifier; the previous notifier is restored
        // right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass is used as is; only a null result makes this inflate
        // sendsound_pay_fragment without attaching it to the container.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(Layout2.sendsound_pay_fragment, container, false);
        }
        return this.rootView;
    }

    /**
     * Called by the notifier from onViewCreated; each lookup goes through findViewById on
     * rootView, so an id missing from the layout leaves its field null, and initViews runs only
     * after all four fields are assigned.
     */
    public final void onViewChanged(HasViews hasViews) {
        this.soundButton = (SoundButtonActivity) hasViews.internalFindViewById(Id.wave_button);
        this.titleBar = (OspTitleBar) hasViews.internalFindViewById(Id.titleBar);
        this.statusText = (APTextView) hasViews.internalFindViewById(Id.messagePromptText);
        this.rootLayout = (RelativeLayout) hasViews.internalFindViewById(Id.sendsound_main);
        initViews();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because the notification comes after super.onViewCreated, the superclass handles the
        // view before the widget fields are bound.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * A static bridge cannot call super on another instance, so these private helpers do it; each
     * passes its arguments to the SendSoundFragment method of the same name.
     */
    private void superStartWaveUi() {
        super.startWaveUi();
    }

    private void superOnShortcutFailed(String errorMessage) {
        super.onShortcutFailed(errorMessage);
    }

    private void superOnCashierPayFailed(String errorMessage, boolean showErrorTitle, String title) {
        super.onCashierPayFailed(errorMessage, showErrorTitle, title);
    }

    private void superDoCashierConfirmAndPay(JSONObject accountData, String invoker) {
        super.doCashierConfirmAndPay(accountData, invoker);
    }

    private void superStartWaveInBackground() {
        super.startWaveInBackground();
    }

    private void superOnCashierPaySuccess(String successMessage) {
        super.onCashierPaySuccess(successMessage);
    }

    private void superShowStatus(String message) {
        super.showStatus(message);
    }

    private void superCheckPhoneBlackList(String message) {
        super.checkPhoneBlackList(message);
    }

    private void superShowHeadsetMessage(String message) {
        super.showHeadsetMessage(message);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException where
        // the caller assigns it, as in onViewChanged.
        return (T) findViewById(id);
    }
}
