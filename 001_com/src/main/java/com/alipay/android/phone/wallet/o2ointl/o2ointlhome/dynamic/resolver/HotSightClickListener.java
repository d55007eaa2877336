/*
 * Handles a tap on the block by logging a click event under a fixed behaviour id and then opening
 * the jumpUrl of its data. resolve builds it with the whole top-level model, not a single card.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.BehaviourBuilder;

class HotSightClickListener implements OnClickListener {
	final HotSightResolver resolver;
	final Context context;
	final JSONObject data;

	HotSightClickListener(HotSightResolver resolver, Context context,
			JSONObject data) {
		this.resolver = resolver;
		this.context = context;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		String spm = "a108.b553.c1401.d2265";
		BehaviourBuilder.newInstance(spm).click(context);
		AlipayUtils.executeUrl(data.getString(HotSightAttrs.jumpUrl));
	}
}
