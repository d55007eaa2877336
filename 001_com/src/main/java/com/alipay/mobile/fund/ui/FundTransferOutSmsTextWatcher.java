/*
 * Watches the SMS code input and reads the view's text, not the callback's text argument. Each
 * change that leaves the text non-blank adds one to the fragment's retryCount, logs the new count
 * and enables the confirm button. Blank text disables the button. The validate task later reads
 * this count to tell automatic filling from manual filling.
 */
package com.alipay.mobile.fund.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

final class FundTransferOutSmsTextWatcher implements TextWatcher {
  final FundTransferOutSmsCheckFragment fragment;
  
  FundTransferOutSmsTextWatcher(FundTransferOutSmsCheckFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void afterTextChanged(Editable editable) {
  }
  
  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }
  
  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    if (StringUtils.isNotBlank(fragment.smsCheckView.getText().toString())) {
      // The count is never lowered here. A code that arrives in one change leaves it at 1, which
      // is reported as AUTO_FILL, while typing six digits one by one raises it to 6.
      fragment.retryCount = fragment.retryCount +1;
      LoggerFactory.getTraceLogger().info("fund-transefer-out", "{[info=editWatcher], [msg=autoReadCount: " + fragment.retryCount + "]}");
      fragment.confirmButton.setEnabled(true);
    } else {
      fragment.confirmButton.setEnabled(false);
    }
  }
}
