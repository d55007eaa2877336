/*
 * Handles the publish button. It blocks repeat clicks, checks real-name certification, input
 * length and photo count, then publishes, may close the page, and logs a post that has a location.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.view.View;

import com.alipay.mobile.socialtimelinesdk.R;
import com.alipay.mobile.socialtimelinesdk.utils.PCBurryAgent;

/**
 * provide publish button click event handler
 *
 */
final class PublishClickListener implements View.OnClickListener {
  final TPPublishmentFragment t;

  PublishClickListener(TPPublishmentFragment tPPublishmentFragment) {
    this.t = tPPublishmentFragment;
  }

  @Override
  public void onClick(View v) {
    // The button stays unclickable while this runs; every early return makes it clickable again.
    t.titleBar.getGenericButton().setClickable(false);
    // An uncertified user gets a prompt whose confirm button starts certification, and nothing is
    // published.
    if (t.pubParams.configHelper.canCertifyRealNameInMoment && !t.checkUserCertified()) {
      t.activity.alert(null, t.getString(R.string.alert_no_certified_publish), t.getString(R.string.alert_no_certified_confirm), 
    		  new CertifyDialogClickListener(PublishClickListener.this), 
    		  t.getString(R.string.alert_no_certified_cancel), null);
      t.titleBar.getGenericButton().setClickable(true);
      return;
    }

    //关闭键盘
    t.hideViewKeyBoard();

    String inputText = t.editText.getText().toString();
    if (!t.checkInputLengthValid(inputText)) {
      t.titleBar.getGenericButton().setClickable(true);
      return;
    }

    if (t.checkSendMaxPhotoOverflow()) {
      t.titleBar.getGenericButton().setClickable(true);
      return;
    }

    t.publishTo(t.editText.getText().toString(), t.publishedPhotoHelper.getPickerPics());

    // The page closes only when the fragment asks for it; the location log below still runs after
    // finish is called.
    if (t.activity != null && t.needClosePage()) {
      t.notifyClose(0);
      t.activity.finish();
    }

    if (t.pubParams.poiItem != null && t.pubParams.poiItem.getLatLonPoint() != null) {
      PCBurryAgent.logLocationPublish(t.pubParams.poiItem);
    }

    t.titleBar.getGenericButton().setClickable(true);
  }
}
