/*
 * Exposes a title bar and whether content exists to marketing code.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.TitleBarView;

/**
 * 营销回调，提供标题栏与内容状态
 */
public interface IMarketingCallBack {
    boolean hasContent();

    TitleBarView getTitleBar();
}
