/*
 * Shortens a two-line description so that its second line has room for a trailing "...". The check
 * runs on every draw pass of the view tree. It reads and rewrites the activity's descText and tags
 * it with the same text.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.ViewTreeObserver;

import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.utils.LogCatUtil;

final class DetailTextEllipsizer implements ViewTreeObserver.OnDrawListener {
    final BaseDetailActivity activity;
    final int textWidthLimit;

    DetailTextEllipsizer(BaseDetailActivity baseDetailActivity, int i) {
        this.activity = baseDetailActivity;
        this.textWidthLimit = i;
    }

    public final void onDraw() {
        try {
            // This runs only when the text is laid out, limited to two lines and does not yet end
            // in "...". Because setText causes another draw, the suffix check is what stops the
            // text from being cut again on each pass.
            if (activity.descText.getMaxLines() == 2 && activity.descText.getLayout() != null && activity.descText.getText() != null && !activity.descText.getText().toString().endsWith("...")) {
                // Room for the second line is the screen width minus 16dp on each side and 60dp
                // more. At density 3 on a 1080px screen that is 1080 - 96 - 180 = 804px.
                int screenWidth = DeviceInfo.getInstance().getScreenWidth() - DensityUtil.dip2px(activity, 16.0f) * 2 - DensityUtil.dip2px(activity, 60.0f);
                float lineWidth = activity.descText.getLayout().getLineWidth(1);
                LogCatUtil.debug("PP_BaseDetailActivity", "getViewTreeObserver processDetailInfoData: secondLineWidth=" + lineWidth + ";secondLineMaxWidth=" + screenWidth);
                String charSequence = activity.descText.getText().toString();
                String ellipsis;
                String substring;
                if (lineWidth > ((float) screenWidth)) {
                    ellipsis = null;
                    // Shorten the text from the end until it fits, then append "..."
                    for (int length = charSequence.length() - 1; length >= 0; length--) {
                        substring = charSequence.substring(0, length);
                        LogCatUtil.debug("PP_BaseDetailActivity", "getViewTreeObserver processDetailInfoData: tempText=" + substring);
                        // A prefix is kept once it measures under the limit reduced by the
                        // overflow. With a limit of 700 and a 900px second line against 804px, it
                        // must measure under 604px. If even the empty prefix fails, the text
                        // becomes empty.
                        if (activity.descText.getPaint().measureText(substring) < ((float) textWidthLimit) - (lineWidth - ((float) screenWidth))) {
                            LogCatUtil.debug("PP_BaseDetailActivity", "getViewTreeObserver processDetailInfoData: add ...");
                            ellipsis = substring + "...";
                            break;
                        }
                        ellipsis = substring;
                    }
                    activity.descText.setTag(ellipsis);
                    activity.descText.setText(ellipsis);
                    return;
                } else if (!charSequence.endsWith("...")) {
                    // When the second line already fits, the full text only gets the "..." suffix,
                    // which also marks it as handled for later draws.
                    substring = charSequence + "...";
                    activity.descText.setTag(substring);
                    activity.descText.setText(substring);
                    return;
                } else {
                    return;
                }
            }
            LogCatUtil.warn("PP_BaseDetailActivity", "refreshDesc: getViewTreeObserver() return");
        } catch (Throwable th) {
            // Any failure while measuring or setting text is logged and swallowed, so the draw
            // pass goes on.
            LogCatUtil.error("PP_BaseDetailActivity", th);
        }
    }
}
