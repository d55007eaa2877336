/*
 * Renders one row of the wealth home list and routes taps on it. init inflates the layout, caches
 * the child views, the title styles and the scheme service. setWidgetModule binds a
 * WealthHomeModule: it picks divider lines from a type constant and shows either a cached advert
 * from AdvertProcessor or the module's own main info. handleClick opens the bound module's schema
 * or appId, logs the click and sends advert click feedback. The two methods share wealthHomeModule
 * and hasAdvert, so a click always acts on the module and advert state from the last bind.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.advert.AdvertProcessor;
import com.alipay.android.widgets.asset.model.AdvertModule;
import com.alipay.android.widgets.asset.model.WealthHomeModule;
import com.alipay.android.widgets.asset.utils.AssetCacheHelper;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.android.widgets.asset.utils.LoadIconImage;
import com.alipay.android.widgets.asset.utils.LogAgentUtil;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

public class BaseWealthWidgetView extends AURelativeLayout {
    /**
     * The type constants are read only by setType. NORMAL gives a top line and a full-width bottom
     * line, TOP gives a top line and an indented bottom line, BOTTOM gives only a full-width
     * bottom line, and CENTER gives only an indented bottom line.
     */
    public static final int NORMAL = 16;
    public static final int TOP = 17;
    public static final int BOTTOM = 18;
    public static final int CENTER = 19;
    /**
     * Shows the row's mark tag, which is bound from the advert when one exists and from the module
     * otherwise.
     */
    WealthWidgetMsgFlag msgFlag;
    /**
     * Starts as an empty module rather than null, so setWidgetModule can compare its appId with
     * the first module it receives.
     */
    protected WealthHomeModule wealthHomeModule = new WealthHomeModule();
    private AUTextView titleView;
    private AUTextView mainInfoView;
    private AUImageView iconView;
    private AUImageView adImageView;
    private Context context;
    private View topLine;
    private View bottomLine;
    private SchemeService schemeService;
    private int titleColor;
    private int titleTextSize;
    private int certifyTextSize;
    private int certifyTitleColor;
    /**
     * True only while the last bound module had a cached advert; handleClick reads it to decide
     * whether to send advert click feedback.
     */
    private boolean hasAdvert;

    public BaseWealthWidgetView(Context context) {
        super(context);
        hasAdvert = false;
        init(context);
    }

    public BaseWealthWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hasAdvert = false;
        init(context);
    }

    public BaseWealthWidgetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hasAdvert = false;
        init(context);
    }

    /**
     * All three constructors end here, so every instance has its child views and styles before
     * setWidgetModule is called.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.view_base_wealth_widget, this, true);
        setBackgroundDrawable(getResources().getDrawable(com.alipay.mobile.antui.R.drawable.au_list_item_bg));
        // 标题样式设置，正常业务块和认证设置在加载view时改变
        titleColor = getResources().getColor(com.alipay.mobile.antui.R.color.AU_COLOR_TITLE);
        titleTextSize = getResources().getDimensionPixelSize(com.alipay.mobile.antui.R.dimen.AU_TEXTSIZE4);
        certifyTitleColor = getResources().getColor(com.alipay.android.phone.wealth.home.R.color.banner_title_color);
        certifyTextSize = getResources().getDimensionPixelSize(com.alipay.android.phone.wealth.home.R.dimen.banner_text_size);
        iconView = (AUImageView) findViewById(R.id.tab_img);
        titleView = (AUTextView) findViewById(R.id.tab_title);
        mainInfoView = (AUTextView) findViewById(R.id.tab_mainInfo);
        adImageView = (AUImageView) findViewById(R.id.tab_ad_image);

        // The flag view must exist in the inflated layout, because setWidgetModule calls it
        // without a null check.
        msgFlag = (WealthWidgetMsgFlag) findViewById(R.id.tab_flag);

        // Looked up once and may be null; handleClick checks for null before each use.
        schemeService = ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SchemeService.class.getName()));

        // When the cached hardware switch is closed, this view draws with a software layer
        // instead.
        if (AssetCacheHelper.getInstance().isHardWareClosed()) {
            AssetLogger.logInfo("BaseWealthWidgetView", "CloseHardwareAccelerated");
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The listener is given this view, and taps on the row are handled from the fields set by
        // setWidgetModule.
        setOnClickListener(new BaseWealthWidgetClickListener(this));
    }

    /**
     * The line is created and added on the first call and reused afterwards. When visible it is a
     * 1 px, full-width strip aligned to the parent top; when hidden it is GONE, so it takes no
     * space.
     */
    private void setTopLineVisible(Context context, boolean visible) {
        if (topLine == null) {
            topLine = new View(context);
            topLine.setBackgroundColor(getResources().getColor(com.alipay.mobile.antui.R.color.AU_COLOR_LINE));
            addView(topLine);
        }

        if (visible) {
            topLine.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.height = 1;
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            topLine.setLayoutParams(params);
        } else {
            topLine.setVisibility(GONE);
        }

    }

    /**
     * Null or empty content hides the view. Text containing "</" is parsed as HTML, so "<b>12</b>"
     * shows bold and "12" is set as plain text. If parsing throws, a monitor event is reported and
     * the view stays visible with its previous text.
     */
    private static void setTextOrHide(AUTextView view, String content) {
        if (TextUtils.isEmpty(content)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            if (content.contains("</")) {
                try {
                    view.setText(Html.fromHtml(content));
                } catch (Exception e) {
                    AssetLogger.reportMonitor("BIZ_WEALTHHOME", "HTML_PARSER_ERROR");
                }
            } else {
                view.setText(content);
            }
        }
    }

    /**
     * Unlike the top line, the bottom line is always made visible. A true flag only adds a 62 dp
     * left margin, converted to pixels, which indents the line; false leaves it full width.
     */
    private void setBottomLine(Context context, boolean visibility) {
        if (bottomLine == null) {
            bottomLine = new View(context);
            bottomLine.setBackgroundColor(getResources().getColor(com.alipay.mobile.antui.R.color.AU_COLOR_LINE));
            addView(bottomLine);
        }

        bottomLine.setVisibility(VISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.height = 1;
        if (visibility) {
            params.leftMargin = DensityUtil.dip2px(context, 62.0f);
        }
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLine.setLayoutParams(params);
    }

    /**
     * A type outside the four constants matches no case and leaves both lines as they were.
     */
    private void setType(int type) {
        switch (type) {
            case NORMAL:
                setTopLineVisible(context, true);
                setBottomLine(context, false);
                break;
            case TOP:
                setTopLineVisible(context, true);
                setBottomLine(context, true);
                break;
            case BOTTOM:
                setTopLineVisible(context, false);
                setBottomLine(context, false);
                break;
            case CENTER:
                setTopLineVisible(context, false);
                setBottomLine(context, true);
                break;
        }
    }

    /**
     * A non-empty schema takes priority over the appId. Any schema starting with "http" (https
     * included) opens as a web page; other schemas go to the scheme service. Without a schema, the
     * appId is opened as an app.
     */
    public void handleClick() {
        if (wealthHomeModule != null && !TextUtils.isEmpty(wealthHomeModule.getSchema())) {
            AssetLogger.logDebug("BaseWealthWidgetView", "handle schema : " + wealthHomeModule.getSchema());
            if (wealthHomeModule.getSchema().startsWith("http")) {
                Bundle param = new Bundle();
                // The page URL goes under "u", with "st" set to YES and "sb" set to NO, and the
                // page is started on the top running app.
                param.putString("u", wealthHomeModule.getSchema());
                param.putString("st", "YES");
                param.putString("sb", "NO");
                H5Bundle bundle = new H5Bundle();
                bundle.setParams(param);
                H5Service h5Service = (H5Service) AlipayApplication.getInstance().getMicroApplicationContext()
                        .getExtServiceByInterface(H5Service.class.getName());
                if (h5Service != null) {
                    h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext()
                            .findTopRunningApp(), bundle);
                }
            } else if (schemeService != null) {
                // "skipAuth=true" is appended with "&" when the schema already has a "?", and with
                // "?" otherwise.
                String schema = wealthHomeModule.getSchema();
                Uri uri = Uri.parse(schema + (schema.contains("?") ? "&" : "?") + "skipAuth=true");
                schemeService.process(uri);
            }
        } else if (wealthHomeModule != null && !TextUtils.isEmpty(wealthHomeModule.getAppId())
                && schemeService != null) {
            String url = "alipays://platformapi/startapp?appId=" + wealthHomeModule.getAppId() + "&skipAuth=true";
            schemeService.process(Uri.parse(url));
        }
        // The click is logged whether or not anything was opened, using the module's stage code,
        // index and appId.
        if (wealthHomeModule != null) {
            LogAgentUtil.clickModuleEntry(wealthHomeModule.getStageCode(), wealthHomeModule.getIndex(),
                    wealthHomeModule.getAppId());
            // The advert is found again by the module's appId. When it is found, click feedback is
            // sent, a new advert request is made with false, and the return skips the error log. A
            // missing map or entry falls through to the error log.
            if (hasAdvert) {
                AdvertProcessor processor = AdvertProcessor.getInstance();
                String appId = wealthHomeModule.getAppId();
                if (processor.adverts != null) {
                    AdvertModule advert = processor.adverts.get(appId);
                    if (advert != null) {
                        processor.service.userFeedback("TABMY_SUBTITLE_LIST", advert.getObjectId(), "CLICK");
                        processor.requestAdverts(false);
                        return;
                    }
                }
                AssetLogger.logError("WealthHome", "advertFeedBack error");
            }
        }
    }

    /**
     * A null module is ignored. The title style changes only when the CERTIFY state differs
     * between the old and new module. A CERTIFY module gets the banner size and colour with the
     * icon hidden, and leaving CERTIFY restores the normal style and icon. Binding the same kind
     * twice keeps the current style.
     */
    public void setWidgetModule(WealthHomeModule module, int type) {
        if (module != null) {
            LogAgentUtil.tagViewSpm2(this, module.getAppId(), module.getStageCode(), module.getIndex());
            if (TextUtils.equals(module.getAppId(), "CERTIFY")
                    && !TextUtils.equals(wealthHomeModule.getAppId(), "CERTIFY")) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, certifyTextSize);
                titleView.setTextColor(certifyTitleColor);
                iconView.setVisibility(GONE);
            } else if (!TextUtils.equals(module.getAppId(), "CERTIFY")
                    && TextUtils.equals(wealthHomeModule.getAppId(), "CERTIFY")) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
                titleView.setTextColor(titleColor);
                iconView.setVisibility(VISIBLE);
            }

            // The module is replaced only after the comparison above, which needs the previous
            // module's appId.
            wealthHomeModule = module;
            // The ad image is hidden on every bind and shown again only for an advert with an
            // image URL, so a reused row never keeps a stale image.
            adImageView.setVisibility(GONE);

            titleView.setText(module.getTitle());
            LoadIconImage.getInstance().loadIcon(getContext(), module.getIconUrl(), module.getIcon(), iconView);

            setType(type);
            // A cached advert keyed by the module's appId overrides the module's mark tag and main
            // info, and its tag is set with the "cache" type.
            AdvertModule advert = AdvertProcessor.getInstance().adverts.get(module.getAppId());
            if (advert != null) {
                hasAdvert = true;
                msgFlag.setMarkTag(advert.getMarkTag(), advert.getAppId(), "cache", true);
                setTextOrHide(mainInfoView, advert.getContent());
                AdvertProcessor processor = AdvertProcessor.getInstance();
                AdvertModule shownAdvert;
                // The show feedback looks the advert up again by its own appId. The error is
                // logged only when the map or that entry is missing.
                if (processor.adverts != null
                        && (shownAdvert = processor.adverts.get(advert.getAppId())) != null) {
                    processor.service.userFeedback("TABMY_SUBTITLE_LIST", shownAdvert.getObjectId(), "SHOW");
                } else {
                    AssetLogger.logError("WealthHome", "advertFeedBack error SHOW");
                }
                if (!TextUtils.isEmpty(advert.getImgUrl())) {
                    LoadIconImage.getInstance().loadIcon(getContext(), advert.getImgUrl(), null, adImageView);
                    adImageView.setVisibility(VISIBLE);
                }
            } else {
                hasAdvert = false;
                msgFlag.setMarkTag(module.getMarkTag(), module.getAppId(), module.getMarkType(), false);
                // Appid "20000032" gets custom text. An empty main info hides the line. Otherwise
                // the hide_status_text string replaces the value while the fund hide cache is
                // enabled.
                if (!TextUtils.equals(module.getAppId(), "20000032")) {
                    setTextOrHide(mainInfoView, module.getMainInfo());
                } else {
                    // 定制ui
                    if (TextUtils.isEmpty(module.getMainInfo())) {
                        mainInfoView.setVisibility(GONE);
                    } else {
                        if (AssetCacheHelper.getInstance().isFundHideCacheEnabled()) {
                            setTextOrHide(mainInfoView, getResources().getString(R.string.hide_status_text));
                        } else {
                            setTextOrHide(mainInfoView, module.getMainInfo());
                        }
                    }
                }
            }
        }

    }

}
