package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.mobile.commonui.widget.keyboard.APSafeEditText;
import com.alipay.mobile.ui.R;

import java.security.SecureRandom;

/**
 * Six-digit password box: one hidden safe edit text and six points, one shown per entered digit.
 */
public class APSixNumberPwdInputBox extends LinearLayout {

    EditText editText;

    APSixNumberPwdInputBox$PWDInputListener listener;

    APSixNumberPwdInputBox$PWDInputListener changeListener;

    int boxId;

    String currentText = "";

    String lastText = "";

    String text = "";

    private final ImageView[] pointViews = new ImageView[6];

    private int[] cipherTokenRandomArray;

    public APSixNumberPwdInputBox(Context context) {
        this(context, null);
    }

    public APSixNumberPwdInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new APSafeEditText(context);
        editText.setVisibility(View.GONE);
        addView(editText);
        for (int i = 0; i < pointViews.length; i++) {
            pointViews[i] = new ImageView(context);
            pointViews[i].setImageResource(R.drawable.black_point_in_pwdview);
            pointViews[i].setVisibility(View.INVISIBLE);
            addView(pointViews[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        }
        setOnClickListener(new ShowKeyboardClickListener(this));
        editText.addTextChangedListener(new PwdTextWatcher(this));
    }

    public EditText getEditText() {
        return editText;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public void setPWDInputListener(APSixNumberPwdInputBox$PWDInputListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the first count points and hides the rest.
     */
    void setPointView(int count) {
        for (int i = 0; i < pointViews.length; i++) {
            pointViews[i].setVisibility(i < count ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * A fresh random array is made each time six digits are complete.
     */
    void makeCipherTokenRandomArray() {
        SecureRandom random = new SecureRandom();
        cipherTokenRandomArray = new int[text.length()];
        for (int i = 0; i < cipherTokenRandomArray.length; i++) {
            cipherTokenRandomArray[i] = random.nextInt();
        }
    }

    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
