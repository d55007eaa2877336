/*
 * A text view that parses its text into rich text through RichTextManager, in a mode read from the
 * view's XML attributes. Text arrives through setData, either directly or through onBind, which
 * reads the "text" entry from a bind map. In mode 0, or for empty text, it is set unchanged. In
 * modes 1, 2 and 10, the matching RichTextManager call builds a Spanned. Modes 2 and 10 also pass
 * a callback that redraws the view when a network image finishes loading. If parsing yields null,
 * the plain text is set.
 */
package com.alipay.mobile.socialcardwidget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.lorrezo.android.mist.api.IMistBind;

import java.util.Map;

/**
 * rich textView
 *
 */
public class RTextView extends APTextView implements IMistBind {
    /**
     * These numbers must match the integer values the layout XML gives for the first RTextView
     * styleable attribute. Any value other than 1, 2 or 10 is parsed as no span and falls back to
     * plain text.
     */
    private final int modeNone = 0;//默认普通
    private final int modeCommon = 1; //getCommonSpannedString
    private final int modeSpannedString = 2;//getSpannedString
    private final int modeAllSpanned = 10;//getAllSpannedString

    private final String textKey = "text";

    private int mode = modeNone;
    private RichTextManager.OnNetImageLoadCallBack imageLoadCallback = new RTextViewImageCallback(this);

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {//读取xml里的解析模式
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RTextView, defStyleAttr, 0);
            // Reads index 0 of the RTextView styleable, defaulting to plain mode when the
            // attribute is absent.
            mode = a.getInt(0, modeNone);
            a.recycle();
        } else {
            mode = modeNone;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBind(Map map) {
        if (map == null) {
            return;
        }
        // A non-String value under "text" throws ClassCastException, which is caught and logged,
        // so bad bind data leaves the current text unchanged.
        try {
            String text = (String) map.get(textKey);
            if (text == null) {
                SocialLogger.info("cawd", "RTextView text  not found in xml");
            } else {
                setData(text);
            }

        } catch (Exception e) {
            SocialLogger.error("cawd", e);
        }
    }

    public void setData(String data) {

        if (mode == modeNone || TextUtils.isEmpty(data)) {//不需要解析
            setText(data);
        } else {
            Spanned richeText = null;
            if (this.mode == modeAllSpanned) {
                richeText = RichTextManager.getInstance().getAllSpannedString(this.getContext(), data, null, false, imageLoadCallback);
            } else if (this.mode == modeCommon) {
                richeText = RichTextManager.getInstance().getCommonSpannedString(getContext(), data, null);
            } else if (mode == modeSpannedString) {
                richeText = RichTextManager.getInstance().getSpannedString(data, null, imageLoadCallback);
            }

            // A null result, from a mode with no matching branch or a parse that produced nothing,
            // falls back to showing the raw string.
            if (richeText != null) {
                RichTextManager.getInstance().setText(this, richeText);
            } else {
                setText(data);
            }
        }

    }
}
