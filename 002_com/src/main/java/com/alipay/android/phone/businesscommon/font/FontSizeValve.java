/*
 * Installs gear getters so that APTextView and APEditText size their text by the user's font gear,
 * read from TextSizeService. run registers one getter for each widget class, and both are backed
 * by getGear. It records the current gear only when an earlier getGear call has already cached the
 * service.
 */
package com.alipay.android.phone.businesscommon.font;

import com.alipay.android.phone.businesscommon.utils.LocaleSeedUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.textsize.TextSizeService;

/** 为 APTextView 和 APEditText 提供当前字号档位。 */
public class FontSizeValve implements Runnable {

    private static final String Tag = "FontSizeValve";
    private static TextSizeService textSizeService = null;

    @Override
    public void run() {
        LoggerFactory.getTraceLogger().warn(Tag, "FontSizeValve init");
        APTextView.setTextSizeGearGetter(new TextViewGearGetter(this));
        APEditText.setTextSizeGearGetter(new EditTextGearGetter(this));
        if (textSizeService != null) {
            LocaleSeedUtils.recordBehavorClick("UC-fontzise-20150314", "fontzise-boot", "" + textSizeService.getSizeGear());
        }
    }

    /**
     * Looks up TextSizeService lazily and caches it in the static field. When the service is
     * absent, it logs and returns gear 1, and it tries the lookup again on the next call.
     */
    final int getGear() {
        if (textSizeService != null) {
            return textSizeService.getSizeGear();
        } else {
            textSizeService = (TextSizeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(TextSizeService.class.getName());
            if (textSizeService != null) {
                return textSizeService.getSizeGear();
            } else {
                LoggerFactory.getTraceLogger().warn(Tag, "textSizeService is null");
                return 1;
            }
        }
    }
}
