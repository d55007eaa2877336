package com.ali.user.mobile.security.ui;

/**
 * Each int[] lists attribute IDs, type byte 0x01, in ascending order. Each Name_attr constant is
 * an index into that array, not an attribute ID. obtainStyledAttributes returns values in array
 * order, so BoxInput_boxCount = 2 reads slot 2, attribute 0x79010008. Reordering an array without
 * renumbering its indices reads the wrong attribute.
 */
public final class R$styleable {
	public static final int[] BoxInput = { 0x79010000, 0x79010007,
			0x79010008, 0x7901000b };
	public static final int BoxInput_boxCount = 2;
	public static final int BoxInput_boxSize = 3;
	public static final int BoxInput_highlightBg = 0;
	public static final int BoxInput_normalBg = 1;
	public static final int[] ClipWindowView = { 0x7901000c, 0x7901000d,
			0x7901000e, 0x7901000f };
	public static final int ClipWindowView_bgColor = 3;
	public static final int ClipWindowView_borderWidth = 0;
	public static final int ClipWindowView_clipMargin = 1;
	public static final int ClipWindowView_windowShape = 2;
	public static final int[] checkboxWithLinkText = { 0x79010010, 0x79010011,
			0x79010012, 0x79010013 };
	public static final int checkboxWithLinkText_checkBoxText = 0;
	public static final int checkboxWithLinkText_checked = 2;
	public static final int checkboxWithLinkText_enabled = 3;
	public static final int checkboxWithLinkText_linkText = 1;
	/**
	 * Seventeen attributes map to indices 0 to 16. inputName = 0 reads 0x79010001, and bgGroup =
	 * 16 reads the last slot, 0x7901001c.
	 */
	public static final int[] genericInputBox = { 0x79010001, 0x79010002,
			0x79010003, 0x79010004, 0x79010005, 0x79010006, 0x79010009,
			0x7901000a, 0x79010014, 0x79010015, 0x79010016, 0x79010017,
			0x79010018, 0x79010019, 0x7901001a, 0x7901001b, 0x7901001c };
	public static final int genericInputBox_bgGroup = 16;
	public static final int genericInputBox_bgType = 15;
	public static final int genericInputBox_inputHint = 4;
	public static final int genericInputBox_inputHintSize = 9;
	public static final int genericInputBox_inputHintTextColor = 5;
	public static final int genericInputBox_inputName = 0;
	public static final int genericInputBox_inputNameImage = 8;
	public static final int genericInputBox_inputNameTextSize = 1;
	public static final int genericInputBox_inputTextColor = 3;
	public static final int genericInputBox_inputTextSize = 2;
	public static final int genericInputBox_inputType = 7;
	public static final int genericInputBox_inputUnit = 12;
	public static final int genericInputBox_isAlipayMoney = 11;
	public static final int genericInputBox_isBold = 14;
	public static final int genericInputBox_maxLength = 10;
	public static final int genericInputBox_separateList = 13;
	public static final int genericInputBox_specialFuncImg = 6;
}
