package com.alipay.mobile.nebulabiz;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.ui.H5LinkMovementMethod;
import com.alipay.mobile.nebulabiz.ui.H5OpenAuthClickableSpan;
import com.alipay.mobile.nebulabiz.ui.H5OpenAuthDialog;
import com.alipay.openauth.common.service.facade.rpc.model.AuthAgreementModelPB;
import com.alipay.openauth.common.service.facade.rpc.model.AuthContentResultPB;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the open-auth consent dialog. Must run on the main thread, since it creates views.
 */
public class H5_AuthUtils {
    private static final String TAG = "H5OpenAuthPlugin";

    /**
     * Shows the consent dialog for content on the page's activity and returns it; null when there
     * is no content or the page has no live activity. Accepting calls onAuth(true, null); the
     * reject button calls onAuth(false, {"-1": "reject"}); any other cancel calls
     * onAuth(false, null). The callback dismisses the dialog.
     */
    public static H5OpenAuthDialog presentAuthDialog(AuthContentResultPB content, final H5OpenAuthCallback callback, H5Page h5Page, H5BridgeContext bridgeContext) {
        if (content == null || h5Page == null || h5Page.getContext() == null) {
            return null;
        }
        Context context = h5Page.getContext().getContext();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            H5Log.d(TAG, "presentAuthDialog no activity");
            return null;
        }
        final H5OpenAuthDialog dialog = new H5OpenAuthDialog(context);
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                H5Log.d(TAG, "h5OpenAuthDialog click begin invoke auth");
                callback.onAuth(true, null);
            }
        });
        dialog.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                H5Log.d(TAG, "h5OpenAuthDialog click close");
                Map<String, String> params = new HashMap<String, String>();
                params.put("-1", "reject");
                callback.onAuth(false, params);
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                callback.onAuth(false, null);
            }
        });
        fillAuthDialog(context, dialog, content);
        dialog.show();
        return dialog;
    }

    /**
     * Puts the consent content in the dialog: the title with the app's name, one line a thing
     * asked for, and the agreements as links that open in the container.
     */
    public static void fillAuthDialog(Context context, H5OpenAuthDialog dialog, AuthContentResultPB content) {
        String appName = content.appName == null ? "" : content.appName;
        dialog.getAuthContentTitle().setText(Html.fromHtml("授权 <b>appName</b> 获取以下信息为你服务".replace("appName", appName)));
        LinearLayout container = dialog.getAuthContentContainer();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        List<String> authText = content.authText;
        if (authText != null) {
            for (String text : authText) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                TextView bulletView = new TextView(context);
                bulletView.setText("· ");
                bulletView.setTextSize(12.0f);
                bulletView.setTextColor(-6579301);
                bulletView.setLayoutParams(layoutParams);
                TextView contentView = new TextView(context);
                contentView.setText(text.trim());
                contentView.setTextSize(12.0f);
                contentView.setTextColor(-6579301);
                contentView.setPadding(0, 1, 0, 1);
                contentView.setLayoutParams(layoutParams);
                row.addView(bulletView);
                row.addView(contentView);
                row.setLayoutParams(layoutParams);
                container.addView(row);
            }
        }
        List<AuthAgreementModelPB> agreements = content.agreements;
        if (agreements != null && !agreements.isEmpty()) {
            H5LinkMovementMethod movementMethod = H5LinkMovementMethod.getInstance();
            // An agreement opens in a new page of the container.
            movementMethod.setOnLinkClickListener(new H5LinkMovementMethod.OnLinkClickListener() {
                @Override
                public void onLinkClick(String url) {
                    H5Utils.openUrl(url);
                }
            });
            TextView protocolView = dialog.getAuthContentProtocol();
            protocolView.setMovementMethod(movementMethod);
            // "同意" then " 《name》" for each agreement; each link span covers its brackets.
            StringBuilder text = new StringBuilder("同意");
            int[] starts = new int[agreements.size()];
            int[] ends = new int[agreements.size()];
            for (int i = 0; i < agreements.size(); i++) {
                text.append(" ");
                starts[i] = text.length();
                text.append("《").append(agreements.get(i).name).append("》");
                ends[i] = text.length();
            }
            SpannableString spannable = new SpannableString(text.toString());
            for (int i = 0; i < agreements.size(); i++) {
                spannable.setSpan(new H5OpenAuthClickableSpan(agreements.get(i).link), starts[i], ends[i], 34);
            }
            protocolView.setText(spannable);
        }
    }
}
