/*
 * Wraps a barcode payment fragment so that view binding and main-thread dispatch happen around the
 * parent class's logic. onCreate installs this instance's OnViewChangedNotifier while the parent's
 * onCreate runs, and onCreateView stores the root view, inflating a default layout if the parent
 * returns none. onViewCreated then fires the notifier, which calls onViewChanged to look up every
 * view field and run initViews. Most other overrides capture their arguments and post the parent's
 * method to the main thread through UiThreadExecutor, so they may be called from any thread.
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
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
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

/**
 * Declared final and implementing HasViews, so the notifier can resolve view IDs against this
 * fragment's stored root view.
 */
public final class BarcodePayLiteFragment_
    extends BarcodePayLiteFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that holds the listeners registered during onCreate and is fired once
     * from onViewCreated.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned by onCreateView; it stays null until that method runs, and both view
     * lookups depend on it.
     */
    private View contentView_;

    public BarcodePayLiteFragment_() {
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) { ClassVerifier.class.toString(); };
    }

    @Override
    public final void addBadgeViewToTitleBar() {
        // The empty task id and zero delay make runTask post the parent's call to the main thread
        // for the next loop pass; the call does not run synchronously, even when the caller is
        // already on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BarcodePayLiteFragment_.super.addBadgeViewToTitleBar();
            }
        }, 0L);
    }

    @Override
    public final void doCashierConfirmAndPay(final JSONObject payToken, final String onlineAuthBarcode) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BarcodePayLiteFragment_.super.doCashierConfirmAndPay(payToken, onlineAuthBarcode);
            }
        }, 0L);
    }

    /**
     * Gives the same lookup a plain view would offer, but scoped to the fragment's root view.
     */
    public final View findViewById(int id) {
        // Before onCreateView has stored a root view, every lookup yields null rather than
        // failing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public final void hiddenLoadImg() {
        // Unlike the other dispatchers, this one waits 1000 ms: a call made at time t runs the
        // parent's hiddenLoadImg on the main thread at about t + 1 s.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BarcodePayLiteFragment_.super.hiddenLoadImg();
            }
        }, 1000L);
    }

    @Override
    public final void initChannelSelector() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BarcodePayLiteFragment_.super.initChannelSelector();
            }
        }, 0L);
    }

    @Override
    public final void onAdSuccess(final List<SpaceInfo> spaceInfos, final AdvertisementService resultService) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BarcodePayLiteFragment_.super.onAdSuccess(spaceInfos, resultService);
            }
        }, 0L);
    }

    /**
     * The three arguments are final so the anonymous Runnable can capture them; the values are
     * read when the task runs, not when it is posted.
     */
    @Override
    public final void onCashierPayFail(final String errCode, final boolean isCertChecked, final String errMsg) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BarcodePayLiteFragment_.super.onCashierPayFail(errCode, isCertChecked, errMsg);
            }
        }, 0L);
    }

    @Override
    public final void onCashierPayInstallFailed(final String errData) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BarcodePayLiteFragment_.super.onCashierPayInstallFailed(errData);
            }
        }, 0L);
    }

    @Override
    public final void onCashierPaySuccess(final String outTradeNo) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BarcodePayLiteFragment_.super.onCashierPaySuccess(outTradeNo);
            }
        }, 0L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier means any listener registered while the parent's
        // onCreate runs lands here and not on a shared notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Registers this fragment before the parent's onCreate, so onViewChanged is already queued
        // when onViewCreated fires the notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations by other objects from
        // attaching to this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent may return null to mean it supplies no view, and then the default layout is
        // used.
        if (contentView_ == null) {
            // Passing false for attachToRoot returns the inflated view unattached; the fragment
            // framework adds it to the container itself.
            contentView_ = inflater.inflate(Layout2.barcode_pay_lite_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public final void onDisconnect() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BarcodePayLiteFragment_.super.onDisconnect();
            }
        }, 0L);
    }

    @Override
    public final void onNetworkOK() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BarcodePayLiteFragment_.super.onNetworkOK();
            }
        }, 0L);
    }

    /**
     * Each lookup is cast to the type of its field; an ID missing from the layout leaves that
     * field null, while an ID bound to a different view type throws ClassCastException.
     */
    public final void onViewChanged(HasViews hasViews) {
        channelIcon = (ImageView) hasViews.internalFindViewById(Id.channel_icon);
        displayChannelTips = (TextView) hasViews.internalFindViewById(Id.display_channel_tips);
        selectedChannel = (TextView) hasViews.internalFindViewById(Id.selected_channel);
        textHintLayout = (LinearLayout) hasViews.internalFindViewById(Id.text_hint_layout);
        qrBarContainer = ((ViewGroup) hasViews.internalFindViewById(Id.qr_bar_container));
        channelSwitchContainer = ((ViewGroup) hasViews.internalFindViewById(Id.channel_switch_container));
        networkErrorView = ((APFlowTipView) hasViews.internalFindViewById(Id.network_error_view));
        stateText = ((APTextView) hasViews.internalFindViewById(Id.state_text));
        textHintDetail = (TextView) hasViews.internalFindViewById(Id.text_hint_detail);
        memberText = (TextView) hasViews.internalFindViewById(Id.member_text);
        shortcutChannelBtn = (TextView) hasViews.internalFindViewById(Id.shortcut_channel_btn);
        qrCodeImageView = ((SizeEventImageView) hasViews.internalFindViewById(Id.qrcode_sizeimageview));
        shortcutChannelContainer = ((ViewGroup) hasViews.internalFindViewById(Id.shortcut_channel_container));
        barcodeText = (TextView) hasViews.internalFindViewById(Id.barcode_text);
        textHintTop = (TextView) hasViews.internalFindViewById(Id.text_hint_top);
        titleBarAdView = ((APAdvertisementView) hasViews.internalFindViewById(Id.title_bar_ad_view));
        riskTipsLayout = ((ViewGroup) hasViews.internalFindViewById(Id.risk_tips_layout));
        barcodeImageView = ((SizeEventImageView) hasViews.internalFindViewById(Id.barcode_sizeimageview));
        shortcutChannelIcon = (ImageView) hasViews.internalFindViewById(Id.shortcut_channel_icon);
        titleBar = ((OspTitleBar) hasViews.internalFindViewById(Id.titleBar));
        memberIcon = (ImageView) hasViews.internalFindViewById(Id.member_icon);
        disconnectedTipContainer = ((RelativeLayout) hasViews.internalFindViewById(Id.disconnected_tip_container));
        stateTextContainer = ((LinearLayout) hasViews.internalFindViewById(Id.state_text_container));
        // Runs only after every field above has been assigned, so initViews can rely on all of
        // them having been looked up.
        initViews();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing after the parent's onViewCreated means that by the time onViewChanged binds the
        // fields, the root view from onCreateView is already stored for the lookups.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void refreshMenu(final String appId, final String errorCode) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BarcodePayLiteFragment_.super.refreshMenu(appId, errorCode);
            }
        }, 0L);
    }

    @Override
    public final void showErrorMessage(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BarcodePayLiteFragment_.super.showErrorMessage(message);
            }
        }, 0L);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked here: if the caller asks for the wrong T, the ClassCastException
        // is thrown where the result is assigned, not in this method.
        return (T) findViewById(id);
    }
}
