/*
 * Builds the pre-authorization payment card from a JSON string. It follows the same flow as the
 * exchange-rate card, with one more part. createView inflates its own layout and fills or hides a
 * title row, a VIP rate row, a struck-through benchmark row and a bottom description line. It then
 * makes the card clickable when jumpUrl is set. Finally it measures at screen width and reports
 * the dp height to the listener, so setOnUpdateHeightListener must be called before createView,
 * and getHeight only after it. The VIP exposure uses its own SPM id, and the same handler tracks
 * clicks.
 */
package com.alipay.android.phone.wallet.o2ointl.output;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.app.birdnest.api.OnUpdateHeightListener;
import com.alipay.android.app.json.JSONException;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.mobile.common.logging.LogCatLog;

public class O2oIntlPreAuthServiceImpl extends O2oIntlPreAuthService {

    private LinearLayout titleLayout;
    private View rootView;
    private TextView titleText;
    private ImageView reasonIcon;
    private TextView reasonContent;
    private RelativeLayout vipLayout;
    private TextView vipLevel;
    private ImageView vipIcon;
    private TextView vipRate;
    private FrameLayout benchmarkLayout;
    private TextView benchmarkLevel;
    private TextView benchmarkRate;
    /**
     * Invoked from createView on every path, including JSON failure, so it must be set first.
     */
    private OnUpdateHeightListener heightListener;
    /**
     * Bottom description line, filled from the desc key.
     */
    private TextView descText;

    /**
     * One handler instance is reused for the VIP exposure and for every click on the card.
     */
    IntlSpmHandler spmHandler =  new IntlSpmHandler();

    @Override
    public View createView(String json, Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent view; the host attaches the returned view itself.
        rootView = layoutInflater.inflate(R.layout.intl_o2o_pre_auth_view, null);

        titleLayout = (LinearLayout) rootView.findViewById(R.id.titleLayout);
        titleText = (TextView) rootView.findViewById(R.id.title);
        reasonIcon = (ImageView) rootView.findViewById(R.id.reasonIcon);
        reasonContent = (TextView) rootView.findViewById(R.id.reasonContent);

        vipLayout = (RelativeLayout) rootView.findViewById(R.id.vipLayout);
        vipLevel = (TextView) rootView.findViewById(R.id.vipLevel);
        vipIcon = (ImageView) rootView.findViewById(R.id.vipIcon);
        vipRate = (TextView) rootView.findViewById(R.id.vipRate);

        benchmarkLayout = (FrameLayout) rootView.findViewById(R.id.benchmarkLayout);
        benchmarkLevel = (TextView) rootView.findViewById(R.id.benchmarkLevel);
        benchmarkRate = (TextView) rootView.findViewById(R.id.benchmarkRate);

        descText = (TextView) rootView.findViewById(R.id.desc);


        JSONObject dmObj;
        // If the JSON cannot be parsed, a height of 0 is reported and the unfilled inflated view
        // is returned.
        try {
            dmObj = new JSONObject(json);
        } catch (JSONException e) {
            LogCatLog.e("O2oIntlExchangeRateService", e.toString());
            heightListener.onUpdateHeight(0);
            return rootView;
        }

        // 文言区
        String title = dmObj.optString("title");
        // A missing or empty title hides the whole title row, including the reason icon and reason
        // text.
        if(TextUtils.isEmpty(title)){
            // 没有选择理由的情况
            titleLayout.setVisibility(View.GONE);
        }else {
            // 有选择理由的情况
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(title);
            // Reason icon is bound at 28 by 15 dp, and only in the branch where a title exists.
            IntlImageUrlBinder.newBinder().defaultImage(0).width(CommonUtils.dp2Px(28)).height(CommonUtils.dp2Px(15)).url(dmObj.optString("reasonIcon")).bind(reasonIcon);
            reasonContent.setText(dmObj.optString("reasonContent"));
        }

        //vip 汇率
        String level = dmObj.optString("vipLevel");
        String foreignAmount = dmObj.optString("foreignAmount");
        String localAmount = dmObj.optString("localAmount");

        // 如果vip汇率存在展示
        if(!TextUtils.isEmpty(level) && !TextUtils.isEmpty(foreignAmount) && !TextUtils.isEmpty(localAmount)){
            // All of vipLevel, foreignAmount and localAmount must be non-empty for this row; the
            // currency names are appended unchecked.
            vipLayout.setVisibility(View.VISIBLE);

            vipLevel.setText(level);
            final String vipMemberSpmId = "a283.b2979.c12574";
            IntlSpmTracker.setViewSpmTag(vipLevel, vipMemberSpmId);
            // Exposure is recorded at build time, once per createView, only for a visible VIP row.
            IntlSpmTracker.newInstance(spmHandler, vipMemberSpmId).exposure(vipLevel.getContext());


            StringBuilder vipRateSb = new StringBuilder();
            // Joins the amounts and currencies as "amount currency = amount currency", e.g. 100
            // USD = 710 CNY.
            vipRateSb.append(foreignAmount)
                    .append(" ")
                    .append(dmObj.optString("foreignCurrency"))
                    .append(" = ")
                    .append(localAmount)
                    .append(" ")
                    .append(dmObj.optString("localCurrency"));
            vipRate.setText(vipRateSb.toString());

            // 文案裁切
            int vipRateWidth = (int)vipRate.getPaint().measureText(vipRateSb.toString());
            // Width left for the level label after the rate text, 36 dp and two 16 dp margins;
            // e.g. 1080 - 300 - 108 - 96 = 576 px when dp2Px(36)=108 and dp2Px(16)=48.
            int vipLevelW = CommonUtils.getScreenWidth() - vipRateWidth - CommonUtils.dp2Px(36) - CommonUtils.dp2Px(16)*2;
            vipLevel.setMaxWidth(vipLevelW);
        }else {
            // 如果不存在 vip汇率 不展示
            vipLayout.setVisibility(View.GONE);
        }

        //基准汇率
        String benchmarkAmount = dmObj.optString("benchmarkAmount");
        // 如果基准汇率存在，展示出来
        if(!TextUtils.isEmpty(foreignAmount) && !TextUtils.isEmpty(benchmarkAmount)){
            // vipIcon is loaded from iconUrl at 13 by 13 dp only inside this benchmark branch.
            IntlImageUrlBinder.newBinder().defaultImage(0).width(CommonUtils.dp2Px(13)).height(CommonUtils.dp2Px(13)).url(dmObj.optString("iconUrl")).bind(vipIcon);
            // This row depends only on foreignAmount and benchmarkAmount, so it can show with or
            // without the VIP row.
            benchmarkLayout.setVisibility(View.VISIBLE);
            benchmarkLevel.setText(dmObj.optString("benchmarkVipLevel"));
            // The strike-through flag is OR-ed in so other paint flags on the view stay as they
            // were.
            benchmarkLevel.setPaintFlags(benchmarkLevel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            StringBuilder benchmarkRateSb = new StringBuilder();
            // Same layout as the VIP rate text, using benchmarkAmount as the local side.
            benchmarkRateSb.append(foreignAmount)
                    .append(" ")
                    .append(dmObj.optString("foreignCurrency"))
                    .append(" = ")
                    .append(benchmarkAmount)
                    .append(" ")
                    .append(dmObj.optString("localCurrency"));
            benchmarkRate.setText(benchmarkRateSb.toString());
            benchmarkRate.setPaintFlags(benchmarkRate.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // 文案裁切
            int benchmarkRateWidth = (int)benchmarkRate.getPaint().measureText(benchmarkRateSb.toString());
            // Level cap computed the same way as for the VIP row, from the benchmark rate's
            // measured width.
            int benchmarkLeveLW = CommonUtils.getScreenWidth() - benchmarkRateWidth - CommonUtils.dp2Px(36) - CommonUtils.dp2Px(16)*2;
            benchmarkLevel.setMaxWidth(benchmarkLeveLW);
        }else {
            // 如果基准汇率不存在 不展示
            benchmarkLayout.setVisibility(View.GONE);
        }

        // 底部文案
        String desc = dmObj.optString("desc");
        // Filled before the measure call, so a shown description counts toward the reported
        // height.
        if(TextUtils.isEmpty(desc)){
            // 如果不存在文案 不展示
            descText.setVisibility(View.GONE);
        }else {
            // 如果文案存在，展示出来
            descText.setVisibility(View.VISIBLE);
            descText.setText(desc);
        }

        // 跳转链接
        final String jumpUrl = dmObj.optString("jumpUrl");

        // An empty jumpUrl leaves the card non-clickable with no listener; otherwise the captured
        // final URL is used on click.
        if(TextUtils.isEmpty(jumpUrl)){
            // 没有跳转链接的话
            rootView.setClickable(false);
        }else {
            // 有跳转链接的话
            rootView.setClickable(true);

            // 设置spmid
            IntlSpmTracker.setViewSpmTag(rootView, "a283.b2979.c6676.d11543");
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogCatLog.d("O2oIntlExchangeRateService", "jumpUrl: " + jumpUrl);
                    // Tracks the click first, then hands the URL to AlipayUtils.executeUrl.
                    IntlSpmTracker.newInstance(spmHandler, "a283.b2979.c6676.d11543").click(view.getContext());
                    AlipayUtils.executeUrl(jumpUrl);
                }
            });

        }

        // Exact screen width and unspecified height give the card's full content height after the
        // visibility changes above.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(CommonUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The height goes to the listener in dp, converted from the measured pixels.
        heightListener.onUpdateHeight(IntlUtils.px2dp(rootView.getMeasuredHeight()));

        return rootView;
    }

    @Override
    public int getHeight() {

        // Returns the dp height from the last createView measurement; rootView is assigned only in
        // createView.
        return IntlUtils.px2dp(rootView.getMeasuredHeight());
    }

    @Override
    public void setOnUpdateHeightListener(OnUpdateHeightListener onUpdateHeightListener) {
        // Stores the listener only; the first height report happens inside createView.
        this.heightListener = onUpdateHeightListener;
    }
}
