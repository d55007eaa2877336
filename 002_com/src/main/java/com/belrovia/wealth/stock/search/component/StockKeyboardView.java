/*
 * Draws an in-app stock-code keyboard with a digit layout (mode 0) and a letter layout (mode 1).
 * onFinishInflate builds the key lists and picks the starting mode from the cached keyboard type;
 * setType turns a list into child views once via addKeys and swaps which box is visible, and
 * onMeasure places every key with absolute RelativeLayout margins and widths computed from the
 * available width. Key touches and long clicks reach processKeyEvent, which forwards them to the
 * KeyListener. When useSystemAlphabet is set, mode 1 hides this view and opens the system soft
 * keyboard on the attached EditText instead.
 */
package com.belrovia.wealth.stock.search.component;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.misc.ExtViewUtil;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockCacheHelper;

import java.util.ArrayList;
import java.util.Locale;

public class StockKeyboardView extends RelativeLayout {
    /**
     * All dimensions below are px, converted from dp in onFinishInflate; rightMargin is set equal
     * to sideMargin.
     */
    private int keyHeight;// key height
    private int topMargin; // box top margin
    private int bottomMargin;//bottom margin
    private int rightMargin;
    private int sideMargin; // side margin
    private int keyGap; // key gap

    /**
     * Text sizes in sp: keyTextSize for every text key, replaced by digitTextSize or
     * letterTextSize depending on the label.
     */
    private int digitTextSize;
    private int letterTextSize;
    private int keyTextSize;
    private int keyBackground;

    /**
     * Key definitions in display order; each Key's index equals the index of its view in the
     * matching box, which both layout passes rely on.
     */
    private ArrayList alphabetKeys;
    private ArrayList digitKeys;
    /**
     * Width from the last onMeasure; while 0, the device screen width is used for layout.
     */
    private int screenWidthOverride;
    ViewGroup alphabetBox;
    private ViewGroup digitBox;
    EditText editText;
    StockKeyboardView.KeyListener keyListener;
    Callback callback;

    /**
     * Whether letters currently show in upper case, as set by toggleLetterCase.
     */
    boolean uppercase;
    boolean pendingShow;
    /**
     * 0 shows the digit box, 1 the letter box, or the system keyboard when useSystemAlphabet is
     * set.
     */
    int mode;
    boolean useSystemAlphabet = false;
    /**
     * Tracks whether this view opened the system keyboard, since that state is not reflected in
     * this view's visibility.
     */
    private boolean systemInputShown = false;

    public StockKeyboardView(Context context) {
        this(context, null);
    }

    public StockKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attaches the layout whose digit_box and alphabet_box containers are looked up in
        // onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.stock_keyboard_view, this, true);
    }

    /**
     * Places the 32 letter-layout keys in four rows. Key width is (width − insets − 9 gaps)/10 and
     * wide keys are 1.545 times that; e.g. width 1080, insets 8 and gap 4 give 102.8px keys,
     * 158.8px wide keys and a 56.0px indent for the second row.
     */
    private void layoutAlphabet() {
        int screenWidth = getScreenWidth();
        int oneRowKeyCount = 10;

        float children = (screenWidth - sideMargin - rightMargin - keyGap * (oneRowKeyCount - 1)) * 1.0f
                / oneRowKeyCount;
        float specialWidth = 1.545f * children;
        float margin = specialWidth - children;

        int width = (int) (0.5f + children);
        int specialKeyWidth = (int) (0.5f + specialWidth);
        // Room left for the space bar after three wide keys, one normal key and three gaps in the
        // bottom row.
        float gapAfterSpecial = (screenWidth - sideMargin - rightMargin) - (specialWidth * 3 + keyGap * 3 + children);
        int lastRowSpecialKeyWidth = (int) (0.5f + gapAfterSpecial);

        int row = 0;
        int col = 0;
        float paddingLeft = 0;
        for (int i = 0; i < alphabetKeys.size(); i++) {
            View keyView = alphabetBox.getChildAt(i);

            // Maps list index to row and column: 0–9 row 0, 10–18 row 1, 19–27 row 2 (shift, z–m,
            // delete), 28–31 row 3 (123, space, done, confirm).
            if (i > 27) {
                row = 3;
                col = i - 27 - 1;
            } else if (i > 18) {
                row = 2;
                col = i - 18 - 1;
            } else if (i > 9) {
                row = 1;
                col = i - 9 - 1;
            } else {
                row = 0;
                col = i;
            }

            float left = Float.NaN;
            float right = Float.NaN;

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Each row sits one key height plus one gap below the previous one.
            params.topMargin = topMargin + keyGap * row + keyHeight * row;

            paddingLeft = keyGap*col;
            if (row == 0) {
                params.leftMargin = (int) (paddingLeft + sideMargin + col * children + 0.5f);
                params.width = width;
            } else if (row == 1) {
                // The nine keys of the second row are shifted right by margin, the extra width of
                // a wide key.
                params.leftMargin = (int) (paddingLeft + (sideMargin + margin) + col * children + 0.5f);
                params.width = width;
            } else if (row == 2) {
                // Column 0 is the wide shift key; letters follow it, and the delete key in column
                // 8 stretches to the right inset, absorbing rounding.
                if (col == 0) {
                    params.leftMargin = sideMargin;
                    params.width = specialKeyWidth;
                } else {
                    params.leftMargin = (int) (paddingLeft + (sideMargin + specialWidth) + (col - 1) * children
                            + 0.5f);

                    if (col != 8)
                        params.width = width;
                    else {
                        params.width = (screenWidth - params.leftMargin - rightMargin);
                    }
                }
            } else if (row == 3) {
                // left is where the space bar starts, including the gaps in paddingLeft; done
                // follows gapAfterSpecial later, confirm one wide key after that, and confirm
                // stretches to the right inset.
                left = paddingLeft + (sideMargin + specialWidth);
                if (col == 0) {
                    params.leftMargin = sideMargin;
                    params.width = specialKeyWidth;
                } else if (col == 1) {
                    params.leftMargin = (int) (left + 0.5f);
                    params.width = lastRowSpecialKeyWidth;
                } else if (col == 2) {
                    right = left + gapAfterSpecial;
                    params.leftMargin = (int) (right + 0.5f);
                    params.width = specialKeyWidth;
                } else if (col == 3){
                    right = left + gapAfterSpecial + specialWidth;
                    params.leftMargin = (int) (right + 0.5f);
                    params.width = (screenWidth - params.leftMargin - rightMargin);
                }
            }

            if (row == 3) {
                params.bottomMargin = bottomMargin;
            }
            params.height = keyHeight;
            keyView.setLayoutParams(params);
        }
    }

    /**
     * Creates one child view per Key in list order, so child index matches key index. Icon keys
     * become centred ImageViews; text keys become clickable, centred TextViews.
     */
    private void addKeys(ArrayList keys, ViewGroup parent) {
        for (int i = 0; i < keys.size(); i++) {
            Key key = (Key) keys.get(i);
            View keyView;

            if (key.isIcon) {
                keyView = new ImageView(getContext());
                ((ImageView) keyView).setImageDrawable(this.getContext().getResources().getDrawable(key.iconRes));
                ((ImageView) keyView).setScaleType(ScaleType.CENTER);
            } else {
                keyView = new TextView(getContext());
                ((TextView) keyView).setText(key.label);
                ((TextView) keyView).setTextSize(TypedValue.COMPLEX_UNIT_SP, keyTextSize);
                ((TextView) keyView).setTextColor(0xff333333);

                // Chosen by substring test: single digits and labels such as "123" occur in the
                // digit string and get digitTextSize, single letters get letterTextSize, and
                // labels like "600" or "ABC" keep keyTextSize.
                if (!StringUtils.isEmpty(key.label)) {
                    if ("0123456789".indexOf(key.label) >= 0) {
                        ((TextView) keyView).setTextSize(TypedValue.COMPLEX_UNIT_SP, digitTextSize);
                    } else if ("qwertyuiopasdfghjklzxcvbnm".indexOf(key.label) >= 0) {
                        ((TextView) keyView).setTextSize(TypedValue.COMPLEX_UNIT_SP, letterTextSize);
                    }
                }

                ((TextView) keyView).setClickable(true);
                ((TextView) keyView).setGravity(Gravity.CENTER);
            }

            // A Key's own background wins; 0 means the default key background.
            if (key.backgroundRes != 0) {
                keyView.setBackgroundDrawable(this.getContext().getResources().getDrawable(key.backgroundRes));
            } else {
                keyView.setBackgroundDrawable(this.getContext().getResources().getDrawable(keyBackground));
            }

            keyView.setOnLongClickListener(new KeyLongClickListener(this, key));
            keyView.setOnTouchListener(new KeyTouchListener(this, key));
            parent.addView(keyView);
        }
    }

    /**
     * Flips the letter keys' case: if the first key reads exactly lower-case q, all become upper
     * case, otherwise all become lower case. The shift key at index 19 is an ImageView and is
     * skipped by the instanceof test; nothing happens until the letter views exist.
     */
    static void toggleLetterCase(StockKeyboardView view) {
        // the first 27 children are the letter keys and the shift key
        if (view.alphabetBox.getChildCount() > 27) {
            boolean toUpper;
            if (StringUtils.equals("q", ((TextView) view.alphabetBox.getChildAt(0)).getText().toString())) {
                toUpper = true;
            } else {
                toUpper = false;
            }
            for (int i = 0; i < 27; i++) {
                View keyView = view.alphabetBox.getChildAt(i);
                if (keyView instanceof TextView) {
                    String text = ((TextView) keyView).getText().toString();
                    if (toUpper) {
                        ((TextView) keyView).setText(text.toUpperCase(Locale.getDefault()));
                    } else {
                        ((TextView) keyView).setText(text.toLowerCase(Locale.getDefault()));
                    }
                }
            }
            view.uppercase = toUpper;
        }
    }

    /**
     * Switches the EditText to plain text input, hides this view and opens the system keyboard;
     * this view's context must be an Activity for the cast.
     */
    void showSystemKeyboard() {
        if (editText != null) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            this.setVisibility(GONE);
            ExtViewUtil.openSoftInputWindow((Activity) this.getContext(), editText);
            systemInputShown = true;
        }
    }

    /**
     * Prefers the width captured in onMeasure over the device screen width.
     */
    private int getScreenWidth() {
        return screenWidthOverride > 0 ? screenWidthOverride : DeviceInfo.getInstance().getScreenWidth();
    }

    /**
     * Mirrors show(): closes the system keyboard in system-letter mode, otherwise hides this view.
     * setEditText must have been given a non-null EditText first, since its focus is cleared
     * unconditionally.
     */
    public void hide() {
        if (useSystemAlphabet && mode == 1) {
            systemInputShown = false;
            ExtViewUtil.closeSoftInputWindow((Activity)getContext());
        } else {
            setVisibility(GONE);
        }
        editText.clearFocus();
    }

    public boolean isCustomShow() {
        return getVisibility() == VISIBLE;
    }

    /**
     * True when either this view or the system keyboard it opened is showing.
     */
    public boolean isShow() {
        return isCustomShow() || systemInputShown;
    }

    public boolean isUseSystemAlphabet() {
        return useSystemAlphabet;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        uppercase = false;

        setClickable(true);
        sideMargin = DensityUtil.dip2px(getContext(), 4f);
        topMargin = DensityUtil.dip2px(getContext(), 2.67f);
        bottomMargin = DensityUtil.dip2px(getContext(), 2f);
        rightMargin = sideMargin;

        keyGap = DensityUtil.dip2px(getContext(), 2f);
        keyHeight = DensityUtil.dip2px(getContext(), 46.67f);
        digitBox = (ViewGroup) findViewById(R.id.digit_box);
        alphabetBox = (ViewGroup) findViewById(R.id.alphabet_box);
        keyTextSize = 17;
        digitTextSize = 21;
        letterTextSize = 18;
        keyBackground = R.drawable.stock_keyboard_default_key_bg;
        int darkKeyBackground = R.drawable.stock_keyboard_dark_key_bg;

        // Digit layout is five keys per row; index 14 is the confirm key, which onMeasure makes
        // two rows tall, so the last row holds only four keys (15–18) with column 4 left under
        // confirm. Plain keys use code 0 and send their label.
        digitKeys = new ArrayList();
        alphabetKeys = new ArrayList();

        // key codes: 100 done, 101 delete, 102 switch type, 103 confirm, 104 shift, 105 space
        digitKeys.add(new Key("600", 0, 0));
        digitKeys.add(new Key("1", 0, 0));
        digitKeys.add(new Key("2", 0, 0));
        digitKeys.add(new Key("3", 0, 0));
        digitKeys.add(new Key(R.drawable.keyboard_delete, 101, darkKeyBackground));
        digitKeys.add(new Key("601", 0, 0));
        digitKeys.add(new Key("4", 0, 0));
        digitKeys.add(new Key("5", 0, 0));
        digitKeys.add(new Key("6", 0, 0));
        digitKeys.add(new Key(R.drawable.keyboard_done, 100, darkKeyBackground));
        digitKeys.add(new Key("002", 0, 0));
        digitKeys.add(new Key("7", 0, 0));
        digitKeys.add(new Key("8", 0, 0));
        digitKeys.add(new Key("9", 0, 0));
        digitKeys.add(new Key("确定", 103, darkKeyBackground));
        digitKeys.add(new Key("ABC", 102, darkKeyBackground));
        digitKeys.add(new Key("300", 0, 0));
        digitKeys.add(new Key("0", 0, 0));
        digitKeys.add(new Key("000", 0, 0));

        // Builds letters in keyboard order, inserting shift before z and delete after m so the
        // list matches the index ranges layoutAlphabet expects.
        for (int i = 0; i < "qwertyuiopasdfghjklzxcvbnm".length(); i++) {
            char ch = "qwertyuiopasdfghjklzxcvbnm".charAt(i);
            Key key = new Key(String.valueOf(ch), 0, 0);
            if (ch == 'z') {
                alphabetKeys.add(new Key(R.drawable.keyboard_shift, 104, 0));
                alphabetKeys.add(key);
            } else if (ch == 'm') {
                alphabetKeys.add(key);
                alphabetKeys.add(new Key(R.drawable.keyboard_delete, 101, 0));
            } else {
                alphabetKeys.add(key);
            }
        }

        // Bottom row of the letter layout: switch to digits, space, done, confirm.
        alphabetKeys.add(new Key("123", 102, darkKeyBackground));
        alphabetKeys.add(new Key(R.drawable.keyboard_space, 105, 0));
        alphabetKeys.add(new Key(R.drawable.keyboard_done, 100, 0));
        alphabetKeys.add(new Key("确定", 103, darkKeyBackground));

        // Starts on digits when system letters are used or the cached type is "digit" or empty;
        // otherwise on letters.
        String mode = StockCacheHelper.getString("keyboad_type");

        if (useSystemAlphabet || StringUtils.equals(mode, "digit") || StringUtils.isEmpty(mode)) {
            setType(0);
        } else {
            setType(1);
        }
        // Created last; until then processKeyEvent drops every event.
        keyListener = new StockKeyboardKeyListener(this);
    }

    /**
     * Lays out keys for the current mode before measuring children, then fixes the height at four
     * key rows, three gaps and the top and bottom margins.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int screenW = MeasureSpec.getSize(widthMeasureSpec);

        // A width spec of size 0 gives no width, so the view is measured once to find one.
        if (screenW != 0) {
            screenWidthOverride = screenW;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            screenWidthOverride = getMeasuredWidth();
        }

        int height = topMargin + bottomMargin + keyHeight * 4 + keyGap * 3;
        if (mode == 0) {
            if (digitBox.getChildCount() != 0) {
                int screenWidth = getScreenWidth();
                // Column 0 is one unit wide, columns 1–3 are 1.347 units and column 4 takes the
                // rest. Example: width 1080, insets 8, gap 4 give 165.5px and 222.9px; column 4
                // starts at 858 and gets 1080 − 858 − 8 = 214px.
                float leftWidth = (screenWidth - sideMargin - rightMargin - keyGap * 4) / 6.332f;
                float specialWidth = leftWidth * 1.347f;
                int width = (int) (0.5f + leftWidth);
                int specialKeyWidth = (int) (0.5f + specialWidth);

                float paddingLeft = 0;
                for (int i = 0; i < digitKeys.size(); i++) {
                    Key key = (Key) digitKeys.get(i);
                    View keyView = digitBox.getChildAt(i);

                    // Five keys per row; the 19-key list leaves row 3 with columns 0–3 only.
                    int row = i / 5;
                    int col = i % 5;

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = topMargin + keyGap * row + keyHeight * row;

                    paddingLeft = keyGap*col;
                    if (col == 0) {
                        params.leftMargin = sideMargin;
                        params.width = width;
                    } else {
                        params.leftMargin = (int) (sideMargin + leftWidth + paddingLeft + (col - 1) * specialWidth + 0.5f);

                        if (col == 4) {
                            params.width = (screenWidth - params.leftMargin - rightMargin);
                        } else {
                            params.width = specialKeyWidth;
                        }
                    }

                    if (row == 3) {
                        params.bottomMargin = bottomMargin;
                    }

                    // Confirm spans rows 2 and 3, covering the gap between them.
                    if ("确定".equals(key.label)) {
                        params.height = keyHeight * 2 + keyGap;
                    } else {
                        params.height = keyHeight;
                    }
                    keyView.setLayoutParams(params);
                }
            }
        } else if (mode == 1) {
            if (alphabetBox.getChildCount() != 0) {
                layoutAlphabet();
            }
        }
        // Measures children with the new params, then overrides the height; width is the spec size
        // or, when that is 0, the measured width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(screenW != 0 ? screenW : getMeasuredWidth(), height);
    }

    /**
     * Only "onLongClick" and "onTouchUp" are forwarded; any other event string, or a null
     * keyListener, is ignored. Icon keys pass a null label.
     */
    protected void processKeyEvent(Key key, String event) {
        if (keyListener != null) {
            if (StringUtils.equals("onLongClick", event)) {
                keyListener.onKeyLongPress(key.code);
            } else if (StringUtils.equals("onTouchUp", event)) {
                keyListener.onKeyTouchUp(key.label, key.code);
            }
        }
    }

    public void setConfirmCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * In system-letter mode opens the system keyboard at once; otherwise sets TYPE_NULL, then on
     * API 11+ a text raw type and selectable text, or on older APIs a null raw type and
     * focusability. Exceptions from these calls are ignored, leaving TYPE_NULL in place.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
        if (this.editText != null) {
            if (useSystemAlphabet && mode == 1) {
                showSystemKeyboard();
            } else {
                this.editText.setInputType(InputType.TYPE_NULL);
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        this.editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
                        this.editText.setTextIsSelectable(true);
                    } else {
                        this.editText.setRawInputType(InputType.TYPE_NULL);
                        this.editText.setFocusable(true);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Creates a mode's key views only on first use, swaps box visibility and requests layout so
     * onMeasure places keys for the new mode. In system-letter mode 1 it only opens the system
     * keyboard and leaves both boxes as they are; other type values just store the mode.
     */
    public void setType(int type) {
        this.mode = type;
        if (type == 0) {
            if (digitBox.getChildCount() == 0) {
                addKeys(digitKeys, digitBox);
            }
            digitBox.setVisibility(VISIBLE);
            alphabetBox.setVisibility(GONE);
        } else if (type == 1) {
            if (!useSystemAlphabet) {
                if (alphabetBox.getChildCount() == 0) {
                    addKeys(alphabetKeys, alphabetBox);
                }
                digitBox.setVisibility(GONE);
                alphabetBox.setVisibility(VISIBLE);
                alphabetBox.invalidate();
            } else {
                showSystemKeyboard();
            }
        }
        invalidate();
        requestLayout();
    }

    public void setUseSystemAlphabet(boolean useSystemAlphabet) {
        this.useSystemAlphabet = useSystemAlphabet;
    }

    /**
     * Shows the system keyboard in system-letter mode, otherwise makes this view visible.
     */
    public void show() {
        if (useSystemAlphabet && mode == 1) {
            showSystemKeyboard();
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * One key: either an icon (iconRes) or a text label, plus an action code (0 for plain keys)
     * and a background resource, 0 meaning the default.
     */
    public class Key {
        public boolean isIcon;
        public String label;
        public int iconRes;
        public int code;
        public int backgroundRes;

        public Key(int iconRes, int code, int backgroundRes) {
            this.iconRes = iconRes;
            this.code = code;
            this.backgroundRes = backgroundRes;
            isIcon = true;
        }

        public Key(String label, int code, int backgroundRes) {
            this.label = label;
            this.code = code;
            this.backgroundRes = backgroundRes;
            isIcon = false;
        }
    }

    /**
     * Confirmation callback stored by setConfirmCallback.
     */
    public interface Callback {
        void onConfirm();
    }

    /**
     * Receives events from processKeyEvent: the code on long press, and the label and code on
     * touch up.
     */
    public interface KeyListener {

        void onKeyLongPress(int key);

        void onKeyTouchUp(String key, int code);
    }


}
