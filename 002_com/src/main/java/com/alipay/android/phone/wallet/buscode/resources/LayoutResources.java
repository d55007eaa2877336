package com.alipay.android.phone.wallet.buscode.resources;

/**
 * R.layout for project.
 * 0x1b030000
 */
@SuppressWarnings("ResourceType")
public final class LayoutResources {

    /**
     * activity_passenger_code
     */
    public static final int activity_passenger_code = 0x1b030000;
    /**
     * dialog_passenger_code_change_card
     */
    public static final int dialog_passenger_code_change_card = 0x1b030001;
    /**
     * dialog_passenger_code_guide
     */
    public static final int dialog_passenger_code_guide = 0x1b030002;
    /**
     * item_passenger_code_change_card_dialog
     */
    public static final int item_passenger_code_change_card_dialog = 0x1b030003;
    /**
     * tab_activity_passenger_code
     */
    public static final int tab_activity_passenger_code = 0x1b030004;
}
