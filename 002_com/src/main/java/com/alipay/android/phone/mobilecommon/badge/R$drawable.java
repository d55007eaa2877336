package com.alipay.android.phone.mobilecommon.badge;

/**
 * Drawable resource ids; values must match the packaged badge resources.
 */
public final class R$drawable {

		public static final int msg_hongbao_bg = 0x20020000;

		public static final int msg_more_bg = 0x20020001;

		public static final int msg_new_bg = 0x20020002;

		public static final int msg_redpoint = 0x20020003;

		public static final int msg_txt_bg = 0x20020004;

		public static final int msg_wufu_bg = 0x20020005;

}
