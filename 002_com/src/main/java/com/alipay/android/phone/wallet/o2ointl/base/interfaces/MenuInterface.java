/*
 * Callbacks for selecting a menu by integer tag and toggling a radio button.
 */
package com.alipay.android.phone.wallet.o2ointl.base.interfaces;

public interface MenuInterface {
	
	void onSelectMenu(int tag);

	void onCheckRadioButton(boolean flag);

}
