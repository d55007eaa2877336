/*
 * Tracks whether the user has accepted the merchant protocol named in remote config. getInstance
 * lazily creates one shared manager and reloads the config through ProtocolConfigLoader; when that
 * reports a change, the disk-cache keys for consent and for the sync RPC are rebuilt from the new
 * protocol key. Consent is stored as the string "true" or "false" under cacheKey, written by the
 * dialog listeners or by updateAgreementState. StoreLorrezoUserRpc reports consent to the server
 * and sets its own flag once the server confirms it.
 */
package telvilix.helper;

import android.app.Activity;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

public final class AgreementManager {
    private static String cacheKeyFormat = "shopDetailAgreement_kb_%s";
    /**
     * Created lazily by getInstance, with no synchronization.
     */
    private static AgreementManager instance;
    public String protocolName;
    public ProtocolConfigLoader protocolConfig;
    StoreLorrezoUserRpc userSync;
    /**
     * SystemClock.elapsedRealtime in milliseconds at the last reload attempt; starts at 0.
     */
    private long lastLoadTime = 0;
    public String cacheKey;
    public boolean agreed = false;

    private AgreementManager() {
        this.protocolConfig = new ProtocolConfigLoader();
        this.userSync = new StoreLorrezoUserRpc();
    }

    public static AgreementManager getInstance() {
        if (instance == null) {
            instance = new AgreementManager();
        }
        // Reload the protocol config at most every 30 minutes
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // 1800000 ms is 30 minutes. The time is stored before loading, so an unchanged or failed
        // load also waits the full interval before the next try.
        if (elapsedRealtime - instance.lastLoadTime > 1800000) {
            instance.lastLoadTime = elapsedRealtime;
            if (instance.protocolConfig.loadProtocols()) {
                // Example: protocol key "A1" gives the consent key "shopDetailAgreement_kb_A1".
                instance.cacheKey = String.format(cacheKeyFormat, new Object[]{instance.protocolConfig.protocolKey});
                instance.userSync.protocolKey = instance.protocolConfig.protocolKey;
                // The sync flag lives under its own key, so stored consent and a finished server
                // sync are tracked apart.
                instance.userSync.cacheKey = String.format(StoreLorrezoUserRpc.syncKeyFormat, new Object[]{instance.userSync.protocolKey});
                // A changed protocol clears the in-memory flag; any stored answer for the new key
                // is read through isAgreed.
                instance.agreed = false;
            }
        }
        return instance;
    }

    /**
     * True only when the cached value under the key is exactly "true"; a missing entry or "false"
     * gives false.
     */
    public static boolean isAgreed(String str) {
        return "true".equals((String) DiskCacheHelper.readFromCache(String.class, str));
    }

    /**
     * Shows an agree/cancel dialog titled str, whose message str2 is an HTML template with a %s
     * for protocolName. Clicks go through AgreeClickListener or DisagreeClickListener before
     * reaching the caller's listeners. A null activity shows nothing.
     */
    public final void showAgreementDialog(Activity activity, String str, String str2, APNoticePopDialog.OnClickPositiveListener onClickPositiveListener, APNoticePopDialog.OnClickNegativeListener onClickNegativeListener) {
        if (activity != null) {
            APNoticePopDialog aPNoticePopDialog = new APNoticePopDialog(activity, str, str2, activity.getString(R.string.o2o_pass_shopdetail_agree), activity.getString(R.string.o2o_pass_shopdetail_cancel));
            aPNoticePopDialog.setPositiveListener(new AgreeClickListener(this, activity, onClickPositiveListener));
            aPNoticePopDialog.setNegativeListener(new DisagreeClickListener(this, onClickNegativeListener));
            aPNoticePopDialog.show();
            aPNoticePopDialog.getMsg().setVisibility(View.VISIBLE);
            // Without a movement method on the message view, the link spans would not react to
            // taps.
            aPNoticePopDialog.getMsg().setMovementMethod(new ActionDownLinkMovementMethod((byte) 0));
            // The protocol name is filled in before HTML parsing; the cast expects Html.fromHtml
            // to return a Spannable.
            Spannable spannable = (Spannable) Html.fromHtml(String.format(str2, new Object[]{this.protocolName}));
            aPNoticePopDialog.getMsg().setText(spannable);
            CharSequence text = aPNoticePopDialog.getMsg().getText();
            // Replace the HTML links with spans that open the URL inside the app
            URLSpan[] uRLSpanArr = spannable.getSpans(0, text.length(), URLSpan.class);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            // Removes every span from the copy, formatting included, so only the ExecuteUrlSpans
            // added below remain.
            spannableStringBuilder.clearSpans();
            for (URLSpan uRLSpan : uRLSpanArr) {
                // Offsets come from the parsed spannable; they still fit because the builder holds
                // a copy of the same text.
                spannableStringBuilder.setSpan(new ExecuteUrlSpan(uRLSpan.getURL()), spannable.getSpanStart(uRLSpan), spannable.getSpanEnd(uRLSpan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            aPNoticePopDialog.getMsg().setText(spannableStringBuilder);
        }
    }

    /**
     * Applies a consent result for protocol key str; it counts only when str equals the current
     * protocol key and b is true. An empty current key makes this a no-op.
     */
    public final void updateAgreementState(Activity activity, String str, boolean b) {
        if (!TextUtils.isEmpty(this.protocolConfig.protocolKey)) {
            // Example: current key "A1" with str "A1" and b true gives agreed true; str "B2" or an
            // empty str gives false whatever b is.
            this.agreed = (TextUtils.isEmpty(str) || !str.equals(this.protocolConfig.protocolKey)) ? false : b;
            // On consent, both the consent key and the sync key are set to "true", so syncIfNeeded
            // sends no RPC for this key afterwards.
            if (this.agreed) {
                DiskCacheHelper.writeToDisk("true", this.cacheKey);
                StoreLorrezoUserRpc storeLorrezoUserRpc = this.userSync;
                if (!TextUtils.isEmpty(storeLorrezoUserRpc.protocolKey)) {
                    DiskCacheHelper.writeToDisk("true", storeLorrezoUserRpc.cacheKey);
                    return;
                }
                return;
            }
            // Without new consent here, an earlier stored consent is still reported to the server,
            // unless syncIfNeeded finds that already done.
            if (isAgreed(this.cacheKey)) {
                this.userSync.syncIfNeeded(activity);
            }
        }
    }
}
