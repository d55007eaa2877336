package com.alipay.android.phone.o2o.o2ocommon;

/**
 * Attribute identifiers. The R$styleable arrays repeat these same numbers. A value changed here
 * must change there too, or a lookup by index reads the wrong attribute. Literal static final ints
 * are compile-time constants, so javac copies them into every class that reads them, and those
 * classes keep the old number until recompiled.
 */
public final class R$attr {
    public static final int angle = 1677787167;
    public static final int aspectRatio = 1677787150;
    public static final int auto_start = 1677787145;
    public static final int base_alpha = 1677787162;
    public static final int civ_border_color = 1677787147;
    public static final int civ_border_overlay = 1677787148;
    public static final int civ_border_width = 1677787146;
    public static final int civ_fill_color = 1677787149;
    public static final int civ_masked_color = 1677787143;
    public static final int cyclePage = 1677787142;
    public static final int cycleTime = 1677787141;
    public static final int dash_color = 1677787151;
    public static final int dash_gap = 1677787154;
    public static final int dash_width = 1677787153;
    public static final int dropoff = 1677787168;
    public static final int duration = 1677787163;
    public static final int fixed_height = 1677787170;
    public static final int fixed_width = 1677787169;
    public static final int flow_align = 1677787140;
    public static final int horizontal_leftmargin = 1677787136;
    public static final int horizontal_rightmargin = 1677787137;
    public static final int intensity = 1677787171;
    public static final int item_rightmargin = 1677787161;
    /**
     * aspectRatio and o2o_aspectRatio are separate attributes with separate ids. R$styleable puts
     * the first under O2ORatioImageView and the second under O2ORatioLinearLayout.
     */
    public static final int o2o_aspectRatio = 1677787160;
    public static final int o2o_cornerRadius = 1677787156;
    public static final int o2o_shape = 1677787155;
    public static final int o2o_strokeColor = 1677787159;
    public static final int o2o_strokeEnabled = 1677787157;
    public static final int o2o_strokeWidth = 1677787158;
    public static final int popLevel = 1677787144;
    public static final int relative_height = 1677787173;
    public static final int relative_width = 1677787172;
    public static final int repeat_count = 1677787164;
    public static final int repeat_delay = 1677787165;
    public static final int repeat_mode = 1677787166;
    /**
     * shape goes with ShimmerFrameLayout and o2o_shape with O2OShapeImageView. The two ids are
     * unrelated.
     */
    public static final int shape = 1677787174;
    public static final int stroke_width = 1677787152;
    public static final int tilt = 1677787175;
    public static final int vertical_bottommargin = 1677787139;
    public static final int vertical_topmargin = 1677787138;
}
