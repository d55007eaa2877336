/*
 * Shares content through the base share helper. It first builds a content factory from the context
 * and initializes it with the default channel parameter derived from the given share channels.
 */
package com.alipay.android.phone.wallet.o2ointl.common.dynamic.misc;

import android.content.Context;
import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.base.util.BaseShareHelper;
import java.util.List;

public class CommonDynamicPageShareHelper extends BaseShareHelper {
	
	public CommonDynamicPageShareHelper(Context context) {
        super(context);
    }

	public void show(View content, String defaultText, List shareChannels) {
		BaseShareHelper.ShareContentFactory contentFactory = new BaseShareHelper.ShareContentFactory(mContext);
        contentFactory.initShareFactory(getDefaultChannelParam(shareChannels));
        share(content, defaultText, contentFactory, shareChannels);
	}

}
