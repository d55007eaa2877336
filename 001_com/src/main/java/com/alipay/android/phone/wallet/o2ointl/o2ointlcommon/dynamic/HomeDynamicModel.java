package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic;

import com.lorrezo.android.block.DynamicModel;

/**
 * Dynamic Model for home page of overseas version.
 *
 */
public class HomeDynamicModel extends DynamicModel {

	/**
	 * Returns the passed-in flag unchanged, so this model adds no validation of its own.
	 */
	@Override
	public boolean isTemplateValid(boolean isTemplateValid) {
		return isTemplateValid;
	}
}
