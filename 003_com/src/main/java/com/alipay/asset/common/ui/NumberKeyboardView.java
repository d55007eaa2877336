/*
 * Numeric keypad view that edits the text of an attached APInputBox as a money amount.
 * onFinishInflate finds the keys, makes this view their click listener and sizes them from the
 * screen height. onClick sends digits and the decimal point to insertInput, deletes one character
 * for the clear key, and reports the OK key to the listener. insertInput rolls back any value at
 * or above max_input_money, and refreshKeypadState keeps an empty field showing "0".
 * AttachInputBox must be called before the first click, or onClick throws.
 */
package com.alipay.asset.common.ui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;

import com.alipay.android.phone.wealth.common.R;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.framework.AlipayApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;

public class NumberKeyboardView extends LinearLayout implements
        OnClickListener {

    /**
     * When true, an empty field is refilled with "0" and that lone "0" is replaced by the first
     * digit typed; when false, refreshKeypadState does nothing.
     */
    private boolean useZeroAsDefault = true;
    /**
     * Exclusive upper bound: with the default 100000000, "99999999" is accepted but "100000000" is
     * rolled back.
     */
    private long max_input_money = 100000000l;

    protected LinearLayout keypadLayout1;
    protected LinearLayout keypadLayout2;
    protected LinearLayout keypadLayout3;

    protected Button digitkeypad_1;
    protected Button digitkeypad_2;
    protected Button digitkeypad_3;
    protected Button digitkeypad_4;
    protected Button digitkeypad_5;
    protected Button digitkeypad_6;
    protected Button digitkeypad_7;
    protected Button digitkeypad_8;
    protected Button digitkeypad_9;
    protected Button digitkeypad_0;
    protected Button digitkeypad_decimal;
    protected Button digitkeypad_c;
    protected Button mButtonOK;
    public NumberKeyboardView.OnActionClickListener mActionClickListener;

    public interface OnActionClickListener {
        void onActionDone(View view);

        /**
         * @param view
         * @param whichButtonId R.id.digitkeypad_x, R.id.digitkeypad_c etc.
         */
        void onActionClick(View view, int whichButtonId);
    }

    protected APInputBox mInputBox;

    /**
     * Unlike the AttributeSet constructor, this one does not inflate the keypad layout.
     */
    public NumberKeyboardView(Context context) {
        super(context);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching the inflated keys to this view lets onFinishInflate find them by id.
        LayoutInflater.from(context).inflate(R.layout.number_key_layout, this, true);
        this.setOrientation(HORIZONTAL);
    }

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

        // The OK key and every digit key share this listener, and onClick tells them apart by view
        // id.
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


        /** 布局调整 */
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) AlipayApplication.getInstance()
                .getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Sizing uses the full default display of the application's window manager, not this
        // view's measured size.
        dm.widthPixels = wm.getDefaultDisplay().getWidth();
        dm.heightPixels = wm.getDefaultDisplay().getHeight();

        int buttonHeight;
        int distance;
        int marginHeight;
        /* 分辨率太低，需要手动进行布局调整 */
        if (dm.heightPixels < 900) {
            buttonHeight = dm.heightPixels / 15;
            distance = dm.heightPixels / 120;
            marginHeight = dm.heightPixels / 60;
        } else {
            /* 虽然超过900，但宽高比较小，使用与低分辨率相同的尺寸 */
            if (((float) (dm.heightPixels)) / (dm.widthPixels) < 1.501f) {
                buttonHeight = dm.heightPixels / 15;
                distance = dm.heightPixels / 120;
                marginHeight = dm.heightPixels / 60;
            } else {
                buttonHeight = dm.heightPixels / 12;
                distance = dm.heightPixels / 100;
                marginHeight = dm.heightPixels / 42;
            }
        }

        /* 初始化各个按钮的布局参数 */
        LayoutParams para1 = (LinearLayout.LayoutParams) digitkeypad_1.getLayoutParams();
        para1.height = buttonHeight;
        LayoutParams para0 = (LinearLayout.LayoutParams) digitkeypad_0.getLayoutParams();
        para0.height = buttonHeight;
        RelativeLayout.LayoutParams paraDel = (RelativeLayout.LayoutParams)
                digitkeypad_c.getLayoutParams();
        // The delete key and OK span two key rows plus the gap between them, so they line up with
        // two rows of digits; the delete key's parent is a RelativeLayout, hence its params type.
        paraDel.height = 2 * buttonHeight + distance;
        LayoutParams paraOK = (LinearLayout.LayoutParams) mButtonOK.getLayoutParams();
        paraOK.height = 2 * buttonHeight + distance;
        paraOK.topMargin = distance;

        LayoutParams paraKeypadLayout =
                (LinearLayout.LayoutParams) keypadLayout1.getLayoutParams();
        paraKeypadLayout.bottomMargin = distance;

        this.setPadding(0, marginHeight, 0, marginHeight);
        /* 对各个按钮进行布局设置 */
        digitkeypad_1.setLayoutParams(para1);
        digitkeypad_2.setLayoutParams(para1);
        digitkeypad_3.setLayoutParams(para1);
        digitkeypad_4.setLayoutParams(para1);
        digitkeypad_5.setLayoutParams(para1);
        digitkeypad_6.setLayoutParams(para1);
        digitkeypad_7.setLayoutParams(para1);
        digitkeypad_8.setLayoutParams(para1);
        digitkeypad_9.setLayoutParams(para1);
        digitkeypad_decimal.setLayoutParams(para1);
        digitkeypad_0.setLayoutParams(para0);
        digitkeypad_c.setLayoutParams(paraDel);
        mButtonOK.setLayoutParams(paraOK);

        // The three row layouts share one params object, each with a bottom margin of distance.
        keypadLayout1.setLayoutParams(paraKeypadLayout);
        keypadLayout2.setLayoutParams(paraKeypadLayout);
        keypadLayout3.setLayoutParams(paraKeypadLayout);
    }

    public void setUseZeroAsDefault(boolean useZeroAsDefault) {
        this.useZeroAsDefault = useZeroAsDefault;
    }

    public boolean isUseZeroAsDefault() {
        return useZeroAsDefault;
    }

    public void setOnActionClickListener(OnActionClickListener mActionClickListener) {
        this.mActionClickListener = mActionClickListener;
    }

    public void setMax_input_money(long max_input_money) {
        this.max_input_money = max_input_money;
    }

    public long getMax_input_money() {
        return max_input_money;
    }

    /**
     * Disables long-press on the box and keeps the system soft keyboard from opening on focus. Its
     * clean button empties the text and then refreshes, which puts "0" back when useZeroAsDefault
     * is on.
     */
    public void AttachInputBox(APInputBox inputBox) {
        this.mInputBox = inputBox;
        this.mInputBox.setLongClickable(false);
        focusVisibility(this.mInputBox.getEtContent());
        this.mInputBox.setCleanButtonListener(new View.OnClickListener() {

            public void onClick(View v) {
                mInputBox.getEtContent().setText("");
                refreshKeypadState();
            }
        });
        refreshKeypadState();
    }

    public void setOKBtnEnable(boolean flag) {
        mButtonOK.setEnabled(flag);
    }

    /**
     * Does nothing unless useZeroAsDefault is set. It fixes the text size at 21sp and turns an
     * empty field into "0" with the cursor after it. A lone "0" hides the clear button; any other
     * text shows it and enables OK. OK is never disabled here, only through setOKBtnEnable.
     */
    final void refreshKeypadState() {
        if (!this.useZeroAsDefault) {
            return;
        }
        /** 刷新软键盘按钮的状态，标准化输入 */
        mInputBox.getEtContent().setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        if (mInputBox.getEtContent().getEditableText().toString()
                .length() == 0) {
            mInputBox.getEtContent().setText("0");
            mInputBox.getEtContent().setSelection(1);
        }
        if ("0".equals(mInputBox.getEtContent().getEditableText()
                .toString())) {
            mInputBox.getClearButton().setVisibility(View.INVISIBLE);
        } else {
            mButtonOK.setEnabled(true);
            mInputBox.getClearButton().setVisibility(View.VISIBLE);
        }
    }

    private void insertInput(String inputStr) {
        // Cursor position before the insert; it is also where the cursor goes back to if the
        // result is rolled back.
        int index = mInputBox.getEtContent().getSelectionStart();
        //当前的输入框的字符串
        String currentText = mInputBox.getEtContent().getText().toString();
        // Example: text "0" and key "5" deletes the "0" and inserts at 0, giving "5". Key "."
        // keeps the zero, giving "0.".
        if (true == this.useZeroAsDefault && "0".equals(currentText) && !".".equals(inputStr)) {
            mInputBox.getEtContent().getEditableText().delete(0, 1);//如果是以0开头输入，那么需要先删除0，再赋值
            index = 0;
        }
        mInputBox.getEtContent().getEditableText().insert(index, inputStr);
        try {
            //输入以后的结果
            String etString = mInputBox.getEtContent().getText().toString();
            // Text that BigDecimal cannot parse clears the field, and the refresh below then
            // restores "0" when useZeroAsDefault is on.
            BigDecimal currValue = new BigDecimal(etString);
            BigDecimal maxValue = BigDecimal.valueOf(this.max_input_money);
            // Example with the default limit: "10000000" plus "0" gives 100000000, which is not
            // below the limit, so the previous text and cursor are restored.
            if (currValue.compareTo(maxValue) >= 0) {
                mInputBox.getEtContent().setText(currentText);
                mInputBox.getEtContent().setSelection(index);
            }
        } catch (NumberFormatException nfe) {
            mInputBox.getEtContent().setText("");
        } catch (IndexOutOfBoundsException e) {
            // If the saved cursor no longer fits the text, the cursor goes to the start instead.
            mInputBox.getEtContent().setSelection(0);
        }
        refreshKeypadState();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The check runs before any key is handled, so even OK throws while no box is attached.
        if (mInputBox == null) {
            throw new RuntimeException("You didn't attach an InputBox with this Keyboard!"
                    + this.getClass().getSimpleName());
        }
        // OK reports onActionDone and returns early, so onActionClick never fires for it.
        if (id == R.id.OK) { //点击确认按钮
            if (mActionClickListener != null) {
                mActionClickListener.onActionDone(v);
            }
            return;
        }

        // 1
        if (id == R.id.digitkeypad_1) {
            insertInput("1");
        }

        // 2
        if (id == R.id.digitkeypad_2) {
            insertInput("2");
        }
        // 3
        if (id == R.id.digitkeypad_3) {
            insertInput("3");
        }
        // 4
        if (id == R.id.digitkeypad_4) {
            insertInput("4");
        }
        // 5
        if (id == R.id.digitkeypad_5) {
            insertInput("5");
        }
        // 6
        if (id == R.id.digitkeypad_6) {
            insertInput("6");
        }

        // 7
        if (id == R.id.digitkeypad_7) {
            insertInput("7");
        }
        // 8
        if (id == R.id.digitkeypad_8) {
            insertInput("8");
        }
        // 9
        if (id == R.id.digitkeypad_9) {
            insertInput("9");
        }
        // 0
        if (id == R.id.digitkeypad_0) {
            insertInput("0");
        }
        // 小数点
        if (id == R.id.digitkeypad_decimal
                && !mInputBox.getEtContent().getEditableText().toString().contains(".")) {
            //如果当前框内的字符串为空，那么默认为"0."
            if (mInputBox.getEtContent().getEditableText().toString().length() == 0) {
                // An empty field gets "0" first, so the result reads "0." rather than ".".
                insertInput("0");
            }
            insertInput(".");
        }
        // clear
        if (id == R.id.digitkeypad_c) {
            // Clear deletes the one character before the cursor; with the cursor at 0 it changes
            // nothing. Deleting the last character leaves an empty field, which the refresh turns
            // back into "0".
            int index = mInputBox.getEtContent().getSelectionStart();
            if (index > 0) {
                mInputBox.getEtContent().getEditableText().delete(index - 1, index);
                refreshKeypadState();
            }
        }

        // Every key except OK reaches this point after its edit, passing its view id.
        if (mActionClickListener != null) {
            mActionClickListener.onActionClick(v, id);
        }
    }

    /**
     * 通过反射关闭输入框获取焦点时弹出系统软键盘
     */
    public void focusVisibility(EditText inputEditText) {
        // The first reflective call tries setShowSoftInputOnFocus(false). If it fails,
        // setSoftInputShownOnFocus(false) is tried. If the fallback throws one of the four caught
        // exceptions, the box's input type becomes TYPE_NULL instead.
        try {
            Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus",
                    new Class[]{Boolean.TYPE});
            setShowSoftInputOnFocus.setAccessible(false);
            setShowSoftInputOnFocus.invoke(inputEditText, false);
        } catch (Exception ex) {
            try {
                Method setShowSameInputOnFocus = EditText.class.getMethod(
                        "setSoftInputShownOnFocus", Boolean.TYPE);
                setShowSameInputOnFocus.setAccessible(false);
                setShowSameInputOnFocus.invoke(inputEditText, false);
            } catch (InvocationTargetException ie) {
                mInputBox.setInputType(InputType.TYPE_NULL);
            } catch (NoSuchMethodException e) {
                mInputBox.setInputType(InputType.TYPE_NULL);
            } catch (IllegalArgumentException e) {
                mInputBox.setInputType(InputType.TYPE_NULL);
            } catch (IllegalAccessException e) {
                mInputBox.setInputType(InputType.TYPE_NULL);
            }
        }
    }
}
