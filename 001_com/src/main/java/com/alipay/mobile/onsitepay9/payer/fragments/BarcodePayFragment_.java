/*
 * Extends BarcodePayFragment so that its UI-facing callbacks run on the main thread and its views
 * get bound once the layout exists. Each overridden callback wraps its arguments in a Runnable and
 * posts it with UiThreadExecutor.runTask. Tasks such as PayFailTask and ShowTipTask later call a
 * static access method, which reaches a private wrapper that runs the superclass version. View
 * binding follows a fixed order: onCreate registers the fragment on its own OnViewChangedNotifier,
 * onCreateView stores rootView, and onViewCreated fires the notifier so that onViewChanged can
 * look up every view through rootView and then call initViews.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay.Layout2;
import com.alipay.mobile.onsitepay.payer.barcode.SizeEventImageView;
import com.alipay.mobile.onsitepay9.payer.OspTitleBar;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.json.JSONObject;

public final class BarcodePayFragment_ extends BarcodePayFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this fragment alone: onCreate registers the fragment on it, and onViewCreated
     * fires it, which is what triggers onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Root of the fragment's layout, set in onCreateView; findViewById returns null until then, so
     * any view looked up earlier comes back null.
     */
    private View rootView;

    public BarcodePayFragment_()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    // Lets the posted tasks run the superclass implementations.
    static void accessReloadChannelSelector(BarcodePayFragment_ fragment)
    {
        fragment.superReloadChannelSelector();
    }

    /**
     * Called from ShowTipTask once it has checked that the activity exists and is not finishing
     * and that the fragment is not detached.
     */
    static void accessOnShortcutFailed(BarcodePayFragment_ fragment, String s)
    {
        fragment.superOnShortcutFailed(s);
    }

    static void accessInsertTopMenuItem(BarcodePayFragment_ fragment, String s, String s1)
    {
        fragment.superInsertTopMenuItem(s, s1);
    }

    /**
     * Reached from PayFailTask after the same lifecycle check; the code, flag and message go to
     * the superclass onCashierPayFailed unchanged.
     */
    static void accessOnCashierPayFailed(BarcodePayFragment_ fragment, String s, boolean flag, String s1)
    {
        fragment.superOnCashierPayFailed(s, flag, s1);
    }

    static void accessHandleAdvertisements(BarcodePayFragment_ fragment, List list, AdvertisementService advertisementservice)
    {
        fragment.superHandleAdvertisements(list, advertisementservice);
    }

    static void accessDoCashierConfirmAndPay(BarcodePayFragment_ fragment, JSONObject jsonobject, String s)
    {
        fragment.superDoCashierConfirmAndPay(jsonobject, s);
    }

    static void accessHideStateText(BarcodePayFragment_ fragment)
    {
        fragment.superHideStateText();
    }

    static void accessShowStateText(BarcodePayFragment_ fragment, String s)
    {
        fragment.superShowStateText(s);
    }

    /**
     * Reached from DismissDialogsTask, the task that showNetworkError posts, so a showNetworkError
     * call ends here on the UI thread.
     */
    static void accessShowNetworkError(BarcodePayFragment_ fragment)
    {
        fragment.superShowNetworkError();
    }

    static void accessOnCashierPaySuccess(BarcodePayFragment_ fragment, String s)
    {
        fragment.superOnCashierPaySuccess(s);
    }

    /**
     * Reached from RefreshQrCodeTask, the task that showRedPoint posts.
     */
    static void accessShowRedPoint(BarcodePayFragment_ fragment)
    {
        fragment.superShowRedPoint();
    }

    /**
     * Reached from StopWaveTask, the task that hideNetworkError posts.
     */
    static void accessHideNetworkError(BarcodePayFragment_ fragment)
    {
        fragment.superHideNetworkError();
    }

    /**
     * SpaceInfoCallback.onSuccess calls handleAdvertisements through a BarcodePayFragment
     * reference; when the object is this class, the call lands here and the ad list is handled by
     * a posted task instead of inline.
     */
    @Override
    public final void handleAdvertisements(List<SpaceInfo> list, AdvertisementService advertisementservice)
    {
        UiThreadExecutor.runTask("", new SafeAdListRunnable(this, list, advertisementservice), 0L);
    }

    @Override
    public final void hideNetworkError()
    {
        UiThreadExecutor.runTask("", new StopWaveTask(this), 0L);
    }

    /**
     * This is the only callback posted with a delay: its task runs no sooner than 1000 ms later,
     * so zero-delay tasks posted right after it, such as the one from a following showStateText,
     * run first.
     */
    @Override
    public final void hideStateText()
    {
        UiThreadExecutor.runTask("", new SafeUpdateRunnable(this), 1000L);
    }

    @Override
    public final void insertTopMenuItem(String s, String s1)
    {
        UiThreadExecutor.runTask("", new SafeTwoStringRunnable(this, s, s1), 0L);
    }

    @Override
    public final void onCashierPayFailed(String s, boolean flag, String s1)
    {
        UiThreadExecutor.runTask("", new PayFailTask(this, s, flag, s1), 0L);
    }

    @Override
    public final void onCashierPaySuccess(String s)
    {
        UiThreadExecutor.runTask("", new SafeStringRunnable(this, s), 0L);
    }

    @Override
    public final void onShortcutFailed(String s)
    {
        UiThreadExecutor.runTask("", new ShowTipTask(this, s), 0L);
    }

    @Override
    public final void doCashierConfirmAndPay(JSONObject jsonobject, String s)
    {
        UiThreadExecutor.runTask("", new CashierConfirmPayTask(this, jsonobject, s), 0L);
    }

    /**
     * Searches within rootView rather than an activity, returning null before onCreateView has
     * stored the root.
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

    /**
     * replaceNotifier installs this fragment's notifier and returns the previous one, so the
     * registration below attaches this fragment to its own notifier. Putting the previous notifier
     * back after super.onCreate keeps later registrations by other objects off this fragment's
     * notifier.
     */
    @Override
    public final void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    /**
     * A view from the superclass takes precedence. Otherwise barcode_pay_fragment is inflated with
     * the container supplying layout parameters but attachToRoot false, because the fragment
     * framework attaches the returned view itself.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if (rootView == null)
        {
            rootView = layoutinflater.inflate(Layout2.barcode_pay_fragment, viewgroup, false);
        }
        return rootView;
    }

    /**
     * Runs when viewChangedNotifier fires from onViewCreated. Each field is assigned by id, so an
     * id absent from the layout leaves its field null. initViews comes last so that it sees every
     * field assigned.
     */
    public final void onViewChanged(HasViews hasviews)
    {
        titleBar = (OspTitleBar)hasviews.internalFindViewById(Id.titleBar);
        networkErrorView = (APFlowTipView)hasviews.internalFindViewById(Id.network_error_view);
        memberText = (TextView)hasviews.internalFindViewById(Id.member_text);
        channelSwitchContainer = (ViewGroup)hasviews.internalFindViewById(Id.channel_switch_container);
        memberIcon = (ImageView)hasviews.internalFindViewById(Id.member_icon);
        qrCodeImageView = (SizeEventImageView)hasviews.internalFindViewById(Id.qrcode_sizeimageview);
        barcodeImageView = (SizeEventImageView)hasviews.internalFindViewById(Id.barcode_sizeimageview);
        shortcutChannelIcon = (ImageView)hasviews.internalFindViewById(Id.shortcut_channel_icon);
        barcodeText = (TextView)hasviews.internalFindViewById(Id.barcode_text);
        stateTextContainer = (LinearLayout)hasviews.internalFindViewById(Id.state_text_container);
        textHintTop = (TextView)hasviews.internalFindViewById(Id.text_hint_top);
        riskTipsLayout = (ViewGroup)hasviews.internalFindViewById(Id.risk_tips_layout);
        textHintLayout = (LinearLayout)hasviews.internalFindViewById(Id.text_hint_layout);
        displayChannelTips = (TextView)hasviews.internalFindViewById(Id.display_channel_tips);
        stateText = (APTextView)hasviews.internalFindViewById(Id.state_text);
        selectedChannelText = (TextView)hasviews.internalFindViewById(Id.selected_channel);
        textHintDetail = (TextView)hasviews.internalFindViewById(Id.text_hint_detail);
        shortcutChannelBtn = (TextView)hasviews.internalFindViewById(Id.shortcut_channel_btn);
        channelIcon = (ImageView)hasviews.internalFindViewById(Id.channel_icon);
        disconnectedTipContainer = (RelativeLayout)hasviews.internalFindViewById(Id.disconnected_tip_container);
        qrBarContainer = (ViewGroup)hasviews.internalFindViewById(Id.qr_bar_container);
        shortcutChannelContainer = (ViewGroup)hasviews.internalFindViewById(Id.shortcut_channel_container);
        initViews();
    }

    /**
     * The notifier fires only after super.onViewCreated returns; by then rootView already holds
     * the inflated layout, so the lookups in onViewChanged can succeed.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void reloadChannelSelector()
    {
        UiThreadExecutor.runTask("", new SafeFragmentRunnable(this), 0L);
    }

    @Override
    public final void showNetworkError()
    {
        UiThreadExecutor.runTask("", new DismissDialogsTask(this), 0L);
    }

    @Override
    public final void showRedPoint()
    {
        UiThreadExecutor.runTask("", new RefreshQrCodeTask(this), 0L);
    }

    @Override
    public final void showStateText(String s)
    {
        UiThreadExecutor.runTask("", new SafeTitleRunnable(this, s), 0L);
    }

    /**
     * These wrappers let the static access methods reach the superclass code. If a task called the
     * public method instead, it would hit the override, post another task and never run the real
     * work.
     */
    private void superReloadChannelSelector()
    {
        super.reloadChannelSelector();
    }

    private void superOnShortcutFailed(String s)
    {
        super.onShortcutFailed(s);
    }

    private void superInsertTopMenuItem(String s, String s1)
    {
        super.insertTopMenuItem(s, s1);
    }

    private void superOnCashierPayFailed(String s, boolean flag, String s1)
    {
        super.onCashierPayFailed(s, flag, s1);
    }

    private void superHandleAdvertisements(List list, AdvertisementService advertisementservice)
    {
        super.handleAdvertisements(list, advertisementservice);
    }

    private void superDoCashierConfirmAndPay(JSONObject jsonobject, String s)
    {
        super.doCashierConfirmAndPay(jsonobject, s);
    }

    private void superHideStateText()
    {
        super.hideStateText();
    }

    private void superShowStateText(String s)
    {
        super.showStateText(s);
    }

    private void superShowNetworkError()
    {
        super.showNetworkError();
    }

    private void superOnCashierPaySuccess(String s)
    {
        super.onCashierPaySuccess(s);
    }

    private void superShowRedPoint()
    {
        super.showRedPoint();
    }

    private void superHideNetworkError()
    {
        super.hideNetworkError();
    }

    /**
     * Unchecked cast to whatever type the caller assigns to; a view of a different class than the
     * field expects fails with ClassCastException at the assignment in onViewChanged.
     */
    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
