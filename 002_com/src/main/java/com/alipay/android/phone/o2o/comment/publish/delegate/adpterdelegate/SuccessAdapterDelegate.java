/*
 * Shows the success row of the comment result list for positions whose item is a SuccessItem.
 * Creating a holder styles two rounded buttons, tags them for tracking, shows the tip text and
 * hides the ad slot. Each bind first hides the share button if the activity's share switch is off.
 * It then wires both buttons, loads the tip text from ConfigService, and swaps the tip for an ad
 * when the item carries ad data. Holder listeners reach the CommentResultActivity through the
 * delegate back-reference to get the ShareHelper, check network state, show a toast and finish.
 */
package com.alipay.android.phone.o2o.comment.publish.delegate.adpterdelegate;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.o2o.comment.personal.model.CdpDataModel;
import com.alipay.android.phone.o2o.comment.publish.activity.CommentResultActivity;
import com.alipay.android.phone.o2o.comment.publish.helper.ShareHelper;
import com.alipay.android.phone.o2o.comment.publish.model.SuccessItem;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonShape;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.commonui.widget.APTextView;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Delegate for the 'Success Module' of the comment result list
 */
public class SuccessAdapterDelegate extends AdapterDelegate {

    /**
     * Typed as CommentResultActivity rather than Activity because the holders call its
     * isShareSwitchOff, getShareHelper, isNotShare and toast methods.
     */
    CommentResultActivity activity;
    private LayoutInflater     inflater;

    public SuccessAdapterDelegate(CommentResultActivity activity, int viewType) {
        super(viewType);
        this.activity = activity;
        this.inflater = this.activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        return isForViewType((List)items, position);
    }

    public boolean isForViewType(List items, int position) {
        return items.get(position) instanceof SuccessItem;
    }

    @Override
    public void onBindViewHolder(Object items, int position, ViewHolder holder) {
        onBindViewHolder((List)items, position, holder);
    }

    public void onBindViewHolder(List items, int position, final ViewHolder holder) {

        final SuccessViewHolder successViewHolder = (SuccessViewHolder) holder;

        // The switch is read on every bind, before the item's data is bound.
        if (activity.isShareSwitchOff()) {
            successViewHolder.hideShare();
        }

        // The cast relies on isForViewType having matched a SuccessItem.
        final SuccessItem item = (SuccessItem) items.get(position);
        successViewHolder.bindData(item);
        // When getAdData returns null, addAdvertisement changes nothing and the tip text stays as
        // the constructor left it.
        successViewHolder.addAdvertisement(item.getAdData());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SuccessViewHolder(this, inflater.inflate(R.layout.list_item_comment_result_success, parent, false));
    }

    static class SuccessViewHolder extends ViewHolder {
        /**
         * Back-reference used by the click listeners to reach the activity at click time, not at
         * bind time.
         */
        final SuccessAdapterDelegate delegate;
        AUButton myCommentBtn;
        AUButton shareCommentBtn;

        APTextView tv_success_tips;

        APAdvertisementView ad_operating;

        Drawable btnBlue, btnGray;
        {
            btnBlue = CommonShape.build().setColor(0xff108EE9).setRadius(CommonUtils.dp2Px(30)).show();
            btnGray = CommonShape.build().setColor(0xffffffff).setStroke(CommonUtils.dp2Px(1), 0xff108EE9).setRadius(CommonUtils.dp2Px(30)).show();

        }
        public SuccessViewHolder(SuccessAdapterDelegate delegate, View itemView) {
            super(itemView);
            this.delegate = delegate;
            myCommentBtn = (AUButton) itemView.findViewById(R.id.btn_my_comment);
            myCommentBtn.setBackgroundDrawable(btnBlue);
            myCommentBtn.setTextColor(0xffffffff);

            shareCommentBtn = (AUButton) itemView.findViewById(R.id.btn_share_comment);
            shareCommentBtn.setBackgroundDrawable(btnGray);
            shareCommentBtn.setTextColor(0xff108EE9);

            // Share is shown by default. Only hideShare, called from onBindViewHolder, removes it.
            shareCommentBtn.setVisibility(View.VISIBLE);

            SpmMonitorWrap.setViewSpmTag("a13.b46.c1359.d2174", myCommentBtn);
            SpmMonitorWrap.setViewSpmTag("a13.b46.c1359.d2175", shareCommentBtn);

            ad_operating = (APAdvertisementView) itemView.findViewById(R.id.ad_operating);
            tv_success_tips = (APTextView) itemView.findViewById(R.id.tv_success_tips);
            // Default state is tip shown and ad hidden, until addAdvertisement receives data.
            tv_success_tips.setVisibility(View.VISIBLE);
            ad_operating.setVisibility(View.GONE);

        }

        public void addAdvertisement(Object data) {
            // Any non-null data hides the tip and shows the ad slot. The ad itself is rendered
            // only for a CdpDataModel when the context is an Activity.
            if (data != null) {
                O2OLog.getInstance().debug("CommentResultAdapter", data.toString());
                ad_operating.setVisibility(View.VISIBLE);
                tv_success_tips.setVisibility(View.GONE);

                SpmMonitorWrap.setViewSpmTag("a13.b46.c358.d465", ad_operating);

                if (data instanceof CdpDataModel && itemView.getContext() instanceof Activity) {
                    ad_operating.showAd((Activity) this.itemView.getContext(), ((CdpDataModel) data).cdpInfo);
                    // Exposure is logged under a different id from the one used for the view tag
                    // and the click log.
                    SpmMonitorWrap.behaviorExpose(ad_operating.getContext(), "a13.b46.c7502", null);
                }

                ad_operating.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpmMonitorWrap.behaviorClick(itemView.getContext(), "a13.b46.c358.d465");
                    }
                });

            }
        }

        /**
         * Both listeners capture this item, so rebinding a recycled holder replaces them with
         * listeners for the new item.
         */
        public void bindData(final SuccessItem item) {

            myCommentBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastClick()) {
                        // The URL is opened before logging and finishing, so the next page starts
                        // before this activity closes.
                        AlipayUtils.executeUrl(item.getScanComment());
                        MonitorLogWrap.behavorClick("UC-KB-151222-153", "mycommresult");

                        // Without a ShareHelper, only the shop-id click log is skipped. The legacy
                        // log and finish still run.
                        ShareHelper shareHelper = delegate.activity.getShareHelper();
                        if (shareHelper != null) {
                            Map<String, String> map = new HashMap<>();
                            map.put("shopid", shareHelper.getShopId());
                            SpmMonitorWrap.behaviorClick(delegate.activity, "a13.b46.c1359.d2174", map);
                        }

                        delegate.activity.finish();

                    }
                }
            });

            shareCommentBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastClick()) {
                        // Here everything depends on the ShareHelper: if it is null, the tap does
                        // nothing at all.
                        ShareHelper shareHelper = delegate.activity.getShareHelper();
                        if (shareHelper != null) {

                            Map<String, String> map = new HashMap<>();
                            map.put("shopid", shareHelper.getShopId());
                            SpmMonitorWrap.behaviorClick(delegate.activity, "a13.b46.c1359.d2175", map);

                            // When isNotShare returns true, the net_error string is shown as a
                            // toast and sharing is not started.
                            if (delegate.activity.isNotShare()) {
                                String toastStr = delegate.activity.getString(R.string.net_error);
                                delegate.activity.toast(toastStr, 0);
                            } else {
                                shareHelper.run(v);
                            }
                        }
                    }
                }
            });

            // The tip keeps its layout text unless the config value is non-empty. Any exception
            // from lookup or parsing is only logged, so binding never fails here.
            try {
                ConfigService configService = (ConfigService) AlipayUtils.getExtServiceByInterface(ConfigService.class);
                if (configService != null) {
                    String config = configService.getConfig("");
                    if (!TextUtils.isEmpty(config)) {
                        tv_success_tips.setText(config);
                    }
                }
            } catch (Exception e) {
                O2OLog.getInstance().debug("MyOrderResolver", "parse config error: MyOrderResolver: " + e.getMessage());
            }
        }

        public void hideShare() {
            // The cast assumes the button's parent is a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) myCommentBtn.getLayoutParams();
            // Adds 65dp margins on each side so the lone my-comment button is narrower and centred
            // once share is gone.
            layoutParams.leftMargin = CommonUtils.dp2Px(65);
            layoutParams.rightMargin = CommonUtils.dp2Px(65);
            myCommentBtn.setLayoutParams(layoutParams);
            shareCommentBtn.setVisibility(View.GONE);
        }
    }
}
