/*
 * Keys read from the recommendation block's bizData and from each item object. The block uses the
 * title, jump text and URL, text sizes, picture sizes and itemList keys. Each item uses name,
 * desc, hrefUrl and actionUrl, and name and desc also serve as view tags.
 */
package com.alipay.android.phone.wallet.o2ointl.common.dynamic.resolver;

public class CommonScrollRecommendResolver$Attrs {
        public static final String name = "name";

        public static final String actionUrl = "actionUrl";

        public static final String title = "title";

        public static final String hrefUrl = "hrefUrl";

        public static final String jumpText = "jumpText";

        public static final String moreJumpUrl = "moreJumpUrl";

        public static final String nameTextSize = "nameTextSize";

        public static final String desc = "desc";

        public static final String descTextSize = "descTextSize";

        public static final String lastPicWidth = "lastPicWidth";

        public static final String picWidth = "picWidth";

        public static final String picHeight = "picHeight";

        public static final String itemList = "itemList";

}
