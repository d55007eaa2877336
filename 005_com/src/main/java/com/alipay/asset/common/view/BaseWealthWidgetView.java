/*
 * Renders one entry card of the wealth home page from a module. The card shows a title, main and
 * secondary info, an icon, a message-flag slot and an advert corner badge. Constructors inflate
 * the layout named by getLayoutId, look up the child views and the scheme service, and give every
 * card except a WealthSummaryView a click listener on the whole card. A tap first passes through
 * performClick, which acknowledges a showing message flag and reports and hides a shown advert
 * before normal click dispatch. handleClick opens the module's schema as an H5 page or through the
 * scheme service, and updateAdvert fills the advert fields that performClick later reports.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.advert.AdvertProcessor;
import com.alipay.android.widgets.asset.model.WealthHomeModule;
import com.alipay.android.widgets.asset.utils.LogAgentUtil;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonbiz.image.ImageWorker;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

/**
 * 财富首页入口的模板view
 * 带信息显示控件以及消息flag显示控件
 */
public class BaseWealthWidgetView extends APFrameLayout {
    private static final String TAG = "BaseWealthWidgetView";

    // 标题
    protected APTextView titleView;
    // 主要信息
    protected APTextView mainInfoView;
    // 次要信息
    protected APTextView secondaryInfoView;
    // 消息标识容器控件
    protected APFrameLayout redPointContainerView;
    // icon图标
    protected APImageView iconView;
    // 模块信息
    protected WealthHomeModule wealthHomeModule;
    // 模块ID
    protected String widgetId;
    // 广告标识
    private AdCornerView adCornerView;
    /**
     * Adverts cached by updateAdvert for the module's space id; performClick reports them as
     * clicked while the corner badge is visible.
     */
    private SpaceObjectInfo primaryAdvert;
    private SpaceObjectInfo secondaryAdvert;
    // 消息标识view
    private WealthWidgetMsgFlag msgFlag;
    private SchemeService schemeService;
    /**
     * Static, so one image loader and its cache serve every card; loadIcon creates it on the first
     * remote icon.
     */
    private static ImageWorker imageWorker;

    public BaseWealthWidgetView(Context context) {
        super(context);
        initView(context);
    }

    public BaseWealthWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseWealthWidgetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Returns 0 here, and initView inflates whatever id this returns, so a subclass picks its
     * layout by overriding it. It runs from the superclass constructor, before the subclass's own
     * field initialisers, so an override must not depend on them.
     */
    public int getLayoutId() {
        return 0;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        titleView = (APTextView) findViewById(R.id.title);
        mainInfoView = (APTextView) findViewById(R.id.main_info);
        secondaryInfoView = (APTextView) findViewById(R.id.secondary_info);
        redPointContainerView = (APFrameLayout) findViewById(R.id.red_point_container);
        iconView = (APImageView) findViewById(R.id.icon);
        adCornerView = (AdCornerView) findViewById(R.id.ad_corner);
        // handleClick checks this for null before using it.
        schemeService = (com.alipay.mobile.framework.service.common.SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SchemeService.class.getName());

        // WealthSummaryView cards are the only ones left without this card-wide click listener.
        if (!(this instanceof WealthSummaryView)) {
            setOnClickListener(new WidgetClickListener(this));
        }
    }

    final void loadLocalIcon(String iconName, ImageView image) {
        if (!TextUtils.isEmpty(iconName)) {
            Resources res = getResources();
            if (res != null) {
                try {
                    // Looks the drawable up by name in the fixed wealth-home package;
                    // getIdentifier returns 0 for an unknown name, so a missing resource leaves
                    // the image unchanged instead of failing.
                    int id = res.getIdentifier(iconName, "drawable", "com.alipay.android.phone.wealth.home");
                    if (id > 0) {
                        image.setImageDrawable(res.getDrawable(id));
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().warn(TAG, "Exception occurs in loadLocalIcon()");
                }
            }
        }
    }

    /**
     * 绑定消息标识view，传入null时清空消息容器
     */
    public void bindWidgetFlagView(WealthWidgetMsgFlag msgFlag) {
        // Rebinding the same non-null flag does nothing. A new flag is first detached from any
        // other parent, since a view can have only one parent and addView would throw otherwise.
        if (this.msgFlag != msgFlag && msgFlag != null) {
            this.msgFlag = msgFlag;
            LogCatLog.d(TAG, "bindWidgetFlagView, widgetId:" + widgetId);
            if (msgFlag.getParent() instanceof ViewGroup && msgFlag.getParent() != redPointContainerView) {
                ((ViewGroup) msgFlag.getParent()).removeView(msgFlag);
            }
            // Clearing before adding keeps at most one flag in the container.
            redPointContainerView.removeAllViews();
            redPointContainerView.addView(msgFlag);
        } else if (msgFlag == null) {
            this.msgFlag = null;
            redPointContainerView.removeAllViews();
        }
    }

    public String getWidgetId() {
        return this.widgetId;
    }

    /**
     * 处理card跳转
     */
    public void handleClick() {
        if (wealthHomeModule != null && !TextUtils.isEmpty(wealthHomeModule.getSchema())) {
            LoggerFactory.getTraceLogger().debug(TAG, "handle schema : " + wealthHomeModule.getSchema());
            // Web addresses open as an H5 page in the top running app, with the address passed
            // under "u"; any other schema goes to the scheme service as a URI.
            if (wealthHomeModule.getSchema().startsWith("http")) {
                Bundle params = new Bundle();
                params.putString("u", wealthHomeModule.getSchema());
                params.putString("st", "YES");
                params.putString("sb", "NO");
                H5Bundle bundle = new H5Bundle();
                bundle.setParams(params);
                H5Service h5Service = (H5Service) AlipayApplication.getInstance()
                        .getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
                if (h5Service != null) {
                    h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext()
                            .findTopRunningApp(), bundle);
                }
            } else if (schemeService != null) {
                schemeService.process(Uri.parse(wealthHomeModule.getSchema()));
            }
        }
        // The click is logged whenever a module is bound, even when there is no schema to open.
        if(wealthHomeModule != null){
            LogAgentUtil.logWidgetClick(wealthHomeModule.getWidgetId());
        }
    }

    public void loadIcon(String url, String defResName, ImageView view) {
        if (view != null) {
            // An empty URL or one not starting with "http" falls back to the local drawable named
            // defResName; only http addresses go through the image loader.
            if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
                loadLocalIcon(defResName, view);
            } else {
                if (imageWorker == null) {
                    imageWorker = new ImageWorker(AlipayApplication.getInstance().getApplicationContext());
                    // Setting the cache period to Integer.MAX_VALUE keeps cached icons without
                    // practical expiry.
                    imageWorker.setCachePeriod(Integer.MAX_VALUE);
                }
                imageWorker.loadImage(url, new IconLoadCallback(this, view, defResName));
            }
        }
    }

    @Override
    public boolean performClick() {
        // Only a flag that is bound and not hidden is acknowledged.
        if (!(msgFlag == null || msgFlag.isHideFlag())) {
            msgFlag.ackClick();
        }
        // Advert clicks are reported only while the badge shows. The badge is then hidden and
        // updateAdvert runs again, which shows it anew if a corner advert with content is still
        // available.
        if (adCornerView.getVisibility() == View.VISIBLE) {
            if (primaryAdvert != null) {
                AdvertProcessor.getInstance().reportCornerAdvertClick(primaryAdvert);
            }
            if (secondaryAdvert != null) {
                AdvertProcessor.getInstance().reportTextAdvertClick(secondaryAdvert);
            }
            adCornerView.setVisibility(View.GONE);
            updateAdvert();
        }
        // Called last, so the click listener runs after the flag and advert have been handled.
        return super.performClick();
    }

    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
        // The widget id doubles as the view's content description.
        setContentDescription(this.widgetId);
    }

    /**
     * 获取并更新广告信息
     */
    public void updateAdvert() {
        if (wealthHomeModule != null && wealthHomeModule.getExtInfos() != null) {
            // The advert space id is read from the module's extInfos key "appId"; a missing or
            // empty id leaves the adverts and badge as they were.
            String spaceId = (String) wealthHomeModule.getExtInfos().get("appId");
            if (!TextUtils.isEmpty(spaceId)) {
                primaryAdvert = AdvertProcessor.getInstance().getCornerAdvert(spaceId);
                secondaryAdvert = AdvertProcessor.getInstance().getTextAdvert(spaceId);
                // The badge is only ever shown here, never hidden, so a badge from an earlier call
                // stays until performClick hides it.
                if (primaryAdvert != null && !TextUtils.isEmpty(primaryAdvert.content)) {
                    adCornerView.setAdvertText(primaryAdvert.content);
                    adCornerView.setVisibility(View.VISIBLE);
                }
                // The text advert fills the secondary line only when the module has no secondary
                // info of its own.
                if (TextUtils.isEmpty(wealthHomeModule.getSecondaryInfo()) && secondaryAdvert != null && !TextUtils.isEmpty(secondaryAdvert.content)) {
                    secondaryInfoView.setText(secondaryAdvert.content);
                }
            }
        }
    }
}
