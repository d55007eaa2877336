/*
 * Handles item clicks on the barcode fragment's pop menu: it logs the click index, then matches
 * the clicked item's name against five localized strings and runs the action of the first match.
 * Items are told apart by their shown text, not their position, so changing a string resource
 * changes which action an item runs. An item whose name matches none of the five falls through to
 * a scheme kept in its extern params under that same name.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay.utils.HelpUtils;
import com.alipay.mobile.onsitepay9.utils.BarCodeShortCutHelper;

final class PopMenuItemClickListener2 implements APPopMenu.OnItemClickListener
{

  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  PopMenuItemClickListener2(BarcodePayFragment fragment)
  {
    this.fragment = fragment;
    // never true; only keeps a reference to ClassVerifier
    if(Boolean.FALSE)
      {
        ClassVerifier.class.toString();
      }
  }

  @Override
  public final void onItemClick(int index)
  {
    // The click is logged before the activity check, so it is tracked even when the activity is
    // gone or finishing.
    BehaviorTracker.logClickWithAppId("UC-DMF-23", "20000056", "barcodemenu", String.valueOf(index), String.valueOf(index), "-", null);
    if((this.fragment.getActivity() != null) && (!this.fragment.getActivity().isFinishing()))
      {
        // The index is looked up in popMenuItems, so that list must hold the items in the order
        // the menu shows them.
        PopMenuItem item = this.fragment.popMenuItems.get(index);
        String content = item.getName().toString();
        // Each branch returns after its action, so only the first matching name runs.
        if(StringUtils.equals(content, this.fragment.getString(com.alipay.mobile.onsitepay.OnsitePayStrings.payment_setting)))
          {
            this.fragment.dismissBadgeView();
            HelpUtils.openPaySetting();
            return;
          }
        if(StringUtils.equals(content, this.fragment.getString(com.alipay.mobile.onsitepay.OnsitePayStrings.user_guide)))
          {
            HelpUtils.openWebUrl("https://help.example/detailSolution.htm?knowledgeType=1&scene=app_questionId_stats&questionId=565809", this.fragment.activity.getActivityApplication());
            return;
          }
        if(StringUtils.equals(content, this.fragment.getString(com.alipay.mobile.onsitepay.OnsitePayStrings.turn_off_onsitepay)))
          {
            this.fragment.showCloseConfirmDialog();
            return;
          }
        if(TextUtils.equals(content, this.fragment.getString(com.alipay.mobile.onsitepay.OnsitePayStrings.create_barcode_shortcut)))
          {
            // Permission is requested before the shortcut is installed.
            BarCodeShortCutHelper.requestShortCutPermission();
            BarCodeShortCutHelper.installShortCutOnce(this.fragment.activity);
            return;
          }
        if(TextUtils.equals(content, this.fragment.getString(com.alipay.mobile.onsitepay.OnsitePayStrings.refresh_barcode)))
          {
            // Refreshing the barcode goes through onSeedReady rather than its own path.
            this.fragment.onSeedReady();
            return;
          }
        // any other item carries its scheme in the extern params
        HelpUtils.handleScheme((String)item.getExternParam().get(content));
      }
  }

}
