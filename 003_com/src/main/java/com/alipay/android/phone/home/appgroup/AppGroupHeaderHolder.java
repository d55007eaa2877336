/*
 * Builds the header row of the app group screen: a label, an edit text, a row of small app icons
 * and a more button. The constructor looks up the views and the image service and wires the edit
 * click listener. It then fills the icon row through refreshAppIcons, which reads homeGroup from
 * the shared AppGroupHelper. That homeGroup must therefore be built before the holder is created,
 * and the row redrawn after it changes. The view-state callback does nothing.
 */
package com.alipay.android.phone.home.appgroup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

public class AppGroupHeaderHolder extends RecyclerView.ViewHolder
        implements ViewStateListener {
    Context context;
    AppGroupHelper helper;
    private RelativeLayout rootView;
    private TextView myAppText;
    private LinearLayout appContainer;
    private ImageView moreButton;
    private TextView editText;
    private MultimediaImageService imageService;

    public AppGroupHeaderHolder(View view, Context context, AppGroupHelper appGroupHelper) {
        super(view);
        this.context = context;
        this.rootView = (RelativeLayout) view;
        this.helper = appGroupHelper;
        this.imageService = AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(MultimediaImageService.class.getName());
        myAppText = (TextView) rootView.findViewById(R.id.app_group_header_text_myapp);
        appContainer = (LinearLayout) rootView.findViewById(R.id.app_group_header_app_container);
        moreButton = (ImageView) rootView.findViewById(R.id.app_group_header_more);
        editText = (TextView) rootView.findViewById(R.id.app_group_header_text_edit);
        editText.setOnClickListener(new HeaderClickListener(this));
        refreshAppIcons();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Works out how many 22dp icons with 13dp gaps fit beside the fixed texts. It then draws that
     * many apps from the home group, or fewer if the group is shorter, and rebuilds the row from
     * scratch on every call.
     */
    public final void refreshAppIcons() {
        this.myAppText.measure(0, 0);
        this.editText.measure(0, 0);
        // Width taken by everything but the icons: the two measured texts plus 21dp and 62dp of
        // fixed space.
        int otherWidth = DensityUtil.dip2px(this.context, 21.0f) + this.myAppText.getMeasuredWidth() +
                DensityUtil.dip2px(this.context, 62.0f) + this.editText.getMeasuredWidth();
        int dip2px = this.context.getResources().getDisplayMetrics().widthPixels;
        int dip2px2 = DensityUtil.dip2px(this.context, 22.0f);
        int dip2px3 = DensityUtil.dip2px(this.context, 13.0f);
        // Adding one gap to the free width counts n icons as n widths plus n-1 gaps. At density 1
        // on a 360px screen with otherWidth 160, (360-160+13)/35 gives 6 icons. A zero or negative
        // result draws no icons.
        int maxAppCount = (int) ((double) ((dip2px - otherWidth + dip2px3) / (dip2px2 + dip2px3)));
        // Index 0 is the home stage title item built by AppGroupHelper.buildItemGroup, and its
        // childCount is the number of home apps kept, at most 11.
        int itemCount = this.helper.homeGroup.get(0).childCount;
        LoggerFactory.getTraceLogger().error("AppGroupHeaderHolder", "initViews maxShowCount=" + maxAppCount + " appCount=" + itemCount);
        // When fewer apps exist than fit, the more button stays in the layout but invisible and
        // the loop is capped at the real count. An exact fit still shows the button.
        if (itemCount < maxAppCount) {
            moreButton.setVisibility(View.INVISIBLE);
            maxAppCount = itemCount;
        } else {
            moreButton.setVisibility(View.VISIBLE);
        }

        this.appContainer.removeAllViews();
        // Starts at 1 because item 0 is the title. An item without an app still adds an empty
        // icon, so the spacing is kept.
        for (int i = 1; i < maxAppCount + 1; i++) {
            ItemInfo item = this.helper.homeGroup.get(i);
            APImageView icon = new APImageView(this.context);
            App app = item.app;
            if (app != null) {
                int iconRes = app.getLocalIconIdByStage("marketStage");
                // The two listed app ids skip the image service and use the local resource id as
                // it is.
                if (!app.getAppId().equals("20000081") && !app.getAppId().equals("10000111")) {
                    if (iconRes == -1) {
                        iconRes = com.alipay.mobile.openplatform.common.R.drawable.app_default;
                    }
                    // The local drawable is used only when the icon is not marked remote and a
                    // real local resource exists. Otherwise the icon URL is loaded, with the local
                    // or default drawable passed along at 54x54.
                    boolean useLocal = !app.isIconRemote("marketStage")
                            && iconRes != com.alipay.mobile.openplatform.common.R.drawable.app_default;
                    if (useLocal) {
                        this.imageService.loadImage("", icon, this.context.getResources().getDrawable(iconRes), 54, 54, "openplatform");
                    } else {
                        String iconUrl = app.getIconUrl("marketStage");
                        LoggerFactory.getTraceLogger().debug("AppGroupHeaderHolder", "----yuancheng loadImage, iconUrl = ---- " + iconUrl);
                        this.imageService.loadImage(iconUrl, icon, this.context.getResources().getDrawable(iconRes), 54, 54, "openplatform");
                    }
                } else {
                    icon.setImageResource(iconRes);
                }
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(this.context, 22.0f), DensityUtil.dip2px(this.context, 22.0f));
            // The last icon gets no right margin, so the row ends flush.
            if (i != maxAppCount) {
                params.setMargins(0, 0, DensityUtil.dip2px(this.context, 13.0f), 0);
            }
            appContainer.addView(icon, params);
        }
    }

    @Override
    public final void onViewStateChanged(ViewState viewState) {
    }
}
