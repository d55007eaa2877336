/*
 * Routes a set of base-fragment callbacks onto the UI thread and binds the fragment's views once
 * its layout exists. Each overridden callback posts a task object to UiThreadExecutor with zero
 * delay, handing it this fragment and the call's arguments, and the static callSuper helpers give
 * such package-level classes a path into the private super methods that run the base behaviour.
 * For views, onCreate registers this fragment as a listener on its own notifier, onCreateView
 * stores the root view, and onViewCreated fires the notifier. That triggers onViewChanged, which
 * looks up every widget field through rootView and then calls afterViews.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.mobile.onsitepay.IdResources;
import com.alipay.mobile.onsitepay.LayoutResources;
import com.alipay.mobile.onsitepay.payer.barcode.SizeEventImageView;
import com.alipay.mobile.onsitepay9.payer.widgets.OspTitleBar;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.json.JSONObject;

public final class BarcodePayLiteFragment_ extends BarcodePayLiteFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during onCreate; it is fired once from onViewCreated, which
     * leads to onViewChanged on this fragment.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Set in onCreateView and read by findViewById, so lookups before onCreateView see null.
     */
    private View rootView;

    public BarcodePayLiteFragment_()
    {
    }

    // Called from the UI-thread tasks to reach the superclass implementations.
    static void callSuperAddBadgeViewToTitleBar(BarcodePayLiteFragment_ fragment)
    {
        fragment.superAddBadgeViewToTitleBar();
    }

    /**
     * Public-facing bridge to the private superRefreshMenu, since the private method cannot be
     * reached from another class.
     */
    static void callSuperRefreshMenu(BarcodePayLiteFragment_ fragment, String s, String s1)
    {
        fragment.superRefreshMenu(s, s1);
    }

    static void callSuperOnAdSuccess(BarcodePayLiteFragment_ fragment, List list, AdvertisementService advertisementservice)
    {
        fragment.superOnAdSuccess(list, advertisementservice);
    }

    static void callSuperOnOpenUrl(BarcodePayLiteFragment_ fragment, JSONObject jsonobject)
    {
        fragment.superOnOpenUrl(jsonobject);
    }

    static void callSuperOnGetPayChannelDone(BarcodePayLiteFragment_ fragment, boolean flag)
    {
        fragment.superOnGetPayChannelDone(flag);
    }

    static void callSuperOnDisconnect(BarcodePayLiteFragment_ fragment)
    {
        fragment.superOnDisconnect();
    }

    static void callSuperInitChannelSelector(BarcodePayLiteFragment_ fragment)
    {
        fragment.superInitChannelSelector();
    }

    static void callSuperOnNetworkOK(BarcodePayLiteFragment_ fragment)
    {
        fragment.superOnNetworkOK();
    }

    @Override
    public final void addBadgeViewToTitleBar()
    {
        // Does not run the base implementation directly; the posted task defers it to the UI
        // thread, so callers on other threads return at once.
        UiThreadExecutor.runTask("", new AddBadgeTask(this), 0L);
    }

    public final View findViewById(int i)
    {
        View view;
        // Before onCreateView has stored a root view, every lookup yields null instead of
        // throwing.
        if (rootView == null)
            view = null;
        else
            view = rootView.findViewById(i);
        return view;
    }

    @Override
    public final void initChannelSelector()
    {
        UiThreadExecutor.runTask("", new InitChannelSelectorTask(this), 0L);
    }

    @Override
    public final void onAdSuccess(List list, AdvertisementService advertisementservice)
    {
        UiThreadExecutor.runTask("", new LoadAdsRunnable(this, list, advertisementservice), 0L);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // replaceNotifier returns the notifier that was current, so it can be put back after
        // super.onCreate.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Must come after the swap so the registration lands on viewNotifier and not on whatever
        // notifier was current before.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        // Restores the earlier notifier so registrations made later elsewhere are not collected by
        // this fragment.
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Keeps a view returned by the base class; only when it returns null is the fragment's own
        // layout inflated.
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(rootView == null)
            rootView = layoutinflater.inflate(LayoutResources.barcode_pay_lite_fragment, viewgroup, false);
        return rootView;
    }

    @Override
    public final void onDisconnect()
    {
        UiThreadExecutor.runTask("", new DisconnectTask(this), 0L);
    }

    @Override
    public final void onGetPayChannelDone(boolean flag)
    {
        UiThreadExecutor.runTask("", new SetVisibleRunnable(this, flag), 0L);
    }

    @Override
    public final void onNetworkOK()
    {
        UiThreadExecutor.runTask("", new NetworkOkTask(this), 0L);
    }

    @Override
    public final void onOpenUrl(JSONObject jsonobject)
    {
        UiThreadExecutor.runTask("", new ShowJsonRunnable(this, jsonobject), 0L);
    }

    public final void onViewChanged(HasViews hasviews)
    {
        // Each lookup goes through this fragment's findViewById and so through rootView; an id
        // absent from the layout leaves the field null, and a widget of another type throws
        // ClassCastException on the cast.
        barcodeImage = (SizeEventImageView)hasviews.findViewById(IdResources.barcode_sizeimageview);
        barcodeText = (TextView)hasviews.findViewById(IdResources.barcode_text);
        channelNameText = (TextView)hasviews.findViewById(IdResources.selected_channel);
        barcodeContainer = (ViewGroup)hasviews.findViewById(IdResources.qr_bar_container);
        gradeIcon = (ImageView)hasviews.findViewById(IdResources.member_icon);
        gradeText = (TextView)hasviews.findViewById(IdResources.member_text);
        channelIcon = (ImageView)hasviews.findViewById(IdResources.channel_icon);
        shortcutIcon = (ImageView)hasviews.findViewById(IdResources.shortcut_channel_icon);
        feedbackText = (TextView)hasviews.findViewById(IdResources.display_channel_tips);
        channelLayout = (ViewGroup)hasviews.findViewById(IdResources.channel_switch_container);
        shortcutText = (TextView)hasviews.findViewById(IdResources.shortcut_channel_btn);
        adText = (TextView)hasviews.findViewById(IdResources.text_hint_top);
        titleBar = (OspTitleBar)hasviews.findViewById(IdResources.titleBar);
        qrCodeImage = (SizeEventImageView)hasviews.findViewById(IdResources.qrcode_sizeimageview);
        gradeLayout = (LinearLayout)hasviews.findViewById(IdResources.member_container);
        shortcutLayout = (ViewGroup)hasviews.findViewById(IdResources.shortcut_channel_container);
        promoText = (TextView)hasviews.findViewById(IdResources.shortcut_channel_promo);
        adLayout = (LinearLayout)hasviews.findViewById(IdResources.text_hint_layout);
        adActionText = (TextView)hasviews.findViewById(IdResources.text_hint_detail);
        adView = (APAdvertisementView)hasviews.findViewById(IdResources.title_bar_ad_view);
        // Called only after all fields above are assigned, so code in afterViews can use any of
        // them.
        afterViews();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Runs after the base onViewCreated; the notifier then calls onViewChanged with this
        // fragment, whose rootView is already set by onCreateView.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void refreshMenu(String s, String s1)
    {
        UiThreadExecutor.runTask("", new ShowMessageRunnable(this, s, s1), 0L);
    }

    /**
     * Private so only the static helper can reach it; calling addBadgeViewToTitleBar here instead
     * would post a new task again.
     */
    private void superAddBadgeViewToTitleBar()
    {
        super.addBadgeViewToTitleBar();
    }

    private void superRefreshMenu(String s, String s1)
    {
        super.refreshMenu(s, s1);
    }

    private void superOnAdSuccess(List list, AdvertisementService advertisementservice)
    {
        super.onAdSuccess(list, advertisementservice);
    }

    private void superOnOpenUrl(JSONObject jsonobject)
    {
        super.onOpenUrl(jsonobject);
    }

    private void superOnGetPayChannelDone(boolean flag)
    {
        super.onGetPayChannelDone(flag);
    }

    private void superOnDisconnect()
    {
        super.onDisconnect();
    }

    private void superInitChannelSelector()
    {
        super.initChannelSelector();
    }

    private void superOnNetworkOK()
    {
        super.onNetworkOK();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: asking for the wrong view type compiles but throws ClassCastException
        // where the result is used.
        return (T) findViewById(id);
    }
}
