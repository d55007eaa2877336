/*
 * Extends the transfer-out screen to bind its views and route two callbacks onto the UI thread.
 * onCreate temporarily installs its own notifier and registers itself as listener, so the notify
 * call in onViewCreated reaches onViewChanged. onViewChanged looks each view up by id inside
 * rootView, attaches the confirm handler and finally runs setupInputView. refreshTransferOutInfo
 * and onTransferOutResult are posted through UiThreadExecutor with no delay before they reach the
 * parent's logic, so a call from any thread returns before the work is done.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferOutV993ResultPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 转出到支付宝
 */
public final class FundTransferOutToAlipayFragment_ extends FundTransferOutToAlipayFragment implements HasViews
, OnViewChangedListener {

    /**
     * Set in onCreateView; until then findViewById returns null for every id.
     */
    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Also catches the refreshTransferOutInfo(null) call made inside setupInputView, so that first
     * refresh is posted too.
     */
    @Override
    public final void refreshTransferOutInfo(final FundApplyTransferOutV993ResultPB pb) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                super__refreshTransferOutInfo(pb);
            }
        }, 0L);
    }

    @Override
    public final void onTransferOutResult(final FundTransferOutResult result) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                super__onTransferOutResult(result);
            }
        }, 0L);
    }

    @Override
    public final View findViewById(int id) {
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after the parent's onCreate, so only listeners
        // registered during this fragment's creation go to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps a view returned by the parent; otherwise it inflates the layout without attaching
        // it, leaving the container to add it.
        rootView = (View) super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fund_transfer_out_to_alipay, container, false);
        }
        return rootView;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Fetched before setupInputView so a later refresh can load the provider logo.
        imageService = ((MultimediaImageService) MicroServiceUtil.getMicroService(MultimediaImageService.class));
        instLogo = ((ImageView) hasViews.internalFindViewById(R.id.bottomInstLogo));
        confirmButton = ((Button) hasViews.internalFindViewById(R.id.btn_tansfer_confirm));
        tipText = ((APTextView) hasViews.internalFindViewById(R.id.bottomTipText));
        instServiceDest = ((APTextView) hasViews.internalFindViewById(R.id.bottomInstServiceDest));
        amountInput = ((APInputBox) hasViews.internalFindViewById(R.id.edit_transfer_amount));
        if (this.confirmButton != null) {
            // The click goes straight to onConfirmClicked, which does the validation and the
            // choice of request.
            this.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FundTransferOutToAlipayFragment_.this.onConfirmClicked();
                }
            });
        }
        // Called last, because it dereferences the amount box and the button assigned above.
        setupInputView();
    }

    /**
     * Calls the parent's method directly; calling the override instead would post the task again.
     */
    private void super__refreshTransferOutInfo(FundApplyTransferOutV993ResultPB pb) {
        super.refreshTransferOutInfo(pb);
    }

    private void super__onTransferOutResult(FundTransferOutResult result) {
        super.onTransferOutResult(result);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, which fires onViewChanged and so the view binding.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast means a view of the wrong type fails with ClassCastException where
        // the result is assigned.
        return (T) findViewById(id);
    }
}
