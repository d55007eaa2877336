/*
 * Runnable that, when run, passes the view it was built with to
 * FundAssetManagerItemView_.callSuperShowAnimationAndDelay.
 */
package com.alipay.mobile.fund.component;

final class AssetManagerItemRefresher implements Runnable {
	
	final FundAssetManagerItemView_ view;
	
	AssetManagerItemRefresher(FundAssetManagerItemView_ view)
	{
		this.view = view;
	}
	
	public final void run()
	{
		FundAssetManagerItemView_.callSuperShowAnimationAndDelay(view);
	}
	
}
