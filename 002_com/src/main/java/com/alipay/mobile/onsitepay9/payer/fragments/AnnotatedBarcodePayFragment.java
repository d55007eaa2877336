/*
 * Extends BarcodePayFragment so that its UI-facing callbacks are posted to the UI thread through
 * UiThreadExecutor with zero delay, and binds its views through an AndroidAnnotations view
 * notifier. During onCreate the fragment's own notifier is made current and the fragment registers
 * on it. onCreateView keeps the root view, and onViewCreated fires the notifier. That calls
 * onViewChanged, which looks up the view fields in rootView and then runs initViews. Posted tasks
 * reach the base behaviour through the superXxx accessors, because calling the overrides again
 * would only post another task.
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
import com.alipay.mobile.onsitepay.R;
import com.alipay.mobile.onsitepay.payer.barcode.SizeEventImageView;
import com.alipay.mobile.onsitepay9.payer.OspTitleBar;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.json.JSONObject;

public final class AnnotatedBarcodePayFragment extends BarcodePayFragment
    implements HasViews, OnViewChangedListener   
{
    /**
     * Set in onCreateView and read by findViewById. It stays null until then, so lookups made
     * earlier return null.
     */
    private View rootView;
    /**
     * Notifier owned by this fragment. It is made current only during onCreate, so that the
     * registration there lands on it, and it is fired from onViewCreated.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    
    /**
     * Each override posts the base call with no delay. The menu item runnable, AdLoadedTask,
     * BooleanUpdateTask and OpenUrlTask drop it if the activity is gone or finishing, or if the
     * fragment is detached.
     */
    @Override
    public final void insertTopMenuItem(final String itemText, final String itemKey) {
        Runnable task = new Runnable() {
            public void run() {
                if (getActivity() == null || getActivity().isFinishing() || isDetached())
                    return;
                superAddPopMenuItem(itemText, itemKey);
            }
        };
        UiThreadExecutor.runTask("", task, 0L);
    } 
    
    @Override
    public final void handleAdvertisements(List spaceInfoList, AdvertisementService advertisementService) {
        Runnable task = new AdLoadedTask(this, spaceInfoList, advertisementService);
        UiThreadExecutor.runTask("", task, 0L);
    }
    
    @Override
    public final void showShortcutPromo(final boolean promo) {
        Runnable task = new BooleanUpdateTask(this, promo);
        UiThreadExecutor.runTask("", task, 0L);
    }
    
    @Override
    public final void showRedPoint() {        
        Runnable task = new ShowRedDotTask(this);
        UiThreadExecutor.runTask("", task, 0L);
    }
    
    @Override
    public final void reloadChannelSelector() {
        Runnable task = new RefreshChannelSelectorTask(this);
        UiThreadExecutor.runTask("", task, 0L);
    }
    
    @Override
    public final void showNetworkError() {
        Runnable task = new HandleDisconnectTask(this);
        UiThreadExecutor.runTask("", task, 0L);
    }
    
    /**
     * Searches only the view returned by onCreateView, not the whole activity, and returns null
     * before that view exists.
     */
    public final View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
    
    @Override
    public final void hideNetworkError() {
        Runnable task = new ClearDisconnectStateTask(this);
        UiThreadExecutor.runTask("", task, 0L);
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before, so it can be put back
        // after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Registers on the fragment's own notifier, which is current at this point, so
        // onViewChanged runs when that notifier is fired.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations by other code off this
        // fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view takes priority. The layout is inflated here only when the base returns
        // null, and attachToRoot is false so the container is not given the view here.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null)
            rootView = inflater.inflate(R.layout.barcode_pay_fragment, container, false);
        return rootView;
    }
    
    @Override
    public final void onOpenUrl(JSONObject jsonObj) {
        Runnable task = new OpenUrlTask(this, jsonObj);
        UiThreadExecutor.runTask("", task, 0L);
    }
    
    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById on rootView. An id missing from the layout
        // leaves its field null, and a view of another type throws ClassCastException at its cast.
        barcodeText = (TextView)hasViews.internalFindViewById(R.id.barcode_text);
        textHintDetail = (TextView)hasViews.internalFindViewById(R.id.text_hint_detail);
        channelIcon = (ImageView)hasViews.internalFindViewById(R.id.channel_icon);
        shortcutChannelBtn = (TextView)hasViews.internalFindViewById(R.id.shortcut_channel_btn);
        channelSwitchContainer = (ViewGroup)hasViews.internalFindViewById(R.id.channel_switch_container);
        textHintLayout = (LinearLayout)hasViews.internalFindViewById(R.id.text_hint_layout);
        qrBarContainer = (ViewGroup)hasViews.internalFindViewById(R.id.qr_bar_container);
        textHintTop = (TextView)hasViews.internalFindViewById(R.id.text_hint_top);
        shortcutChannelPromo = (TextView)hasViews.internalFindViewById(R.id.shortcut_channel_promo);
        qrCodeImageView = (SizeEventImageView)hasViews.internalFindViewById(R.id.qrcode_sizeimageview);
        shortcutChannelContainer = (ViewGroup)hasViews.internalFindViewById(R.id.shortcut_channel_container);
        displayChannelTips = (TextView)hasViews.internalFindViewById(R.id.display_channel_tips);
        memberText = (TextView)hasViews.internalFindViewById(R.id.member_text);
        shortcutChannelIcon = (ImageView)hasViews.internalFindViewById(R.id.shortcut_channel_icon);
        memberContainer = (LinearLayout)hasViews.internalFindViewById(R.id.member_container);
        barcodeImageView = (SizeEventImageView)hasViews.internalFindViewById(R.id.barcode_sizeimageview);
        selectedChannelText = (TextView)hasViews.internalFindViewById(R.id.selected_channel);
        memberIcon = (ImageView)hasViews.internalFindViewById(R.id.member_icon);
        titleBar = (OspTitleBar)hasViews.internalFindViewById(R.id.titleBar);
        // Called only after every field above is assigned, so initViews can use them.
        initViews();
    }
    
    @Override
    public final void onViewCreated(View hasViews, Bundle bundle) {
        super.onViewCreated(hasViews, bundle);
        // Fired after the base onViewCreated, so the base setup is finished before the view fields
        // are bound and initViews runs.
        viewChangedNotifier.notifyViewChanged(this);
    }

    // Calls into the base implementations, used by the UI-thread tasks
    void superHandleDisconnect() {
        // A task object cannot call super on this fragment, and calling the override would post
        // yet another task. Each base method is therefore reached through one of these accessors.
        super.showNetworkError();
    }

    void superAddPopMenuItem(String itemText, String itemKey) {
        super.insertTopMenuItem(itemText, itemKey);
    }

    void superShowAdvertisements(List spaceInfoList, AdvertisementService advertisementService) {
        super.handleAdvertisements(spaceInfoList, advertisementService);
    }

    void superOnOpenUrl(JSONObject jsonObj) {
        super.onOpenUrl(jsonObj);
    }

    void superShowShortcutPromo(boolean promo) {
        super.showShortcutPromo(promo);
    }

    void superShowRedDot() {
        super.showRedPoint();
    }

    void superRefreshChannelSelector() {
        super.reloadChannelSelector();
    }

    void superClearDisconnectState() {
        super.hideNetworkError();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller expects. A mismatch shows up only as a
        // ClassCastException where the caller uses the result.
        return (T) findViewById(id);
    }
}
