/*
 * Turns emotion keys inside text into inline image spans. An enum table maps each key, either a
 * bracketed word or a slash shortcut, to an asset image name, a sort order, a group and a
 * panel-visibility flag. Class initialization compiles all keys into one alternation regex and
 * fills a key-to-constant map. Each parser overload runs that regex over the text, loads the small
 * image for every match, and sets an EmojiImageSpan over exactly the matched characters. Bitmaps
 * are read from the "emotions/" asset folder and kept in a static cache that loadEmotionResource
 * can fill ahead of time.
 */
package com.alipay.mobile.emotion.manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

public class EmotionParser {
    /**
     * Read once, when the class is initialized. Every asset load in getEmotionbyName goes through
     * this context, so the launcher agent must already hold an application context by the time
     * anything touches this class.
     */
    public static final Context MCONTEXT = LauncherApplicationAgent.getInstance().getApplicationContext();
    public static final char EMOTION_START_CHAR = '[';
    public static final char EMOTION_END_CHAR = ']';

    /**
     * One alternation of every key, built in the static block. Every parser overload shares it to
     * find keys in text.
     */
    public static final Pattern mPattern;

    /**
     * 表情人
     */
    public static final int EGROUP_WW = 0;

    /**
     * 默认表情
     */
    public static final int EGROUP_DEFAULT = 1;

    /**
     * Maps the exact key text to its constant, sized to the number of constants. It is declared
     * above the static block, so it already exists when loadEmotion fills it during class
     * initialization.
     */
    private final static HashMap<String, EmotionIdentifier> sEmotionMapping = new HashMap<String, EmotionIdentifier>(
            EmotionIdentifier.values().length);

    /**
     * Only static members are used, so no instances are created.
     */
    private EmotionParser() {

    }// nop

    static {
        // The pattern is built before the map is filled, but neither step depends on the other;
        // both read only EmotionIdentifier.values().
        mPattern = getEmotionTextPatern();
        loadEmotion();
    }

    /**
     * Builds "(k1|k2|...|kn)" in enum declaration order. Java tries alternatives left to right at
     * each position and takes the first one that matches. So a key that is a prefix of a later
     * key, with both present at the same spot, would hide the later one.
     */
    public static Pattern getEmotionTextPatern() {
        StringBuilder sb = new StringBuilder();
        sb.append('(');
        EmotionIdentifier[] allEmotionIdentifiers = EmotionIdentifier.values();
        for (EmotionIdentifier identifier : allEmotionIdentifiers) {
            // Keys contain regex metacharacters such as '[', ']', '(', '?', '|' and '*', for
            // example "/:?" or "/::|". Quoting makes each key match as literal text.
            sb.append(Pattern.quote(identifier.key()));
            sb.append('|');
        }
        // Swaps the trailing '|' left by the loop for the closing parenthesis. With two keys A and
        // B, "(A|B|" becomes "(A|B)".
        sb.replace(sb.length() - 1, sb.length(), ")");
        return Pattern.compile(sb.toString());
    }

    /**
     * Each constant holds the text key, two asset base names, a sort order, a group and whether
     * the emotion panel lists it. Keys are unique lookup handles in sEmotionMapping; a later
     * constant with the same key would replace an earlier one there.
     */
    public enum EmotionIdentifier {
        /**
         * Bracketed constants use the four-argument constructor, so they are visible in the panel
         * and belong to EGROUP_DEFAULT. The order equals the number in the name, and both asset
         * names are the same file.
         */
        emotion_001("[愉快]", "emotion_small_01", "emotion_small_01", 1),
        emotion_002("[撇嘴]", "emotion_small_02", "emotion_small_02", 2),
        emotion_003("[色]", "emotion_small_03", "emotion_small_03", 3),
        emotion_004("[傻笑]", "emotion_small_04", "emotion_small_04", 4),
        emotion_005("[得意]", "emotion_small_05", "emotion_small_05", 5),
        emotion_006("[流泪]", "emotion_small_06", "emotion_small_06", 6),
        emotion_007("[色眯眯]", "emotion_small_07", "emotion_small_07", 7),
        emotion_008("[闭嘴]", "emotion_small_08", "emotion_small_08", 8),
        emotion_009("[可怜]", "emotion_small_09", "emotion_small_09", 9),
        emotion_010("[亲亲]", "emotion_small_10", "emotion_small_10", 10),
        emotion_011("[无聊]", "emotion_small_11", "emotion_small_11", 11),
        emotion_012("[发怒]", "emotion_small_12", "emotion_small_12", 12),
        emotion_013("[做鬼脸]", "emotion_small_13", "emotion_small_13", 13),
        emotion_014("[呲牙]", "emotion_small_14", "emotion_small_14", 14),
        emotion_015("[难过]", "emotion_small_15", "emotion_small_15", 15),
        emotion_016("[抢劫]", "emotion_small_16", "emotion_small_16", 16),
        emotion_017("[抠鼻]", "emotion_small_17", "emotion_small_17", 17),
        emotion_018("[冷汗]", "emotion_small_18", "emotion_small_18", 18),
        emotion_019("[阴险]", "emotion_small_19", "emotion_small_19", 19),
        emotion_020("[竖中指]", "emotion_small_20", "emotion_small_20", 20),
        emotion_021("[鄙视]", "emotion_small_21", "emotion_small_21", 21),
        emotion_022("[抓狂]", "emotion_small_22", "emotion_small_22", 22),
        emotion_023("[偷笑]", "emotion_small_23", "emotion_small_23", 23),
        emotion_024("[敲打]", "emotion_small_24", "emotion_small_24", 24),
        emotion_025("[白眼]", "emotion_small_25", "emotion_small_25", 25),
        emotion_026("[吐血]", "emotion_small_26", "emotion_small_26", 26),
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
        emotion_071("[饥饿]", "emotion_small_71", "emotion_small_71", 71),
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
        emotion_098("[差劲]", "emotion_small_98", "emotion_small_98", 98),
        emotion_099("[我爱你]", "emotion_small_99", "emotion_small_99", 99),
        emotion_100("[NO]", "emotion_small_100", "emotion_small_100", 100),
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
        emotion_112("[饭]", "emotion_small_112", "emotion_small_112", 112),
        emotion_113("[猪头]", "emotion_small_113", "emotion_small_113", 113),
        emotion_114("[足球]", "emotion_small_114", "emotion_small_114", 114),
        emotion_115("[便便]", "emotion_small_115", "emotion_small_115", 115),
        emotion_116("[礼物]", "emotion_small_116", "emotion_small_116", 116),
        emotion_117("[钱]", "emotion_small_117", "emotion_small_117", 117),
        emotion_118("[恶魔]", "emotion_small_118", "emotion_small_118", 118),
        emotion_119("[蛋糕]", "emotion_small_119", "emotion_small_119", 119),
        emotion_120("[打屁股]", "emotion_small_120", "emotion_small_120", 120),
        emotion_121("[招财猫]", "emotion_small_121", "emotion_small_121", 121),

        /**
         * Slash shortcuts reuse the image and order of the bracketed constant with the same
         * number. Because they pass false, they are still recognized by the pattern and map but
         * are left out of visibleValues().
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
        emotion_034_s("/::'(", "emotion_small_34", "emotion_small_34", 34, false),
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
        emotion_061_s("/::'|", "emotion_small_61", "emotion_small_61", 61, false),
        emotion_064_s("/:,@o", "emotion_small_64", "emotion_small_64", 64, false),
        emotion_066_s("/:@x", "emotion_small_66", "emotion_small_66", 66, false),
        emotion_068_s("/::$", "emotion_small_68", "emotion_small_68", 68, false),
        emotion_071_s("/::g", "emotion_small_71", "emotion_small_71", 71, false),
        emotion_074_s("/::P", "emotion_small_74", "emotion_small_74", 74, false),
        emotion_079_s("/::+", "emotion_small_79", "emotion_small_79", 79, false),
        emotion_080_s("/::|", "emotion_small_80", "emotion_small_80", 80, false),
        emotion_087_s("/:hug", "emotion_small_87", "emotion_small_87", 87, false), // 拥抱
        emotion_088_s("/:li", "emotion_small_88", "emotion_small_88", 88, false), // 闪电
        emotion_089_s("/:moon", "emotion_small_89", "emotion_small_89", 89, false), // 月亮
        emotion_090_s("/:sun", "emotion_small_90", "emotion_small_90", 90, false), // 太阳
        emotion_091_s("/:strong", "emotion_small_91", "emotion_small_91", 91, false), // 强
        emotion_092_s("/:weak", "emotion_small_92", "emotion_small_92", 92, false), // 弱
        emotion_093_s("/:share", "emotion_small_93", "emotion_small_93", 93, false), // 握手
        emotion_094_s("/:v", "emotion_small_94", "emotion_small_94", 94, false), // 胜利
        emotion_095_s("/:@)", "emotion_small_95", "emotion_small_95", 95, false), // 抱拳
        emotion_096_s("/:jj", "emotion_small_96", "emotion_small_96", 96, false), // 勾引
        emotion_097_s("/:@@", "emotion_small_97", "emotion_small_97", 97, false), // 拳头
        emotion_098_s("/:bad", "emotion_small_98", "emotion_small_98", 98, false), // 差劲
        emotion_099_s("/:lvu", "emotion_small_99", "emotion_small_99", 99, false), // 我爱你
        emotion_100_s("/:no", "emotion_small_100", "emotion_small_100", 100, false), // NO
        emotion_101_s("/:ok", "emotion_small_101", "emotion_small_101", 101, false), // OK
        emotion_102_s("/:handclap", "emotion_small_102", "emotion_small_102", 102, false), // 鼓掌
        emotion_104_s("/:rose", "emotion_small_104", "emotion_small_104", 104, false), // 玫瑰
        emotion_105_s("/:fade", "emotion_small_105", "emotion_small_105", 105, false), // 凋谢
        emotion_106_s("/:showlove", "emotion_small_106", "emotion_small_106", 106, false), // 嘴唇
        emotion_107_s("/:heart", "emotion_small_107", "emotion_small_107", 107, false), // 爱心
        emotion_108_s("/:break", "emotion_small_108", "emotion_small_108", 108, false), // 心碎
        emotion_110_s("/:pd", "emotion_small_110", "emotion_small_110", 110, false), // 菜刀
        emotion_111_s("/:coffee", "emotion_small_111", "emotion_small_111", 111, false), // 咖啡
        emotion_112_s("/:eat", "emotion_small_112", "emotion_small_112", 112, false), // 饭
        emotion_113_s("/:pig", "emotion_small_113", "emotion_small_113", 113, false), // 猪头
        emotion_114_s("/:footb", "emotion_small_114", "emotion_small_114", 114, false), // 足球
        emotion_115_s("/:shit", "emotion_small_115", "emotion_small_115", 115, false), // 便便
        emotion_116_s("/:gift", "emotion_small_116", "emotion_small_116", 116, false), // 礼物
        emotion_119_s("/:cake", "emotion_small_119", "emotion_small_119", 119, false); // 蛋糕

        private String key;
        private String smallresName;
        /**
         * Asset base name used by the big-drawable lookup and by loadEmotionResource. The small
         * name is used by every parser overload.
         */
        String resName;
        /**
         * 顺序
         */
        int order;
        /**
         * 表情分组
         */
        int egroup;

        public final int egroup() {
            return egroup;
        }

        public final String key() {
            return key;
        }

        public final String resName() {
            return resName;
        }

        public final String smallresName() {
            return smallresName;
        }

        /**
         * Decides membership in visibleEmotions. It has no effect on text matching.
         */
        private boolean isVisibleInEmotionPanel;//是否在表情面板上可见

        /**
         * Full constructor; the other three all chain down to it.
         */
        EmotionIdentifier(int egroup, String key, String resName, String smallresName, int order, boolean isVisibleInEmotionPanel) {
            this.key = key;
            this.resName = resName;
            this.smallresName = smallresName;
            this.order = order;
            this.isVisibleInEmotionPanel = isVisibleInEmotionPanel;
            this.egroup = egroup;
        }

        /**
         * Takes an explicit group and makes the entry visible in the panel.
         */
        EmotionIdentifier(int egroup, String key, String resName, String smallresName, int order) {
            this(egroup, key, resName, smallresName, order, true);
        }

        /**
         * Makes the entry visible and hands off to the overload below, which supplies the default
         * group.
         */
        EmotionIdentifier(String key, String resName, String smallresName, int order) {
            this(key, resName, smallresName, order, true);
        }

        /**
         * Fixes the group to EGROUP_DEFAULT. Every constant in the table goes through this path,
         * so all of them share one group.
         */
        EmotionIdentifier(String key, String resName, String smallresName, int order, boolean isVisibleInEmotionPanel) {
            this(EGROUP_DEFAULT, key, resName, smallresName, order, isVisibleInEmotionPanel);
        }

        /**
         * Filled in the enum's static block. That block runs after all constants are constructed,
         * so values() is complete by then.
         */
        private static final EmotionIdentifier[] visibleEmotions;

        static {
            ArrayList<EmotionIdentifier> emotions = new ArrayList<EmotionIdentifier>();
            for (EmotionIdentifier emotion : values()) {
                if (emotion.isVisibleInEmotionPanel) {
                    emotions.add(emotion);
                }
            }

            // Sorts by group ascending, then by order ascending within a group. For example,
            // visible entries with orders 5 and 3 in group 1 end up as 3 then 5.
            Collections.sort(emotions, new Comparator<EmotionIdentifier>() {
                @Override
                public final int compare(EmotionIdentifier obj1, EmotionIdentifier obj2) {
                    return obj1.egroup == obj2.egroup ?
                            (obj1.order > obj2.order ? 1 : -1)
                            : (obj1.egroup > obj2.egroup ? 1 : -1);

                }
            });

            // Copies the sorted list into a fixed array, which visibleValues() hands out.
            visibleEmotions = new EmotionIdentifier[emotions.size()];
            for (int i = 0; i < emotions.size(); i++) {
                visibleEmotions[i] = emotions.get(i);
            }
        }

        /**
         * Returns the stored array itself, not a copy. Any writes into it by a caller are seen by
         * every later caller.
         */
        public static EmotionIdentifier[] visibleValues() {
            return visibleEmotions;
        }

    }

    ;

    /**
     * Registers every constant under its key, including the hidden slash shortcuts, so all keys
     * the pattern matches can be looked up.
     */
    private static void loadEmotion() {
        for (EmotionIdentifier emotionIdentifier : EmotionIdentifier.values()) {
            sEmotionMapping.put(emotionIdentifier.key(), emotionIdentifier);
        }
    }

    /**
     * Exact, whole-string lookup. For example, "[色]" returns true, while "色" or "[色] " returns
     * false. Since the map is a HashMap, null simply finds nothing and gives false.
     */
    public static boolean isEmotionIdentifier(String emotionText) {
        if (sEmotionMapping.get(emotionText) != null) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for any text that is not a registered key.
     */
    public static EmotionIdentifier getEmotionIdentifier(String emotionText) {
        return sEmotionMapping.get(emotionText);
    }

    /**
     * Callers must pass a registered key, because the looked-up constant is used without a null
     * check. The image comes from resName.
     */
    public static Drawable getEmotionBigDrawableByName(String key) {
        return getEmotionbyName(sEmotionMapping.get(key).resName());
    }

    /**
     * Same lookup as above, but uses smallresName, the name every parser overload uses. The
     * parsers always pass text matched by mPattern, so the key is always registered there.
     */
    public static Drawable getEmotionSmallDrawableByName(String key) {
        return getEmotionbyName(sEmotionMapping.get(key).smallresName());
    }

    /**
     * Bitmaps keyed by asset base name. It holds bitmaps rather than drawables, so each call gets
     * a fresh drawable whose bounds it can change without affecting other users.
     */
    public static final Map<String, Bitmap> resourceCache = new HashMap<String, Bitmap>();

    /**
     * Returns a new 62x62-bounded drawable for "emotions/<name>.png", or null if the asset cannot
     * be opened or decoded. Failures are logged, not thrown.
     */
    public static Drawable getEmotionbyName(String nameBmp) {
        Drawable d = null;
        Bitmap bmp = null;
        InputStream stream = null;
        try {
            // On a cache hit no stream is opened, so the finally block has nothing to close.
            bmp = resourceCache.get(nameBmp);
            if (bmp == null) {
                // The asset path is built from the base name. For "emotion_small_01" it becomes
                // "emotions/emotion_small_01.png".
                stream = MCONTEXT.getResources().getAssets().open("emotions/" + nameBmp + ".png", AssetManager.ACCESS_RANDOM);
                bmp = BitmapFactory.decodeStream(stream);
            }
            if (bmp != null) {
                // A new drawable wraps the shared cached bitmap, so callers that resize their
                // drawable, like the sized parsers, only change their own copy.
                d = new BitmapDrawable(bmp);
                // Default size, used whenever a caller does not set its own bounds, as in
                // parser(Context, CharSequence).
                d.setBounds(0, 0, 62, 62);
                // Stores the bitmap again even on a cache hit, which leaves the same entry in
                // place. A null decode result is never cached, so the next call tries the asset
                // again.
                resourceCache.put(nameBmp, bmp);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("emotionApp", e);
        } finally {
            // Closes the asset stream whether or not decoding succeeded. A close failure is only
            // logged.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().error("emotionApp close io", e);
                }
            }
        }
        return d;
    }

    /**
     * 为EditText添加样式
     */
    public static void linkEmotionForEditText(Context mContext, EditText editText,
                                              String emotionKey, int start, int end) {
        // Puts an image span over an existing range of the EditText's text. The text itself is not
        // changed, and nothing happens unless the key is registered and start < end <= current
        // length.
        Editable et = editText.getEditableText();
        if (start < end) {
            EmotionIdentifier e = getEmotionIdentifier(emotionKey);
            if (e != null && end <= et.length()) {
                EmojiImageSpan imageSpan = null;
                try {
                    // Uses the small image at the default 62x62 bounds. Any throwable while
                    // building the span is logged and the span is skipped.
                    imageSpan = new EmojiImageSpan(getEmotionbyName(e.smallresName()));
                } catch (Throwable e1) {
                    LoggerFactory.getTraceLogger().error(EmotionParser.class.getSimpleName(), e1);
                }
                if (imageSpan != null) {
                    // With exclusive-exclusive spans, text typed right before or right after the
                    // range is not covered by the image.
                    et.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * 文本替换成可用表情
     */
    public static CharSequence parser(Context context, CharSequence src) {
        // The spans go on a new builder that copies the input, so the caller's sequence is not
        // given spans. Match offsets from src are valid in the builder because both hold the same
        // characters.
        SpannableStringBuilder builder = new SpannableStringBuilder(src);
        Matcher matcher = mPattern.matcher(src);
        while (matcher.find()) {
            // Each drawable keeps the 62x62 bounds set by getEmotionbyName.
            Drawable drawable = getEmotionSmallDrawableByName(matcher.group());
            builder.setSpan(new EmojiImageSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * The cast selects the CharSequence overload above, which keeps this call from calling itself.
     */
    public static CharSequence parser(Context context, String src) {
        return parser(context, (CharSequence) src);
    }

    /**
     * Works like parser(Context, CharSequence), but each image is resized to a square of
     * defaultDimension pixels. For example, 40 gives bounds 0,0 to 40,40.
     */
    public static CharSequence parser(Context context, CharSequence src, int defaultDimension) {
        SpannableStringBuilder builder = new SpannableStringBuilder(src);
        Matcher matcher = mPattern.matcher(src);
        while (matcher.find()) {
            Drawable drawable = getEmotionSmallDrawableByName(matcher.group());
            drawable.setBounds(0, 0, defaultDimension, defaultDimension);
            builder.setSpan(new EmojiImageSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * A px of 0 makes the truncating overload fall back to the default 62x62 images.
     */
    public static CharSequence parser(Context context, String src, int textCount) {
        return parser(context, (CharSequence) src, textCount, 0);
    }

    /**
     * The cast sends the call to the truncating CharSequence overload.
     */
    public static CharSequence parser(Context context, String src, int textCount, int px) {
        return parser(context, (CharSequence) src, textCount, px);
    }

    /**
     * The cast sends the call to the CharSequence overload with the tiny flag.
     */
    public static CharSequence parser(Context context, String s, boolean tiny) {
        return parser(context, (CharSequence) s, tiny);
    }

    /**
     * 文本替换成可用表情
     *
     * @param px      表情字体的px
     * @return 是否有表情被替换
     */
    public static boolean parser(Context context, SpannableStringBuilder ssb, CharSequence src, int px) {
        // Spans go onto the caller's builder at offsets taken from src. So ssb must hold the same
        // characters as src at those positions, for example a builder created from src. The result
        // is true once at least one key was found.
        boolean modify = false;
        Matcher matcher = mPattern.matcher(src);
        while (matcher.find()) {
            Drawable drawable = getEmotionSmallDrawableByName(matcher.group());
            drawable.setBounds(0, 0, px, px);
            ssb.setSpan(new EmojiImageSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            modify = true;
        }
        return modify;
    }

    /**
     * 文本截取后 转化为可用表情
     */
    public static CharSequence parser(Context context, CharSequence src, int textCount, int px) {

        // Text no longer than textCount is left whole. Otherwise the cut starts at textCount and
        // may only move later, never earlier.
        if (src.length() > textCount) {
            int lastCut = textCount;
            Matcher matcher = mPattern.matcher(src);
            while (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();

                // Matches arrive in increasing position. Once one starts at or after textCount, it
                // and every later match lie wholly in the part being cut off.
                if (startIndex >= textCount)
                    break;

                // A match that ends before textCount lies wholly inside the kept part and does not
                // affect the cut.
                if (endIndex < textCount) {
                    continue;
                } else {
                    // This match straddles textCount, so the cut moves to its end to keep the key
                    // whole. For example, "ab[微笑]cd" (length 8) with textCount 4 matches at 2..6,
                    // so lastCut becomes 6 and the text becomes "ab[微笑]...". With textCount 2, the
                    // match starts at 2, the loop stops, and the text becomes "ab...".
                    lastCut = endIndex;
                    break;
                }
            }

            // The text is cut at lastCut and "..." appended, unless a kept emotion already
            // reaches the end of the text.
            if (lastCut < src.length()) {
                // String concatenation turns the kept part into plain text, so any spans already
                // on src are lost. Spans are added again by the call below.
                src = src.subSequence(0, lastCut) + "...";
            }
        }
        // Zero means no explicit size, so the default 62x62 bounds are kept. Any other value sizes
        // every image as a px-by-px square.
        if (px == 0)
            return parser(context, src);
        return parser(context, src, px);
    }

    /**
     * Sizes each image in dp through DensityUtil.dip2px with the given context, as a square.
     */
    public static CharSequence parser(Context context, CharSequence src, boolean tiny) {
        SpannableStringBuilder builder = new SpannableStringBuilder(src);
        Matcher matcher = mPattern.matcher(src);
        while (matcher.find()) {
            Drawable drawable = getEmotionSmallDrawableByName(matcher.group());
            // As written, tiny set to false gives 20.6 dp on each side, and tiny set to true gives
            // 34.6 dp.
            if (!tiny) {
                drawable.setBounds(0, 0, DensityUtil.dip2px(context, 20.6f), DensityUtil.dip2px(context, 20.6f));
            } else {
                drawable.setBounds(0, 0, DensityUtil.dip2px(context, 34.6f), DensityUtil.dip2px(context, 34.6f));
            }
            builder.setSpan(new EmojiImageSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 加载系统表情（预加载）
     */
    public static void loadEmotionResource() {
        // Warm-up: it decodes every entry's resName image into resourceCache on the calling thread
        // and discards the drawables.
        EmotionIdentifier[] values = EmotionIdentifier.values();
        for (EmotionIdentifier identifier : values) {
            // Bracketed and slash constants share asset names, so the second one of each pair is
            // served from the cache.
            getEmotionbyName(identifier.resName);
        }
    }


}
