/*
 * Subclass of FundTransferOutToCardFragment that binds views, a micro service and click listeners
 * into the fragment, and moves two of its methods onto other threads. onCreate routes listener
 * registration to this fragment's own notifier, and onCreateView keeps or inflates the root view.
 * onViewCreated fires the notifier, so onViewChanged looks up every view, attaches three click
 * listeners and calls bindViews. loadCardList is queued on a background executor and
 * showTransferOutResult on the UI thread. Both tasks reach the superclass bodies through the
 * static callSuper helpers, so the overrides are not re-entered.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.fund.component.ArriveGroupListView;
import com.alipay.mobile.fund.component.FundSelectCardView;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTransferOutToCardFragment_ extends FundTransferOutToCardFragment implements HasViews, OnViewChangedListener {
    /**
     * Root view from onCreateView. Until it is set, every lookup through findViewById returns
     * null.
     */
    private View rootView;
    /**
     * Collects this fragment as a listener during onCreate and is fired from onViewCreated.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public FundTransferOutToCardFragment_() {
        if (false) ClassVerifier.class.toString();
    }

    // Lets the background and UI-thread tasks reach the superclass implementations.
    static void callSuperShowTransferOutResult(FundTransferOutToCardFragment_ fragment, FundTransferOutResult result) {
        fragment.superShowTransferOutResult(result);
    }

    /**
     * Counterpart of callSuperShowTransferOutResult, for tasks that must reach the superclass body
     * of loadCardList.
     */
    static void callSuperLoadCardList(FundTransferOutToCardFragment_ fragment, List cardList) {
        fragment.superLoadCardList(cardList);
    }

    /**
     * Searches only inside this fragment's root view, not the activity, so ids outside the
     * fragment layout are not found.
     */
    public final View findViewById(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public final void loadCardList(final List addedCardList) {
        // Returns immediately; the list is handed to a CardListBackgroundTask queued on
        // BackgroundExecutor together with two empty strings.
        BackgroundExecutor.execute(new CardListBackgroundTask(this, "", "", addedCardList));
    }

    @Override
    public final void showTransferOutResult(final FundTransferOutResult result) {
        // Queued through UiThreadExecutor under an empty id with a 0 ms delay, so the superclass
        // rendering runs on the UI thread.
        UiThreadExecutor.runTask("", new TransferOutResultUiTask(this, result), 0L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in only for the length of super.onCreate, so the
        // registration on the next line lands in viewChangedNotifier_. The previous notifier is
        // put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A root view returned by the superclass is kept. Only when it returns null is
        // fund_transfer_out_to_card inflated, without attaching it to the container.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fund_transfer_out_to_card, container, false);
        }
        return this.rootView;
    }

    public final void onViewChanged(HasViews hasViews) {
        // scopeDivider receives the MultimediaImageService micro service on every view binding.
        this.scopeDivider = (MultimediaImageService) MicroServiceUtil.getMicroService(MultimediaImageService.class);
        this.arriveListViewBottom = hasViews.internalFindViewById(R.id.arriveListViewBottom);
        this.inputAmountBox = (APInputBox) hasViews.internalFindViewById(R.id.inputAmountBox);
        this.warn1TextView = (TextView) hasViews.internalFindViewById(R.id.fund_transfer_out_no_card_warn1);
        this.normalTipView = (APTextView) hasViews.internalFindViewById(R.id.normalTipView);
        this.transferAllView = (APTextView) hasViews.internalFindViewById(R.id.transferAllView);
        this.partLimitLinkView = (APTextView) hasViews.internalFindViewById(R.id.tvPartTransOutToCardLimitTextLink);
        this.bottomInfoTipView = (APTextView) hasViews.internalFindViewById(R.id.tvTransferOutBottomInfoTip);
        this.confirmCardButton = (Button) hasViews.internalFindViewById(R.id.btn_tansfer_confirm_card);
        this.transferMethodDescView = (APTextView) hasViews.internalFindViewById(R.id.transferMethodDesc);
        this.hasCardContainer = hasViews.internalFindViewById(R.id.hasCardViewContainer);
        this.noCardButton = (Button) hasViews.internalFindViewById(R.id.btn_tansfer_out_no_card);
        this.partLimitInfoView = (APTextView) hasViews.internalFindViewById(R.id.tvPartTransOutToCardLimitTextInfo);
        this.arriveGroupListView = (ArriveGroupListView) hasViews.internalFindViewById(R.id.arriveListView);
        this.selectCardView = (FundSelectCardView) hasViews.internalFindViewById(R.id.selectCardView);
        this.bottomInstLogo = (ImageView) hasViews.internalFindViewById(R.id.bottomInstLogo);
        this.noCardContainer = hasViews.internalFindViewById(R.id.noCardViewContainer);
        this.warn0TextView = (TextView) hasViews.internalFindViewById(R.id.fund_transfer_out_no_card_warn0);
        this.partLimitContainer = (ViewGroup) hasViews.internalFindViewById(R.id.partTransOutToCardLimitContainer);
        this.bottomInstServiceDest = (APTextView) hasViews.internalFindViewById(R.id.bottomInstServiceDest);
        // Each listener is attached only when its view was found, so a layout lacking one of these
        // ids skips that listener instead of throwing.
        if (this.transferMethodDescView != null) {
            this.transferMethodDescView.setOnClickListener(new TransferMethodDescClickListener(this));
        }
        if (this.transferAllView != null) {
            this.transferAllView.setOnClickListener(new TransferAllClickListener(this));
        }
        if (this.partLimitLinkView != null) {
            this.partLimitLinkView.setOnClickListener(new PartLimitLinkClickListener(this));
        }
        // bindViews runs after every field and listener above has been assigned.
        bindViews();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing after super.onViewCreated means the view tree is complete when onViewChanged runs
        // its lookups.
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Private bridges to the superclass versions. Calling the public overrides from the tasks
     * would queue the work again.
     */
    private void superShowTransferOutResult(FundTransferOutResult result) {
        super.showTransferOutResult(result);
    }

    private void superLoadCardList(List cardList) {
        super.loadCardList(cardList);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type only fails with ClassCastException at
        // the field assignment in onViewChanged.
        return (T) findViewById(id);
    }
}
