/*
 * Binds one goods JSON object to the inflated goods card. The constructor finds the views by tag,
 * strikes through the original-price texts and creates a style helper. setGoodsData then chooses
 * between a grey sold-out style and a buy style from the action field, and tags and exposes the
 * card for spm. It also installs the click listener and shows the original price and the sales
 * line only when they carry information.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.HashMap;
import java.util.Map;
import android.graphics.Paint;

public class HeadLineSellerResolver$GoodsHolder {
    private TextView originalPriceText;

    private TextView originalPriceUnitText;

    private TextView salesText;

    private TextView buyButton;

    private ImageView buyButtonLine;

    private HeadLineSellerResolver$CommonUtil commonUtil;

    private View rootView;

    public HeadLineSellerResolver$GoodsHolder(View view) {
        this.rootView = view;
        this.buyButton = (TextView)this.rootView.findViewWithTag("goods_btn");
        this.originalPriceText = (TextView)this.rootView.findViewWithTag("originalPrice");
        // The original price is
        // crossed out. setFlags replaces all other paint flags.
        this.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        this.originalPriceUnitText = (TextView)this.rootView.findViewWithTag("originalPriceUnit");
        // The unit gets the same flags, so it is crossed out together with the price digits.
        this.originalPriceUnitText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        this.salesText = (TextView)this.rootView.findViewWithTag("salesView");
        this.buyButtonLine = (ImageView)this.rootView.findViewWithTag("goods_btn_line");
        this.commonUtil = new HeadLineSellerResolver$CommonUtil(this.rootView.getContext());
    }

    public void setGoodsData(JSONObject goodsObj, String shopId, String labelIndex, String contentId, String pageId) {
        // Only the exact action SELL_OUT gives the grey style. Any other value, including null,
        // gets the buy style.
        if ("SELL_OUT".equals(goodsObj.getString("action"))) {
            this.commonUtil.setButton(this.commonUtil.BUTTON_GRAY, "已抢光", this.buyButton);
            this.buyButtonLine.setImageResource(this.commonUtil.dashGray);
            this.rootView.setBackgroundDrawable(this.commonUtil.drawableGray);
        } else {
            this.commonUtil.setButton(this.commonUtil.BUTTON_POWDER, "立即购买", this.buyButton);
            this.buyButtonLine.setImageResource(this.commonUtil.dashRed);
            this.rootView.setBackgroundDrawable(this.commonUtil.drawableRed);
        }
        // Same spm format as the voucher and craftsman cards; the rectype of 2 below tells the
        // goods card apart.
        String goodsSpm = String.format("%s.c300_%s.d4556", new Object[] { pageId, labelIndex });
        SpmMonitorWrap.setViewSpmTag(goodsSpm, this.rootView);
        Map<String, String> params = new HashMap<String, String>();
        params.put("rectype", "2");
        params.put("shopid", shopId);
        params.put("objectid", contentId);
        SpmMonitorWrap.behaviorExpose(this.rootView.getContext(), goodsSpm, (Map)params);
        this.rootView.setOnClickListener((View.OnClickListener)new HeadLineSellerResolver$GoodsClickListener(this, goodsSpm, (Map)params, goodsObj, shopId));
        // The original price shows only when it is non-empty and differs from the price. For
        // example, 20 against 15 shows it, while 15 against 15, or no original price, hides it.
        if (!TextUtils.equals(goodsObj.getString("originalPrice"), goodsObj.getString("price")) && !TextUtils.isEmpty(goodsObj.getString("originalPrice"))) {
            this.originalPriceText.setVisibility(View.VISIBLE);
            this.originalPriceUnitText.setVisibility(View.VISIBLE);
        } else {
            this.originalPriceText.setVisibility(View.GONE);
            this.originalPriceUnitText.setVisibility(View.GONE);
        }
        // getLongValue yields 0 for an absent field, so a card with no sales value hides the line.
        // With 12 sales, the text shows 12 as the count.
        if (goodsObj.getLongValue("sales") > 0L) {
            this.salesText.setVisibility(View.VISIBLE);
            this.salesText.setText(String.format("已售%s份", new Object[] { Long.valueOf(goodsObj.getLongValue("sales")) }));
        } else {
            this.salesText.setVisibility(View.GONE);
        }
    }
}
