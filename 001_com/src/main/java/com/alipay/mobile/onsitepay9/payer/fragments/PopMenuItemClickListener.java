/*
 * Handles taps on the lite barcode fragment's pop-up menu. The tapped item's displayed name is
 * compared with localized strings for payment settings, the user guide, turning on-site pay off,
 * creating a shortcut and refreshing the barcode, and the first match picks the action. Any other
 * item is treated as a scheme link stored in that item's extra parameters.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay.utils.HelpUtils;
import com.alipay.mobile.onsitepay9.utils.BarCodeShortCutHelper;

final class PopMenuItemClickListener
  implements APPopMenu.OnItemClickListener
{
  final BarcodePayLiteFragment fragment;
  
  PopMenuItemClickListener(BarcodePayLiteFragment paramBarcodePayLiteFragment)
  {
    this.fragment = paramBarcodePayLiteFragment;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void onItemClick(int paramInt)
  {
    // The click is logged before the activity check, so taps are recorded even while the activity
    // is finishing.
    BehaviorTracker.logClickWithAppId("UC-DMF-23", "20000992", "barcodemenu", String.valueOf(paramInt), String.valueOf(paramInt), "-", null);
    if ((this.fragment.getActivity() != null) && (!this.fragment.getActivity().isFinishing()))
    {
      // paramInt indexes menuItems directly, so it must be within that list's bounds.
      PopMenuItem localPopMenuItem = this.fragment.menuItems.get(paramInt);
      String str = localPopMenuItem.getName().toString();
      if (StringUtils.equals(str, this.fragment.getString(OnsitePayStrings.payment_setting)))
      {
        this.fragment.dismissBadgeView();
        HelpUtils.openPaySetting();
        return;
      }
      if (StringUtils.equals(str, this.fragment.getString(OnsitePayStrings.user_guide)))
      {
        HelpUtils.openWebUrl("https://help.example/detailSolution.htm?knowledgeType=1&scene=app_questionId_stats&questionId=565809", this.fragment.getFragmentApplication());
        return;
      }
      if (StringUtils.equals(str, this.fragment.getString(OnsitePayStrings.turn_off_onsitepay)))
      {
        this.fragment.showCloseConfirmDialog();
        return;
      }
      if (TextUtils.equals(str, this.fragment.getString(OnsitePayStrings.create_barcode_shortcut)))
      {
        BarCodeShortCutHelper.requestShortCutPermission();
        // Permission is requested before the install attempt.
        BarCodeShortCutHelper.installShortCutOnce(this.fragment.getActivity());
        return;
      }
      if (TextUtils.equals(str, this.fragment.getString(OnsitePayStrings.refresh_barcode)))
      {
        this.fragment.onFacePayStop();
        return;
      }
      // The scheme is looked up by the item's name; a name with no entry yields null, which is
      // handed to handleScheme as is.
      HelpUtils.handleScheme((String)localPopMenuItem.getExternParam().get(str));
    }
  }
}
