/*
 * Shared string constants for message states, hidden-sum flags, operation and template types,
 * preference file keys, a friend entry and sync business tags.
 */
package com.alipay.android.phone.messageboxstatic.api;

/**
 * constants
 */
public interface MsgboxStaticConstants {
    /**
     * Hidden-sum flags are the strings "1" and "0", not booleans. Fields in an interface are
     * implicitly public static final.
     */
    static final String HIDE_SUM_Y                     = "1";
    static final String HIDE_SUM_N                     = "0";

    static final String MSG_STATE_READ                 = "READ";

    static final String MSG_STATE_INIT                 = "INIT";

    static final String OPERATION_TYPE_ALL             = "ALL";

    /**
     * The two operation types are ALL and NEAREST.
     */
    static final String OPERATION_TYPE_NEAREST         = "NEAREST";

    static final String MSG_TEMPLATE_TYPE_BIRDNEST     = "BN";

    static final String MSG_OPERATE_TYPE_SEND          = "SEND";
    static final String MSG_OPERATE_TYPE_DELETE        = "DELETE";
    static final String MSG_OPERATE_TYPE_UPDATE        = "UPDATE";

    /**
     * Name of the preference file. The SP_KEY values below are keys within that file.
     */
    static final String SP_FILE_NAME                   = "messageBox_sp";
    static final String SP_KEY_BILL_MENU               = "bill_menu";
    static final String SP_KEY_BILL_MENU_UPDATE        = "bill_menu_need_update";
    static final String SP_KEY_COUPON_MENU             = "coupon_menu";
    static final String SP_KEY_COUPON_MENU_UPDATE      = "coupon_menu_need_update";
    /**
     * This key's value is the same text as its constant name.
     */
    static final String SP_KEY_ALREADY_INIT_RPC        = "SP_KEY_ALREADY_INIT_RPC";

    /**
     * The ID and the type hold the same value.
     */
    static final String FRIEND_ITEM_ID                 = "105";
    static final String FRIEND_ITEM_TYPE               = "105";
    static final String FRIEND_ITEM_URI                = "alipays://platformapi/startapp?appId=20000235&source=friend";

    //sync service 同步业务标
    static final String MSG_BILL_SYNC_BIZ             = "MSG-BILL";
    static final String MSG_GLOBAL_SYNC_BIZ           = "MSG-GLOBAL";
    static final String MSG_BOX_SYNC_BIZ              = "MSG-BOX";
    static final String MSG_CANCEL_SYNC_BIZ           = "MSG-CANCEL";

    static final String MSGBOX_PREFER_KEY              = "msgbox_prefer_key";

}
