/*
 * Dispatches a tap on BarcodePayFragment's pop menu. The tapped item's name is compared with
 * localized strings in a fixed order: payment setting, user guide, turn off, create shortcut,
 * refresh barcode. The first match runs its action and logs the click under its own behavior id. A
 * name that matches none of them is treated as an external item whose scheme comes from the item's
 * extra parameters.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.text.TextUtils;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.OspHelpUtils;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.onsitepay9.utils.ShortCutHelper2;

final class PopMenuClickListener implements APPopMenu.OnItemClickListener {
    final BarcodePayFragment fragment;

    PopMenuClickListener(BarcodePayFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
    }

    public final void onItemClick(int i) {
        // Taps that arrive while the activity is missing or finishing are dropped.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            // i indexes popMenuItems directly, so the list must still match the menu that was
            // shown.
            PopMenuItem popMenuItem = (PopMenuItem) this.fragment.popMenuItems.get(i);
            String charSequence = popMenuItem.getName().toString();
            if (StringUtils.equals(charSequence, this.fragment.getString(StringIds.payment_setting))) {
                this.fragment.onPaymentSettingSelected();
                OspHelpUtils.gotoPaySetting();
                BehaviorLogUtils.logClickView(this, "a16.b63.c3807.d5758", null);
            } else if (StringUtils.equals(charSequence, this.fragment.getString(StringIds.user_guide))) {
                String alipayLocaleDes = LocaleHelper.getInstance().getAlipayLocaleDes();
                // Picks the help page by locale. A null descriptor, or one whose lowercase form
                // lacks "en", gets the first page: "zh_CN" gets the first and "en_US" the second.
                if (alipayLocaleDes == null || !alipayLocaleDes.toLowerCase().contains("en")) {
                    ServiceUtil2.openUrl("https://support.example/detailSolution.htm?knowledgeType=1&scene=app_questionId_stats&questionId=565809");
                } else {
                    ServiceUtil2.openUrl("https://support.example/detailSolution.htm?knowledgeType=1&scene=app_fukuanma_yw&questionId=201602125145");
                }
                BehaviorLogUtils.logClickView(this, "a16.b63.c3807.d5759", null);
            } else if (StringUtils.equals(charSequence, this.fragment.getString(StringIds.turn_off_onsitepay))) {
                this.fragment.turnOffIfNeeded();
                BehaviorLogUtils.logClickView(this, "a16.b63.c3807.d5763", null);
            } else if (TextUtils.equals(charSequence, this.fragment.getString(StringIds.create_barcode_shortcut))) {
                ShortCutHelper2.createShortCut(this.fragment.activity);
                // Called right after createShortCut, and the click is logged only after both
                // calls.
                this.fragment.maybeRotateIcon();
                BehaviorLogUtils.logClickView(this, "a16.b1940.c4269.d6523", null);
            } else if (TextUtils.equals(charSequence, this.fragment.getString(StringIds.refresh_barcode))) {
                // Starts the icon rotation before requesting the pay code refresh.
                this.fragment.rotateImage();
                this.fragment.refreshPayCode();
                BehaviorLogUtils.logClickView(this, "a16.b63.c3807.d5761", null);
            } else {
                // The item's display name doubles as the key into its extern parameter map, and
                // the value found there is passed to handleScheme as a string.
                OspHelpUtils.handleScheme((String) popMenuItem.getExternParam().get(charSequence));
            }
        }
    }
}
