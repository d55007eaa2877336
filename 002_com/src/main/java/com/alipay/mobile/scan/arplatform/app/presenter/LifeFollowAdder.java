/*
 * Bridges the follow bar's add request to the JS bridge. It starts an asynchronous follow whose
 * result returns through AddFollowResultHandler, then records a click event with this position,
 * the bundle app ID and the bridge's life ID.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;
import com.alipay.mobile.scan.arplatform.app.ui.LifeFollowBar.AddFollowBlock;

/**
 * 把3DView的add follow转给生活:add block回调处理
 */
final class LifeFollowAdder implements AddFollowBlock {

	/**
	 * outer instance
	 */
	final A3DRenderPresenter presenter ; 

	/**
	 * 位置索引
	 */
	final int position ;
	
	LifeFollowAdder(A3DRenderPresenter presenter , int position) {
		this.presenter = presenter;
		this.position = position ;
	}

	@Override
	public void addFollow() { 

		// Without a bridge, nothing is sent and nothing is recorded.
		if (presenter.iJSBridgeSupport3D != null) {
			AddFollowResultHandler handler = new AddFollowResultHandler(this) ; 
			presenter.iJSBridgeSupport3D.processAddLifeFollow(handler) ;
			
			/* 压点 */
			if (presenter.iJSBridgeSupport3D != null ) {
				BuryPoint.clickLifeFollow(position, presenter.bundleAppId, presenter.iJSBridgeSupport3D.getLifeId()) ;
			}
		}

	}

}
