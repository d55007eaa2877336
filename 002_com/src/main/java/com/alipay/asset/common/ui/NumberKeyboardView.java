/*
 * A numeric keypad view that edits an attached APInputBox instead of the system soft keyboard.
 * AttachInputBox must be called before any key is pressed. After that, each key press goes through
 * onClick to insertText or to the delete step, and both then call refreshInputState, which
 * normalises the text. The clear button of the box, an upper limit on the amount and an optional
 * leading "0" share this state. An optional OnActionClickListener is told about every key press
 * and, separately, about the OK key.
 */
package com.alipay.asset.common.ui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.android.phone.wealth.common.R;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.framework.AlipayApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;

/**
 * 数字键盘
 */
public class NumberKeyboardView extends LinearLayout implements View.OnClickListener {

    /**
     * Buttons bound in onFinishInflate from the inflated layout; all of them route their clicks to
     * this view's onClick.
     */
    protected Button digitkeypad_0;
    protected Button digitkeypad_1;
    protected Button digitkeypad_2;
    protected Button digitkeypad_3;
    protected Button digitkeypad_4;
    protected Button digitkeypad_5;
    protected Button digitkeypad_6;
    protected Button digitkeypad_7;
    protected Button digitkeypad_8;
    protected Button digitkeypad_9;
    protected Button digitkeypad_decimal;
    protected Button digitkeypad_c;
    protected Button mButtonOK;

    /**
     * Row containers of the keypad; each one gets the same bottom margin in onFinishInflate.
     */
    protected LinearLayout keypadLayout1;
    protected LinearLayout keypadLayout2;
    protected LinearLayout keypadLayout3;

    /**
     * Box being edited; it stays null until AttachInputBox, and onClick throws while it is null.
     */
    protected APInputBox mInputBox;

    /**
     * Exclusive upper bound of 100,000,000: insertText rolls back any entry whose value equals or
     * exceeds it, so "10000000" plus "0" is refused.
     */
    private long maxInputMoney = (long) 1e8;

    /**
     * When true, an empty box shows "0" and the first digit typed replaces that zero.
     */
    private boolean useZeroAsDefault = true;

    /**
     * This constructor inflates no layout, so no keypad buttons are created here.
     */
    public NumberKeyboardView(Context context) {
        super(context);
    }

    /**
     * Inflates the keypad layout into this view, which is why onFinishInflate can look the buttons
     * up by id.
     */
    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.number_key_layout, this, true);
        setOrientation(LinearLayout.HORIZONTAL);
    }


    /**
     * Binds the box and stops long-press on it, so all editing comes from the keys. Its clear
     * button empties the text, and refreshInputState then puts "0" back when useZeroAsDefault is
     * set.
     */
    public void AttachInputBox(APInputBox inputBox) {
        mInputBox = inputBox;
        mInputBox.setLongClickable(false);
        focusVisibility(mInputBox.getEtContent());
        mInputBox.setCleanButtonListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mInputBox.getEtContent().setText("");
                refreshInputState();
            }
        });
        refreshInputState();
    }

    /**
     * Keeps the cursor visible but hides the system keyboard. It tries setShowSoftInputOnFocus
     * first, then setSoftInputShownOnFocus, and as a last resort sets TYPE_NULL on mInputBox, so
     * mInputBox must already be set.
     */
    public void focusVisibility(EditText editText) {
        Method method;
        try {
            //通过反射，设置setShowSoftInputOnFocus为false(如果支持的话)，这样光标显示，但是键盘不显示。
            method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);

            method.setAccessible(false);
            method.invoke(editText, false);
        } catch (Exception e) {
            // Reached on any failure of the first method, including when it does not exist on this
            // platform level.
            try {
                // 否则尝试setSoftInputShownOnFocus
                method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);

                method.setAccessible(false);

                method.invoke(editText, false);
            } catch (InvocationTargetException | NoSuchMethodException | IllegalArgumentException | IllegalAccessException e1) {

                //通过控制inputType来屏蔽键盘显示
                mInputBox.setInputType(InputType.TYPE_NULL);

            }
        }
    }

    /**
     * Returns the current exclusive maximum used by insertText.
     */
    public long getMax_input_money() {
        return maxInputMoney;
    }

    public boolean isUseZeroAsDefault() {
        return useZeroAsDefault;
    }

    /**
     * 文本输入
     */
    public void onClick(View view) {
        int id = view.getId();
        // Any key, OK included, fails fast if no box has been attached.
        if (mInputBox == null) {
            throw new RuntimeException("You didn't attach an InputBox with this Keyboard!" + this.getClass().getSimpleName());
        }

        // OK only reports onActionDone and never calls onActionClick; every other key edits the
        // text first and then reports onActionClick.
        if (id == R.id.OK) {
            if (mActionClickListener != null) {
                mActionClickListener.onActionDone(view);
            }
        } else {

            if (view.getId() == R.id.digitkeypad_1) {
                insertText("1");
            }
            if (view.getId() == R.id.digitkeypad_2) {
                insertText("2");
            }
            if (view.getId() == R.id.digitkeypad_3) {
                insertText("3");
            }
            if (view.getId() == R.id.digitkeypad_4) {
                insertText("4");
            }
            if (view.getId() == R.id.digitkeypad_5) {
                insertText("5");
            }
            if (view.getId() == R.id.digitkeypad_6) {
                insertText("6");
            }
            if (view.getId() == R.id.digitkeypad_7) {
                insertText("7");
            }
            if (view.getId() == R.id.digitkeypad_8) {
                insertText("8");
            }
            if (view.getId() == R.id.digitkeypad_9) {
                insertText("9");
            }
            if (view.getId() == R.id.digitkeypad_0) {
                insertText("0");
            }

            // 判断没有小数点才加入小数点
            if (view.getId() == R.id.digitkeypad_decimal && !mInputBox.getEtContent().getEditableText().toString().contains(".")) {

                // An empty box gets "0" first, so pressing the decimal key gives "0." rather than
                // a bare ".".
                if (mInputBox.getEtContent().getEditableText().toString().length() == 0) {
                    // 输入为空时先补0，得到"0."
                    insertText("0");
                }

                insertText(".");
            }
            // Deletes the character just before the cursor; at position 0 nothing changes.
            // Deleting the last remaining digit lets refreshInputState restore "0".
            if (id == R.id.digitkeypad_c) {
                int index = mInputBox.getEtContent().getSelectionStart();
                if (index > 0) {
                    mInputBox.getEtContent().getEditableText().delete(index - 1, index);
                    refreshInputState();
                }
            }

            // Called for every non-OK key, including a decimal press that was ignored because a
            // "." was already present.
            if (mActionClickListener != null) {
                mActionClickListener.onActionClick(view, id);
            }
        }
    }

    /**
     * 插入数据
     *
     * @param text
     */
    private void insertText(String text) {

        // Original text and cursor position are kept so a rejected insertion can be rolled back.
        int selectionStart = mInputBox.getEtContent().getSelectionStart();
        String originNum = mInputBox.getEtContent().getText().toString();
        // With text "0" and key "5", the zero is removed and the cursor goes to 0, giving "5"; the
        // key "." keeps it, giving "0.".
        if (useZeroAsDefault) {
            if ("0".equals(originNum) && !".".equals(text)) {
                mInputBox.getEtContent().getEditableText().delete(0, 1);
                selectionStart = 0;
            }
        }
        // Inserts at the cursor, not at the end, so digits can go in the middle of the number.
        mInputBox.getEtContent().getEditableText().insert(selectionStart, text);
        String inputStr = mInputBox.getEtContent().getText().toString();
        // Example: with "99999999" and "9" typed at the end, the value 999999999 is at least the
        // maximum, so the text goes back to "99999999".
        try {
            BigDecimal inputNum = new BigDecimal(inputStr);
            BigDecimal max = BigDecimal.valueOf(maxInputMoney);
            //不小于最大金额，则显示原来的数字
            if (inputNum.compareTo(max) >= 0) {
                mInputBox.getEtContent().setText(originNum);
                mInputBox.getEtContent().setSelection(selectionStart);
            }
        } catch (NumberFormatException e) {
            // Text that BigDecimal cannot parse empties the box; refreshInputState below may then
            // set it to "0".
            mInputBox.getEtContent().setText("");
        } catch (IndexOutOfBoundsException e) {
            // If the saved cursor position does not fit the restored text, the cursor is moved to
            // the start.
            mInputBox.getEtContent().setSelection(0);
        }
        // Runs after every insertion, whether it was accepted, rolled back or cleared.
        refreshInputState();
    }

    /**
     * Binds all keys to this listener and sizes them from the screen height in pixels. For
     * example, 1920x1080 has height at least 900 and ratio 1.78 above 1.501, giving button height
     * 160, margin 19 and padding 45; an 800-pixel height gives 53, 6 and 13.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        digitkeypad_1 = (Button) findViewById(R.id.digitkeypad_1);
        digitkeypad_2 = (Button) findViewById(R.id.digitkeypad_2);
        digitkeypad_3 = (Button) findViewById(R.id.digitkeypad_3);
        digitkeypad_4 = (Button) findViewById(R.id.digitkeypad_4);
        digitkeypad_5 = (Button) findViewById(R.id.digitkeypad_5);
        digitkeypad_6 = (Button) findViewById(R.id.digitkeypad_6);
        digitkeypad_7 = (Button) findViewById(R.id.digitkeypad_7);
        digitkeypad_8 = (Button) findViewById(R.id.digitkeypad_8);
        digitkeypad_9 = (Button) findViewById(R.id.digitkeypad_9);
        digitkeypad_decimal = (Button) findViewById(R.id.digitkeypad_decimal);
        digitkeypad_0 = (Button) findViewById(R.id.digitkeypad_0);
        digitkeypad_c = (Button) findViewById(R.id.digitkeypad_c);

        keypadLayout1 = (LinearLayout) findViewById(R.id.keypadLayout1);
        keypadLayout2 = (LinearLayout) findViewById(R.id.keypadLayout2);
        keypadLayout3 = (LinearLayout) findViewById(R.id.keypadLayout3);

        mButtonOK = (Button) findViewById(R.id.OK);

        mButtonOK.setClickable(true);
        mButtonOK.setOnClickListener(this);
        digitkeypad_1.setOnClickListener(this);
        digitkeypad_2.setOnClickListener(this);
        digitkeypad_3.setOnClickListener(this);
        digitkeypad_4.setOnClickListener(this);
        digitkeypad_5.setOnClickListener(this);
        digitkeypad_6.setOnClickListener(this);
        digitkeypad_7.setOnClickListener(this);
        digitkeypad_8.setOnClickListener(this);
        digitkeypad_9.setOnClickListener(this);
        digitkeypad_decimal.setOnClickListener(this);
        digitkeypad_0.setOnClickListener(this);
        digitkeypad_c.setOnClickListener(this);

        int buttonHeight = 0, buttonMargin = 0, padding = 0;
        int windowWidth;
        int windowHeight;
        DisplayMetrics de = new DisplayMetrics();
        WindowManager wm1 = (WindowManager) AlipayApplication.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        de.widthPixels = wm1.getDefaultDisplay().getWidth();
        de.heightPixels = wm1.getDefaultDisplay().getHeight();

        windowHeight = de.heightPixels;
        windowWidth = de.widthPixels;
        // Short screens, and tall screens whose height-to-width ratio is 1.501 or less, get the
        // smaller /15, /120, /60 proportions.
        if (windowHeight < 900) {
            buttonHeight = windowHeight / 15;
            buttonMargin = windowHeight / 120;
            padding = windowHeight / 60;
        } else {
            float ratio = (float) windowHeight / (float) windowWidth;
            if (ratio < 1.501f) {
                buttonHeight = windowHeight / 15;
                buttonMargin = windowHeight / 120;
                padding = windowHeight / 60;
            } else {
                buttonHeight = windowHeight / 12;
                buttonMargin = windowHeight / 100;
                padding = windowHeight / 42;
            }
        }

        // The same params object is set on all digit keys and the decimal key, so they all share
        // one height.
        LinearLayout.LayoutParams digitlp = (LayoutParams) digitkeypad_1.getLayoutParams();
        digitlp.height = buttonHeight;

        LinearLayout.LayoutParams zerolp = (LayoutParams) digitkeypad_0.getLayoutParams();
        zerolp.height = buttonHeight;

        RelativeLayout.LayoutParams clearlp = (RelativeLayout.LayoutParams) digitkeypad_c.getLayoutParams();
        // Clear and OK span two button rows plus the margin between them; with height 160 and
        // margin 19 that is 339.
        clearlp.height = buttonHeight * 2 + buttonMargin;

        LinearLayout.LayoutParams oklp = (LayoutParams) mButtonOK.getLayoutParams();
        oklp.height = buttonHeight * 2 + buttonMargin;
        oklp.topMargin = buttonMargin;

        LinearLayout.LayoutParams parentlp = (LayoutParams) keypadLayout1.getLayoutParams();
        parentlp.bottomMargin = buttonMargin;

        this.setPadding(0, padding, 0, padding);

        // Reapplying the edited params makes the keys lay out with the new sizes.
        digitkeypad_1.setLayoutParams(digitlp);
        digitkeypad_2.setLayoutParams(digitlp);
        digitkeypad_3.setLayoutParams(digitlp);
        digitkeypad_4.setLayoutParams(digitlp);
        digitkeypad_5.setLayoutParams(digitlp);
        digitkeypad_6.setLayoutParams(digitlp);
        digitkeypad_7.setLayoutParams(digitlp);
        digitkeypad_8.setLayoutParams(digitlp);
        digitkeypad_9.setLayoutParams(digitlp);

        digitkeypad_decimal.setLayoutParams(digitlp);

        digitkeypad_0.setLayoutParams(zerolp);

        digitkeypad_c.setLayoutParams(clearlp);

        mButtonOK.setLayoutParams(oklp);

        keypadLayout1.setLayoutParams(parentlp);
        keypadLayout2.setLayoutParams(parentlp);
        keypadLayout3.setLayoutParams(parentlp);


    }

    /**
     * Does nothing when useZeroAsDefault is false.
     */
    final void refreshInputState() {

        // 当强制输入金额回退键删除到只剩一个零而不填写任何值的情况
        if(useZeroAsDefault){
            // Resets the text size to 21sp on every refresh.
            mInputBox.getEtContent().setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        if (mInputBox.getEtContent().getEditableText().toString().length() == 0) {
            mInputBox.getEtContent().setText("0");
            // 删除完成，光标定位到0后面
            mInputBox.getEtContent().setSelection(1);
        }
        // A lone "0" hides the clear button. Any other text shows it and re-enables OK; OK is not
        // disabled here, which is left to setOKBtnEnable.
        if ("0".equals(mInputBox.getEtContent().getEditableText().toString())) {
            // 如果强制输入金额，则输入框只有一个0时，隐藏删除按钮
            mInputBox.getClearButton().setVisibility(View.INVISIBLE);
        } else{
            mButtonOK.setEnabled(true);
            mInputBox.getClearButton().setVisibility(View.VISIBLE);
        }
        }
    }

    /**
     * New limit applies to the next insertText check; text already in the box is not re-checked.
     */
    public void setMax_input_money(long max_input_money) {
        this.maxInputMoney = max_input_money;
    }

    /**
     * Takes effect on the next insertion or refresh; the box's current text is left as it is.
     */
    public void setUseZeroAsDefault(boolean useZeroAsDefault) {
        this.useZeroAsDefault = useZeroAsDefault;
    }

    /**
     * Callback for key presses: onActionClick receives the pressed key view and its id, and
     * onActionDone receives the OK view.
     */
    public interface OnActionClickListener {
        /**
         * 点击键盘
         *
         * @param view
         * @param resId
         */
        public void onActionClick(View view, int resId);

        /**
         * 点击完成
         *
         * @param view
         */
        public void onActionDone(View view);
    }

    /**
     * Optional; onClick checks it for null before each callback.
     */
    public OnActionClickListener mActionClickListener;

    public void setOnActionClickListener(OnActionClickListener actionClickListener) {
        mActionClickListener = actionClickListener;
    }

    /**
     * Works only after onFinishInflate has bound mButtonOK. Later refreshes can enable OK again
     * whenever the text is not "0".
     */
    public void setOKBtnEnable(boolean enabled){
        mButtonOK.setEnabled(enabled);
    }
}
