/*
 * Detail panel for a card preview: binding always shows the purchase button in header colors with
 * the receive label, then binds the field table and shows the scroll view. Loading state drives
 * the title-bar progress bar, and errors appear as short toasts.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.widget.SimpleToast;

public class PreviewDetailPanel extends CardDetailDelegate {

	@Override
	public final void bindCardHeader(CardInfoResult cardInfoResult) {
		super.bindCardHeader(cardInfoResult);
		// Unlike CardDetailPanel, status and operations are not examined, so the button shows
		// whatever the card state.
		buttonWrap.setVisibility(View.VISIBLE);
		purchaseButton.setVisibility(View.VISIBLE);	
		purchaseButton.setBackgroundDrawable(createHeaderDrawable());			
		purchaseButton.setText(getContext().getResources().getString(R.string.kb_pass_preview_receive));
		purchaseButton.setTextColor(headerColor);		
		bindAuxiliaryFields(cardInfoResult, tableViewList);
		scrollView.setVisibility(View.VISIBLE);	
	}
	
	/**
	 * 更新加载进度内容
	 * @param isLoading
	 */
	public final void setLoading(boolean isLoading) {
		if (isLoading) {			
			titleBar.startProgressBar();
		} else {						
			titleBar.stopProgressBar();
		}
	}
	
	/**
	 * A failed request shows its message as a toast over the preview.
	 */
	public final void showErrorTip(String message) {
		SimpleToast.makeToast(getContext(), 0, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void setOnClickListener(final OnClickListener listener, final int...widgetIds) {
		super.setOnClickListener(listener, widgetIds);
	}
}
