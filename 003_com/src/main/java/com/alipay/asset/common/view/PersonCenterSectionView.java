/*
 * Shows a section's modules as a vertical list of single-title rows and opens a module's target
 * when one is clicked. setSection keeps one row child per module: it adds or removes rows only at
 * the end to match the new count, then rebinds every row in place with icon, title, right-hand
 * text, a position type and a click listener. handleClick picks a destination from the module: a
 * schema beginning with "http" opens an H5 page, any other schema or an appId goes through
 * SchemeService. The row count is worked out from the previously stored section, so the children
 * and the stored section have to stay in step.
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
import android.widget.LinearLayout;

import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.model.WealthHomeModule;
import com.alipay.android.widgets.asset.model.WealthHomeSection;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.android.widgets.asset.utils.LoadIconImage;
import com.alipay.android.widgets.asset.utils.LogAgentUtil;
import com.alipay.mobile.antui.tablelist.AUSingleTitleListItem;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

public class PersonCenterSectionView extends APFrameLayout{
    private static final String tag = PersonCenterSectionView.class.getSimpleName();
    private APLinearLayout widgetContainer;
    /**
     * Looked up once when the view is built and may be null; both scheme branches of handleClick
     * check it before use.
     */
    private SchemeService schemeService;
    private WealthHomeSection section;
    private int iconSize;
    private LinearLayout.LayoutParams itemLayoutParams;

    public PersonCenterSectionView(Context context) {
        super(context);
        initView(context);
    }

    public PersonCenterSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PersonCenterSectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_home_section, this, true);
        widgetContainer = (APLinearLayout)findViewById(R.id.widget_container);
        schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SchemeService.class.getName());
        iconSize = this.getResources().getDimensionPixelSize(R.dimen.center_icon_size);
        // A single LayoutParams instance shared by every row that setSection creates, so each row
        // has full width and the same fixed height.
        itemLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                this.getResources().getDimensionPixelOffset(R.dimen.center_list_item_height));
    }

    /**
     * A non-empty schema wins over appId. A module with neither opens nothing but is still logged
     * below.
     */
    public void handleClick(final WealthHomeModule wealthHomeModule) {
        if (wealthHomeModule != null && !TextUtils.isEmpty(wealthHomeModule.getSchema())) {
            AssetLogger.logDebug(tag, "handle schema : " + wealthHomeModule.getSchema());
            // The prefix test also matches "https" URLs, so those open in the H5 container too.
            if (wealthHomeModule.getSchema().startsWith("http")) {
                Bundle b = new Bundle();
                b.putString("u", wealthHomeModule.getSchema());
                b.putString("st", "YES");
                b.putString("sb", "NO");
                H5Bundle h5Bundle = new H5Bundle();
                h5Bundle.setParams(b);
                H5Service h5Service = (H5Service) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
                if (h5Service != null) {
                    h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp(), h5Bundle);
                }
            } else {
                if (schemeService != null) {
                    schemeService.process(Uri.parse(wealthHomeModule.getSchema() + "&skipAuth=true"));
                }
            }
        } else if(wealthHomeModule != null && !TextUtils.isEmpty(wealthHomeModule.getAppId())) {
            if(schemeService != null) {
                // Used only when the schema is empty. It builds a startapp URI from the appId
                // alone.
                String schema = "alipays://platformapi/startapp?appId="+wealthHomeModule.getAppId()+"&skipAuth=true";
                schemeService.process(Uri.parse(schema));
            }
        }
        // Logged for any non-null module, whichever branch ran and even if a needed service was
        // missing.
        if (wealthHomeModule != null) {
            LogAgentUtil.logClickAlt(wealthHomeModule.getAppId(), wealthHomeModule.getIndex());
        }
    }

    /**
     * An empty or null section clears every row and forgets the stored section, so the next call
     * starts counting from zero.
     */
    public void setSection(final WealthHomeSection s) {
        if (s == null || s.getModules().size() == 0) {
            widgetContainer.removeAllViews();
            section = null;
            AssetLogger.logDebug(tag, "section is null");
            return;
        }
        int lastSize = 0;
        // lastSize is the number of rows built for the previous section and stands for the current
        // child count.
        if (section != null && section.getModules() != null) {
            lastSize = section.getModules().size();
        }
        int currentSize = s.getModules().size();
        // Rows are reused from the front. For example, going from 2 to 4 modules adds rows at
        // indexes 2 and 3, while going from 5 to 3 calls removeViews(3, 2) and drops the last two.
        if (lastSize < currentSize) {
            for (int i = lastSize; i < currentSize; i++) {
                AUSingleTitleListItem view = new AUSingleTitleListItem(getContext());
                view.setIconSize(iconSize, iconSize);
                view.setLayoutParams(itemLayoutParams);
                widgetContainer.addView(view);
            }
        } else if (lastSize > currentSize) {
            widgetContainer.removeViews(currentSize, lastSize - currentSize);
        }
        section = s;
        for (int i = 0; i < currentSize; i++) {
            // list item types: single, top, bottom, middle
            int type;
            // For 3 modules the types come out as 17, 19, 18. A lone module gets 16.
            if (currentSize == 1) {
                type = 16;
            } else if (i == 0) {
                type = 17;
            } else if (i == currentSize - 1) {
                type = 18;
            } else {
                type = 19;
            }
            AUSingleTitleListItem view = (AUSingleTitleListItem)widgetContainer.getChildAt(i);
            final WealthHomeModule widgetModule = section.getModules().get(i);
            // When the module is null the row keeps whatever it showed before, including its old
            // click listener.
            if (view != null && widgetModule != null) {
                // The tracking tag is set on this section view, not on the row, once for each
                // module.
                LogAgentUtil.tagViewTrackingAlt(PersonCenterSectionView.this, widgetModule.getAppId(),
                        widgetModule.getIndex());
                //设置左侧内容
                view.setType(type);

                view.setLeftImageVisibility(View.VISIBLE);
                LoadIconImage.getInstance().loadIcon(getContext(), widgetModule.getIconUrl(),
                        widgetModule.getIcon(), view.getLeftImageView());
                view.setLeftText(widgetModule.getTitle());
                if(!TextUtils.isEmpty(widgetModule.getMainInfo())){
                    String mainInfo = widgetModule.getMainInfo();
                    CharSequence mainText = mainInfo;
                    // The text is parsed as HTML only if it contains a closing-tag marker. Plain
                    // text such as "100.00" is passed through unchanged.
                    if (mainInfo.contains("</")){
                        mainText = Html.fromHtml(mainInfo);
                    }
                    view.setRightText(mainText);
                }else{
                    // Cleared so a reused row doesn't keep the previous module's right-hand text.
                    view.setRightText("");
                }

                // A new listener is made on every bind and holds this view and the module now at
                // this position.
                view.setOnClickListener(new SectionClickListener(PersonCenterSectionView.this, widgetModule));
            }else{
                AssetLogger.logDebug(tag, "setWidgetModule is null");
            }
        }
    }

}
