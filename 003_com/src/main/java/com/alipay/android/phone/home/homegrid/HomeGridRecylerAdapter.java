/*
 * Binds a list of HomeItemInfo entries to grid cells held by HomeGridRecylerViewHolder, one cell
 * per entry. onCreateViewHolder inflates home_app_info and makes each holder its own click and
 * long-click listener. onBindViewHolder then fills the holder with the entry's app, title, icon,
 * an optional ad corner badge and a tracking tag. Ad data lives in spaceObjectInfoByAppId, appIds
 * and adShowEnabled, which getAppIconAdObject reads and updates on every bind. It sends a SHOW
 * event through the advertisement service the first time an ad object is returned for a regular
 * app.
 */
package com.alipay.android.phone.home.homegrid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.android.phone.home.app.HomeClassifiedApp;
import com.alipay.android.phone.home.appgroup.SimpleSpaceObjectInfo;
import com.alipay.android.phone.home.util.SmallAppViewSizeUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.monitor.track.TrackIntegrator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import android.view.Gravity;

/**
 * Adapter for the home app grid.
 */
public class HomeGridRecylerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Indexed by adapter position; an entry whose app is null is bound as an invisible placeholder
     * cell.
     */
    public List<HomeItemInfo> items = new ArrayList();
    protected AdvertisementService advertisementService;
    public Context context;
    /**
     * Gates whether the classified-app cell may borrow an ad from appIds; getAppIconAdObject
     * clears it once a regular app's ad is returned with allShow set, and nothing in this class
     * sets it back to true.
     */
    public boolean adShowEnabled = true;
    /**
     * Ad object per app id; while this map is empty, getAppIconAdObject returns null for every
     * cell.
     */
    public HashMap<String, SimpleSpaceObjectInfo> spaceObjectInfoByAppId = new HashMap();
    /**
     * Candidate app ids whose ads the classified-app cell may show; getAppIconAdObject iterates it
     * while holding its lock.
     */
    public Set<String> appIds = new HashSet();

    public HomeGridRecylerAdapter(Context context) {
        this.context = context;
        // Fetched once per adapter by interface name and used here only to send SHOW feedback.
        this.advertisementService = ((AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName()));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int position) {
        // Only holders created by onCreateViewHolder are filled; a holder of any other type is
        // left untouched.
        if ((paramViewHolder instanceof HomeGridRecylerViewHolder)) {
            // Every bind of a non-null app calls getAppIconAdObject with allShow true before the
            // holder fields are set, so viewHolder.adInfo is ready for the badge step below.
            App app = this.items.get(position).app;
            //set ad
            if (app != null) {
                ((HomeGridRecylerViewHolder) paramViewHolder).adInfo = getAppIconAdObject(app.getAppId(), true);
            }
            HomeGridRecylerViewHolder viewHolder = (HomeGridRecylerViewHolder) paramViewHolder;
            viewHolder.app = app;
            viewHolder.position = position;

            //下面是根据app情况设置布局
            if (app == null) {
                // INVISIBLE rather than GONE keeps the cell's measured space, leaving a blank slot
                // in the grid.
                viewHolder.container.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.container.setVisibility(View.VISIBLE);
                //just for performance sdk log
                viewHolder.container.setTag(com.alipay.mobile.ui.R.id.performance_sdk_monitor_key, app.getAppId());
                viewHolder.container.setBackgroundResource(R.drawable.home_apps_item_background);
                if (app != null) {
                    String name = app.getName("homeStage");
                    viewHolder.title.setText(name);
                }
                if (app != null) {
                    int resId = app.getLocalIconIdByStage("marketStage");
                    // These two app ids take the marketStage local icon directly, skipping the
                    // default fallback and remote loading.
                    if (app.getAppId().equals("20000081") || app.getAppId().equals("10000111")) {
                        viewHolder.icon.setImageResource(resId);
                    } else {
                        // -1 means no local marketStage icon; the common default drawable then
                        // serves as the icon or as the loading placeholder.
                        if (resId == -1)
                            resId = com.alipay.mobile.openplatform.common.R.drawable.app_default;
                        // && binds before ||, so the local resource is used when the homeStage
                        // icon is not remote and a real local icon exists, or whenever no image
                        // service was found; a remote icon with a service present goes to
                        // loadImage.
                        boolean bool = !app.isIconRemote("homeStage") && resId != com.alipay.mobile.openplatform.common.R.drawable.app_default || viewHolder.imageService == null;
                        if (bool) {
                            viewHolder.icon.setImageResource(resId);
                        } else {
                            String iconUrl = app.getIconUrl("marketStage");
                            LoggerFactory.getTraceLogger().debug(viewHolder.logTag, "----yuancheng loadImage, iconUrl = ---- " + iconUrl);
                            // The local or default drawable is shown as placeholder while the
                            // marketStage URL loads at 160 by 160.
                            viewHolder.imageService.loadImage(iconUrl, viewHolder.icon, viewHolder.context.getResources().getDrawable(resId), 160, 160, "openplatform");
                        }
                    }
                    SmallAppViewSizeUtil.applyTitleIconLayout(viewHolder.context, app, viewHolder.icon);
                }
                if (app != null) {
                    SimpleSpaceObjectInfo adInfo = viewHolder.adInfo;
                    LoggerFactory.getTraceLogger().print("AdCorner", "home-loadAdCornerMark, appId = " + app.getAppId() + "; SpaceObjectInfo = " + adInfo);
                    // The badge appears only when the ad has non-empty text; any other case hides
                    // it in the else branch.
                    if (adInfo != null && !TextUtils.isEmpty(adInfo.getContent())) {
                        LoggerFactory.getTraceLogger().print("AdCorner", "home-loadAdCornerMark, adsID: " + adInfo.getObjectId());
                        // The badge view is created once per holder, placed above and to the right
                        // of the icon, and reused when the recycled holder is bound again.
                        if (viewHolder.adCornerView == null) {
                            viewHolder.adCornerView = new APTextView(viewHolder.context);
                            // Starts GONE and is made visible below only after its text and size
                            // are set.
                            viewHolder.adCornerView.setVisibility(View.GONE);
                            viewHolder.adCornerView.setTextColor(viewHolder.context.getResources().getColor(R.color.appgroup_app_item_adcorner_textcolor));
                            viewHolder.adCornerView.setBackgroundResource(R.drawable.adcorner);
                            viewHolder.adCornerView.setGravity(Gravity.CENTER);
                            viewHolder.adCornerView.setIncludeFontPadding(true);
                            viewHolder.adCornerView.setSingleLine(true);
                            viewHolder.adCornerView.setEllipsize(TextUtils.TruncateAt.END);
                            int paddingX = viewHolder.context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_left_padding);
                            int paddingBottom = viewHolder.context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_bottom_padding);
                            int adcornerHeight = viewHolder.context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_height);
                            viewHolder.adCornerView.setPadding(paddingX, 0, paddingX, paddingBottom);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, adcornerHeight);
                            layoutParams.leftMargin = viewHolder.context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_left_margin);
                            layoutParams.bottomMargin = viewHolder.context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_bottom_margin);
                            layoutParams.addRule(RelativeLayout.ABOVE, R.id.app_icon);
                            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.app_icon);
                            viewHolder.container.addView(viewHolder.adCornerView, layoutParams);
                        }
                        String content = adInfo.getContent();
                        float adCornerTextSize;
                        // Text size in dp: content of four or more characters gets 6; shorter
                        // content gets 6 on density 1.5 screens and 8 otherwise, e.g. three
                        // characters at density 2.0 get 8.
                        if (content.length() >= 4) {
                            adCornerTextSize = 6.0F;
                        } else if (viewHolder.density == 1.5D) {
                            adCornerTextSize = 6.0F;
                        } else {
                            adCornerTextSize = 8.0F;
                        }
                        viewHolder.adCornerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, adCornerTextSize);
                        viewHolder.adCornerView.setText(content);
                        viewHolder.adCornerView.setVisibility(View.VISIBLE);
                        // The holder's onClick reads this mark to decide whether to send CLICK
                        // feedback.
                        app.setHasAdCornerMark(true);
                    } else {
                        // A recycled holder may still show a badge from the app it held before, so
                        // it is hidden here.
                        if (viewHolder.adCornerView != null) {
                            viewHolder.adCornerView.setVisibility(View.GONE);
                        }
                        app.setHasAdCornerMark(false);
                    }
                }
                // For example, app id 123 gives the tag a14.app.123.
                String viewSpmTag = "a14.app." + app.getAppId();
                TrackIntegrator.getInstance().tagViewEntityContentId(viewHolder.container, viewSpmTag);
            }
            //log
            LoggerFactory.getTraceLogger().debug("HomeGridRecylerAdapter",
                    "onBindViewHolder-HomeGrid-app, app = "
                            + (app != null ? app.getAppId() : "null") + ";position = " + position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup params, int viewType) {
        LoggerFactory.getTraceLogger().debug("HomeGridRecylerAdapter", "onCreateViewHolder-HomeGrid-app.");
        //init view & setListener
        View v = LayoutInflater.from(params.getContext()).inflate(R.layout.home_app_info, params, false);
        HomeGridRecylerViewHolder vh = new HomeGridRecylerViewHolder(v, params.getContext());
        // The holder receives clicks and long clicks of the root view, which its onClick checks
        // against itemView.
        v.setOnClickListener(vh);
        v.setOnLongClickListener(vh);
        return vh;
    }

    /**
     * Returns the ad for clickedAppId. For the classified app, while adShowEnabled holds, it
     * borrows the ad of the first id in appIds that has one. HashSet order is unspecified, so the
     * first id is whichever the set yields first. Returns null when the map is empty or nothing
     * matches.
     */
    public final SimpleSpaceObjectInfo getAppIconAdObject(String clickedAppId, boolean allShow) {
        SimpleSpaceObjectInfo appIconAdObject = null;
        if (this.spaceObjectInfoByAppId.size() > 0) {
            String needShowAppID;
            // The classified app's id comes from its singleton for this context; any other id is
            // looked up directly in the map.
            if (!TextUtils.equals(clickedAppId, HomeClassifiedApp.getInstance(this.context).getAppId())) {
                needShowAppID = clickedAppId;
                appIconAdObject = this.spaceObjectInfoByAppId.get(needShowAppID);
            } else if (this.adShowEnabled) {
                // The set is locked during iteration, so writers that synchronize on the same set
                // cannot change it mid-loop.
                synchronized (this.appIds) {
                    if (this.appIds.size() > 0) {
                        for (String id : this.appIds) {
                            if (this.spaceObjectInfoByAppId.containsKey(id)) {
                                needShowAppID = id;
                                appIconAdObject = this.spaceObjectInfoByAppId.get(needShowAppID);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Reporting and flag clearing apply to regular apps only; an ad borrowed by the classified
        // cell is returned without a SHOW report.
        if ((appIconAdObject != null) && (!TextUtils.equals(clickedAppId, HomeClassifiedApp.getInstance(this.context).getAppId()))) {
            // The reported flag on the ad object sends SHOW once per object, although
            // onBindViewHolder calls this method on every bind.
            if (!appIconAdObject.isReported()) {
                LoggerFactory.getTraceLogger().debug("AdCorner", "home getAppIconAdObject, report show time, objectId = " + appIconAdObject.getObjectId());
                this.advertisementService.userFeedback(AdSpaceCodeEnum.APPICON.spaceCode, appIconAdObject.getObjectId(), "SHOW");
                appIconAdObject.setReported(true);
            }
            // With allShow true, as onBindViewHolder passes, the first regular-app ad returned
            // stops the classified cell from borrowing ads.
            if (allShow) {
                this.adShowEnabled = false;
            }
        }
        return appIconAdObject;
    }
}
