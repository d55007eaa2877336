/*
 * A list row for one wealth module: an icon, a title, optional main text and a message flag. Top
 * and bottom divider lines are drawn according to the row's position in its group. setWidgetModule
 * binds a module and picks the divider style from the NORMAL, TOP, BOTTOM or CENTER constants.
 * handleClick opens the module's schema, or its app id when the schema is empty, and logs the
 * click. The main text comes from the module, from the hide_status_text string for one app id
 * while AssetCacheHelper reports the amount hidden, or, when the module has none, from
 * AdvertProcessor's content stored for that app id.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.advert.AdvertProcessor;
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

public class BaseWealthWidgetView extends AURelativeLayout{

    /**
     * NORMAL gives full-width top and bottom lines, TOP a full top line and an indented bottom
     * line, BOTTOM only a full bottom line, and CENTER only an indented bottom line. Any other
     * value leaves the lines as they were.
     */
    public static final int NORMAL = 16;
    public static final int TOP = 17;
    public static final int BOTTOM = 18;
    public static final int CENTER = 19;

    /**
     * Null until setWidgetModule runs; handleClick then launches nothing and logs nothing.
     */
    protected WealthHomeModule wealthHomeModule;
    private AUImageView iconView;
    private AUTextView titleView;
    private AUTextView mainInfoView;
    private View topLine;
    private View bottomLine;
    private Context context;

    private SchemeService schemeService;
    WealthWidgetMsgFlag msgFlag;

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

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.view_base_wealth_widget, this, true);
        setBackgroundDrawable(getResources().getDrawable(com.alipay.mobile.antui.R.drawable.au_list_item_bg));
        iconView = (AUImageView) findViewById(R.id.tab_img);
        titleView = (AUTextView) findViewById(R.id.tab_title);
        mainInfoView = (AUTextView) findViewById(R.id.tab_mainInfo);
        msgFlag = (WealthWidgetMsgFlag) findViewById(R.id.tab_flag);

        schemeService = ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().
                findServiceByInterface(SchemeService.class.getName()));
        // Once the asset cache helper is initialized, each new row uses a software layer, which
        // turns off hardware acceleration for this view.
        if (AssetCacheHelper.getInstance().initialized) {
            AssetLogger.logInfo("BaseWealthWidgetView", "CloseHardwareAccelerated");
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        setOnClickListener(new WidgetClickListener(this));
    }

    /**
     * Creates the line on first use and reuses it afterwards, so binding the same row again never
     * adds a second line.
     */
    private void updateTopLine(Context context, boolean isFull) {
        if (topLine == null) {
            topLine = new View(context);
            topLine.setBackgroundColor(getResources().getColor(com.alipay.mobile.antui.R.color.AU_COLOR_LINE));
            addView(topLine);
        }

        if (isFull) {
            topLine.setVisibility(VISIBLE);
            LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            // One pixel high and pinned to the parent's top edge.
            params.height = 1;
            params.addRule(ALIGN_PARENT_TOP);
            topLine.setLayoutParams(params);
        } else {
            topLine.setVisibility(GONE);
        }
    }

    private static void setTextWithHtml(AUTextView textView, String text) {
        // Only text containing a closing tag is parsed as HTML: "<b>12</b>" renders bold, while "a
        // < b" is set as plain text. A parse failure is reported to monitoring and leaves the
        // earlier text in place.
        if (text.contains("</")) {
            try {
                textView.setText(Html.fromHtml(text));
            }catch (Exception e){
                AssetLogger.reportMonitor("BIZ_WEALTHHOME", "HTML_PARSER_ERROR");
            }
        } else {
            textView.setText(text);
        }
    }

    private void updateBottomLine(Context context, boolean showMargin) {
        if (bottomLine == null) {
            bottomLine = new View(context);
            bottomLine.setBackgroundColor(getResources().getColor(com.alipay.mobile.antui.R.color.AU_COLOR_LINE));
            addView(bottomLine);
        }

        // Unlike the top line, the bottom line is always shown; only its left inset changes
        // between styles.
        bottomLine.setVisibility(VISIBLE);
        // New params are built on each call, so an indent from an earlier bind is dropped when
        // showMargin is false.
        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        params.height = 1;
        if (showMargin) {
            // A 14dp indent, converted to pixels for the current screen density.
            params.leftMargin = DensityUtil.dip2px(context, 14f);
        }
        params.addRule(ALIGN_PARENT_BOTTOM);
        bottomLine.setLayoutParams(params);
    }

    private void setType(int isFullLine) {
        switch (isFullLine) {
            case NORMAL :
                this.updateTopLine(context, true);
                this.updateBottomLine(context, false);
                break;
            case TOP :
                this.updateTopLine(context, true);
                this.updateBottomLine(context, true);
                break;
            case BOTTOM :
                this.updateTopLine(context, false);
                this.updateBottomLine(context, false);
                break;
            case CENTER :
                this.updateTopLine(context, false);
                this.updateBottomLine(context, true);
                break;
            default:
                break;
        }
    }

    public void handleClick() {
        // A non-empty schema takes priority; the app id is used only when the schema is empty.
        if(wealthHomeModule != null && !TextUtils.isEmpty(wealthHomeModule.getSchema())) {
            AssetLogger.logDebug("BaseWealthWidgetView", "handle schema : " + wealthHomeModule.getSchema());
            // Any schema starting with "http", including "https", opens as an H5 page with the
            // schema passed under the key u.
            if (wealthHomeModule.getSchema().startsWith("http")) {
                Bundle bundle = new Bundle();
                bundle.putString("u", wealthHomeModule.getSchema());
                bundle.putString("st", "YES");
                bundle.putString("sb", "NO");
                H5Bundle h5Bundle = new H5Bundle();
                h5Bundle.setParams(bundle);
                H5Service h5Service = (H5Service) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
                if (h5Service != null) {
                    h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext().
                            findTopRunningApp(), h5Bundle);
                }
            } else {
                if(schemeService != null) {
                    String schema = wealthHomeModule.getSchema();
                    schemeService.process(Uri.parse(schema + (schema.contains("?") ? "&" : "?") + "skipAuth=true"));
                }
            }
        } else if (wealthHomeModule != null && !TextUtils.isEmpty(wealthHomeModule.getAppId()) &&
                schemeService != null) {
            // Unlike AccountBannerView's fallback, this startapp URI also carries skipAuth=true.
            String s = "alipays://platformapi/startapp?appId=" + wealthHomeModule.getAppId() + "&skipAuth=true";
            schemeService.process(Uri.parse(s));
        }

        // The click is logged with app id and index whichever branch ran, including when no
        // service opened anything.
        if(wealthHomeModule != null) {
            LogAgentUtil.logClick(wealthHomeModule.getAppId(), wealthHomeModule.getIndex());
        }
    }

    public void setWidgetModule(WealthHomeModule wealthHomeModule, int isFullLine) {
        this.wealthHomeModule = wealthHomeModule;
        if(wealthHomeModule != null) {
            // The title also serves as the accessibility description for the whole row.
            setContentDescription(wealthHomeModule.getTitle());
            LogAgentUtil.tagViewTracking(this, wealthHomeModule.getAppId(), wealthHomeModule.getIndex());
            titleView.setText(wealthHomeModule.getTitle());
            msgFlag.setMarkTag(wealthHomeModule.getMarkTag(), wealthHomeModule.getAppId());
            LoadIconImage.getInstance().loadIcon(getContext(), wealthHomeModule.getIconUrl(), wealthHomeModule.getIcon(), iconView);
            // The divider style is applied again on every bind, because a reused row may sit at a
            // different position.
            setType(isFullLine);
            // Hidden first, so a reused row does not keep text from its previous module when
            // neither source below has content.
            mainInfoView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(wealthHomeModule.getMainInfo())) {
                mainInfoView.setVisibility(View.VISIBLE);
                // For this app id, the hide_status_text string replaces the module text while
                // AssetCacheHelper reports the amount as hidden.
                if (TextUtils.equals(wealthHomeModule.getAppId(), "20000032")) {
                    boolean hidden = AssetCacheHelper.getInstance().isFundHidden();
                    setTextWithHtml(mainInfoView, hidden ? getResources().getString(R.string.hide_status_text) : wealthHomeModule.getMainInfo());
                } else {
                    setTextWithHtml(mainInfoView, wealthHomeModule.getMainInfo());
                }
            } else {
                AdvertProcessor processor = AdvertProcessor.getInstance();
                String widgetId = wealthHomeModule.getAppId();
                // Falls back to the advert content stored under the app id; if that is empty, the
                // main text stays hidden.
                String widgetContent = processor.widgetContents.get(widgetId);
                if (!TextUtils.isEmpty(widgetContent)) {
                    setTextWithHtml(mainInfoView, widgetContent);
                    mainInfoView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
