package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.mobile.commonui.inputfomatter.APFormatter;
import com.alipay.mobile.commonui.inputfomatter.APSplitTextFormatter;
import com.alipay.mobile.ui.R;

/**
 * A labelled input: a name on the left, the input, and a clear button that shows while the input
 * has focus and text. A formatter set on it rewrites the text as it is typed. The children are
 * built in code; the genericInputBox attributes of a layout set their initial state.
 */
public class APInputBox extends LinearLayout {

    private APTextView mInputName;
    private APEditText mInputContent;
    private APImageButton mClearButton;
    private APFormatter mFormatter;
    private boolean mFormatting;
    /**
     * The background style a subclass draws, e.g. 5 for a line under the input; the box itself
     * keeps its plain background.
     */
    protected int bgType;

    public APInputBox(Context context) {
        this(context, null);
    }

    public APInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(15);
        setPadding(padding, 0, dp(5), 0);
        setMinimumHeight(dp(48));
        initViews(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.genericInputBox);
        setInputName(a.getString(R.styleable.genericInputBox_inputName));
        String hint = a.getString(R.styleable.genericInputBox_inputHint);
        if (hint == null) {
            // A layout that cannot name the box's own hint attribute gives android:hint.
            TypedArray h = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
            hint = h.getString(0);
            h.recycle();
        }
        mInputContent.setHint(hint);
        int inputType = a.getInt(R.styleable.genericInputBox_inputType, -1);
        if (inputType != -1) {
            mInputContent.setInputType(inputType);
        }
        int maxLength = a.getInt(R.styleable.genericInputBox_maxLength, 0);
        if (maxLength > 0) {
            mInputContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        String separateList = a.getString(R.styleable.genericInputBox_separateList);
        if (!TextUtils.isEmpty(separateList)) {
            setTextFormatter(new APSplitTextFormatter(separateList));
        }
        a.recycle();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initViews(Context context) {
        inflateLayout(context);
        mInputName = new APTextView(context);
        mInputName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mInputName.setTextColor(0xFF333333);
        mInputName.setVisibility(GONE);
        // The name and the input sit in a RelativeLayout, the input right of the name.
        RelativeLayout inputLayout = new RelativeLayout(context);
        addView(inputLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mInputName.setId(View.generateViewId());
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.addRule(RelativeLayout.CENTER_VERTICAL);
        nameParams.rightMargin = dp(10);
        inputLayout.addView(mInputName, nameParams);
        mInputContent = createEtContent(context);
        // A plain box that shows on the white row: light grey, light blue while it has focus.
        StateListDrawable box = new StateListDrawable();
        box.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(0xFFDCEBFA));
        box.addState(new int[0], new ColorDrawable(0xFFEEEEEE));
        mInputContent.setBackground(box);
        mInputContent.setSingleLine(true);
        mInputContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.RIGHT_OF, mInputName.getId());
        contentParams.addRule(RelativeLayout.CENTER_VERTICAL);
        inputLayout.addView(mInputContent, contentParams);
        mClearButton = new APImageButton(context);
        mClearButton.setBackgroundColor(Color.TRANSPARENT);
        mClearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mClearButton.setVisibility(GONE);
        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputContent.setText("");
            }
        });
        addView(mClearButton, new LayoutParams(dp(36), dp(36)));

        mInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The formatter's own rewrite comes back here; it is not formatted again.
                if (mFormatter != null && !mFormatting) {
                    mFormatting = true;
                    mFormatter.format(s);
                    mFormatting = false;
                }
                updateClearButton();
                onInputTextStatusChanged(mInputContent.hasFocus(), s.length() == 0);
            }
        });
        mInputContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateClearButton();
                APInputBox.this.onFocusChange(v, hasFocus);
            }
        });
    }

    private void updateClearButton() {
        boolean show = mInputContent.hasFocus() && mInputContent.getText().length() > 0;
        mClearButton.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Adds the views of a subclass's own layout to the box, ahead of the name, the input and the
     * clear button; the box itself adds none.
     */
    protected void inflateLayout(Context context) {
    }

    /**
     * Called after the input gained or lost focus; a subclass may restyle the box.
     */
    public void onFocusChange(View view, boolean focus) {
    }

    /**
     * Called after each change of the input's text, with whether the input has focus and whether
     * its text is now empty; a subclass may restyle the box.
     */
    protected void onInputTextStatusChanged(boolean focus, boolean emptyText) {
    }

    /** Creates the edit text of the box; a subclass may give a variant of APEditText. */
    protected APEditText createEtContent(Context context) {
        return new APEditText(context);
    }

    public APEditText getEtContent() {
        return mInputContent;
    }

    public APTextView getInputName() {
        return mInputName;
    }

    /**
     * Shows the name on the left; empty text hides it.
     */
    public void setInputName(String name) {
        mInputName.setText(name);
        mInputName.setVisibility(TextUtils.isEmpty(name) ? GONE : VISIBLE);
    }

    /**
     * Shows the name on the left, its width set to the given number of characters so that the
     * names of several boxes line up.
     */
    public void setInputName(String name, int ems) {
        setInputName(name);
        mInputName.setEms(ems);
    }

    public APImageButton getClearButton() {
        return mClearButton;
    }

    /**
     * Replaces the clear button's action (clearing the input) with this listener.
     */
    public void setCleanButtonListener(View.OnClickListener listener) {
        mClearButton.setOnClickListener(listener);
    }

    public void setTextFormatter(APFormatter formatter) {
        mFormatter = formatter;
    }

    public void setText(String text) {
        mInputContent.setText(text);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mInputContent.addTextChangedListener(watcher);
    }

    public void setHint(String hint) {
        mInputContent.setHint(hint);
    }

    public void setInputType(int inputType) {
        mInputContent.setInputType(inputType);
    }

    /**
     * Size of the input text in pixels.
     */
    public void setInputTextSize(float size) {
        mInputContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * The text typed, without the spaces a split formatter puts between groups.
     */
    public String getInputedText() {
        String text = mInputContent.getText().toString();
        if (mFormatter instanceof APSplitTextFormatter) {
            text = text.replace(" ", "");
        }
        return text;
    }

    /**
     * The text as stored: emotions kept as their codes.
     */
    public String getUbbStr() {
        return mInputContent.getText().toString();
    }
}
