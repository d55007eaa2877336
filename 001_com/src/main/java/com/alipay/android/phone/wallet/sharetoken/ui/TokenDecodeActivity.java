/*
 * Shows the outcome of decoding a share token, driven by string extras on the launching intent.
 * onCreate and onNewIntent both read the extras and branch. On success the route-info JSON becomes
 * tokenInfo and the card layout is bound to it. Otherwise the activity closes silently, toasts the
 * memo, or shows an alert with it. tokenInfo is package-visible so the button listeners read their
 * actions at click time.
 */
package com.alipay.android.phone.wallet.sharetoken.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.wallet.sharetoken.DrawableRes;
import com.alipay.android.phone.wallet.sharetoken.IdRes;
import com.alipay.android.phone.wallet.sharetoken.LayoutRes;
import com.alipay.android.phone.wallet.sharetoken.model.TokenInfo;
import com.alipay.android.phone.wallet.sharetoken.service.ClipboardHelper;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenUtil;
import com.alipay.android.phone.wallet.sharetoken.util.TraceLogger2;
import com.alipay.android.phone.wallet.sharetoken.view.CircleImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public class TokenDecodeActivity extends BaseShareTokenActivity {
    /**
     * memo, resultCode, routeInfos and successFlag mirror the intent extras and are overwritten on
     * each readIntentExtras call.
     */
    private String   memo;
    private String   resultCode;
    private String   routeInfos;
    private String   successFlag;
    /**
     * Null when parseTokenInfo gives up; read directly by Btn1ClickListener and Btn2ClickListener.
     */
    TokenInfo        tokenInfo;
    private CircleImageView   topImage;
    private ImageView   iconImage;
    private APTextView titleView;
    private APTextView descView;
    private APTextView btn1View;
    private APTextView btn2View;
    private LinearLayout   crossCtrlLayout;
    private View spanView;

    /**
     * Must run after setContentView with activity_get_share_token, or the lookups find no views;
     * with a null tokenInfo only the lookups happen.
     */
    private void bindViews() {
        topImage = (CircleImageView) findViewById(IdRes.iv_top_image);
        iconImage = (ImageView) findViewById(IdRes.iv_icon);
        titleView = (APTextView) findViewById(IdRes.tv_title);
        descView = (APTextView) findViewById(IdRes.tv_desc);
        btn1View = (APTextView) findViewById(IdRes.btn1);
        btn2View = (APTextView) findViewById(IdRes.btn2);
        crossCtrlLayout = (LinearLayout) findViewById(IdRes.cross_ctrl_layout);
        spanView = findViewById(IdRes.span);
        if (this.tokenInfo != null) {
            if (tokenInfo.type.equals("1")) {
                crossCtrlLayout.setVisibility(View.VISIBLE);
                crossCtrlLayout.setOnClickListener(new CrossCloseClickListener(
                		this));
            }
            topImage.setImageBitmap(((BitmapDrawable) getResources()
                    .getDrawable(DrawableRes.df_top_image)).getBitmap());
            // "true" in any letter case picks df_icon_image; any other value, null included, picks
            // df_common_icon.
            int iconId = "true".equalsIgnoreCase(tokenInfo.isSocial) ? DrawableRes.df_icon_image
                    : DrawableRes.df_common_icon;
            MultimediaImageService multimediaImageService = ShareTokenUtil
                    .getExtService(MultimediaImageService.class);
            // Without an image service or an icon URL the fallback bitmap is set directly;
            // otherwise the service loads the URL, given the fallback drawable as well.
            if ((multimediaImageService == null || TextUtils
                    .isEmpty(this.tokenInfo.icon))) {
                iconImage.setImageBitmap(((BitmapDrawable) getResources()
                        .getDrawable(iconId)).getBitmap());
            } else {
                multimediaImageService.loadImage(this.tokenInfo.icon, iconImage,
                        getResources().getDrawable(iconId));
            }
            if (!TextUtils.isEmpty(tokenInfo.title)) {
                titleView.setText(tokenInfo.title);
            } else {
                titleView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(tokenInfo.desc)) {
                descView.setText(tokenInfo.desc);
            }
            if (!TextUtils.isEmpty(tokenInfo.btn1)) {
                btn1View.setText(tokenInfo.btn1);
                btn1View.setOnClickListener(new Btn1ClickListener(
                		this));
            }
            // An empty first button hides both it and spanView, while an empty second button is
            // left without text or listener but stays visible.
            if (TextUtils.isEmpty(tokenInfo.btn1)) {
                btn1View.setVisibility(View.GONE);
                spanView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(tokenInfo.btn2)) {
                btn2View.setText(tokenInfo.btn2);
                btn2View.setOnClickListener(new Btn2ClickListener(
                		this));
            }
        }
    }

    /**
     * Takes element 0 of the array, reads its "uri" value as a string, parses that string again as
     * a JSON object and copies named fields out of it. Empty input, an empty array, an empty first
     * element, an empty uri object or any exception each finish the activity and return null.
     * Example: [{"uri":"{\"title\":\"T\",\"type\":\"1\"}"}] gives title "T" and type "1".
     */
    private TokenInfo parseTokenInfo(String routeInfoJson) {
        if (TextUtils.isEmpty(routeInfoJson)) {
            finish();
            return null;
        }
        TokenInfo info = new TokenInfo();
        try {
            JSONArray jsonObjRouteInfos = ShareTokenUtil
                    .parseJsonArray(routeInfoJson);
            if (jsonObjRouteInfos == null || jsonObjRouteInfos.isEmpty()) {
                TraceLogger2.logWarn("TokenDecodeActivity",
                        "invalid to get jsonObjRouteInfo");
                finish();
                return null;
            }
            JSONObject jsonObjRouteInfo = jsonObjRouteInfos
                    .getJSONObject(0);
            if (jsonObjRouteInfo == null || jsonObjRouteInfo.isEmpty()) {
                TraceLogger2.logWarn("TokenDecodeActivity",
                        "invalid to get jsonUri");
                finish();
                return null;
            }
            // The uri value is a JSON document held as a string, hence the second parse.
            String uriStr = ShareTokenUtil.getJsonString(jsonObjRouteInfo, "uri");
            JSONObject jsonUri = ShareTokenUtil.parseJsonObject(uriStr);
            TraceLogger2.logDebug("TokenDecodeActivity", "jsonUri:" + jsonUri);
            if (jsonUri == null || jsonUri.isEmpty()) {
                TraceLogger2.logWarn("TokenDecodeActivity",
                        "TextUtils.isEmpty(jsonUri)");
                finish();
                return null;
            }
            info.icon = ShareTokenUtil.getJsonString(jsonUri, "icon");
            info.title = ShareTokenUtil.getJsonString(jsonUri, "title");
            info.desc = ShareTokenUtil.getJsonString(jsonUri, "desc");
            info.btn1 = ShareTokenUtil.getJsonString(jsonUri, "btn1");
            info.btn1Action = ShareTokenUtil.getJsonString(jsonUri, "btn1A");
            info.btn2 = ShareTokenUtil.getJsonString(jsonUri, "btn2");
            info.btn2Action = ShareTokenUtil.getJsonString(jsonUri, "btn2A");
            info.token = ShareTokenUtil.getJsonString(jsonUri, "token");
            info.type = ShareTokenUtil.getJsonString(jsonUri, "type");
            info.isSocial = ShareTokenUtil.getJsonString(jsonUri, "isSocial");
            TraceLogger2.logDebug("TokenDecodeActivity", "uri:"
                    + info.uri + " topImage:" + info.topImage + " icon:"
                    + info.icon + " title:" + info.title + " desc:"
                    + info.desc + " btn1:" + info.btn1 + "btn1A:"
                    + info.btn1Action + " btn2:" + info.btn2 + "btn2A:"
                    + info.btn2Action + " token:" + info.token + " type:"
                    + info.type + " isSocial" + info.isSocial
                    );
        } catch (Exception e) {
            // Any exception from parsing or field reads ends like the other invalid cases.
            TraceLogger2.logError("TokenDecodeActivity", "exception detail", e);
            finish();
            return null;
        }
        return info;
    }

    /**
     * Needs activity_get_share_token_alert as the content view; the OK view then clears the
     * clipboard and closes.
     */
    private void showAlert() {
        TextView ok = (TextView) findViewById(IdRes.ok);
        ((TextView) findViewById(IdRes.alert_content)).setText(memo);
        ok.setOnClickListener(new ConfirmClickListener(
        		this));
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // A null intent leaves the fields as they were, null on the first call.
        if (intent == null) {
            return;
        }
        successFlag = intent
                .getStringExtra("extra_token_decode_success");
        resultCode = intent
                .getStringExtra("extra_token_decode_resultCode");
        memo = intent
                .getStringExtra("extra_token_decode_memo");
        routeInfos = intent
                .getStringExtra("extra_token_decode_routeInfos");
        TraceLogger2.logDebug("TokenDecodeActivity", "success:"
                + successFlag + " resultCode:" + resultCode + " memo:" + memo
                + " routeInfo:" + routeInfos);
    }

    /**
     * Order of checks: successFlag "true" shows the card; else an empty memo clears the clipboard
     * and closes; else resultCode "70001" toasts memo and closes; else the alert layout shows
     * memo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TraceLogger2.logDebug("TokenDecodeActivity", "onCreate");
        readIntentExtras();
        // TextUtils.equals is null-safe and case-sensitive, so only exactly "true" counts as
        // success.
        if (TextUtils.equals(successFlag, "true")) {
            // If parsing already called finish and returned null, the layout is still set and
            // bindViews leaves it unfilled.
            tokenInfo = parseTokenInfo(routeInfos);
            setContentView(LayoutRes.activity_get_share_token);
            bindViews();
        } else if (TextUtils.isEmpty(memo)) {
            ClipboardHelper.clearClipboard();
            finish();
        } else if (TextUtils.equals(resultCode, "70001")) {
            toast(memo, 0);
            finish();
        } else {
            setContentView(LayoutRes.activity_get_share_token_alert);
            showAlert();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TraceLogger2.logDebug("TokenDecodeActivity", "onNewIntent");
        // Must precede readIntentExtras, which reads getIntent, so the new extras replace the
        // original ones.
        setIntent(intent);
        readIntentExtras();
        if (TextUtils.equals(successFlag, "true")) {
            tokenInfo = parseTokenInfo(routeInfos);
            setContentView(LayoutRes.activity_get_share_token);
            bindViews();
        } else if (TextUtils.isEmpty(memo)) {
            ClipboardHelper.clearClipboard();
            finish();
        } else if (TextUtils.equals(resultCode, "70001")) {
            toast(memo, 0);
            finish();
        } else {
            setContentView(LayoutRes.activity_get_share_token_alert);
            showAlert();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destruction, so the clipboard is cleared even after paths that skip it,
        // such as the close area.
        ClipboardHelper.clearClipboard();
        finish();
    }
}
