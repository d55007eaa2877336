/*
 * Binds one voucher JSON object to the inflated voucher card. The constructor finds the views by
 * tag, sets the progress drawable and creates a style helper. setVoucherData maps the action field
 * and stock counts to description text, dashed line, background and button style, and every branch
 * ends in setButtonState. setButtonState hides the progress bar, styles the button text, tags and
 * exposes the card, and installs the click listener matching the style. Since checkItemView reuses
 * card views, each branch sets the visibility of the views it shows or hides.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.HashMap;
import java.util.Map;

public class HeadLineSellerResolver$VoucherHolder {
    TextView descText;

    View btnWrap;

    ImageView btnLine;

    private TextView btnText;

    private ProgressBar progressBar;

    View rootView;

    HeadLineSellerResolver$CommonUtil commonUtil;

    public HeadLineSellerResolver$VoucherHolder(View view) {
        this.rootView = view;
        this.btnWrap = this.rootView.findViewWithTag("voucher_btn_wrap");
        this.descText = (TextView)this.rootView.findViewWithTag("voucher_desc");
        this.btnLine = (ImageView)this.rootView.findViewWithTag("voucher_btn_line");
        this.btnText = (TextView)this.rootView.findViewWithTag("voucher_btn_text");
        this.progressBar = (ProgressBar)this.rootView.findViewWithTag("voucher_btn_progress");
        int progressIcon = this.progressBar.getResources().getIdentifier("@com.alipay.android.phone.o2o.o2ocommon:drawable/detail_first_progree", null, null);
        this.progressBar.setIndeterminateDrawable(this.progressBar.getResources().getDrawable(progressIcon));
        this.commonUtil = new HeadLineSellerResolver$CommonUtil(this.rootView.getContext());
    }

    final void setButtonState(int type, CharSequence text, String shopId, String itemId, String labelIndex, String index, String pageId) {
        this.progressBar.setVisibility(View.GONE);
        this.commonUtil.setButton(type, text, this.btnText);
        // Same spm format as the goods and craftsman cards; a rectype of 1 marks a voucher.
        String voucherSpm = String.format("%s.c300_%s.d4556", new Object[] { pageId, labelIndex });
        SpmMonitorWrap.setViewSpmTag(voucherSpm, this.rootView);
        Map<String, String> params = new HashMap<String, String>();
        params.put("rectype", "1");
        params.put("shopid", shopId);
        // objectid takes the index parameter, which setVoucherData fills with the content id.
        params.put("objectid", index);
        SpmMonitorWrap.behaviorExpose(this.rootView.getContext(), voucherSpm, (Map)params);
        // The style decides clickability. Red installs the get listener and powder installs the
        // view listener. Grey, or any other code, disables the card and removes its listener.
        if (type == this.commonUtil.BUTTON_RED) {
            this.rootView.setEnabled(true);
            this.rootView.setClickable(true);
            this.rootView.setOnClickListener((View.OnClickListener)new HeadLineSellerResolver$VoucherGetClickListener(this, voucherSpm, (Map)params, shopId, itemId));
        } else if (type == this.commonUtil.BUTTON_POWDER) {
            this.rootView.setEnabled(true);
            this.rootView.setClickable(true);
            this.rootView.setOnClickListener((View.OnClickListener)new HeadLineSellerResolver$VoucherViewClickListener(this, voucherSpm, (Map)params, shopId, itemId));
        } else {
            this.rootView.setEnabled(false);
            this.rootView.setClickable(false);
            this.rootView.setOnClickListener((View.OnClickListener)null);
        }
    }

    void setVoucherData(JSONObject voucherObj, String shopId, String labelIndex, String contentId, String pageId) {
        String action = voucherObj.getString("action");
        String itemId = voucherObj.getString("itemId");
        long currentStock = voucherObj.getLongValue("currentStock");
        long totalStock = voucherObj.getLongValue("totalStock");
        // Reset to visible first, because an earlier bind on the same reused view may have hidden
        // it. The branches below hide it again where needed.
        this.descText.setVisibility(View.VISIBLE);
        if ("GET".equals(action)) {
            //去领取
            this.btnWrap.setVisibility(View.VISIBLE);
            this.descText.setTextColor(-302747);
            // The remaining count shows only from 1 to 99. For example, 5 left shows the count 5,
            // while 0 or 150 hides the line.
            if (currentStock <= 99 && currentStock > 0) {
                this.descText.setText(String.format("仅剩%s张", currentStock));
            } else {
                this.descText.setVisibility(View.GONE);
            }

            this.btnLine.setVisibility(View.VISIBLE);
            this.btnLine.setImageResource(this.commonUtil.dashRed);
            this.rootView.setBackgroundDrawable(this.commonUtil.drawableRed);

            setButtonState(this.commonUtil.BUTTON_RED, "立即领取", shopId, itemId, labelIndex, contentId, pageId);

        } else if ("VIEW".equals(action)) {
            //去看看
            this.btnWrap.setVisibility(View.VISIBLE);

            // In the view case, a count from 1 to 99 shows the remaining count in the highlight
            // colour, and a count above 99 hides the line. A count of 0 or less shows the
            // all-claimed text with totalStock, for example a limit of 50.
            if (currentStock > 0) {
                if (currentStock <= 99) {
                    this.descText.setText(String.format("仅剩%s张", currentStock));
                    this.descText.setTextColor(-302747);
                } else {
                    this.descText.setVisibility(View.GONE);
                }
            } else {
                this.descText.setText(String.format("限量%s张已领光", totalStock));
                this.descText.setTextColor(0xFF888888);
            }

            this.btnLine.setVisibility(View.VISIBLE);
            this.btnLine.setImageResource(this.commonUtil.dashRed);

            setButtonState(this.commonUtil.BUTTON_POWDER, "立即查看", shopId, itemId, labelIndex, contentId, pageId);
            this.rootView.setBackgroundDrawable(this.commonUtil.drawableRed);
        } else if ("GET_OUT".equals(action)) {
            // 已领光
            this.descText.setText(String.format("限量%s张已领光", totalStock));
            this.descText.setTextColor(0xFF888888);

            this.btnWrap.setVisibility(View.VISIBLE);

            setButtonState(this.commonUtil.BUTTON_GRAY, "已领光", shopId, itemId, labelIndex, contentId, pageId);

            this.btnLine.setVisibility(View.VISIBLE);
            this.btnLine.setImageResource(this.commonUtil.dashGray);
            this.rootView.setBackgroundDrawable(this.commonUtil.drawableGray);
        } else {
            //已结束--灰色
            this.descText.setText("活动已结束");
            this.descText.setTextColor(0xFF888888);

            // The fallback covers any other action, including null. It hides the button area and
            // line, and still calls setButtonState with empty text so the card is exposed and made
            // unclickable.
            this.btnWrap.setVisibility(View.GONE);
            this.btnLine.setVisibility(View.GONE);

            setButtonState(this.commonUtil.BUTTON_GRAY, "", shopId, itemId, labelIndex, contentId, pageId);
            this.rootView.setBackgroundDrawable(this.commonUtil.drawableGray);

        }
    }
}
