package com.alipay.mobile.securitycommon.taobaobind;

public final class R {
    /**
     * Generated view ids; names must match the layout ids, including the comfirmSetting spelling.
     */
    public static final class id {
      public static final int bindErrorLayout=0x49070007;
      public static final int comfirmSetting=0x49070006;
      public static final int imageTip=0x49070002;
      public static final int set_layout=0x49070000;
      public static final int textTip=0x49070003;
      public static final int textTip1=0x49070004;
      public static final int textTip2=0x49070005;
      public static final int titleBar=0x49070001;
    }

    /**
     * Generated layout ids; refer to them by name, since rebuilding resources can change the values.
     */
    public static final class layout {
      public static final int activity_account_bind=0x49030000;
      public static final int activity_account_bind_waiting=0x49030001;
    }

    /**
     * Generated string ids, referred to by name. toBind is the confirm button's label when the server
     * sends no btnMemo.
     */
    public static final class string {
      public static final int bindFail=0x49040000;
      public static final int bindFailTip=0x49040001;
      public static final int bindIKnow=0x49040002;
      public static final int bindTaobaoBindPhone=0x49040003;
      public static final int bind_success=0x49040004;
      public static final int bind_success_tip=0x49040005;
      public static final int bind_title=0x49040006;
      public static final int iKnow=0x49040007;
      public static final int loading=0x49040008;
      public static final int network_error_retry=0x49040009;
      public static final int system_error_try_later=0x4904000a;
      public static final int toBind=0x4904000b;
    }
}
