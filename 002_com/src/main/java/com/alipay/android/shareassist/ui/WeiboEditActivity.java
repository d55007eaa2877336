package com.alipay.android.shareassist.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.alipay.android.shareassist.api.WeiboApi;
import com.alipay.android.shareassist.misc.Oauth2AccessToken;
import com.alipay.android.shareassist.misc.WeiboParameters;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.share.R;

/**
 * Lets the user edit the text of a weibo share and posts it with the signed-in account. Without
 * a valid token it signs in first (WeiboAuthActivity).
 */
public class WeiboEditActivity extends BaseActivity implements WeiboEditView.ShareListener {
    public static final String TAG = "WeiboEditActivity";
    private static final int REQUEST_AUTH = 1;
    private static final int REQUEST_FRIEND = 2;

    ShareContent shareContent;
    WeiboEditView editView;
    private Oauth2AccessToken accessToken;
    private String pendingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_weibo_edit);
        shareContent = (ShareContent) getIntent().getSerializableExtra("share_content");
        editView = (WeiboEditView) findViewById(R.id.edit_text_layout);
        editView.setShareListener(this);
        if (shareContent != null) {
            StringBuilder text = new StringBuilder();
            if (!TextUtils.isEmpty(shareContent.getContent())) {
                text.append(shareContent.getContent());
            }
            if (!TextUtils.isEmpty(shareContent.getUrl())) {
                text.append(" ").append(shareContent.getUrl());
            }
            editView.setText(text.toString().trim());
        }
        accessToken = readToken();
    }

    /**
     * The token kept in "weibo_auth_setting" by the share service.
     */
    private Oauth2AccessToken readToken() {
        SharedPreferences sp = getSharedPreferences("weibo_auth_setting", Context.MODE_PRIVATE);
        Oauth2AccessToken token = new Oauth2AccessToken();
        token.accessToken = sp.getString("access_token", "");
        token.expiresAt = sp.getLong("expires_in", 0L);
        token.refreshToken = sp.getString("refresh_token", "");
        token.uid = sp.getString("uid", "");
        return token;
    }

    private void saveToken(Oauth2AccessToken token) {
        getSharedPreferences("weibo_auth_setting", Context.MODE_PRIVATE).edit()
            .putString("access_token", token.accessToken)
            .putLong("expires_in", token.expiresAt)
            .putString("refresh_token", token.refreshToken)
            .putString("uid", token.uid)
            .commit();
    }

    @Override
    public void onShare(String text) {
        if (accessToken == null || !accessToken.isSessionValid()) {
            pendingText = text;
            startActivityForResult(new Intent(this, WeiboAuthActivity.class), REQUEST_AUTH);
            return;
        }
        WeiboApi weiboApi = new WeiboApi();
        weiboApi.accessToken = accessToken;
        WeiboParameters params = new WeiboParameters();
        params.add("status", text);
        weiboApi.request("https://api.weibo.com/2/statuses/share.json", params, "POST",
            new WeiboEditRequestListener(this));
        finish();
    }

    @Override
    public void onAction() {
        if (accessToken == null || !accessToken.isSessionValid()) {
            startActivityForResult(new Intent(this, WeiboAuthActivity.class), REQUEST_AUTH);
            return;
        }
        Intent intent = new Intent(this, WeiboFrindListActivity.class);
        intent.putExtra("weibo_token", accessToken);
        startActivityForResult(intent, REQUEST_FRIEND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_AUTH) {
            Oauth2AccessToken token = (Oauth2AccessToken) data.getSerializableExtra("weibo_token");
            if (token != null && token.isSessionValid()) {
                accessToken = token;
                saveToken(token);
                if (pendingText != null) {
                    String text = pendingText;
                    pendingText = null;
                    onShare(text);
                }
            }
        } else if (requestCode == REQUEST_FRIEND) {
            String name = data.getStringExtra("user_name");
            if (!TextUtils.isEmpty(name)) {
                editView.insertAt(name);
            }
        }
    }
}
