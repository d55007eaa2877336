package com.alipay.mobile.socialwidget.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialwidget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner header above the recent session list.
 */
public class RecentListViewHeader {

    /** 朋友页 banner 图标的广告位 */
    static final String SPACE_CODE = "friend_tab_banner_icon";

    /**
     * One holder per banner, in banner order; filled by SocialHomePage when it builds the header.
     */
    public List<BannerHolder> holders;
    public DisplayImageOptions iconOptions;
    /**
     * Set when the page is destroyed; icons are no longer loaded after that.
     */
    public volatile boolean destroyed;
    public RecentHeaderDataLoader dataLoader = new RecentHeaderDataLoader(this);
    private MultimediaImageService imageService;

    /**
     * Views of one banner.
     */
    public static class BannerHolder {
        public TextView nameView;
        public ImageView iconView;
        public BadgeView badgeView;
        public TextView memoView;
    }

    /**
     * True when a banner has unread messages shown with any red point but "no" (the rule the
     * list rows follow in point mode).
     */
    public static boolean hasUnreadPointBanner() {
        for (RecentHeaderDataLoader.BannerModel model : RecentHeaderDataLoader.banners) {
            if (model.unread > 0 && !"no".equals(model.redPointStyle)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when a banner not set to do-not-disturb has unread messages shown as a number (neither
     * the point style nor "no").
     */
    public static boolean hasUnreadNumBanner() {
        for (RecentHeaderDataLoader.BannerModel model : RecentHeaderDataLoader.banners) {
            if (!model.notDisturb && model.unread > 0 && !BadgeView.STYLE_POINT.equals(model.redPointStyle)
                    && !"no".equals(model.redPointStyle)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets up the three default banners (life circle, life style, small programs) once; until the
     * header sessions are loaded the header shows these.
     */
    public static void initBanners(Context context) {
        if (context == null || !RecentHeaderDataLoader.defaultBanners.isEmpty()) {
            return;
        }
        List<RecentHeaderDataLoader.BannerModel> defaults = new ArrayList<RecentHeaderDataLoader.BannerModel>(3);
        defaults.add(createDefaultBanner(context, R.string.friendtab_lifescircle, R.string.friendtab_lifescircle_memo,
                R.drawable.life_circle_icon_new));
        defaults.add(createDefaultBanner(context, R.string.friendtab_lifestyle, R.string.friendtab_lifestyle_memo,
                R.drawable.recent_public_new));
        defaults.add(createDefaultBanner(context, R.string.friendtab_smallprogram, R.string.friendtab_smallprogram_memo,
                R.drawable.small_program_new));
        RecentHeaderDataLoader.defaultBanners = defaults;
        if (RecentHeaderDataLoader.banners.isEmpty()) {
            RecentHeaderDataLoader.banners = new ArrayList<RecentHeaderDataLoader.BannerModel>(defaults);
        }
    }

    private static RecentHeaderDataLoader.BannerModel createDefaultBanner(Context context, int nameRes, int memoRes, int iconRes) {
        RecentHeaderDataLoader.BannerModel model = new RecentHeaderDataLoader.BannerModel();
        model.name = context.getString(nameRes);
        model.defaultMemo = context.getString(memoRes);
        model.defaultIconRes = iconRes;
        model.redPointStyle = "no";
        return model;
    }

    /**
     * The icon before any url has loaded: the banner's own default, else the public default.
     */
    public static void setDefaultIcon(RecentHeaderDataLoader.BannerModel model, BannerHolder holder) {
        holder.iconView.setImageResource(model.defaultIconRes != 0 ? model.defaultIconRes : R.drawable.recent_public_default);
    }

    /**
     * The icon url the ad space configures for the banner's type, else the session's own icon.
     */
    public static String getBannerIconUrl(RecentHeaderDataLoader.BannerModel model) {
        String configIcon = RecentHeaderDataLoader.configIcons.get(String.valueOf(model.itemType));
        return !TextUtils.isEmpty(configIcon) ? configIcon : model.icon;
    }

    public final void loadIcon(RecentHeaderDataLoader.BannerModel model, BannerHolder holder) {
        if (!destroyed) {
            loadBannerIcon(model, holder);
        }
    }

    /**
     * Loads the banner's icon url; the displayer only sets it while it is still the banner's url,
     * so a late load of an older url does not replace a newer icon.
     */
    final void loadBannerIcon(RecentHeaderDataLoader.BannerModel model, BannerHolder holder) {
        String url = getBannerIconUrl(model);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (imageService == null) {
            imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(MultimediaImageService.class.getName());
        }
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        if (iconOptions != null) {
            builder.width(iconOptions.getWidth()).height(iconOptions.getHeight());
        }
        builder.displayer(new BannerImageDisplayer(this, url, model, holder));
        imageService.loadImage(url, holder.iconView, builder.build(), null, "social");
    }

    /**
     * A memo given as JSON shows its "memo" text (or "text"); without either the plain memo is
     * shown.
     */
    public final void showRichMemo(Activity activity, RecentHeaderDataLoader.BannerModel model, TextView memoView) {
        JSONObject memo = JSON.parseObject(model.lastBizMemo);
        String text = memo.getString("memo");
        if (TextUtils.isEmpty(text)) {
            text = memo.getString("text");
        }
        if (TextUtils.isEmpty(text)) {
            showPlainMemo(activity, model, memoView);
        } else {
            memoView.setText(text);
        }
    }

    /**
     * The memo as it is, or the banner's default memo when it has none or it is JSON.
     */
    public static void showPlainMemo(Activity activity, RecentHeaderDataLoader.BannerModel model, TextView memoView) {
        String memo = model.lastBizMemo;
        if (TextUtils.isEmpty(memo) || memo.startsWith("{")) {
            memo = model.defaultMemo;
        }
        memoView.setText(memo == null ? "" : memo);
    }

    /**
     * The 1px vertical line between two banners.
     */
    public static View createDivider(Context context) {
        View divider = new View(context);
        divider.setBackgroundColor(context.getResources().getColor(R.color.banner_divider_color));
        return divider;
    }

    /**
     * Asks the ad space for the banner icons; the answer goes to the data loader.
     */
    public final void loadSpaceInfo() {
        if (destroyed) {
            return;
        }
        AdvertisementService advertisementService = (AdvertisementService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(AdvertisementService.class.getName());
        if (advertisementService == null) {
            SocialLogger.info("wd", "loadSpaceInfo: no advertisement service");
            return;
        }
        advertisementService.getSpaceInfoByCode(SPACE_CODE, new SpaceInfoCallback(dataLoader));
    }

    /**
     * A click on a banner opens the scheme of its session; the default banners have none.
     */
    final void onBannerClick(int index, ListView listView) {
        List<RecentHeaderDataLoader.BannerModel> models = RecentHeaderDataLoader.banners;
        if (index >= models.size()) {
            return;
        }
        RecentHeaderDataLoader.BannerModel model = models.get(index);
        SocialLogger.info("wd", "banner click: itemType=" + model.itemType + ", itemId=" + model.itemId);
        if (!TextUtils.isEmpty(model.uri)) {
            LogAgentUtil.logItemClick(model.itemType, model.itemId, model.unread, index);
            WidgetHelperUtil.openRecentSessionScheme(model.itemType, model.itemId, model.unread, model.uri);
        }
    }
}
