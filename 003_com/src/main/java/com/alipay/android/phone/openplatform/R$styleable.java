package com.alipay.android.phone.openplatform;

/**
 * Each int[] lists attribute IDs, and each int constant is an index into its array. An index picks
 * the position within the array, not an ID.
 */
public final class R$styleable {
    /**
     * A one-element array, so its only valid index is 0.
     */
    public static final int[] CustomTheme = {855703552};
    public static final int CustomTheme_gifMoviewViewStyle = 0;
    public static final int[] GifMoviewView = {855703553, 855703554};
    public static final int GifMoviewView_gif = 0;
    public static final int GifMoviewView_paused = 1;
    public static final int[] RightTextFirstLayout = {855703555};
    public static final int RightTextFirstLayout_vertical_type = 0;
    /**
     * Index 3 (roundRadius) selects 855703559, the fourth entry. Reordering this array without
     * updating the indexes below would read the wrong attribute.
     */
    public static final int[] UserAvatarImageView = {855703556, 855703557, 855703558, 855703559, 855703560};
    public static final int UserAvatarImageView_isShowStroke = 0;
    public static final int UserAvatarImageView_roundRadius = 3;
    public static final int UserAvatarImageView_strokeBackgroundColor = 2;
    public static final int UserAvatarImageView_strokeBackgroundWidth = 1;
    public static final int UserAvatarImageView_type = 4;
    public static final int[] UserTableView = {855703561, 855703562};
    /**
     * Index 1 selects 855703562; indexes follow array position, not the order the fields are
     * declared.
     */
    public static final int UserTableView_leftview_text = 1;
    public static final int UserTableView_view_type = 0;
}
