/*
 * Decides whether the merchant protocol must be agreed to, and shows the agreement dialog. A
 * lazily created shared instance periodically syncs MerchantProtocolConfig. A successful sync sets
 * the disk cache key, resets the sync model's key and clears the in-memory agreed flag.
 * needProtocol checks memory, then disk, then builds HTML links that show later formats into the
 * dialog message, so needProtocol has to run before show.
 */
package com.alipay.android.phone.o2o.common.applydiscount;

import android.app.Activity;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import com.alipay.android.phone.o2o.common.applydiscount.model.KbProtocolKeySyncRpcModel;
import com.alipay.android.phone.o2o.common.applydiscount.model.ProtocolConfigModel;
import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;

import java.util.List;

public class KbProtocolHelper
{
    private MerchantProtocolConfig merchantConfig;
    /**
     * Holds the disk key derived from the protocol key. It stays null until a sync succeeds, and
     * while it is empty the click listeners store nothing.
     */
    String cacheKey;

    private boolean agreed = false;


    /**
     * The %s is filled with the merchant config's protocol key.
     */
    private static String agreementKeyFormat = "shopDetailAgreement_kb_%s";


    KbProtocolKeySyncRpcModel mSyncRpcModel;

    private long lastSyncTime = 0;

    /**
     * Holds the HTML anchors built by needProtocol, which show formats into the dialog message.
     */
    private String protocolLinks;

    private static KbProtocolHelper instance = null;

    private KbProtocolHelper()
    {
        merchantConfig = new MerchantProtocolConfig();
        mSyncRpcModel = new KbProtocolKeySyncRpcModel();
    }


    private static boolean isAgreedInCache(String key)
    {
        // Only the exact string "true" counts as agreed; a missing entry or "false" does not.
        return "true".equals(DiskCacheHelper.readFromCache(String.class, key));
    }

    public static KbProtocolHelper getInstance()
    {
        if (instance == null) {
            instance = new KbProtocolHelper();
        }
        long now = SystemClock.elapsedRealtime();
        // The first call always syncs; after that config is re-synced at most once per 30
        // minutes (1,800,000 ms). elapsedRealtime is
        // monotonic, so wall-clock changes don't affect it.
        if (instance.lastSyncTime == 0 || now - instance.lastSyncTime > 1800000L)
        {
            instance.lastSyncTime = now;
            // The key, the sync model and the agreed flag change only when syncConfig reports
            // success; otherwise the old values stay until the next sync window.
            if (instance.merchantConfig.syncConfig())
            {
                instance.cacheKey = String.format(agreementKeyFormat, instance.merchantConfig.getProtocolKey());
                instance.mSyncRpcModel.resetKey(instance.merchantConfig.getProtocolKey());
                // After a key change, earlier in-memory agreement no longer applies, and agreement
                // on disk is looked up under the new key.
                instance.agreed = false;
            }
        }
        return instance;
    }

    public String getProtocolKey()
    {
        return this.merchantConfig.getProtocolKey();
    }

    /**
     * Returns false when agreement is already held in memory or on disk. For example, two named
     * protocols A and B build "<a href='urlA'>A</a>&nbsp;<a href='urlB'>B</a>" and the method
     * returns true.
     */
    public boolean needProtocol()
    {
        if (this.agreed) {
            return false;
        }
        if (isAgreedInCache(this.cacheKey)) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        if ((this.merchantConfig != null) && (this.merchantConfig.getProtocolList() != null) && (!this.merchantConfig.getProtocolList().isEmpty()))
        {
            for (ProtocolConfigModel model : (List<ProtocolConfigModel>) this.merchantConfig.getProtocolList())
            {
                if (!TextUtils.isEmpty(model.protocolName))
                {
                    if (sb.length() > 0) {
                        sb.append("&nbsp;");
                    }
                    sb.append("<a href='").append(model.protocolUrl).append("'>").append(model.protocolName).append("</a>");
                }
            }
        }
        this.protocolLinks = sb.toString();
        // Entries with empty names are skipped and links are joined by &nbsp;, so a list with no
        // names needs no agreement.
        return !TextUtils.isEmpty(this.protocolLinks);
    }

    /**
     * Applies an agreement state reported from elsewhere. It counts as agreed only when
     * protocolKey equals the current config key and agreed is true.
     */
    public void setRpcProtocolStatus(Activity context, String protocolKey, boolean agreed)
    {
        // With no configured key there is nothing to match, so the in-memory flag is left
        // unchanged.
        if (TextUtils.isEmpty(this.merchantConfig.getProtocolKey())) {
            return;
        }
        boolean v0 = !TextUtils.isEmpty(protocolKey) && protocolKey.equals(merchantConfig.getProtocolKey()) && agreed;
        this.agreed = v0;
        if (this.agreed)
        {
            // A matching agreement is also written to disk and then uploaded.
            DiskCacheHelper.writeToDisk("true", this.cacheKey);
            this.mSyncRpcModel.syncRpcStatus();// 状态上传
        }
        else if (isAgreedInCache(this.cacheKey))
        {
            this.mSyncRpcModel.startSync(context);// 状态下载
        }
    }

    /**
     * Returns true once the dialog is shown with its message filled in. It returns false when
     * context is null, and also when the dialog has no message view, although in that case the
     * dialog is already showing.
     */
    public boolean show(final Activity context, String title, String message, AUNoticeDialog.OnClickPositiveListener positiveListener, AUNoticeDialog.OnClickNegativeListener negativeListener)
    {
        if (context == null) {
            return false;
        }
        // The caller's listeners are wrapped so that agreement or refusal is recorded before they
        // run.
        AUNoticeDialog dialog = new AUNoticeDialog(context, title, message, context.getString(R.string.shopdetail_agree), context.getString(R.string.shopdetail_cancel));


        dialog.setPositiveListener(new AgreeClickListener(this, context, positiveListener));
        dialog.setNegativeListener(new DisagreeClickListener(this, negativeListener));
        dialog.show();

        if (dialog.getMsg() == null) {
            return false;
        }

        dialog.getMsg().setVisibility(View.VISIBLE);
        dialog.getMsg().setMovementMethod(new ProtocolLinkMovementMethod());

        // message needs a %s where the links go; Html.fromHtml turns the anchors into URLSpans.
        Spannable sp = (Spannable) Html.fromHtml(String.format(message, this.protocolLinks));
        dialog.getMsg().setText(sp);

        CharSequence text = dialog.getMsg().getText();

        // Span offsets are read from sp, which holds the same text that was just set, so the
        // ranges line up with the copy in style.
        URLSpan[] urls = sp.getSpans(0, text.length(), URLSpan.class);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // The plain URLSpans are stripped and replaced by ProtocolUrlSpan over the same ranges, so
        // taps go through AlipayUtils.executeUrl.
        style.clearSpans();
        for (URLSpan span : urls)
        {
            ProtocolUrlSpan mySpan = new ProtocolUrlSpan(span.getURL());
            style.setSpan(mySpan, sp.getSpanStart(span), sp.getSpanEnd(span), 34);
        }
        dialog.getMsg().setText(style);
        return true;
    }
}
