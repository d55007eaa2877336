package com.alipay.android.shareassist.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.alipay.android.shareassist.misc.AsyncWeiboRunner;
import com.alipay.android.shareassist.misc.WeiboParameters;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.share.R;

/**
 * Signs the user in to weibo in a web page (OAuth2 authorization code), trades the code for an
 * access token and returns it under "weibo_token".
 */
public class WeiboAuthActivity extends BaseActivity {
    /**
     * Set by the share service before the activity is started.
     */
    public static String appKey;
    public static String appSecret;
    public static String redirectUrl;

    ProgressDialog progressDialog;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_weibo_auth);
        progressDialog = new ProgressDialog(this);
        progressDialog.setOnCancelListener(new WeiboAuthCancelListener(this));
        webView = (WebView) findViewById(R.id.auth_web_page);
        webView.setVisibility(View.INVISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WeiboAuthWebViewClient(this, (byte) 0));
        webView.loadUrl("https://api.weibo.com/oauth2/authorize?client_id=" + Uri.encode(appKey)
            + "&response_type=code&display=mobile&redirect_uri=" + Uri.encode(redirectUrl));
    }

    /**
     * The redirect carries either "code", which is traded for a token, or "error", which closes
     * the page with no token.
     */
    static void handleRedirectUrl(WeiboAuthActivity activity, String url) {
        Uri uri = Uri.parse(url);
        String code = uri.getQueryParameter("code");
        if (TextUtils.isEmpty(code)) {
            activity.onWeiboException();
            return;
        }
        WeiboParameters params = new WeiboParameters();
        params.add("client_id", appKey);
        params.add("client_secret", appSecret);
        params.add("grant_type", "authorization_code");
        params.add("code", code);
        params.add("redirect_uri", redirectUrl);
        AsyncWeiboRunner.execute("https://api.weibo.com/oauth2/access_token", params, "POST",
            new WeiboAuthTokenListener(activity));
    }

    /**
     * A failed page or a refused sign-in closes the activity with RESULT_CANCELED.
     */
    final void onWeiboException() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
