/*
 * Fills the header row of the app grid with a strip of frequently used app icons, sized to fit the
 * screen width. The constructor finds the title, icon strip, overflow icon and edit button, and
 * bolds the title. refreshViews measures the title and button, works out how many 22dp icons fit,
 * and rebuilds the strip from the shared MarketAppDataHelper lists. The overflow icon appears when
 * the app count reaches that limit, and the whole header is hidden in edit state.
 */
package com.alipay.android.phone.home.market.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.home.market.constants.ViewItemState;
import com.alipay.android.phone.home.market.itemdata.BaseItemInfo;
import com.alipay.android.phone.home.market.util.MarketAppDataHelper;
import com.alipay.android.phone.home.util.AlipayHomeConstants;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

public class HeaderViewHolder extends RecyclerView.ViewHolder implements BaseItemInfo.ViewStateObserver {
    Context context;
    private View rootView;
    private MarketAppDataHelper appDataHelper;

    private LinearLayout appContainer;
    private TextView myAppText;
    private ImageView moreIcon;
    private AUButton editButton;

    private MultimediaImageService imageService;

    /**
     * 初始化ViewHolder里面的各个子View
     *
     * @param itemView      header的根view
     * @param context       上下文
     * @param appDataHelper 应用数据
     */
    public HeaderViewHolder(final View itemView, final Context context, MarketAppDataHelper appDataHelper) {
        super(itemView);
        this.context = context;
        rootView = itemView;
        this.appDataHelper = appDataHelper;

        imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());

        myAppText = (TextView) rootView.findViewById(R.id.app_group_header_text_myapp);
        SpannableString myAppStr = new SpannableString(rootView.getContext().getString(R.string.appgroup_header_app));
        // The bold span covers the whole title string.
        myAppStr.setSpan(new StyleSpan(Typeface.BOLD), 0, myAppStr.length(), 0);
        myAppText.setText(myAppStr);
        appContainer = (LinearLayout) rootView.findViewById(R.id.app_group_header_app_container);
        moreIcon = (ImageView) rootView.findViewById(R.id.app_group_header_more);
        editButton = (AUButton) rootView.findViewById(R.id.app_group_header_text_edit);
        // Taps anywhere on the header go to a HeaderClickListener that receives this holder.
        rootView.setOnClickListener(new HeaderClickListener(this));
    }

    /**
     * 根据一行可显示的图标个数刷新常用应用图标;
     *
     * @param state 需要刷新的ViewState
     */
    public final void refreshViews(final ViewItemState state) {

        // 计算一行最多可显示的图标个数
        myAppText.measure(0, 0);
        editButton.measure(0, 0);
        // The space left for icons is the screen width minus the title width plus 27dp and the
        // edit button width plus 66dp.
        int myAppWidth = myAppText.getMeasuredWidth() + DensityUtil.dip2px(context, 14 + 13);
        int editButtonWidth = editButton.getMeasuredWidth() + DensityUtil.dip2px(context, 33 + 33);
        int newWidth = (context.getResources().getDisplayMetrics().widthPixels - (myAppWidth + editButtonWidth));
        int width = DensityUtil.dip2px(context, 22);
        int marginWidth = DensityUtil.dip2px(context, 13);
        // Each icon takes 22dp plus a 13dp gap, except the last, so one gap is added back before
        // dividing. E.g. at 1px per dp, with a 360px screen, a 60px title and a 40px button:
        // 360-87-106=167, and (167+13)/35 gives 5 icons.
        int maxShowCount = (int) (((double) (newWidth + marginWidth) / (double) (width + marginWidth)));

        // 首先判断在常用的应用中我们是否已经有应用信息了, 以及如果发生了刷新动作我们需要消除过往的应用图标;
        if (appDataHelper.homeApps.isEmpty()) {
            appContainer.removeAllViews();
            moreIcon.setVisibility(View.INVISIBLE);
            return;
        }

        // 根据我们最大单行放置的元素个数进行界面的消减;
        int appCount = appDataHelper.homeAppIds.size();
        LoggerFactory.getTraceLogger().info("AppGroupHeaderHolder", "initViews maxShowCount=" + maxShowCount + " appCount=" + appCount);
        final int showCount;
        // When the count reaches or exceeds the limit, the overflow icon shows and the strip is
        // cut to the limit; e.g. 5 apps with a limit of 5 still show the overflow icon.
        if (appCount < maxShowCount) {
            moreIcon.setVisibility(View.INVISIBLE);
            showCount = appCount;
        } else {
            moreIcon.setVisibility(View.VISIBLE);
            showCount = maxShowCount;
        }

        // Old icons are removed first, so a refresh does not append to the previous strip.
        appContainer.removeAllViews();
        for (int i = 0; i < showCount; i++) {
            try {
                // The count comes from homeAppIds while icons are read from homeApps; any
                // exception while building one icon is logged with its index, and that icon is
                // skipped.
                if (i < appDataHelper.homeAppIds.size()) {

                    APImageView appView = new APImageView(context);
                    App app = appDataHelper.homeApps.get(i);
                    if (app != null) {
                        int resId = app.getLocalIconIdByStage(MarketAppDataHelper.mainStageCode);
                        // These two app ids use their bundled icon resource directly. Other apps
                        // load through the image service at 54x54; the fallback drawable comes
                        // from the market stage, while the icon choice and URL use the main stage
                        // code.
                        if (app.getAppId().equals("20000081")
                            || app.getAppId().equals("10000111")) {
                            appView.setImageResource(resId);
                        } else { // load iconUrl or use local iconRes
                            boolean isLocalIcon = !app.isIconRemote(MarketAppDataHelper.mainStageCode);
                            Drawable defaultDrawable = app.getLocalDrawableByStage(AlipayHomeConstants.marketStageKey, null);
                            if (isLocalIcon) {
                                imageService.loadImage("", appView, defaultDrawable, 54, 54, "wallet_home");
                            } else {
                                String iconUrl = app.getIconUrl(MarketAppDataHelper.mainStageCode);
                                LoggerFactory.getTraceLogger().debug("AppGroupHeaderHolder", "----yuancheng loadImage, iconUrl = ---- " + iconUrl);
                                imageService.loadImage(iconUrl, appView, defaultDrawable, 54, 54, "wallet_home");
                            }
                        }
                    }

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 22), DensityUtil.dip2px(
                        context, 22));

                    // The last icon gets no right margin, which matches the one extra gap added in
                    // the fit calculation.
                    if (i != showCount - 1) {
                        layoutParams.setMargins(0, 0, DensityUtil.dip2px(context, 13), 0);
                    }
                    appContainer.addView(appView, layoutParams);
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("AppGroupHeaderHolder",
                    "i=" + i + "; appGroupHelper.getHomeItemInfoList().size()=" + appDataHelper.homeAppIds.size());
            }
        }

        // In edit state the header is removed from layout (GONE); in any other state it is
        // visible.
        if (state == ViewItemState.EDIT) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
        }

    }

}
