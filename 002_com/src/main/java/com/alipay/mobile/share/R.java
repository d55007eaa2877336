package com.alipay.mobile.share;

public final class R {
    public R() {
    }

    /**
     * Each constant is a string resource ID in the form returned by Android's R classes, for use with
     * getString. Every value must stay unique.
     */
    public static final class string {
        /**
         * IDs do not follow declaration order: cancel is 0x2a040018, after weixin_not_support_api at
         * 0x17. Look values up by name, never by position.
         */
        public static final int cancel=0x2a040018;
        public static final int dingding_not_install=0x2a040000;
        public static final int dingding_not_support_api=0x2a040001;
        public static final int flow_network_error=0x2a040002;
        public static final int selrovel_def_title=0x2a040003;
        public static final int selrovel_not_install=0x2a040004;
        public static final int link_copy_success=0x2a040005;
        public static final int share_auth=0x2a040006;
        public static final int share_auth_fail=0x2a040007;
        public static final int share_fail=0x2a040008;
        public static final int share_friend=0x2a040009;
        public static final int share_loading=0x2a04000a;
        public static final int share_name_selrovel=0x2a04000b;
        public static final int share_name_selrovel_timeline=0x2a04000c;
        public static final int share_name_linkcopy=0x2a04000d;
        public static final int share_name_sms=0x2a04000e;
        public static final int share_name_weibo=0x2a04000f;
        public static final int share_ok=0x2a040010;
        public static final int share_search=0x2a040011;
        public static final int share_str=0x2a040012;
        public static final int share_success=0x2a040013;
        public static final int share_to_weibo=0x2a040014;
        public static final int share_uninstall=0x2a040015;
        public static final int weixin_not_install=0x2a040016;
        public static final int weixin_not_support_api=0x2a040017;
        public static final int net_not_connected=0x2a040019;
    }

    /**
     * Each int[] lists attribute IDs in the order given to obtainStyledAttributes. Each Name_attr
     * constant is the position of that attribute in the array, so the returned TypedArray is read at
     * the same index. Reordering an array without moving its indices makes a view read the wrong
     * attribute.
     */
    public static final class styleable {
        /**
         * The arrays are declared final without an initializer. Java then requires the static block to
         * assign each exactly once before the class is used.
         */
        public static final int[] BankCardListItemView;
        /**
         * BankCardListItemView holds 12 entries, so indices run from 0 to 11. For example,
         * BCLI_tableType=0 reads 0x2a010007 and change_backgroud=11 reads 0x2a010012.
         */
        public static final int BankCardListItemView_BCLI_change_backgroud=11;
        public static final int BankCardListItemView_BCLI_left_image=6;
        public static final int BankCardListItemView_BCLI_left_text=2;
        public static final int BankCardListItemView_BCLI_left_text_2=3;
        public static final int BankCardListItemView_BCLI_left_text_3=4;
        public static final int BankCardListItemView_BCLI_left_text_4=5;
        public static final int BankCardListItemView_BCLI_right_bottom_image=7;
        public static final int BankCardListItemView_BCLI_right_image=9;
        public static final int BankCardListItemView_BCLI_right_top_text=8;
        public static final int BankCardListItemView_BCLI_show_arrow=1;
        public static final int BankCardListItemView_BCLI_show_togglebutton=10;
        public static final int BankCardListItemView_BCLI_tableType=0;
        public static final int[] FlowTipView;
        public static final int FlowTipView_flow_tip_view_type=0;
        public static final int[] PwdInputBox;
        public static final int PwdInputBox_withKeyboard=0;
        public static final int[] RepaymentStatusView;
        public static final int RepaymentStatusView_RS_change_backgroud=8;
        public static final int RepaymentStatusView_RS_left_text=2;
        public static final int RepaymentStatusView_RS_left_text_2=3;
        public static final int RepaymentStatusView_RS_right_text=4;
        public static final int RepaymentStatusView_RS_right_text_2=5;
        public static final int RepaymentStatusView_RS_right_text_3=6;
        public static final int RepaymentStatusView_RS_show_arrow=1;
        public static final int RepaymentStatusView_RS_show_togglebutton=7;
        public static final int RepaymentStatusView_RS_tableType=0;
        public static final int[] RoundAngleImageView;
        public static final int RoundAngleImageView_circleBackground=4;
        public static final int RoundAngleImageView_circlePadding=3;
        public static final int RoundAngleImageView_roundHeight=1;
        public static final int RoundAngleImageView_roundWidth=0;
        public static final int RoundAngleImageView_showRound=2;
        public static final int[] SearchBar;
        public static final int SearchBar_maxlength=0;
        public static final int SearchBar_showInputTarget=1;
        public static final int[] TextViewWithCheckBox;
        public static final int TextViewWithCheckBox_rightcheckBoxDefaultChecked=1;
        public static final int TextViewWithCheckBox_showType=2;
        public static final int TextViewWithCheckBox_textViewWithCheckBoxleftText=0;
        public static final int[] TwoTextView;
        public static final int TwoTextView_ttLeftText=0;
        public static final int TwoTextView_ttLeftTextColor=4;
        public static final int TwoTextView_ttLeftTextSize=2;
        public static final int TwoTextView_ttRightText=1;
        public static final int TwoTextView_ttRightTextColor=5;
        public static final int TwoTextView_ttRightTextSize=3;
        public static final int[] checkboxWithLinkText;
        public static final int checkboxWithLinkText_checkBoxText=0;
        public static final int checkboxWithLinkText_checked=2;
        public static final int checkboxWithLinkText_enabled=3;
        public static final int checkboxWithLinkText_linkText=1;
        public static final int[] checkcode_sender;
        public static final int checkcode_sender_showInputBox=0;
        public static final int[] emojiAttr;
        public static final int emojiAttr_emojiSize=1;
        public static final int emojiAttr_supportEmoji=0;
        public static final int[] framework_keyboardEditText;
        public static final int framework_keyboardEditText_framework_keyboardEdittext_keyboardId=0;
        public static final int[] framework_pullrefresh_overview;
        public static final int framework_pullrefresh_overview_framework_pullrefresh_indicator_downDrawable=0;
        public static final int framework_pullrefresh_overview_framework_pullrefresh_indicator_upDrawable=1;
        public static final int framework_pullrefresh_overview_framework_pullrefresh_progressDrawable=2;
        public static final int framework_pullrefresh_overview_framework_pullrefresh_textColor=3;
        public static final int[] genericInputBox;
        /**
         * Index 0 of genericInputBox is 0x2a010000. That is the same attribute ID as
         * sixCharInputBox_bgGroup, so both views read one shared bgGroup attribute.
         */
        public static final int genericInputBox_bgGroup=0;
        /**
         * bgType=18 is the last of 19 entries and reads 0x2a010046. Adding an attribute means
         * extending both the array and the index set.
         */
        public static final int genericInputBox_bgType=18;
        public static final int genericInputBox_extraImgButtonBg=15;
        public static final int genericInputBox_funcBtnBg=6;
        public static final int genericInputBox_funcBtnVisiable=7;
        public static final int genericInputBox_inputHint=9;
        public static final int genericInputBox_inputHintTextColor=10;
        public static final int genericInputBox_inputId=5;
        public static final int genericInputBox_inputName=1;
        public static final int genericInputBox_inputNameTextSize=2;
        public static final int genericInputBox_inputTextColor=4;
        public static final int genericInputBox_inputTextSize=3;
        public static final int genericInputBox_inputType=13;
        public static final int genericInputBox_inputUnit=14;
        public static final int genericInputBox_isAlipayMoney=12;
        public static final int genericInputBox_isAlwayHide=8;
        public static final int genericInputBox_isBold=17;
        public static final int genericInputBox_maxLength=11;
        public static final int genericInputBox_separateList=16;
        public static final int[] noIconTableview;
        public static final int noIconTableview_center_tv_text=1;
        public static final int noIconTableview_isClickable=3;
        public static final int noIconTableview_left_tv_text=0;
        public static final int noIconTableview_right_tv_text=2;
        public static final int[] sixCharInputBox;
        public static final int sixCharInputBox_bgGroup=0;
        /**
         * Index 1 of sixCharInputBox is 0x2a010006, the same ID as the only entry of PwdInputBox. Both
         * views therefore read a single withKeyboard attribute.
         */
        public static final int sixCharInputBox_withKeyboard=1;
        public static final int[] subSwitchTab;
        public static final int subSwitchTab_left_is_pressed=3;
        public static final int subSwitchTab_left_tab_text=0;
        public static final int subSwitchTab_middle_is_pressed=4;
        public static final int subSwitchTab_middle_tab_text=1;
        public static final int subSwitchTab_right_is_pressed=5;
        public static final int subSwitchTab_right_tab_text=2;
        public static final int[] switchTab;
        public static final int switchTab_tab1Text=1;
        public static final int switchTab_tab2Text=2;
        public static final int switchTab_tab3Text=3;
        public static final int switchTab_tabCount=0;
        public static final int[] tableView;
        public static final int tableView_arrow_type=5;
        public static final int tableView_change_backgroud=16;
        public static final int tableView_left_image=9;
        public static final int tableView_left_imageHeight=11;
        public static final int tableView_left_imageWidth=10;
        public static final int tableView_left_largeSize=12;
        public static final int tableView_left_text=6;
        public static final int tableView_left_text_2=7;
        public static final int tableView_left_text_3=8;
        public static final int tableView_right_image=14;
        public static final int tableView_right_text=13;
        public static final int tableView_right_text_first=3;
        public static final int tableView_show_arrow=2;
        public static final int tableView_show_togglebutton=15;
        public static final int tableView_sticky=4;
        public static final int tableView_tableStyle=1;
        /**
         * tableView has 17 entries, indices 0 to 16. For example, tableType=0 reads 0x2a010055 and
         * change_backgroud=16 reads 0x2a010065.
         */
        public static final int tableView_tableType=0;
        public static final int[] titleBar;
        public static final int titleBar_genericButtonIcon=2;
        public static final int titleBar_genericButtonText=1;
        public static final int titleBar_leftButtonIcon=4;
        public static final int titleBar_leftText=3;
        public static final int titleBar_rightButtonIcon=6;
        public static final int titleBar_rightText=5;
        public static final int titleBar_showBackButton=9;
        public static final int titleBar_showGenericButton=8;
        public static final int titleBar_showSwitch=7;
        public static int titleBar_titleText=0;
        static {
            // The assignment order here does not matter. Each array is read only through its own index
            // constants.
            tableView=new int[]{
                0x2a010055, 0x2a010056, 0x2a010057, 0x2a010058,
                0x2a010059, 0x2a01005a, 0x2a01005b, 0x2a01005c,
                0x2a01005d, 0x2a01005e, 0x2a01005f, 0x2a010060,
                0x2a010061, 0x2a010062, 0x2a010063, 0x2a010064,
                0x2a010065
            };
            // titleBar holds 10 IDs, 0x2a010066 to 0x2a01006f, matching indices 0 to 9. titleText=0
            // reads the first of them.
            titleBar=new int[]{
                0x2a010066, 0x2a010067, 0x2a010068, 0x2a010069,
                0x2a01006a, 0x2a01006b, 0x2a01006c, 0x2a01006d,
                0x2a01006e, 0x2a01006f
            };
            BankCardListItemView=new int[]{
                0x2a010007, 0x2a010008, 0x2a010009, 0x2a01000a,
                0x2a01000b, 0x2a01000c, 0x2a01000d, 0x2a01000e,
                0x2a01000f, 0x2a010010, 0x2a010011, 0x2a010012
            };
            FlowTipView=new int[]{
                0x2a010013
            };
            PwdInputBox=new int[]{
                0x2a010006
            };
            RepaymentStatusView=new int[]{
                0x2a010014, 0x2a010015, 0x2a010016, 0x2a010017,
                0x2a010018, 0x2a010019, 0x2a01001a, 0x2a01001b,
                0x2a01001c
            };
            RoundAngleImageView=new int[]{
                0x2a01001d, 0x2a01001e, 0x2a01001f, 0x2a010020,
                0x2a010021
            };
            SearchBar=new int[]{
                0x2a010022, 0x2a010023
            };
            TextViewWithCheckBox=new int[]{
                0x2a010024, 0x2a010025, 0x2a010026
            };
            TwoTextView=new int[]{
                0x2a010027, 0x2a010028, 0x2a010029, 0x2a01002a,
                0x2a01002b, 0x2a01002c
            };
            checkboxWithLinkText=new int[]{
                0x2a01002d, 0x2a01002e, 0x2a01002f, 0x2a010030
            };
            checkcode_sender=new int[]{
                0x2a010031
            };
            emojiAttr=new int[]{
                0x2a010032, 0x2a010033
            };
            framework_keyboardEditText=new int[]{
                0x2a010034
            };
            // These four IDs, 0x2a010002 to 0x2a010005, sit before the main run that starts at
            // 0x2a010007. Each array keeps its own order regardless of where its IDs fall numerically.
            framework_pullrefresh_overview=new int[]{
                0x2a010002, 0x2a010003, 0x2a010004, 0x2a010005
            };
            // The first entry, 0x2a010000, breaks the consecutive run 0x2a010035 to 0x2a010046 because
            // it is the shared bgGroup attribute. It must stay at position 0 for
            // genericInputBox_bgGroup=0 to hold.
            genericInputBox=new int[]{
                0x2a010000, 0x2a010035, 0x2a010036, 0x2a010037,
                0x2a010038, 0x2a010039, 0x2a01003a, 0x2a01003b,
                0x2a01003c, 0x2a01003d, 0x2a01003e, 0x2a01003f,
                0x2a010040, 0x2a010041, 0x2a010042, 0x2a010043,
                0x2a010044, 0x2a010045, 0x2a010046
            };
            noIconTableview=new int[]{
                0x2a010047, 0x2a010048, 0x2a010049, 0x2a01004a
            };
            // This array contains only IDs that other arrays also use. Position 0 is bgGroup and
            // position 1 is withKeyboard.
            sixCharInputBox=new int[]{
                0x2a010000, 0x2a010006
            };
            subSwitchTab=new int[]{
                0x2a01004b, 0x2a01004c, 0x2a01004d, 0x2a01004e,
                0x2a01004f, 0x2a010050
            };
            // switchTab_tabCount=0 reads 0x2a010051. tab1Text to tab3Text read the next three IDs.
            switchTab=new int[]{
                0x2a010051, 0x2a010052, 0x2a010053, 0x2a010054
            };
        }
    }
}
