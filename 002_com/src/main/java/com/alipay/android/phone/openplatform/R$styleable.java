package com.alipay.android.phone.openplatform;

/**
 * Attribute sets for custom views. Each int[] lists attribute ids in a fixed order. Each Name_attr
 * constant is the index of that attribute in its array, used for TypedArray lookups after
 * obtainStyledAttributes.
 */
public final class R$styleable {
    public static final int[] CustomTheme = new int[]{855703552};
    public static final int CustomTheme_gifMoviewViewStyle = 0;
    public static final int[] GifMoviewView = new int[]{855703553, 855703554};
    public static final int GifMoviewView_gif = 0;
    public static final int GifMoviewView_paused = 1;
    public static final int[] RightTextFirstLayout = new int[]{855703555};
    public static final int RightTextFirstLayout_vertical_type = 0;
    public static final int[] UserAvatarImageView = new int[]{855703556, 855703557, 855703558, 855703559, 855703560};
    /**
     * The indexes follow array position, not name order: isShowStroke is 0, strokeBackgroundWidth
     * 1, strokeBackgroundColor 2, roundRadius 3 and type 4.
     */
    public static final int UserAvatarImageView_isShowStroke = 0;
    public static final int UserAvatarImageView_roundRadius = 3;
    public static final int UserAvatarImageView_strokeBackgroundColor = 2;
    public static final int UserAvatarImageView_strokeBackgroundWidth = 1;
    public static final int UserAvatarImageView_type = 4;
    public static final int[] UserTableView = new int[]{855703561, 855703562};
    public static int UserTableView_view_type = 0;
    public static final int UserTableView_leftview_text = 1;
}
