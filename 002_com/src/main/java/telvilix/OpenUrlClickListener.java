/*
 * Dialog positive-button handler that opens a fixed address in whichever app handles a VIEW
 * intent, adding an http scheme when none is given.
 */
package telvilix;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

/**
 * 简单跳转浏览器页面
 */
public final class OpenUrlClickListener
        implements OnClickPositiveListener
{
    final String url;

    /**
     * @param url 目标页面url地址
     */
    public OpenUrlClickListener(String url)
    {
        this.url = url;
    }

    @Override
    public final void onClick()
    {
        String url = this.url;
        // Only a non-empty address is opened; otherwise the click does nothing.
        if (StringUtils.isNotEmpty(url))
        {
            if (!url.startsWith("http://") && !url.startsWith("https://"))
            {
                url = "http://" + url;
            }
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            try {
                AlipayUtils.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles the intent; the failure is only logged.
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            }
        }
    }
}
