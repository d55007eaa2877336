/*
 * Holds the string keys, marker values and prefix characters used when binding attributes, grouped
 * as business SPM field values, the SPM key, and names of special-case attributes and their
 * values.
 */
package com.lorrezo.android.mist.core.bind;

/**
 * 常量或字符串
 */
public class AttrBindConstant {

    //--------业务自定义的SPM字段值-----------
    public static final String BIZID = "bizId";
    public static final String C_ID = "cid";
    public static final String S_ID = "sid";
    public static final String P1 = "p1";
    public static final String P2 = "p2";
    public static final String P3 = "p3";

    //--------SPM字段key-----------
    public static final String SPM_ID = "spmId";

    //--------处理特殊情况-----------
    public static final String SPM = "spm";
    public static final String CLICKABLE = "clickable";
    public static final String MONITOR = "monitor";

    public static final String ON_CLICK = "onClick";
    public static final String SKIP_INVISIBLE = "skipInvisible";

    public static final String DP = "dp";
    public static final String BG = "bg";
    public static final String DEF = "def";
    public static final String MediaId = "O2O_home";
    public static final String SRC = "src";
    public static final String TEXT = "text";
    public static final String TEXT_COLOR = "textColor";
    public static final String DEF_TEXT = "def_text";
    public static final String DEF_TEXT_COLOR = "def_textColor";
    public static final String TEXT_MAX_LINE = "maxLine";
    public static final String IMAGE = "image";
    public static final String BACKGROUND = "background";
    /**
     * Prefix that marks a color written as RGB digits.
     */
    public static final String COLOR_RGB_PREFIX = "#";
    public static final String ALWAYS = "always";
    public static final String VISIBILITY = "visibility";
    public static final String IMGWIDTH = "width";
    public static final String IMGHEIGHT = "height";
    public static final String DRAWABLELEFT = "drawableLeft";
    public static final String DRAWABLERIGHT = "drawableRight";
    public static final String DRAWABLETOP = "drawableTop";
    public static final String DRAWABLEBOTTOM = "drawableBottom";

    public static final String COMPONENT_BIND_DATA = "bindData";

    /**
     * XmlAttributeParser sends a value starting with this character down its concatenation or
     * expression path, though it compares against the literal '^' rather than this constant.
     */
    public static final char EVALUATE_PREFIX = '^';
    /**
     * XmlAttributeParser resolves values starting with this against its data object through
     * Expression.getValue; a '!' right after it asks for a Boolean emptiness test instead of the
     * value.
     */
    public static final String VARIABLE_PREFIX = "$";
    public static final String RESOURCE_PREFIX = "@";
}
