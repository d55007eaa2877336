package com.alipay.mobile.beehive;

/**
 * Each int[] lists attribute values in ascending order, and each Name_attr constant is that
 * attribute's position in the Name array. Arrays and positions must change together. For example,
 * CirclePageIndicator_centered is 2 because CirclePageIndicator[2] is 939589634, the value of
 * R$attr.centered.
 */
public final class R$styleable {
    public static final int[] AudioControlBtn;
    public static final int AudioControlBtn_pause_icon = 0;
    public static final int AudioControlBtn_play_icon = 1;
    public static final int[] CirclePageIndicator;
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_android_orientation = 0;
    public static final int CirclePageIndicator_centered = 2;
    public static final int CirclePageIndicator_fillColor = 3;
    public static final int CirclePageIndicator_pageColor = 4;
    public static final int CirclePageIndicator_radius = 5;
    public static final int CirclePageIndicator_snap = 6;
    public static final int CirclePageIndicator_strokeColor = 7;
    public static final int CirclePageIndicator_strokeWidth = 8;
    public static final int[] CustomTheme;
    public static final int CustomTheme_gifMoviewViewStyle = 0;
    public static final int[] GifMoviewView;
    public static final int GifMoviewView_gif = 0;
    public static final int GifMoviewView_paused = 1;
    public static final int[] HorizontalListView;
    public static final int HorizontalListView_android_choiceMode = 2;
    public static final int HorizontalListView_android_drawSelectorOnTop = 1;
    public static final int HorizontalListView_android_listSelector = 0;
    public static final int[] ViewPagerIndicator;
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
    /**
     * Tab is 4 and Title is 3 because their attr values, 939589648 and 939589647, sort that way.
     */
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    public static final int[] ad;
    /**
     * Not final and not assigned here, so it holds the default 0, which is its position in ad.
     */
    public static int ad_space_code;

    static {
        AudioControlBtn = new int[]{939589632, 939589633};
        // The 0x0101xxxx values are framework attributes and sort first. Per the index constants,
        // position 0 (16842948) is android:orientation and position 1 (16842964) is
        // android:background.
        CirclePageIndicator = new int[]{16842948, 16842964, 939589634, 939589635, 939589636, 939589637, 939589638, 939589639, 939589640};
        CustomTheme = new int[]{939589641};
        GifMoviewView = new int[]{939589642, 939589643};
        HorizontalListView = new int[]{16843003, 16843004, 16843051};
        ViewPagerIndicator = new int[]{939589644, 939589645, 939589646, 939589647, 939589648, 939589649};
        ad = new int[]{939589650};
    }
}
