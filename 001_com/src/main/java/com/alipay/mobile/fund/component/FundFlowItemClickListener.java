/*
 * Click listener that, on every click of the view it is attached to, hands the text given at
 * construction to FundCommonUtil.openUrlOrScheme.
 */
package com.alipay.mobile.fund.component;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.fund.util.FundCommonUtil;

final class FundFlowItemClickListener  implements OnClickListener  {

	final String text;
	final FundFlowItemView view;
	
	FundFlowItemClickListener(FundFlowItemView view, String text)
	{
		this.view = view;
		this.text = text;
	}
	
	public final void onClick(View view)
	{
		FundCommonUtil.openUrlOrScheme(text);
	}
	
}
