/*
 * Binds a card in preview mode. After the base bind it always shows the button row with a receive
 * button in the card's colours, then the auxiliary fields and the scroll view. It also exposes the
 * title bar's progress bar and the base click-listener registration.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.view.View;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.R;

public class CardPreviewView extends CardDetailDelegate {

    @Override
    public final void bindCardInfo(CardInfoResult cardInfoResult) {
        super.bindCardInfo(cardInfoResult);
        buttonWrap.setVisibility(View.VISIBLE);
        purchaseButton.setVisibility(View.VISIBLE);
        purchaseButton.setBackgroundDrawable(createCardBackground());
        purchaseButton.setText(getContext().getResources().getString(R.string.kb_pass_preview_receive));
        purchaseButton.setTextColor(bgColor);
        bindAuxiliaryFields(cardInfoResult, tableViewList);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * true starts the title-bar progress bar, and false stops it.
     */
    public final void setProgressBarVisible(boolean isTrue) {
        if (isTrue) {
            titleBar.startProgressBar();
        } else {
            titleBar.stopProgressBar();
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener, int... id) {
        super.setOnClickListener(listener, id);
    }
}
