/*
 * Builds the native navigation bar shown above a cashier H5 page and updates it from the page's
 * JSON messages. createView inflates the bar and keeps its title, buttons, text and divider in
 * fields. onViewCreated then inserts the bar next to the web view, and handleAction changes those
 * views, so createView has to run before either handleAction or performLeftClick. Click listeners
 * made in handleAction hold the whole request JSON and send it back to the page when tapped. Image
 * names are resolved to drawables through the OfflineService fetched at construction.
 */
package com.alipay.android.phone.cashierh5container.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.cashier.h5container.framework.offline.OfflineService;
import com.alipay.android.cashier.h5container.framework.plugin.H5Plugin;
import com.alipay.android.cashier.h5container.framework.service.H5ServiceManager;
import com.alipay.android.cashier.h5container.framework.webview.IH5WebView;
import com.alipay.android.cashierh5container.R;

import org.json.JSONObject;

/**
 * 处理NavBar相关业务
 */
public class NavBarPlugin extends H5Plugin {

    private ImageView leftButton;
    private TextView titleView;
    private ImageView rightButton;
    private TextView rightTextView;
    private View leftLine;

    /**
     * Looked up once from the service manager; when it is null, image requests in setLeft and
     * setRight are ignored.
     */
    private OfflineService offlineService;

    public NavBarPlugin(Context context, IH5WebView webView) {
        super(context, webView);
        offlineService = (OfflineService) H5ServiceManager.getInstance().getService(OfflineService.class);
    }

    @Override
    public final View createView(Context context) {
        View navbarView = LayoutInflater.from(context).inflate(R.layout.plugin_navbar, null);
        leftButton = (ImageView) navbarView.findViewById(R.id.nav_btn_l);
        leftLine = navbarView.findViewById(R.id.nav_line_l);

        titleView = (TextView) navbarView.findViewById(R.id.nav_title);

        rightButton = (ImageView) navbarView.findViewById(R.id.nav_btn_r);
        rightTextView = (TextView) navbarView.findViewById(R.id.nav_text_r);

        return navbarView;
    }

    @Override
    public final void onViewCreated(IH5WebView h5WebView, View view) {
        // Without a web view already attached to a parent there is nowhere to insert the bar, so
        // it is left out.
        if (h5WebView == null || h5WebView.getView() == null || h5WebView.getView().getParent() == null) {
            return;
        }

        // 交由插件来决定如何插入View
        View h5View = h5WebView.getView();
        ViewParent parent = h5View.getParent();
        // In a RelativeLayout the bar is added and the web view is ruled below it so the two do
        // not overlap; in a LinearLayout the bar is only appended after the existing children; any
        // other parent gets no bar.
        if (parent instanceof RelativeLayout) {
            ((RelativeLayout) parent).addView(view, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) h5View
                .getLayoutParams();
            params.addRule(RelativeLayout.BELOW, view.getId());
            h5View.setLayoutParams(params);
        } else if (parent instanceof LinearLayout) {
            ((LinearLayout) parent).addView(view, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Clicks the left button when the page gave it a callback; false otherwise.
     */
    public final boolean performLeftClick() {
        // A listener exists only after a setLeft message carried a callbackId, and leftButton
        // stays null until createView runs.
        if (leftButton == null || !leftButton.hasOnClickListeners()) {
            return false;
        }
        return leftButton.performClick();
    }

    @Override
    public final void handleAction(final IH5WebView h5WebView, JSONObject jsonObject) {
        // Only setTitle, setLeft and setRight are acted on; any other handlerName, or a missing
        // one read as an empty string, changes nothing.
        String handlerName = jsonObject.optString("handlerName");
        String callbackId = null;
        String img = null;
        if ("setTitle".equals(handlerName)) {
            String title = jsonObject.optString("data");
            // An empty title keeps the current text; a non-empty one also reveals the left divider
            // line.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
                leftLine.setVisibility(View.VISIBLE);
            }
        } else if ("setLeft".equals(handlerName)) {
            callbackId = jsonObject.optString("callbackId");
            // With no data object img stays null, so no image is set, yet a callbackId alone still
            // makes the button clickable.
            img = jsonObject.optJSONObject("data") == null ? null : jsonObject.optJSONObject("data").optString("img");
            if (!TextUtils.isEmpty(img) && offlineService != null) {
                int resId = offlineService.getResourceId(context, img, "drawable");
                leftButton.setImageResource(resId);
                leftButton.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(callbackId)) {
                leftButton.setOnClickListener(new NavLeftClickListener(this, h5WebView, jsonObject));
            }

        } else if ("setRight".equals(handlerName)) {
            callbackId = jsonObject.optString("callbackId");
            // Falling back to an empty object lets the optString calls below return empty strings
            // instead of needing null checks.
            JSONObject dataJson = jsonObject.optJSONObject("data") != null ? jsonObject.optJSONObject("data") : new JSONObject();
            String rightTitle = dataJson.optString("title");
            img = dataJson.optString("img");
            //favour display img
            if (!TextUtils.isEmpty(img) && offlineService != null) {
                int resId = offlineService.getResourceId(context, img, "drawable");
                rightButton.setImageResource(resId);
                rightButton.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(rightTitle)) {
                rightTextView.setText(rightTitle);
                rightTextView.setVisibility(View.VISIBLE);
            }

            // Both right views get a listener, so whichever one is visible answers a tap with the
            // same request JSON.
            if (!TextUtils.isEmpty(callbackId)) {
                rightButton.setOnClickListener(new NavRightClickListener(this, h5WebView, jsonObject));
                rightTextView.setOnClickListener(new NavRightClickListener(this, h5WebView, jsonObject));
            }
        }
    }
}
