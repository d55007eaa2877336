package com.alipay.mobile.socialcardwidget.richtext;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.clickspan.ClickableSpanListener;
import com.alipay.mobile.common.clickspan.WebClickableSpanListener;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.businesscard.utils.TextProcessUtil;
import com.alipay.mobile.socialcardwidget.richtext.span.CommonURISpanUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the cards' rich texts into styled text: the HTML and alipay: tags through Html and
 * AlipayTagHandler (users named by the relation map), images through AlipayImageGetter, and, when
 * asked, the links, phone numbers, mail addresses and topics found in the text. Global styles
 * (for now "linkColor") apply to every text made until resetGlobalStyle.
 */
public class RichTextManager {

    /** Told when a network image of a text has loaded; key is the text's source string. */
    public interface OnNetImageLoadCallBack {
        void loaded(String key);
    }

    private static RichTextManager instance;

    private final Map<String, String> globalStyles = new HashMap<String, String>();
    private final WebClickableSpanListener webClickListener = new WebClickableSpanListener() {
        @Override
        public void onClick(Context context, String link, String tag) {
            MicroApplicationContext appContext = AlipayApplication.getInstance().getMicroApplicationContext();
            TextProcessUtil.goH5App(appContext.findTopRunningApp(), link);
        }
    };
    private final ClickableSpanListener phoneClickListener = new ClickableSpanListener() {
        @Override
        public void onClick(Context context, String phone) {
            TextProcessUtil.goCall(phone, context);
        }
    };
    private final ClickableSpanListener emailClickListener = new EmailClickListener(this);

    private RichTextManager() {
    }

    public static synchronized RichTextManager getInstance() {
        if (instance == null) {
            instance = new RichTextManager();
        }
        return instance;
    }

    public synchronized void addGlobalStyle(String key, String value) {
        globalStyles.put(key, value);
    }

    public synchronized void resetGlobalStyle() {
        globalStyles.clear();
    }

    public void setText(TextView textView, CharSequence text) {
        setText(textView, text, null);
    }

    /** Shows text (HTML, or text already styled) in textView, its links clickable. */
    public void setText(TextView textView, CharSequence text, Map relations) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
            return;
        }
        Spanned spanned = text instanceof Spanned ? (Spanned) text
                : parse(text.toString(), relations, new AlipayImageGetter(textView, getImageService()));
        show(textView, spanned);
    }

    public void setTextAndParseCommonURI(TextView textView, String text, Map linkTagMap) {
        setTextAndParseCommonURI(textView, text, false, linkTagMap);
    }

    /**
     * Shows text with its web links and the topics of linkTagMap clickable; parseAll also makes
     * its phone numbers and mail addresses clickable.
     */
    public void setTextAndParseCommonURI(TextView textView, String text, boolean parseAll, Map linkTagMap) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
            return;
        }
        Spanned spanned = parse(text, null, new AlipayImageGetter(textView, getImageService()));
        show(textView, addCommonSpans(textView.getContext(), spanned, parseAll, linkTagMap));
    }

    /** The styled text of text; network images report to callback under the key text. */
    public Spanned getSpannedString(String text, Map relations, OnNetImageLoadCallBack callback) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        return parse(text, relations, new AlipayImageGetter(text, getImageService(), callback));
    }

    /** getSpannedString plus the clickable web links (parseAll: phones and mails too). */
    public Spanned getAllSpannedString(Context context, String text, Map relations, boolean parseAll,
                                       OnNetImageLoadCallBack callback) {
        return addCommonSpans(context, getSpannedString(text, relations, callback), parseAll, null);
    }

    /** The styled text of text with its web links and the topics of linkTagMap clickable. */
    public Spanned getCommonSpannedString(Context context, String text, Map linkTagMap) {
        return addCommonSpans(context, getSpannedString(text, null, null), false, linkTagMap);
    }

    private Spanned parse(String text, Map relations, AlipayImageGetter imageGetter) {
        AlipayTagHandler tagHandler = new AlipayTagHandler();
        tagHandler.setRelationsMap(relations);
        Spanned spanned;
        try {
            spanned = Html.fromHtml(text, imageGetter, tagHandler);
        } catch (Exception e) {
            SocialLogger.error("cawd", "RichTextManager: parse failed " + e);
            return new SpannableString(text);
        }
        String linkColor;
        synchronized (this) {
            linkColor = globalStyles.get("linkColor");
        }
        if (!TextUtils.isEmpty(linkColor)) {
            try {
                int color = Color.parseColor(linkColor);
                SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
                for (ClickableSpan span : builder.getSpans(0, builder.length(), ClickableSpan.class)) {
                    builder.setSpan(new ForegroundColorSpan(color), builder.getSpanStart(span), builder.getSpanEnd(span),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spanned = builder;
            } catch (IllegalArgumentException e) {
                SocialLogger.error("cawd", "RichTextManager: bad linkColor " + linkColor);
            }
        }
        return spanned;
    }

    private Spanned addCommonSpans(Context context, Spanned spanned, boolean parseAll, Map linkTagMap) {
        Spannable spannable = spanned instanceof Spannable ? (Spannable) spanned : new SpannableStringBuilder(spanned);
        CommonURISpanUtil.highlightUrlSpan(context, spannable, webClickListener);
        if (parseAll) {
            CommonURISpanUtil.highlightPhoneSpan(context, spannable, phoneClickListener);
            CommonURISpanUtil.highlightEmailSpan(context, spannable, emailClickListener);
        }
        CommonURISpanUtil.highlightTopicSpan(spannable, linkTagMap);
        return spannable;
    }

    /** Links are tapped through ClickSpanTouchListener, so other taps still reach the card. */
    private static void show(TextView textView, Spanned spanned) {
        textView.setText(spanned);
        if (spanned.getSpans(0, spanned.length(), ClickableSpan.class).length > 0) {
            textView.setOnTouchListener(ClickSpanTouchListener.getInstance());
        }
    }

    private static MultimediaImageService getImageService() {
        return (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(MultimediaImageService.class.getName());
    }
}
