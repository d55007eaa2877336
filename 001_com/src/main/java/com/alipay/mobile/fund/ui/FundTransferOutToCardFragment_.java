/*
 * Wraps the card transfer-out fragment to add threading, layout inflation and view binding around
 * its logic. convertBankCards is handed to a background executor. Transfer results are posted back
 * to the UI thread. Lifecycle order matters: onCreate installs this instance's notifier while the
 * parent's onCreate runs and registers this object as a listener on it. onCreateView then sets
 * rootView, and onViewCreated fires the notifier. That calls onViewChanged, which resolves every
 * field through rootView, wires three click listeners and finally calls init().
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.fund.component.ArriveGroupListView;
import com.alipay.mobile.fund.component.FundSelectCardView;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForTransferOutV993PB;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundTransferOutToCardFragment_
    extends FundTransferOutToCardFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the view from onCreateView; it stays null until then, so findViewById returns null for
     * every id and any lookup made earlier binds nothing.
     */
    private View rootView;
    /**
     * Belongs to this instance only; it collects the listeners registered during onCreate and
     * fires them once in onViewCreated.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public FundTransferOutToCardFragment_()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Returns at once without waiting; the parent's conversion runs on a background thread, so the
     * caller must not expect its effects to be visible when this returns.
     */
    @Override
    public final void convertBankCards(final List<BankCardForTransferOutV993PB> cards)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {

            @Override
            public void execute()
            {
                FundTransferOutToCardFragment_.super.convertBankCards(cards);
            }
        });
    }

    /**
     * Posts the parent's handling to the UI thread with zero delay, so a result arriving on a
     * worker thread can safely update views.
     */
    @Override
    public final void onTransferOutResult(final FundTransferOutResult fundtransferoutresult)
    {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                FundTransferOutToCardFragment_.super.onTransferOutResult(fundtransferoutresult);
            }
        }, 0L);
    }

    /**
     * Resolves ids against this fragment's own root view rather than the activity, so ids from
     * other fragments on screen are not found here.
     */
    public final View findViewById(int i)
    {
        if(rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // replaceNotifier makes this instance's notifier the current one and returns the previous
        // one. The registration below, and any made inside the parent's onCreate, therefore land
        // on this fragment's notifier.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        // Restores the previous notifier so later registrations by other components do not leak
        // into this fragment.
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // A non-null view from the parent takes priority. Only when it returns null is
        // fund_transfer_out_to_card inflated, with attachToRoot false so the fragment manager does
        // the attaching.
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(rootView == null)
            rootView = layoutinflater.inflate(com.alipay.android.phone.wealth.fund.R.layout.fund_transfer_out_to_card, viewgroup, false);
        return rootView;
    }

    public final void onViewChanged(HasViews hasviews)
    {
        // Looked up from the micro-service registry rather than from the layout, so this field is
        // set even if no view is found.
        imageService = (MultimediaImageService)MicroServiceUtil.getMicroService(MultimediaImageService.class);
        // Each lookup yields null when the id is absent from the layout; the casts below then
        // store null without failing.
        noCardLayout = hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.noCardViewContainer);
        noCardWarnText1 = (TextView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.fund_transfer_out_no_card_warn1);
        amountInput = (APInputBox)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.inputAmountBox);
        cardTipsText = (APTextView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.tvPartTransOutToCardLimitTextInfo);
        cardTipsGuideText = (APTextView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.tvPartTransOutToCardLimitTextLink);
        arriveListContainer = hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.arriveListViewBottom);
        allFunctionLink = (APTextView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.transferAllView);
        cardView = (FundSelectCardView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.selectCardView);
        confirmButton = (Button)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.btn_tansfer_confirm_card);
        arriveTipLinkView = (APTextView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.transferMethodDesc);
        cardTipsContainer = (ViewGroup)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.partTransOutToCardLimitContainer);
        arriveList = (ArriveGroupListView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.arriveListView);
        noCardWarnText0 = (TextView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.fund_transfer_out_no_card_warn0);
        cardBottomTipsText = (APTextView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.tv_transfer_out_bottom_info_tip);
        noCardButton = (Button)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.btn_tansfer_out_no_card);
        errorText = (APTextView)hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.normalTipView);
        cardLayout = hasviews.internalFindViewById(com.alipay.android.phone.wealth.fund.R.id.hasCardViewContainer);
        // Click listeners are attached only to views that were found, so a layout lacking one of
        // these ids does not throw here.
        if(arriveTipLinkView != null)
            arriveTipLinkView.setOnClickListener(new CopyClickListener(this));
        if(allFunctionLink != null)
            allFunctionLink.setOnClickListener(new QuotaAmountClickListener(this));
        if(cardTipsGuideText != null)
            cardTipsGuideText.setOnClickListener(new CardTipsClickListener(this));
        // Runs last, after every field above is assigned, so init() can read the bound views and
        // the image service.
        init();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Notifies only after the parent's onViewCreated, when rootView is already set, so every
        // internalFindViewById call in onViewChanged resolves against it.
        viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * The unchecked cast returns whatever view has the id. A mismatch surfaces as a
     * ClassCastException at the assignment in onViewChanged, not here.
     */
    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
