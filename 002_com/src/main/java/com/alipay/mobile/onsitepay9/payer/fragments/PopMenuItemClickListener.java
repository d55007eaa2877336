/*
 * Handles taps in the lite fragment's pop-up menu by comparing the tapped item's text with
 * localized strings. It covers payment settings, user guide, turning the feature off, creating a
 * shortcut and refreshing the barcode; any other item runs a scheme stored on the item. Taps that
 * leave the page mark the hosting fragment app as jumping out first. Each known item also writes a
 * click entry to the behavior log.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.text.TextUtils;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.app.fragment.FragmentApplication;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay.payer.BarcodePayerFragmentApp;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.OspHelpUtils;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.onsitepay9.utils.ShortCutHelper2;

final class PopMenuItemClickListener implements APPopMenu.OnItemClickListener {
    final BarcodePayLiteFragment fragment;

    PopMenuItemClickListener(BarcodePayLiteFragment fragmentVar) {
        fragment = fragmentVar;
    }
    public final void onItemClick(int position) {
        // A finished or detached activity makes the tap a no-op, before the menu list is read.
        if(fragment.getActivity() == null || fragment.getActivity().isFinishing()){
            //activity already destroy, do nothing
            return;
        }
        // needWait is always true here; it is only passed to setBeginJumpOut.
        boolean needWait = true;
        // position indexes popMenuItems, so the list must match the order shown in the menu.
        PopMenuItem menuItem = (PopMenuItem) fragment.popMenuItems.get(position);
        // Matching is by displayed text, so these checks depend on the menu labels using the same
        // string resources.
        String menuText = menuItem.getName().toString();
        FragmentApplication fragmentApplication = fragment.getFragmentApplication();
        BarcodePayerFragmentApp app = null;
        // Only a BarcodePayerFragmentApp host gets the jump-out mark; any other host leaves app
        // null and those calls are skipped.
        if (fragmentApplication instanceof BarcodePayerFragmentApp) {
            app = (BarcodePayerFragmentApp) fragmentApplication;
        }
        if (StringUtils.equals(menuText, fragment.getString(StringIds.payment_setting))) {
            BarcodePayLiteFragment.openPaymentSettings(fragment);
            if (app != null) {
                app.setBeginJumpOut(needWait);
            }
            OspHelpUtils.gotoPaySetting();
            BehaviorLogUtils.logClickView(this, "a16.b63.c3807.d5758", null);
        } else if (StringUtils.equals(menuText, fragment.getString(StringIds.user_guide))) {
            if (app != null) {
                app.setBeginJumpOut(needWait);
            }
            String language = LocaleHelper.getInstance().getAlipayLocaleDes();
            // A null locale or one whose lowercase form lacks "en" gets the first help page;
            // "en_US" contains "en" and gets the second.
            if (language == null || !language.toLowerCase().contains("en")) {
                ServiceUtil2.openUrl("https://help.example/detailSolution.htm?knowledgeType=1&scene=app_questionId_stats&questionId=565809");
            } else {
                ServiceUtil2.openUrl("https://help.example/detailSolution.htm?knowledgeType=1&scene=app_fukuanma_yw&questionId=201602125145");
            }
            BehaviorLogUtils.logClickView(this, "a16.b63.c3807.d5759", null);
        } else if (StringUtils.equals(menuText, fragment.getString(StringIds.turn_off_onsitepay))) {
            BarcodePayLiteFragment.turnOffOnsitepay(fragment);
            BehaviorLogUtils.logClickView(this, "a16.b63.c3807.d5763", null);
        } else if(TextUtils.equals(menuText, fragment.getString(StringIds.create_barcode_shortcut))){
            ShortCutHelper2.createShortCut(fragment.activity);
            BarcodePayLiteFragment.onShortcutCreated(fragment);
            BehaviorLogUtils.logClickView(this, "a16.b1940.c4269.d6523", null);
        }else if(TextUtils.equals(menuText, fragment.getString(StringIds.refresh_barcode))){
            BarcodePayLiteFragment.refreshBarcodeManually(fragment);
            // The manual refresh flag is set before refreshContent redraws the codes.
            fragment.refreshContent();
            BehaviorLogUtils.logClickView(this, "a16.b63.c3807.d5761", null);
        }else {
            // Fallback: the item's extern parameters map its own text to the scheme that is
            // handled.
            if (app != null) {
                app.setBeginJumpOut(needWait);
            }
            OspHelpUtils.handleScheme((String) menuItem.getExternParam().get(menuText));
        }
    }
}
