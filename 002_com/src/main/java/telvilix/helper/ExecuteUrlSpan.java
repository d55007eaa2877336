/*
 * Clickable text span that passes its URL to AlipayUtils.executeUrl when tapped; the agreement
 * dialog uses it in place of plain URL spans.
 */
package telvilix.helper;

import android.text.style.ClickableSpan;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;

final class ExecuteUrlSpan extends ClickableSpan {
    private String url;

    public ExecuteUrlSpan(String str) {
        this.url = str;
    }

    public final void onClick(View view) {
        AlipayUtils.executeUrl(this.url);
    }
}
