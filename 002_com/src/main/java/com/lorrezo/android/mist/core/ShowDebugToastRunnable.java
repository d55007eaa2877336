/*
 * Shows a long, centered toast on the application context with a fixed message that contains the
 * given class name. The text is black on a light grey background, with equal padding on every
 * side. run() has to execute on a thread with a Looper, as Toast requires.
 */
package com.lorrezo.android.mist.core;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.Toast;

import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.util.KbdUtils;

final class ShowDebugToastRunnable implements Runnable {
    final String className;

    ShowDebugToastRunnable(String className) {
        this.className = className;
    }

    public final void run() {
        Context applicationContext = MistCore.getInstance().getConfig().getClientInfoProvider().getApplicationContext();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("注意!resolver加载失败或加载了apk中的生成产物:\n" + this.className + "\n请清理上述类所在bundle并重新打包(本toast仅在debug时展示)");
        // -16777216 is opaque black, so the whole message is black on the grey background set
        // below.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(-16777216), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Toast makeText = Toast.makeText(applicationContext, spannableStringBuilder, Toast.LENGTH_LONG);
        makeText.setGravity(Gravity.CENTER, 0, 0);
        makeText.getView().setBackgroundColor(Color.parseColor("#dddddd"));
        // The same pixel value is used for all four sides of the padding.
        int dp2Px = KbdUtils.dp2Px(applicationContext, 10.0f);
        makeText.getView().setPadding(dp2Px, dp2Px, dp2Px, dp2Px);
        makeText.show();
    }
}
