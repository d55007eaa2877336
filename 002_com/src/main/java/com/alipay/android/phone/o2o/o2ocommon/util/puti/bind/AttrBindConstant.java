/*
 * Collects the attribute names, value prefixes and option keys used by the template binding code
 * as compile-time constants. The class holds no state and no methods, so any code can read these
 * values directly.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.bind;

public class AttrBindConstant {

    /**
     * Holds the same text as MonitorUtils.homePage, so the two strings match only while both are
     * kept in step.
     */
    public static final String MediaId = "O2O_HomePage";

    public static final String TEXT = "text";
    public static final String TEXT_MAX_LINE = "maxLine";
    public static final String IMAGE = "image";
    public static final String SRC = "src";
    public static final String RESOURCE_PREFIX = "@";
    public static final String BIZID = "bizId";
    public static final String C_ID = "cid";
    public static final String S_ID = "sid";
    public static final String BG = "bg";
    public static final String COLOR_RGB_PREFIX = "#";
    public static final String VARIABLE_PREFIX = "$";
    public static final String TEXT_COLOR = "textColor";
    public static final String BACKGROUND = "background";
    public static final String IMGWIDTH = "width";
    public static final String IMGHEIGHT = "height";

    public static final String CLICKABLE = "clickable";
    public static final String ON_CLICK = "onClick";

    public static final String DRAWABLETOP = "drawableTop";
    public static final String DRAWABLEBOTTOM = "drawableBottom";
    public static final String DRAWABLELEFT = "drawableLeft";
    public static final String DRAWABLERIGHT = "drawableRight";

    public static final String VISIBILITY = "visibility";
    public static final String ALWAYS = "always";

    public static final String SPM_ID = "spmId";
    public static final String SPM = "spm";

    public static final String SEM = "sem-info";
    public static final String SEM_PARAM = "params";
    public static final String SEM_ID = "id";
    public static final String SEM_POS = "pos";
    public static final String SEM_TYPE = "type";
    public static final String SEM_RPC = "rpc";

    public static final String DEF = "def";
    public static final String DEF_TEXT = "def_text";
    public static final String DEF_TEXT_COLOR = "def_textColor";

    // 是否跳过不可见的节点
    public static final String SKIP_INVISIBLE = "skipInvisible";

    public static final String MONITOR = "monitor";

    // 默认单位 dp
    public static final String DP = "dp";

    /**
     * Declared as a char rather than a String, so it cannot be passed where the String prefixes
     * are expected, and it is compared against single characters.
     */
    public static final char EVALUATE_PREFIX = '^';

    public static final String P1 = "p1";
    public static final String P2 = "p2";
    public static final String P3 = "p3";

    /**
     * 组件绑定
     */
    public static final String COMPONENT_BIND_DATA = "bindData";
}
