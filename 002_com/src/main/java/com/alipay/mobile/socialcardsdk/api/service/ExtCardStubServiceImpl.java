/*
 * Forwards every external card request, whether creating a card view for a layout resource,
 * checking whether a layout resource is an external card, or registering external card config,
 * straight to CardBridgeController's static methods, keeping no state of its own.
 */
package com.alipay.mobile.socialcardsdk.api.service;

import android.content.Context;

import com.alipay.mobile.cardbiz.bridge.CardBridgeController;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.service.ExtCardStubService;

public class ExtCardStubServiceImpl extends ExtCardStubService
{

	@Override 
    public BaseCardView getExtCardView(Context context, int layoutResId) 
    { 
      return CardBridgeController.getExtCardView(context, layoutResId); 
    } 

	@Override 
    public boolean isExtCard(int layoutResId) 
    { 
      return CardBridgeController.isExtCard(layoutResId); 
    } 

	@Override 
    public void registerExtCardConfig() 
    { 
      CardBridgeController.registerExtCardConfig();
    } 

}
