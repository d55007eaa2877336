/*
 * Turns emotion codes inside text into inline images. Each EmotionIdentifier constant pairs a text
 * key, either a bracketed word or a slash code, with the base name of a WebP image under the
 * assets folder "emotions". When the class loads, all keys are joined into one regex and one
 * key-to-constant map. The parser overloads scan text with that regex and look up each match in
 * the map. They then get a Drawable through a shared bitmap cache, size it, and lay an
 * EmojiImageSpan over the matched characters, which stay in the text. visibleValues gives the
 * ordered list of constants flagged visible, and linkEmotionForEditText marks one key already
 * typed into an EditText.
 */
package com.alipay.mobile.emotion.manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.EditText;

import com.alipay.mobile.common.emoji.EmojiImageSpan;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类EmotionParser.java的实现描述：表情解析类
 */
public class EmotionParser {
	
	/**
	 * The application context is read once, when this class is first initialized. It is used for
	 * every asset load and for the default 20.6dp bounds, so the launcher agent must already hold
	 * its context before anything touches EmotionParser.
	 */
	@SuppressWarnings("deprecation")
	public final static Context MCONTEXT = LauncherApplicationAgent.getInstance().getApplicationContext();
	
    /**
     * 表情分组:微问
     */
    public static final int EGROUP_WW = 0;
    
	/**
     * 表情分组:默认
     */
    public static final int EGROUP_DEFAULT = 1;
    
    /**
     * 全局缓存表情资源
     */
    public final static Map resourceCache = new HashMap();
    
    /**
	 * 指示表情开始和结束的特殊字符
	 */
	public static final char EMOTION_START_CHAR = '[';
    public static final char EMOTION_END_CHAR = ']';
    
    /**
     * 表情字符匹配
     */
	public final static Pattern mPattern = getEmotionTextPatern();
	
	/**
	 * All members are static, so no instance is ever needed.
	 */
	private EmotionParser() {
		super();
	}

	/**
	 * The declaration position of each constant is its ordinal, and that fixes the order of
	 * visibleValues; the number in a constant's name does not. For example, emotion_026 is
	 * declared eighth and so comes eighth in the visible list.
	 */
	public static enum EmotionIdentifier {
    	               //按钮key                    表情，   表情小图标,排序order
        emotion_001("[愉快]", "emotion_small_01", "emotion_small_01", 1),
        emotion_002("[撇嘴]", "emotion_small_02", "emotion_small_02", 2),
        emotion_003("[色]", "emotion_small_03", "emotion_small_03", 3),
        emotion_004("[傻笑]", "emotion_small_04", "emotion_small_04", 4),
        emotion_005("[得意]", "emotion_small_05", "emotion_small_05", 5),
        emotion_006("[流泪]", "emotion_small_06", "emotion_small_06", 6),
        emotion_007("[色眯眯]", "emotion_small_07", "emotion_small_07", 7),
        emotion_026("[吐血]", "emotion_small_26", "emotion_small_26", 26),
        emotion_009("[可怜]", "emotion_small_09", "emotion_small_09", 9),
        emotion_010("[亲亲]", "emotion_small_10", "emotion_small_10", 10),
        emotion_011("[无聊]", "emotion_small_11", "emotion_small_11", 11),
        emotion_012("[发怒]", "emotion_small_12", "emotion_small_12", 12),
        emotion_013("[做鬼脸]", "emotion_small_13", "emotion_small_13", 13),
        emotion_014("[呲牙]", "emotion_small_14", "emotion_small_14", 14),
        emotion_015("[难过]", "emotion_small_15", "emotion_small_15", 15),
        emotion_016("[抢劫]", "emotion_small_16", "emotion_small_16", 16),
        emotion_017("[抠鼻]", "emotion_small_17", "emotion_small_17", 17),
        /**
         * Constants 122 to 126 are declared here, so in the visible list they fall between [抠鼻]
         * and [冷汗].
         */
        emotion_122("[捂脸]", "emotion_small_122", "emotion_small_122", 18),
        emotion_123("[机智]", "emotion_small_123", "emotion_small_123", 18),
        emotion_124("[摊手]", "emotion_small_124", "emotion_small_124", 18),
        emotion_125("[二哈]", "emotion_small_125", "emotion_small_125", 18),
        emotion_126("[doge]", "emotion_small_126", "emotion_small_126", 18),
        emotion_018("[冷汗]", "emotion_small_18", "emotion_small_18", 18),
        emotion_019("[阴险]", "emotion_small_19", "emotion_small_19", 19),
        emotion_020("[竖中指]", "emotion_small_20", "emotion_small_20", 20),
        emotion_023("[偷笑]", "emotion_small_23", "emotion_small_23", 23),
        emotion_025("[白眼]", "emotion_small_25", "emotion_small_25", 25),
        emotion_022("[抓狂]", "emotion_small_22", "emotion_small_22", 22),
        emotion_024("[敲打]", "emotion_small_24", "emotion_small_24", 24),
        emotion_021("[鄙视]", "emotion_small_21", "emotion_small_21", 21),
        emotion_008("[闭嘴]", "emotion_small_08", "emotion_small_08", 8),
        emotion_027("[大笑]", "emotion_small_27", "emotion_small_27", 27),
        emotion_028("[尴尬]", "emotion_small_28", "emotion_small_28", 28),
        emotion_029("[困]", "emotion_small_29", "emotion_small_29", 29),
        emotion_030("[惊恐]", "emotion_small_30", "emotion_small_30", 30),
        emotion_031("[流汗]", "emotion_small_31", "emotion_small_31", 31),
        emotion_032("[憨笑]", "emotion_small_32", "emotion_small_32", 32),
        emotion_033("[休闲]", "emotion_small_33", "emotion_small_33", 33),
        emotion_034("[大哭]", "emotion_small_34", "emotion_small_34", 34),
        emotion_035("[奋斗]", "emotion_small_35", "emotion_small_35", 35),
        emotion_036("[咒骂]", "emotion_small_36", "emotion_small_36", 36),
        emotion_037("[疑问]", "emotion_small_37", "emotion_small_37", 37),
        emotion_038("[晕]", "emotion_small_38", "emotion_small_38", 38),
        emotion_039("[震惊]", "emotion_small_39", "emotion_small_39", 39),
        emotion_040("[疯了]", "emotion_small_40", "emotion_small_40", 40),
        emotion_041("[嘘]", "emotion_small_41", "emotion_small_41", 41),
        emotion_042("[露齿笑]", "emotion_small_42", "emotion_small_42", 42),
        emotion_043("[衰]", "emotion_small_43", "emotion_small_43", 43),
        emotion_044("[骷髅]", "emotion_small_44", "emotion_small_44", 44),
        emotion_045("[骂人]", "emotion_small_45", "emotion_small_45", 45),
        emotion_046("[睡]", "emotion_small_46", "emotion_small_46", 46),
        emotion_047("[再见]", "emotion_small_47", "emotion_small_47", 47),
        emotion_048("[笑哭]", "emotion_small_48", "emotion_small_48", 48),
        emotion_049("[擦汗]", "emotion_small_49", "emotion_small_49", 49),
        emotion_050("[飞吻]", "emotion_small_50", "emotion_small_50", 50),
        emotion_051("[爱慕]", "emotion_small_51", "emotion_small_51", 51),
        emotion_052("[惊讶]", "emotion_small_52", "emotion_small_52", 52),
        emotion_053("[糗大了]", "emotion_small_53", "emotion_small_53", 53),
        emotion_054("[坏笑]", "emotion_small_54", "emotion_small_54", 54),
        emotion_055("[左哼哼]", "emotion_small_55", "emotion_small_55", 55),
        emotion_056("[右哼哼]", "emotion_small_56", "emotion_small_56", 56),
        emotion_057("[哈欠]", "emotion_small_57", "emotion_small_57", 57),
        emotion_058("[吐]", "emotion_small_58", "emotion_small_58", 58),
        emotion_059("[委屈]", "emotion_small_59", "emotion_small_59", 59),
        emotion_060("[微笑]", "emotion_small_60", "emotion_small_60", 60),
        emotion_061("[快哭了]", "emotion_small_61", "emotion_small_61", 61),
        emotion_062("[对不起]", "emotion_small_62", "emotion_small_62", 62),
        emotion_063("[邪恶]", "emotion_small_63", "emotion_small_63", 63),
        emotion_064("[傲慢]", "emotion_small_64", "emotion_small_64", 64),
        emotion_065("[安慰]", "emotion_small_65", "emotion_small_65", 65),
        emotion_066("[吓]", "emotion_small_66", "emotion_small_66", 66),
        emotion_067("[口罩]", "emotion_small_67", "emotion_small_67", 67),
        emotion_068("[害羞]", "emotion_small_68", "emotion_small_68", 68),
        emotion_069("[思考]", "emotion_small_69", "emotion_small_69", 69),
        emotion_070("[财迷]", "emotion_small_70", "emotion_small_70", 70),
        emotion_072("[享受]", "emotion_small_72", "emotion_small_72", 72),
        emotion_073("[天使]", "emotion_small_73", "emotion_small_73", 73),
        emotion_074("[调皮]", "emotion_small_74", "emotion_small_74", 74),
        emotion_075("[加油]", "emotion_small_75", "emotion_small_75", 75),
        emotion_076("[恭喜发财]", "emotion_small_76", "emotion_small_76", 76),
        emotion_077("[好主意]", "emotion_small_77", "emotion_small_77", 77),
        emotion_078("[呼叫]", "emotion_small_78", "emotion_small_78", 78),
        emotion_079("[酷]", "emotion_small_79", "emotion_small_79", 79),
        emotion_080("[发呆]", "emotion_small_80", "emotion_small_80", 80),
        emotion_081("[牛X]", "emotion_small_81", "emotion_small_81", 81),
        emotion_082("[老大]", "emotion_small_82", "emotion_small_82", 82),
        emotion_083("[怀疑]", "emotion_small_83", "emotion_small_83", 83),
        emotion_084("[背]", "emotion_small_84", "emotion_small_84", 84),
        emotion_085("[生病]", "emotion_small_85", "emotion_small_85", 85),
        emotion_086("[没办法]", "emotion_small_86", "emotion_small_86", 86),
        emotion_087("[拥抱]", "emotion_small_87", "emotion_small_87", 87),
        emotion_088("[闪电]", "emotion_small_88", "emotion_small_88", 88),
        emotion_089("[月亮]", "emotion_small_89", "emotion_small_89", 89),
        emotion_090("[太阳]", "emotion_small_90", "emotion_small_90", 90),
        emotion_091("[强]", "emotion_small_91", "emotion_small_91", 91),
        emotion_092("[弱]", "emotion_small_92", "emotion_small_92", 92),
        emotion_093("[握手]", "emotion_small_93", "emotion_small_93", 93),
        emotion_094("[胜利]", "emotion_small_94", "emotion_small_94", 94),
        emotion_095("[抱拳]", "emotion_small_95", "emotion_small_95", 95),
        emotion_096("[勾引]", "emotion_small_96", "emotion_small_96", 96),
        emotion_097("[拳头]", "emotion_small_97", "emotion_small_97", 97),
        emotion_099("[我爱你]", "emotion_small_99", "emotion_small_99", 99),
        emotion_101("[OK]", "emotion_small_101", "emotion_small_101", 101),
        emotion_102("[鼓掌]", "emotion_small_102", "emotion_small_102", 102),
        emotion_103("[合十]", "emotion_small_103", "emotion_small_103", 103),
        emotion_104("[玫瑰]", "emotion_small_104", "emotion_small_104", 104),
        emotion_105("[凋谢]", "emotion_small_105", "emotion_small_105", 105),
        emotion_106("[嘴唇]", "emotion_small_106", "emotion_small_106", 106),
        emotion_107("[爱心]", "emotion_small_107", "emotion_small_107", 107),
        emotion_108("[心碎]", "emotion_small_108", "emotion_small_108", 108),
        emotion_109("[红包]", "emotion_small_109", "emotion_small_109", 109),
        emotion_110("[菜刀]", "emotion_small_110", "emotion_small_110", 110),
        emotion_111("[咖啡]", "emotion_small_111", "emotion_small_111", 111),
        emotion_113("[猪头]", "emotion_small_113", "emotion_small_113", 113),
        emotion_115("[便便]", "emotion_small_115", "emotion_small_115", 115),
        emotion_118("[恶魔]", "emotion_small_118", "emotion_small_118", 118),
        emotion_119("[蛋糕]", "emotion_small_119", "emotion_small_119", 119),
        emotion_120("[打屁股]", "emotion_small_120", "emotion_small_120", 120),
        emotion_121("[招财猫]", "emotion_small_121", "emotion_small_121", 121),
        /**
         * Constants passing false are still matched in text and still rendered, but they are left
         * out of visibleValues.
         */
        emotion_071("[饥饿]", "emotion_small_71", "emotion_small_71", 71, false),
        emotion_098("[差劲]", "emotion_small_98", "emotion_small_98", 98, false),
        emotion_100("[NO]", "emotion_small_100", "emotion_small_100", 100, false),
        emotion_112("[饭]", "emotion_small_112", "emotion_small_112", 112, false),
        emotion_114("[足球]", "emotion_small_114", "emotion_small_114", 114, false),
        emotion_116("[礼物]", "emotion_small_116", "emotion_small_116", 116, false),
        emotion_117("[钱]", "emotion_small_117", "emotion_small_117", 117, false),
        
        /**
         * Slash codes reuse the image names of the bracketed constants, so "/::)" and "[微笑]" both
         * render emotion_small_60. All slash codes are hidden from visibleValues.
         */
        emotion_001_s("/:,@-D", "emotion_small_01", "emotion_small_01", 1, false),
        emotion_002_s("/::~", "emotion_small_02", "emotion_small_02", 2, false),
        emotion_003_s("/::B", "emotion_small_03", "emotion_small_03", 3, false),
        emotion_005_s("/:8-)", "emotion_small_05", "emotion_small_05", 5, false),
        emotion_006_s("/::<", "emotion_small_06", "emotion_small_06", 6, false),
        emotion_008_s("/::X", "emotion_small_08", "emotion_small_08", 8, false),
        emotion_009_s("/:8*", "emotion_small_09", "emotion_small_09", 9, false),
        emotion_010_s("/::*", "emotion_small_10", "emotion_small_10", 10, false),
        emotion_012_s("/::@", "emotion_small_12", "emotion_small_12", 12, false),
        emotion_014_s("/::D", "emotion_small_14", "emotion_small_14", 14, false),
        emotion_015_s("/::(", "emotion_small_15", "emotion_small_15", 15, false),
        emotion_017_s("/:dig", "emotion_small_17", "emotion_small_17", 17, false),
        emotion_018_s("/:--b", "emotion_small_18", "emotion_small_18", 18, false),
        emotion_019_s("/:X-)", "emotion_small_19", "emotion_small_19", 19, false),
        emotion_021_s("/:>-|", "emotion_small_21", "emotion_small_21", 21, false),
        emotion_022_s("/::Q", "emotion_small_22", "emotion_small_22", 22, false),
        emotion_023_s("/:,@P", "emotion_small_23", "emotion_small_23", 23, false),
        emotion_024_s("/:xx", "emotion_small_24", "emotion_small_24", 24, false),
        emotion_025_s("/::d", "emotion_small_25", "emotion_small_25", 25, false),
        emotion_028_s("/::-|", "emotion_small_28", "emotion_small_28", 28, false),
        emotion_029_s("/:|-)", "emotion_small_29", "emotion_small_29", 29, false),
        emotion_030_s("/::!", "emotion_small_30", "emotion_small_30", 30, false),
        emotion_031_s("/::L", "emotion_small_31", "emotion_small_31", 31, false),
        emotion_032_s("/::>", "emotion_small_32", "emotion_small_32", 32, false),
        emotion_033_s("/::,@", "emotion_small_33", "emotion_small_33", 33, false),
        /**
         * The escaped quote is a plain apostrophe, so the key is the five characters /::'( .
         */
        emotion_034_s("/::\'(", "emotion_small_34", "emotion_small_34", 34, false),
        emotion_035_s("/:,@f", "emotion_small_35", "emotion_small_35", 35, false),
        emotion_036_s("/::-S", "emotion_small_36", "emotion_small_36", 36, false),
        emotion_037_s("/:?", "emotion_small_37", "emotion_small_37", 37, false),
        emotion_038_s("/:,@@", "emotion_small_38", "emotion_small_38", 38, false),
        emotion_040_s("/::8", "emotion_small_40", "emotion_small_40", 40, false),
        emotion_041_s("/:,@x", "emotion_small_41", "emotion_small_41", 41, false),
        emotion_043_s("/:,@!", "emotion_small_43", "emotion_small_43", 43, false),
        emotion_044_s("/:!!!", "emotion_small_44", "emotion_small_44", 44, false),
        emotion_046_s("/::Z", "emotion_small_46", "emotion_small_46", 46, false),
        emotion_047_s("/:bye", "emotion_small_47", "emotion_small_47", 47, false),
        emotion_049_s("/:wipe", "emotion_small_49", "emotion_small_49", 49, false),
        emotion_050_s("/:<L>", "emotion_small_50", "emotion_small_50", 50, false),
        emotion_052_s("/::O", "emotion_small_52", "emotion_small_52", 52, false),
        emotion_053_s("/:&-(", "emotion_small_53", "emotion_small_53", 53, false),
        emotion_054_s("/:B-)", "emotion_small_54", "emotion_small_54", 54, false),
        emotion_055_s("/:<@", "emotion_small_55", "emotion_small_55", 55, false),
        emotion_056_s("/:@>", "emotion_small_56", "emotion_small_56", 56, false),
        emotion_057_s("/::-O", "emotion_small_57", "emotion_small_57", 57, false),
        emotion_058_s("/::T", "emotion_small_58", "emotion_small_58", 58, false),
        emotion_059_s("/:P-(", "emotion_small_59", "emotion_small_59", 59, false),
        emotion_060_s("/::)", "emotion_small_60", "emotion_small_60", 60, false),
        emotion_061_s("/::\'|", "emotion_small_61", "emotion_small_61", 61, false),
        emotion_064_s("/:,@o", "emotion_small_64", "emotion_small_64", 64, false),
        emotion_066_s("/:@x", "emotion_small_66", "emotion_small_66", 66, false),
        emotion_068_s("/::$", "emotion_small_68", "emotion_small_68", 68, false),
        emotion_071_s("/::g", "emotion_small_71", "emotion_small_71", 71, false),
        emotion_074_s("/::P", "emotion_small_74", "emotion_small_74", 74, false),
        emotion_079_s("/::+", "emotion_small_79", "emotion_small_79", 79, false),
        emotion_080_s("/::|", "emotion_small_80", "emotion_small_80", 80, false),
        emotion_087_s("/:hug", "emotion_small_87", "emotion_small_87", 87, false),
        emotion_088_s("/:li", "emotion_small_88", "emotion_small_88", 88, false),
        emotion_089_s("/:moon", "emotion_small_89", "emotion_small_89", 89, false),
        emotion_090_s("/:sun", "emotion_small_90", "emotion_small_90", 90, false),
        emotion_091_s("/:strong", "emotion_small_91", "emotion_small_91", 91, false),
        emotion_092_s("/:weak", "emotion_small_92", "emotion_small_92", 92, false),
        emotion_093_s("/:share", "emotion_small_93", "emotion_small_93", 93, false),
        emotion_094_s("/:v", "emotion_small_94", "emotion_small_94", 94, false),
        emotion_095_s("/:@)", "emotion_small_95", "emotion_small_95", 95, false),
        emotion_096_s("/:jj", "emotion_small_96", "emotion_small_96", 96, false),
        emotion_097_s("/:@@", "emotion_small_97", "emotion_small_97", 97, false),
        emotion_098_s("/:bad", "emotion_small_98", "emotion_small_98", 98, false),
        emotion_099_s("/:lvu", "emotion_small_99", "emotion_small_99", 99, false),
        emotion_100_s("/:no", "emotion_small_100", "emotion_small_100", 100, false),
        emotion_101_s("/:ok", "emotion_small_101", "emotion_small_101", 101, false),
        emotion_102_s("/:handclap", "emotion_small_102", "emotion_small_102", 102, false),
        emotion_104_s("/:rose", "emotion_small_104", "emotion_small_104", 104, false),
        emotion_105_s("/:fade", "emotion_small_105", "emotion_small_105", 105, false),
        emotion_106_s("/:showlove", "emotion_small_106", "emotion_small_106", 106, false),
        emotion_107_s("/:heart", "emotion_small_107", "emotion_small_107", 107, false),
        emotion_108_s("/:break", "emotion_small_108", "emotion_small_108", 108, false),
        emotion_110_s("/:pd", "emotion_small_110", "emotion_small_110", 110, false),
        emotion_111_s("/:coffee", "emotion_small_111", "emotion_small_111", 111, false),
        emotion_112_s("/:eat", "emotion_small_112", "emotion_small_112", 112, false),
        emotion_113_s("/:pig", "emotion_small_113", "emotion_small_113", 113, false),
        emotion_114_s("/:footb", "emotion_small_114", "emotion_small_114", 114, false),
        emotion_115_s("/:shit", "emotion_small_115", "emotion_small_115", 115, false),
        emotion_116_s("/:gift", "emotion_small_116", "emotion_small_116", 116, false),
        emotion_119_s("/:cake", "emotion_small_119", "emotion_small_119", 119, false),;

        /**
         * The exact text that mPattern matches and that sEmotionMapping uses as its lookup key.
         */
        private String key;
        /**
         * Package-private so that loadEmotionResource can read it directly. For every constant
         * declared here it equals smallresName.
         */
        String resName;
        private String smallresName;
        /**
         * Read directly by the visible-list comparator, which sorts on it first.
         */
        int egroup;
        private int order;
        /**
         * Decides whether the static block below copies this constant into visibleEmotions.
         */
        private boolean isVisibleInEmotionPanel;

        /**
         * Visible by default; delegates to the five-argument form, which sets the group to
         * EGROUP_DEFAULT.
         */
        EmotionIdentifier(String key, String resName, String smallresName, int order)
        {
            this(key, resName, smallresName, order, true);
        }

        /**
         * Hidden constants come through here; the group is always EGROUP_DEFAULT.
         */
        EmotionIdentifier(String key, String resName, String smallresName, int order, boolean isVisibleInEmotionPanel)
        {
        	this(EGROUP_DEFAULT, key, resName, smallresName, order, isVisibleInEmotionPanel);
        }

        /**
         * Lets a constant choose its group while staying visible.
         */
        EmotionIdentifier(int egroup, String key, String resName, String smallresName, int order)
        {
            this(egroup, key, resName, smallresName, order, true);
        }

        /**
         * Single place where all fields are stored; every other constructor ends here.
         */
        EmotionIdentifier(int egroup,String key, String resName, String smallresName, int order, boolean isVisibleInEmotionPanel)
        {
            this.key = key;
            this.resName = resName;
            this.smallresName = smallresName;
            this.order = order;
            this.isVisibleInEmotionPanel = isVisibleInEmotionPanel;
            this.egroup = egroup;
        }

        public final String key()
        {
            return key;

        }

        public final String resName()
        {
            return resName;
        }

        public final String smallresName()
        {
            return smallresName;
        }

        public final int egroup()
        {
            return egroup;
        }

        /**
         * Filled once, when the enum is initialized, with the visible constants in sorted order.
         */
        private static final EmotionIdentifier[] visibleEmotions;
        static
        {
            // Only constants whose visibility flag is true are kept; the order of values() is the
            // declaration order.
            ArrayList<EmotionIdentifier> list = new ArrayList<EmotionIdentifier>();
            for (EmotionIdentifier emotionIdentifier : EmotionIdentifier.values())
            {
                if (emotionIdentifier.isVisibleInEmotionPanel)
                {
                    list.add(emotionIdentifier);
                }
            }

            // 先按分组排序，同组内按声明顺序排序
            Collections.sort(list, new Comparator<EmotionIdentifier>()
            {
                // Sorts by egroup ascending, then by ordinal within a group. With every constant
                // in group 1, the result is declaration order minus the hidden constants.
                @Override public int compare(EmotionIdentifier lhs, EmotionIdentifier rhs)
                {
                    if(lhs.egroup == rhs.egroup){
                    	return lhs.ordinal() > rhs.ordinal() ? 1 : -1;
                    }
                    else{
                    	return lhs.egroup > rhs.egroup ? 1 : -1;
                    }
                }
            });

            // The sorted list is copied into a fixed array that visibleValues then returns.
            visibleEmotions = new EmotionIdentifier[list.size()];
            for (int i = 0; i < list.size(); i++)
            {
                visibleEmotions[i] = list.get(i);
            }

        }

        /**
         * Returns the same array instance on every call, so a write into it is seen by every later
         * caller.
         */
        public static EmotionIdentifier[] visibleValues()
        {
            return visibleEmotions;
        }

    }

    /**
     * Maps each key to its constant. It is presized to the number of constants, since one entry is
     * added per constant.
     */
    private static final HashMap<String, EmotionIdentifier> sEmotionMapping = new HashMap<String, EmotionIdentifier>(EmotionIdentifier.values().length);

    /**
     * Runs after the mPattern initializer because static initializers execute in textual order.
     * Neither depends on the other.
     */
    static
    {
        loadEmotion() ;
    }

    /**
     * Puts every constant, hidden or visible, under its key. If two constants shared a key, the
     * one declared later would replace the earlier.
     */
    private static void loadEmotion()
    {

        for (EmotionIdentifier emotion : EmotionIdentifier.values())
        {
            sEmotionMapping.put(emotion.key(), emotion);
        }

    }
    
    /**
     * Pre-loads every image into resourceCache and discards the returned drawables. Constants that
     * share an image name find it already cached on the second call.
     */
    public static void loadEmotionResource(){
    	for (EmotionIdentifier emotion : EmotionIdentifier.values())
        {
    		getEmotionbyName(emotion.resName);
        }
    }

    /**
     * Returns null when the string is not exactly one of the keys.
     */
    public static EmotionIdentifier getEmotionIdentifier(String key)
    {
        return sEmotionMapping.get(key);
    }

    /**
     * The name must be a known key; otherwise the lookup yields null and the next line throws a
     * NullPointerException. Since resName equals smallresName for every constant, the image is the
     * same one the small variant returns.
     */
    public static Drawable getEmotionBigDrawableByName(String name)
    {
        EmotionIdentifier emotion = sEmotionMapping.get(name);
        return getEmotionbyName(emotion.resName());
    }

    /**
     * Same precondition as the big variant. The parser overloads pass only regex matches, which
     * are always keys, so the lookup always succeeds for them.
     */
    public static Drawable getEmotionSmallDrawableByName(String name)
    {
        EmotionIdentifier emotion = sEmotionMapping.get(name);
        return getEmotionbyName(emotion.smallresName());
    }

    /**
     * Returns a new Drawable with default square bounds of 20.6dp for an image base name, or null
     * if the image cannot be loaded. The bitmap comes from resourceCache when present, otherwise
     * from assets.
     */
    public static Drawable getEmotionbyName(String name)
    {
        Drawable drawable = null;
        Bitmap bitmap = null;
        
        InputStream fileInputStream = null;
        try{
        	// On a cache hit no asset is opened, so fileInputStream stays null and the finally
        	// block has nothing to close.
        	bitmap = (Bitmap)resourceCache.get(name);
		    if(bitmap == null){
		    	// For example, "emotion_small_60" becomes the asset path
		    	// "emotions/emotion_small_60.webp".
		    	String newPath = "emotions/"+name+".webp";
		    	fileInputStream = MCONTEXT.getResources().getAssets().open(newPath, AssetManager.ACCESS_RANDOM);
		    	// decodeStream returns null when the data cannot be decoded; in that case nothing
		    	// is cached and the method returns null.
		    	bitmap = BitmapFactory.decodeStream(fileInputStream);
		    }
		    if(bitmap != null){
	    		// A new BitmapDrawable is made on every call. A caller that changes its bounds
	    		// therefore affects only its own span, while the Bitmap underneath stays shared.
	    		drawable = new BitmapDrawable(bitmap);
				drawable.setBounds(0, 0, DensityUtil.dip2px(MCONTEXT, 20.6f), DensityUtil.dip2px(MCONTEXT, 20.6f)); 
				// Also runs on a cache hit, where it just stores the same bitmap again.
				resourceCache.put(name,bitmap);
	    	}
		}catch (Exception e) {
			LoggerFactory.getTraceLogger().error("emotionApp",e);
			drawable = null;
		}finally{
			if(fileInputStream!=null){
				try {
					fileInputStream.close();
				} catch (IOException e) {
					LoggerFactory.getTraceLogger().error("emotionApp close io",e);
				}
			}
		}
    	return drawable;
    }

    /**
     * True only when the whole string equals a key. For example, "[微笑]" is true, but "[微笑] " with
     * a trailing space is false.
     */
    public static boolean isEmotionIdentifier(String name)
    {
        return sEmotionMapping.get(name) != null;
    }

    /**
     * The context argument is not read. Drawables keep the default 20.6dp bounds computed with
     * MCONTEXT. For "hi[微笑]", the match runs from 2 to 6 and the span covers those four
     * characters.
     */
    public static CharSequence parser(Context context, CharSequence emotionText)
    {
    	// The builder holds the same characters as emotionText, so offsets found by the matcher on
    	// emotionText index correctly into the builder.
    	SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(emotionText);
        Matcher matcher = mPattern.matcher(emotionText);
        while (matcher.find())
        {
            String key = matcher.group();
            Drawable d = EmotionParser.getEmotionSmallDrawableByName(key);
            if (null != d)
            {
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the span is
                // not absorbed into the image span.
                spannableStringBuilder.setSpan(new EmojiImageSpan(d), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * 将表情代码转换成相应表情
     * @param context
     * @param emotionText
     * @param style 目前只有两种：true:大表情，false:小表情
     * @return
     */
    public static CharSequence parser(Context context, CharSequence emotionText, boolean style)
    {
    	SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(emotionText);
    	// Sizes in dp. They are converted to pixels with the caller's context, which overrides the
    	// default bounds from getEmotionbyName.
    	float bigSize = 34.6f;
    	float smallSize = 20.6f;
        Matcher matcher = mPattern.matcher(emotionText);
        while (matcher.find())
        {
            String key = matcher.group();
            // The small drawable is used for both styles; only the bounds set below differ.
            Drawable d = EmotionParser.getEmotionSmallDrawableByName(key);
            if (null != d)
            {
            	if(!style){
            		d.setBounds(0, 0, DensityUtil.dip2px(context, smallSize), DensityUtil.dip2px(context, smallSize));
            	}else{
            		d.setBounds(0, 0, DensityUtil.dip2px(context, bigSize), DensityUtil.dip2px(context, bigSize));
            	}
                spannableStringBuilder.setSpan(new EmojiImageSpan(d), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }
    /**
     * Adds spans into a builder the caller owns instead of making a copy. It returns true if at
     * least one match produced a drawable.
     */
    public static boolean parser(Context context, SpannableStringBuilder builder, CharSequence text, int imageSize)
    {
    	boolean result = false;
        // Offsets come from text but are applied to builder. The builder must hold the same
        // characters at those positions, and every match must lie within its length.
        Matcher matcher = mPattern.matcher(text);

        while (matcher.find())
        {
            String key = matcher.group();
            Drawable d = EmotionParser.getEmotionSmallDrawableByName(key);
            if (null != d)
            {
                // imageSize is taken as pixels, with no dp conversion.
                d.setBounds(0, 0, imageSize, imageSize);
                builder.setSpan(new EmojiImageSpan(d), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                result = true;
            }
        }
        return result;
    }
    /**
     * Third argument is a pixel size. A String argument with one int instead resolves to the
     * String overload below, where the int is a length limit.
     */
    public static CharSequence parser(Context context, CharSequence text, int bound)
    {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

        Matcher matcher = mPattern.matcher(text);

        while (matcher.find())
        {
            String key = matcher.group();
            Drawable d = EmotionParser.getEmotionSmallDrawableByName(key);
            if (null != d)
            {
                // A fixed square in pixels replaces the default 20.6dp bounds.
                d.setBounds(0, 0, bound, bound);
                spannableStringBuilder.setSpan(new EmojiImageSpan(d), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Cuts text longer than totalcount characters and appends "...", then parses it. A bound of 0
     * means the default 20.6dp size; any other value is a pixel size.
     */
    public static CharSequence parser(Context context, CharSequence text, int totalcount, int bound)
    {
    	// 超长时截断，不截断跨越截断位置的表情
    	if(text.length()>totalcount){
    		Matcher matcher = mPattern.matcher(text);
    		int start = 0;
    		int next = totalcount;
    		while (matcher.find()){
    			start = matcher.start();
    			int end = matcher.end();
    			// Matches starting at or past the limit are not needed, so the scan stops at the
    			// first one.
    			if(start>=totalcount){
    				break;
    			}else if(end>=totalcount){
    				next = end;
    			}else{
    				continue;
    			}
    		}
    		// The text is cut at next and "..." appended, unless a kept emotion already reaches
    		// the end of the text.
    		if(next<text.length()){
    			// The concatenation produces a String, so any spans already present in text do not
    			// carry into the parsed result.
    			text = text.subSequence(0, next)+"...";
    		}
    	}
    	
		CharSequence cs = null;
		// Zero selects the default-sized overload. Any other value is passed on as a pixel size.
		if(bound == 0){
			cs =  parser(context, text);
		}else{
			cs =  parser(context, text, bound);
		}
        
		return cs;
    }

    /**
     * Puts an image span over [start, end) of the EditText's current content when text is exactly
     * a known key. The code does not check that those characters actually spell the key; the
     * context argument is not read.
     */
    public static void linkEmotionForEditText(Context context, EditText editText, String text, int start, int end)
    {
        Editable spannable = editText.getEditableText();

        // An empty or reversed range is ignored.
        if (start >= end)
        {
            return;
        }

        EmotionParser.EmotionIdentifier spanIdentifier = EmotionParser.getEmotionIdentifier(text);
        EmojiImageSpan span = null;
        // Unknown keys are skipped, and so is a range whose end lies past the current content.
        if (spanIdentifier != null && end <= spannable.length())
        {
            try
            {
                // getEmotionbyName reports load failures by returning null rather than throwing.
                // The Throwable catch also covers anything thrown while building the span.
                Drawable drawable = getEmotionbyName(spanIdentifier.smallresName());
                span = new EmojiImageSpan(drawable);
            }
            catch (Throwable e)
            {
                LoggerFactory.getTraceLogger().error(EmotionParser.class.getSimpleName(), e);
            }
            if (span != null)
            {
                spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * The cast selects the CharSequence overload. Without it, the call would resolve back to this
     * String overload and recurse without end.
     */
    public static CharSequence parser(Context context, String text)
    {
        return parser(context, (CharSequence) text);
    }
    
    /**
     * Cast for the same reason: it forwards to the CharSequence truncating overload.
     */
    public static CharSequence parser(Context context, String text, int totalcount, int bound)
    {
        return parser(context, (CharSequence) text,totalcount,bound);
    }
    
    /**
     * Cast for the same reason: it forwards to the CharSequence sized-style overload.
     */
    public static CharSequence parser(Context context, String text, boolean style)
    {
    	return parser(context, (CharSequence) text, style);
    }
    
    /**
     * Third argument is a length limit, and the bound of 0 gives default-sized images. The
     * CharSequence overload with one int instead treats that int as a pixel size.
     */
    public static CharSequence parser(Context context, String text, int totalcount)
    {
    	return parser(context, (CharSequence) text, totalcount, 0);
    }
    
    /**
     * Builds one alternation of every key, for example "(\Q[愉快]\E|\Q[撇嘴]\E|...)". At each
     * position, alternatives are tried in declaration order and the first one that matches wins.
     */
    public static Pattern getEmotionTextPatern(){
    	StringBuilder sb = new StringBuilder();
        sb.append('(');

        for (EmotionIdentifier emotion : EmotionIdentifier.values())
        {
            // Quoting makes characters such as "[", "(", "?" and "|" inside keys match literally
            // instead of acting as regex syntax.
            sb.append(Pattern.quote(emotion.key()));
            sb.append('|');
        }

        // Replaces the trailing "|" left by the loop with the closing parenthesis.
        sb.replace(sb.length() - 1, sb.length(), ")");
    	
        return Pattern.compile(sb.toString());
    }
}
