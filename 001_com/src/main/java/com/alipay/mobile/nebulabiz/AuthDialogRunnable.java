/*
 * Builds and shows the authorization dialog from result.authContentResult: a bold title naming the
 * app, one bullet row per auth text and a line of tappable agreement links. Its confirm and close
 * buttons get listeners that keep a reference to this runnable and read its package-visible fields
 * when clicked, so those fields are the state shared with the click handlers. run needs a non-null
 * authContentResult and creates views, so it belongs on the main thread, where
 * AuthAgainClickListener posts it.
 */
package com.alipay.mobile.nebulabiz;

import android.text.Html;
import android.text.SpannableString;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebulabiz.ui.H5LinkMovementMethod;
import com.alipay.mobile.nebulabiz.ui.H5OpenAuthClickableSpan;
import com.alipay.mobile.nebulabiz.ui.H5OpenAuthDialog;
import com.alipay.openauth.common.service.facade.request.result.WalletAuthSkipResultPB;
import com.alipay.openauth.common.service.facade.rpc.model.AuthAgreementModelPB;

import java.util.List;

final class AuthDialogRunnable implements Runnable {
    H5BridgeContext bridgeContext;
    String appId;
    H5Event event;
    boolean flag;
    final H5OpenAuthPlugin plugin;
    private String placeholder;
    WalletAuthSkipResultPB result;
    List<String> scopes;
    String userId;

    public AuthDialogRunnable(H5OpenAuthPlugin h5OpenAuthPlugin, WalletAuthSkipResultPB walletAuthSkipResultPB, H5BridgeContext h5BridgeContext, String appId, String userId, List scopes, H5Event h5Event, boolean flag) {
        this.placeholder = "QnJpbmcgc21hbGwgYW5kIGJlYXV0aWZ1bCBjaGFuZ2VzIHRvIHRoZSB3b3JsZA==";
        this.plugin = h5OpenAuthPlugin;
        this.result = walletAuthSkipResultPB;
        this.bridgeContext = h5BridgeContext;
        this.appId = appId;
        this.userId = userId;
        this.scopes = scopes;
        this.event = h5Event;
        this.flag = flag;
    }

    @Override
    public final void run() {
        List authText = this.result.authContentResult.authText;
        String appName = this.result.authContentResult.appName;
        List agreements = this.result.authContentResult.agreements;
        // No dialog is built when the activity is missing or finishing; then nothing is shown and
        // no click handler ever runs for this result.
        if (!(this.plugin.activity == null || this.plugin.activity.isFinishing())) {
            H5OpenAuthDialog h5OpenAuthDialog = new H5OpenAuthDialog(this.plugin.activity);
            h5OpenAuthDialog.setOnConfirmClickListener(new AuthConfirmClickListener(this, h5OpenAuthDialog));
            h5OpenAuthDialog.setOnCloseClickListener(new AuthCloseClickListener(this, h5OpenAuthDialog));
            // The literal token appName in the template is swapped for the real name, which
            // Html.fromHtml then shows in bold; a null name would make replace throw.
            h5OpenAuthDialog.getAuthContentTitle().setText(Html.fromHtml("授权 <b>appName</b> 获取以下信息为你服务".replace("appName", appName)));
            LinearLayout authContentContainer = h5OpenAuthDialog.getAuthContentContainer();
            // -2 is WRAP_CONTENT for both sides; this one params object is reused for every
            // bullet, text and row view.
            LayoutParams layoutParams = new LayoutParams(-2, -2);
            // A null or empty list adds no rows, leaving the container as the dialog created it.
            if (!(authText == null || authText.isEmpty())) {
                for (String text : (List<String>) authText) {
                    LinearLayout linearLayout = new LinearLayout(this.plugin.activity);
                    // The bullet sits left of its text.
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    TextView bulletView = new TextView(this.plugin.activity);
                    bulletView.setText("· ");
                    bulletView.setTextSize(12.0f);
                    bulletView.setTextColor(-6579301);
                    bulletView.setLayoutParams(layoutParams);
                    TextView contentView = new TextView(this.plugin.activity);
                    contentView.setText(text.trim());
                    contentView.setTextSize(12.0f);
                    contentView.setTextColor(-6579301);
                    contentView.setPadding(0, 1, 0, 1);
                    contentView.setLayoutParams(layoutParams);
                    linearLayout.addView(bulletView);
                    linearLayout.addView(contentView);
                    linearLayout.setLayoutParams(layoutParams);
                    authContentContainer.addView(linearLayout);
                }
            }
            if (!(agreements == null || agreements.isEmpty())) {
                H5LinkMovementMethod movementMethod = H5LinkMovementMethod.getInstance();
                movementMethod.setOnLinkClickListener(new AgreementLinkClickListener(this));
                TextView authContentProtocol = h5OpenAuthDialog.getAuthContentProtocol();
                // The movement method is what lets the clickable spans set below respond to taps.
                authContentProtocol.setMovementMethod(movementMethod);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("同意");
                int size = agreements.size();
                int[] spanStarts = new int[size];
                int[] spanEnds = new int[size];
                int index = 0;
                // offset tracks the builder's length and starts at 2, the length of the prefix
                // appended just above; changing that prefix means changing this value.
                int offset = 2;
                // Record where each "《name》" link starts and ends in the text
                for (AuthAgreementModelPB agreement : (List<AuthAgreementModelPB>) agreements) {
                    stringBuilder.append(" ");
                    int position = offset + 1;
                    spanStarts[index] = position;
                    stringBuilder.append("《tagname》".replace("tagname", agreement.name));
                    // Each link covers its brackets, end exclusive: with names A then BC the text
                    // is 同意 《A》 《BC》, giving spans 3 to 6 and 7 to 11, and the next space lands at
                    // the previous end. A null name would throw on replace or length.
                    position = ((position + agreement.name.length()) + 1) + 1;
                    spanEnds[index] = position;
                    index++;
                    offset = position;
                }
                SpannableString spannableString = new SpannableString(stringBuilder.toString());
                index = 0;
                // This loop walks the list in the same order as the first, so index pairs each
                // agreement with its own recorded range; the list must not change between the two
                // loops.
                for (AuthAgreementModelPB agreement : (List<AuthAgreementModelPB>) agreements) {
                    int start = spanStarts[index];
                    int end = spanEnds[index];
                    spannableString.setSpan(new H5OpenAuthClickableSpan(agreement.link), start, end, 34);
                    index++;
                }
                authContentProtocol.setText(spannableString);
            }
            // show comes last so the dialog opens with all rows and links already in place.
            h5OpenAuthDialog.show();
        }
    }
}
