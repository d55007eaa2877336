package com.alipay.mobile.personalbase;

public final class R$styleable {
        /**
         * The index constants point into this array. For example, SimpleRoundImageView_border = 2
         * selects 1023475719, which equals R$attr.border. Reordering the array without updating
         * the indices reads the wrong attribute.
         */
        public static final int[] SimpleRoundImageView = {1023475717, 1023475718, 1023475719, 1023475720};
        public static final int SimpleRoundImageView_border = 2;
        public static final int SimpleRoundImageView_border_color = 3;
        public static final int SimpleRoundImageView_default_color = 1;
        public static final int SimpleRoundImageView_radius = 0;
        public static final int[] custombladeview = {1023475712, 1023475713, 1023475714, 1023475715, 1023475716};
        public static final int custombladeview_showTopDrawable = 0;
        public static final int custombladeview_top1Text = 3;
        public static final int custombladeview_top2Text = 4;
        public static final int custombladeview_topDrawableNormal = 1;
        public static final int custombladeview_topDrawableTouched = 2;
    }
