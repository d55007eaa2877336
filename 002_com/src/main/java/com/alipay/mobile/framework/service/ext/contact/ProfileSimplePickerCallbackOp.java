/*
 * Callback receiving a profile card's userId with the pressed button, 1 to 3, or 0 for dismiss.
 */
package com.alipay.mobile.framework.service.ext.contact;

public interface ProfileSimplePickerCallbackOp {
	public static final int OPERATION_BUTTON_DISMISS      = 0;
	public static final int OPERATION_BUTTON_1            = 1;
	public static final int OPERATION_BUTTON_2            = 2;
	public static final int OPERATION_BUTTON_3            = 3;
    public void onProfileSimpleClick(int op, String userId);
}
