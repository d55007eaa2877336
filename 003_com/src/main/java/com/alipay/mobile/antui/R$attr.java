package com.alipay.mobile.antui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Attribute ids share the prefix 0x2F01. The low 16 bits run from 0x0000 (bgGroup, 788594688) to
 * 0x008A (listRightSubText, 788594826). R$styleable repeats these numbers as literals, so if a
 * value changes here it must also change there.
 */
public final class R$attr {
    public static final int amountHintText = 788594815;
    public static final int amountLinkBtnText = 788594816;
    /**
     * 788594820 comes after hasMask (788594819), not next to the other amount ids
     * (788594813–788594816). That is why AmountInputBox holds it last, at index 7.
     */
    public static final int amountTitleAssText = 788594820;
    public static final int amountTitleLinkText = 788594814;
    public static final int amountTitleText = 788594813;
    public static final int auThemeKey = 788594771;
    /**
     * 788594809 lies after rightTextSize (807) and iconImageSize (808), which puts it at index 18
     * in titleBar.
     */
    public static final int backIconColor = 788594809;
    public static final int backIconDrawable = 788594754;
    public static final int backIconUnicode = 788594753;
    public static final int backgroundDrawable = 788594790;
    /**
     * This is the lowest attr id. It is index 0 in both AUInputBox and sixCharInputBox.
     */
    public static final int bgGroup = 788594688;
    public static final int bgType = 788594727;
    public static final int buttomLineColor = 788594767;
    public static final int checkCodeHint = 788594736;
    public static final int checkCodeInputName = 788594735;
    public static final int checkIconState = 788594822;
    public static final int content = 788594742;
    public static final int dividerDrawable = 788594823;
    /**
     * ButtonAttr and TextAttr both use this id, at index 0 in each.
     */
    public static final int dynamicTextSize = 788594689;
    public static final int dynamicThemeDisable = 788594737;
    public static final int editHintColor = 788594755;
    public static final int editIconColor = 788594757;
    public static final int editTextColor = 788594756;
    public static final int emojiMaxRenderLength = 788594741;
    public static final int emojiSize = 788594740;
    public static final int footStyle = 788594811;
    /**
     * 788594690 sits between dynamicTextSize and the AUPullLoadingView ids, but no styleable array
     * contains it.
     */
    public static final int frameworkDefaultPullrefreshStyle = 788594690;
    public static final int frameworkPullrefreshIndicatorDownDrawable = 788594691;
    public static final int frameworkPullrefreshIndicatorUpDrawable = 788594692;
    public static final int frameworkPullrefreshProgressDrawable = 788594693;
    public static final int frameworkPullrefreshTextColor = 788594694;
    public static final int funcBtnBg = 788594715;
    public static final int funcBtnVisiable = 788594716;
    public static final int hasMask = 788594819;
    public static final int hasRound = 788594825;
    public static final int headStyle = 788594810;
    public static final int hintIconDrawable = 788594752;
    public static final int hintIconUnicode = 788594751;
    public static final int icon = 788594730;
    /**
     * 788594808 falls outside the iconfont block (788594695–788594702). IconView lists it last, at
     * index 7.
     */
    public static final int iconImageSize = 788594808;
    public static final int iconfontBundle = 788594695;
    /**
     * This id is index 1 in IconView but index 0 in IconDemoView. The position depends on the
     * styleable being read, not on this id.
     */
    public static final int iconfontColor = 788594696;
    public static final int iconfontFileName = 788594697;
    public static final int iconfontFonts = 788594698;
    public static final int iconfontSize = 788594699;
    public static final int iconfontUnicode = 788594700;
    /**
     * Only IconDemoView uses this id. IconView skips 788594701 between iconfontUnicode and
     * imageresid.
     */
    public static final int imagerSize = 788594701;
    public static final int imageresid = 788594702;
    public static final int inputHint = 788594703;
    public static final int inputHintTextColor = 788594718;
    public static final int inputId = 788594714;
    public static final int inputLineColor = 788594728;
    public static final int inputMaxLength = 788594750;
    public static final int inputName = 788594709;
    public static final int inputNameTextColor = 788594711;
    public static final int inputNameTextSize = 788594710;
    public static final int inputTextColor = 788594713;
    public static final int inputTextSize = 788594712;
    public static final int inputType = 788594722;
    public static final int inputUnit = 788594723;
    public static final int isAlipayMoney = 788594720;
    public static final int isAlwayHide = 788594717;
    public static final int isBold = 788594726;
    public static final int isHead = 788594821;
    public static final int isShowClearIcon = 788594812;
    public static final int isShowSearchBtn = 788594745;
    public static final int isShowVoiceSearch = 788594746;
    public static final int isSimpleMode = 788594744;
    public static final int leftIcon = 788594729;
    public static final int leftIconColor = 788594796;
    public static final int leftIconResid = 788594794;
    public static final int leftIconSize = 788594797;
    public static final int leftIconUnicode = 788594795;
    public static final int leftText = 788594798;
    public static final int leftTextColor = 788594799;
    public static final int leftTextSize = 788594800;
    public static final int lineGroupId = 788594704;
    public static final int listArrowType = 788594784;
    public static final int listItemType = 788594772;
    public static final int listLeftImage = 788594780;
    public static final int listLeftImageHeight = 788594782;
    /**
     * listLeftImageSizeType, hasRound and listRightSubText (788594824–788594826) come after the
     * titleBar and mask ids. They therefore close the listItem array at indexes 17–19.
     */
    public static final int listLeftImageSizeType = 788594824;
    public static final int listLeftImageWidth = 788594781;
    public static final int listLeftSubText = 788594775;
    public static final int listLeftSubTextColor = 788594779;
    public static final int listLeftSubTextSize = 788594777;
    public static final int listLeftText = 788594774;
    public static final int listLeftTextColor = 788594778;
    public static final int listLeftTextSize = 788594776;
    public static final int listRightButtonText = 788594786;
    public static final int listRightImage = 788594787;
    public static final int listRightSubText = 788594826;
    public static final int listRightText = 788594785;
    public static final int listShowArrow = 788594783;
    public static final int listShowCheck = 788594788;
    public static final int mainTitleText = 788594731;
    public static final int maxLength = 788594719;
    public static final int netErrorType = 788594743;
    public static final int progressText = 788594708;
    public static final int rightIcon = 788594724;
    public static final int rightIconColor = 788594803;
    public static final int rightIconResid = 788594801;
    public static final int rightIconSize = 788594804;
    public static final int rightIconUnicode = 788594802;
    public static final int rightText = 788594805;
    public static final int rightTextColor = 788594806;
    public static final int rightTextSize = 788594807;
    public static final int roundHeight = 788594818;
    public static final int roundWidth = 788594817;
    public static final int searchButtonText = 788594749;
    public static final int searchEditHint = 788594748;
    public static final int searchEditText = 788594747;
    public static final int separateList = 788594725;
    public static final int showInputBox = 788594734;
    public static final int showSelectPop = 788594705;
    public static final int specialFuncImg = 788594721;
    public static final int subTitleText = 788594732;
    public static final int supportEmoji = 788594738;
    public static final int supportEmotion = 788594739;
    public static final int tab1Text = 788594759;
    public static final int tab2Text = 788594760;
    public static final int tab3Text = 788594761;
    public static final int tab4Text = 788594762;
    public static final int tabCount = 788594758;
    public static final int tabTextArray = 788594763;
    public static final int tabTextColor = 788594765;
    public static final int tabTextSize = 788594766;
    public static final int tableStyle = 788594773;
    public static final int textColor = 788594770;
    public static final int thirdTitleText = 788594733;
    public static final int titleText = 788594791;
    public static final int titleTextColor = 788594793;
    public static final int titleTextSize = 788594792;
    public static final int top1Text = 788594706;
    public static final int top2Text = 788594707;
    public static final int topIconSid = 788594768;
    public static final int topIconSize = 788594769;
    public static final int uniformlySpaced = 788594764;
    public static final int withKeyboard = 788594789;

    public R$attr() {
        // Never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
