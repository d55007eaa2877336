/*
 * Receives a click from a profile picker: the button is compared against the constants, 0 for
 * dismiss and 1 to 3 for buttons, and is passed with an object id.
 */
package com.alipay.mobile.framework.service.ext.contact;

import com.alipay.android.hackbyte.ClassVerifier;

public interface ProfileSimplePickerCallbackOp{
    public static final int OPERATION_BUTTON_DISMISS = 0;
    public static final int OPERATION_BUTTON_1 = 1;
    public static final int OPERATION_BUTTON_2 = 2;
    public static final int OPERATION_BUTTON_3 = 3;
    // verification marker, always String.class
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    public void onProfileSimpleClick(int button, String objectId);
}
