/*
 * Builds a search input row from an inflated layout holding an edit field, a hint icon, a clear
 * button and a voice button. Setup runs in a fixed order: views and resource colors load first,
 * theme values override them, and styled XML attributes override both. initBtnStatus then applies
 * the background, colors, voice visibility and length filter. A text watcher flips the mHasInput
 * flag so the clear button shows while there is text, and the voice button shows only when it is
 * enabled and the field is empty. Clicking clear empties the field, which runs back through the
 * same watcher.
 */
package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.api.AntUI;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.antui.theme.AUAbsTheme;
import com.alipay.mobile.antui.theme.AUThemeKey;
import com.alipay.mobile.antui.theme.AUThemeManager;

public class AUSearchInputBox extends AURelativeLayout implements AntUI{

    public AUSearchInputBox(Context context) {
        super(context);
        init(context, null);
    }

    public AUSearchInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AUSearchInputBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private boolean isShowVoiceSearch = false;
    //是否已有输入,默认没有
    private boolean mHasInput = false;
    private Drawable mBackgroundDrawable;

    private int mEditHintColor;
    private int mEditTextColor;
    private int mEditIconColor;
    private AUIconView mHintIconView;

    private void init(Context context, AttributeSet attrs) {
        // Inflation and listener setup must come first because every later step writes to the
        // child views found there.
        init(context, null , null);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchBar);
            // initContent runs before the theme and attribute steps, and the text watcher is
            // already attached, so preset text at once sets mHasInput and hides the voice button.
            initContent(context, null , ta);
            initStyleByTheme(context);
            // Called last so that colors read from the attributes win over the theme values, which
            // in turn win over the resource defaults set in init.
            initAttrStyle(context, null , ta);
            ta.recycle();
        } else {
            // Without attributes the voice button stays off and no length limit is set, because
            // isShowVoiceSearch and mInputMaxLength keep their defaults.
            initStyleByTheme(context);
        }
        //初始化按钮
        initBtnStatus();
    }

    private void initBtnStatus() {
        // setBackground exists only from API 16 on; older releases fall back to the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(mBackgroundDrawable);
        } else {
            setBackgroundDrawable(mBackgroundDrawable);
        }

        //设置初始显示
        if (isShowVoiceSearch && !mHasInput) {
            mVoiceButton.setVisibility(VISIBLE);
        } else {
            mVoiceButton.setVisibility(GONE);
        }

        //初始化颜色
        initInputColor();

        //设置长度
        setInputMaxLength();
    }

    /**
     * 给SearchInputEdit/ HintIcon / VoiceButton /  ClearButton 设置颜色
     */
    private void initInputColor() {
        mSearchEditView.setTextColor(mEditTextColor);
        mSearchEditView.setHintTextColor(mEditHintColor);
        mHintIconView.setIconfontColor(mEditIconColor);
        mVoiceButton.setIconfontColor(mEditIconColor);
        mClearButton.setIconfontColor(mEditIconColor);
    }

    /**
     * Called on every non-empty text change; the mHasInput guard makes repeated calls no-ops, so
     * visibility changes only on the step from empty to non-empty.
     */
    final void setButtonActivity() {
        //已经进行
        if (mHasInput) {
            return;
        }
        mClearButton.setVisibility(VISIBLE);
        mVoiceButton.setVisibility(GONE);
        mHasInput = true;
    }

    final void setButtonUnActivity() {
        // Acts only on the step from non-empty to empty, and leaves the voice button hidden when
        // voice search is off.
        if (!mHasInput) {
            return;
        }
        mClearButton.setVisibility(GONE);
        if (isShowVoiceSearch) {
            mVoiceButton.setVisibility(VISIBLE);
        }
        mHasInput = false;
    }

    /**
     * 清空文本，重置为以前状况
     */
    private void setClearBtnClick() {
        mClearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged with length 0, which calls
                // setButtonUnActivity, so the buttons need no separate reset here.
                mSearchEditView.setText("");
                InputMethodManager imm = (InputMethodManager)mSearchEditView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mSearchEditView, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * 监听输入变化出现清除按钮，清空时重置为没有清除按钮
     */
    private void setTextChangedListner() {
        mSearchEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Null or zero length counts as no input; any other length, even a single space,
                // counts as input.
                if (s == null || s.length() == 0) {
                    setButtonUnActivity();
                    return;
                }
                setButtonActivity();
            }
            @Override
            public void afterTextChanged(Editable s) {
                //什么也没做
            }
        });
    }

    public AUIconView getClearButton() {
        return mClearButton;
    }

    public AUEditText getSearchEditView() {
        return mSearchEditView;
    }

    public AUIconView getVoiceButton() {
        return mVoiceButton;
    }

    /**
     * 清空按钮
     */
    private AUIconView mClearButton;

    /**
     * 语音按钮
     */
    private AUIconView mVoiceButton;

    /**
     * 用于输入文本的editText
     */
    AUEditText mSearchEditView;

    @Override
    public void init(Context context, AttributeSet attrs, TypedArray ta) {
        // Inflates with attachToRoot true, so the findViewById calls below can find the child
        // views inside this box.
        LayoutInflater.from(context).inflate(R.layout.au_search_input_box, this, true);
        mSearchEditView = (AUEditText) findViewById(R.id.search_input_box);
        mClearButton = (AUIconView) findViewById(R.id.search_clear_btn);
        mVoiceButton = (AUIconView) findViewById(R.id.search_voice_btn);
        mHintIconView = (AUIconView) findViewById(R.id.search_icon);
        setTextChangedListner();
        setClearBtnClick();

        //初始化基础颜色
        mBackgroundDrawable = getResources().getDrawable(R.drawable.drawable_titlebar_bg);
        // These resource colors are only starting values that initStyleByTheme and initAttrStyle
        // may replace.
        mEditHintColor = getResources().getColor(R.color.AU_COLOR_ASS_CONTENT);
        mEditIconColor = getResources().getColor(R.color.AU_COLOR_SEARCH_INPUT_ICON);
        mEditTextColor = getResources().getColor(R.color.AU_COLOR_MAIN_CONTENT);
    }

    /**
     * -1 means no length limit; initAttrStyle may replace it with the integer at styleable index
     * 5.
     */
    private int mInputMaxLength = -1;

    @Override
    public void initAttrStyle(Context context, AttributeSet attrs, TypedArray ta) {
        isShowVoiceSearch = ta.getBoolean(1,false);
        mInputMaxLength = ta.getInt(5, -1);
        //设置颜色内容
        mEditHintColor = ta.getColor(10,mEditHintColor);
        mEditTextColor = ta.getColor(11,mEditTextColor);
        mEditIconColor = ta.getColor(12,mEditIconColor);
    }

    @Override
    public void initContent(Context context, AttributeSet attrs, TypedArray ta) {
        // Each entry is applied only when present, so absent attributes leave the layout's own
        // text, hint and icon untouched.
        if (ta.hasValue(2)) {
            mSearchEditView.setText(ta.getString(2));
        }
        if (ta.hasValue(3)) {
            mSearchEditView.setHint(ta.getString(3));
        }
        if (ta.hasValue(6)) {
            mHintIconView.setIconfontUnicode(ta.getString(6));
        }
        if (ta.hasValue(7)) {
            mHintIconView.setImageDrawable(ta.getDrawable(7));
        }
    }

    @Override
    public void initStyleByTheme(Context context) {
        //按主题初始化背景和颜色
        AUAbsTheme currentTheme = AUThemeManager.getCurrentTheme();
        mBackgroundDrawable = currentTheme.getDrawable(context, AUThemeKey.SERACHBAR_INPUT_BACKGROUND_COLOR,mBackgroundDrawable);
        mEditHintColor = currentTheme.getColor(context, AUThemeKey.SERACHBAR_HINT_COLOR,mEditHintColor);
        mEditTextColor = currentTheme.getColor(context, AUThemeKey.SERACHBAR_INPUT_TEXTCOLOR,mEditTextColor);
        mEditIconColor = currentTheme.getColor(context, AUThemeKey.SERACHBAR_ICON_COLOR,mEditIconColor);
    }

    public void setInputMaxLength() {
        // Only a positive length installs a filter; for example 20 cuts input beyond 20
        // characters, while -1 or 0 set an empty filter array and so remove any earlier limit.
        if (mInputMaxLength>0) {
            mSearchEditView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mInputMaxLength)});
        } else {
            mSearchEditView.setFilters(new InputFilter[0]);
        }
    }
}
