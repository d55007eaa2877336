/*
 * A horizontal, clickable banner row that shows a module's main text beside a message flag and,
 * when tapped, opens that module's target. setBannerInfo fills the text, sets the flag's mark and
 * stores the module that onClick later reads, so a click before any module is set opens nothing.
 * onClick sends a schema starting with "http" to an H5 page through H5Service and any other
 * non-empty schema to SchemeService. With no schema, it builds a startapp URI from the app id. The
 * flag's click is acknowledged at the end of every onClick.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.model.WealthHomeModule;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.mobile.antui.basic.AULinearLayout;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

public class AccountBannerView extends AULinearLayout implements View.OnClickListener{
    private static final String TAG = AccountBannerView.class.getSimpleName();

    /**
     * Null until setBannerInfo runs; while null, onClick skips both launch branches and only
     * acknowledges the flag.
     */
    private WealthHomeModule module;

    private WealthWidgetMsgFlag flag;
    private AUTextView bannerText;
    private SchemeService schemeService;

    public AccountBannerView(Context context) {
        super(context);
        initView(context);
    }

    public AccountBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AccountBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this view itself (attachToRoot true), so the findViewById calls below
        // search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_account_banner, this, true);
        flag = (WealthWidgetMsgFlag) this.findViewById(R.id.banner_flag);
        bannerText = (AUTextView) this.findViewById(R.id.banner_text);

        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setOnClickListener(this);
        // Looked up once per view and possibly null; every SchemeService branch in onClick checks
        // it first.
        schemeService = ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().
                findServiceByInterface(SchemeService.class.getName()));
    }

    @Override
    public void onClick(View v) {
        if (module != null && !TextUtils.isEmpty(module.getSchema())) {
            AssetLogger.logDebug(TAG, "handle schema : " + module.getSchema());
            // The prefix test also matches "https", so both open as H5 pages rather than going
            // through SchemeService.
            if (module.getSchema().startsWith("http")) {
                Bundle bundle = new Bundle();
                bundle.putString("u", module.getSchema());
                bundle.putString("st", "YES");
                bundle.putString("sb", "NO");
                H5Bundle h5Bundle = new H5Bundle();
                h5Bundle.setParams(bundle);
                H5Service h5Service = (H5Service) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
                if (h5Service != null) {
                    // The page is started from the top running app; if H5Service is unavailable,
                    // the click opens nothing.
                    h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp(), h5Bundle);
                }
            } else if(schemeService != null){
                schemeService.process(Uri.parse(module.getSchema()));
            }
        } else if(module != null && !TextUtils.isEmpty(module.getAppId()) && schemeService != null) {
            String s = "alipays://platformapi/startapp?appId=" + module.getAppId();
            schemeService.process(Uri.parse(s));
        }
        flag.ackClick();
    }

    public void setBannerInfo(WealthHomeModule module) {
        bannerText.setText(module.getMainInfo());
        // The text and flag are updated first; the stored module is what later clicks act on.
        flag.setMarkTag(module.getMarkTag(), module.getAppId(), "cache", false);
        this.module = module;
    }
}
