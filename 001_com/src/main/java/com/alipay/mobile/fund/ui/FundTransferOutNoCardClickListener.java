/*
 * On click, looks up the express card service from the micro application context and asks it to
 * add a new card for the top app, passing the fragment's arguments bundle and a callback.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.framework.service.ext.card.ExpressCardService;

final class FundTransferOutNoCardClickListener implements View.OnClickListener {
  final FundTransferOutNoCardFragment fragment;
  
  FundTransferOutNoCardClickListener(FundTransferOutNoCardFragment fragment2) {
    fragment = fragment2;
  }
  
  @Override
  public void onClick(View view) {
    ExpressCardService expressCardService = (ExpressCardService) FundTransferOutNoCardFragment.getMicroApplicationContext().getExtServiceByInterface(ExpressCardService.class.getName());
    Bundle bundle = fragment.getArguments();
    // The callback keeps this listener so it can reach the fragment's host when the card result
    // arrives.
    expressCardService.newExpressCard(FundTransferOutNoCardFragment.getTopAppId(), new FundTransferOutExpressCardCallback(this), bundle);
  }
}
