/*
 * Detail-page dynamic model whose template check just returns the flag it is given.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic;

import com.lorrezo.android.block.DynamicModel;

public class DetailDynamicModel extends DynamicModel {


	@Override
	public boolean isTemplateValid(boolean enabled) {
		return enabled;
	}
}
