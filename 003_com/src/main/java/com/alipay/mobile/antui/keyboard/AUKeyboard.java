/*
 * Shows a custom keyboard for one AUSafeEditText in a PopupWindow at the bottom of the activity or
 * dialog, and writes each key press straight into the field's text. getInstance keeps one shared
 * instance bound to one field, and init inflates and sizes both key panels from screen metrics.
 * Key touches go through onTouch and onTouchDown into deleteKey or directShow, and a main-looper
 * Handler drives delete auto-repeat and hides the key bubble. While the popup shows, a
 * self-rescheduling runnable shifts the content up to keep the field visible; hiding undoes the
 * shift and destroy clears the shared instance.
 */
package com.alipay.mobile.antui.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.BaseKeyListener;
import android.text.method.KeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.mobile.antui.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * As a Handler.Callback it receives the delete-repeat and bubble-hide messages from the handler
 * built in init. As a View.OnTouchListener it receives the touches of every key view wired up in
 * initKeysView and initNumView.
 */
public class AUKeyboard implements Handler.Callback, View.OnTouchListener {
    /**
     * Message code for delete auto-repeat. While the delete key is held, each delivery removes one
     * character and posts the message again.
     */
    private static final int     MSG_DEL_INPUT       = 1;
    /**
     * Delay in ms from pressing delete to the first repeated deletion. The press itself already
     * deleted one character in onTouchDown.
     */
    private static final int     MSG_DEL_INPUT_DELAY = 200;
    /**
     * Delay in ms between later repeated deletions. At 200ms a held delete key removes about five
     * characters a second.
     */
    private static final int     MSG_DEL_INPUT_DELAY1 = 200;
    /**
     * Message code that hides the enlarged key bubble. It is sent MSG_SHOW_INPUT_DELAY ms after
     * every finger lift, and inputkeyShow cancels it when the next key is pressed, so fast typing
     * keeps the bubble up.
     */
    private static final int     MSG_SHOW_INPUT      = 4;
    private static final int     MSG_SHOW_INPUT_DELAY = 100;
    /**
     * Values compared with keyboardType. NUM_KEYBOARD selects the three-column number panel; any
     * other value shows the letter panel.
     */
    public static final int      QWER_KEYBOARD       = 1;
    public static final int      NUM_KEYBOARD        = 2;
    /**
     * Gap between keys in px, set to 4dp in initKeyboardView; at density 3 this is 12px.
     */
    private int                  keylayoutSpace      = 0;
    /**
     * key -> TextView
     */
    private TextView[]           tv_row1               = new TextView[10];
    /**
     * Array sizes must match the row layouts, because initKeysView stores children by index. Row 3
     * holds seven letters because its first and last children are the shift and delete keys.
     */
    private TextView[]           tv_row2               = new TextView[9];
    private TextView[]           tv_row3               = new TextView[7];
    private FrameLayout          ib_shift;
    private ImageButton          ib_del;
    private TextView             tv_ok;
    private TextView             tv_type;
    private TextView             tv_switch_qwer;


    /**
     * Number-panel rows of three keys each. Row 4 keeps only its middle key, because delete and
     * enter in that row are looked up by id.
     */
    private TextView []        tv_row1_num           = new TextView[3];
    private TextView[]           tv_row2_num           = new TextView[3];
    private TextView[]           tv_row3_num           = new TextView[3];
    private TextView[]           tv_row4_num           = new TextView[1];
    private ImageButton          ib_del_num;
    private TextView             tv_ok_num;
    private TextView             tv_switch_num;
    /**
     * Enlarged key preview, built once by getInputShowView and shown inside popupSingle.
     */
    private TextView             inputShowView;
    /**
     * 进行popuwindown定位
     */
    PopupWindow                  popupWindow;
    /**
     * 单独输入按键放大
     */
    private PopupWindow          popupSingle;
    /**
     * 最外层父容器
     */
    ViewGroup           parentView;
    /**
     * 当前输入框
     */
    AUSafeEditText               editText;
    /**
     * Bound to the main looper in init, after initKeyboardView. It is null before init and after
     * destroy, so every use checks for null first.
     */
    private Handler              handler;
    /**
     * Activity reached by unwrapping the field's context in findActivity. Its content view becomes
     * parentView.
     */
    Activity                     act;
    /**
     * x,y
     */
    private int[]                mActionDownLocation   = new int[2];
    /**
     * x,y
     */
    private int[]                mParentLocation       = new int[2];
    /**
     * 屏幕宽度
     */
    private int                  screen_width;
    /**
     * 屏幕密度
     */
    private double               screen_density;
    /**
     * 屏幕高度
     */
    private int                  screen_height;
    /**
     * 删除键按下
     */
    private boolean              deldown               = false;
    /**
     * 当前键盘类型
     */
    private Keyboard_Type        mKeyBoardType         = Keyboard_Type.abc;
    /**
     * 大小写状态
     */
    private Keyboard_Shift_State mShiftState           = Keyboard_Shift_State.Shift_up;
    public static KeyboardBehavor kb;
    /**
     * ok按钮回调
     */
    AUKeyboard.OnOkClickedListener           mOnOkClickedListener;
    /**
     * 键盘弹窗高度
     */
    private int                  popupHeight;
    /***********************设置父视图偏移***************************/
    /**
     * 父视图需要偏移的距离
     */
    int parentViewOffset = 0;
    /**
     * Shift in px currently applied as a negative top margin on the content's first child.
     * keyboardPopupShow also uses it as the popup's y offset, and hideSafeKeyboard resets it to 0.
     */
    int parentViewOffsetLastSetted = 0;
    /**
     * Keyboard container inflated once and reused as popupWindow's content until destroy clears
     * it.
     */
    private FrameLayout          rootView;
    private TextView             keyOnclick;
    /**
     * Layout listener added to editText while the popup shows outside a dialog.
     * removeParentOffsetCallback removes it and sets it to null.
     */
    private View.OnLayoutChangeListener layoutLis;
    /** 面板 */
    private ViewGroup qwerPanel;
    /**
     * The letter and number panels; initKeyboardView shows exactly one of them according to
     * keyboardType.
     */
    private ViewGroup numPanel;
    /**
     * 调整标记
     */
    private AtomicBoolean        isParentOffsetSetted  = new AtomicBoolean(false);
    /**
     * 对话框调整后的高度
     */
    private int                  dialogViewHeight      = 0;
    /**
     * True once the dialog window has been enlarged. It makes preWlp and dialogViewHeight be
     * captured only on the first show, until hideSafeKeyboard clears it.
     */
    private AtomicBoolean        isDialogOffsetSetted  = new AtomicBoolean(false);
    /**
     * Copy of the dialog window attributes taken before the first enlargement; hideSafeKeyboard
     * writes it back.
     */
    private WindowManager.LayoutParams preWlp;
    /**
     * Set true inside the posted show runnable and false when hiding. The offset runnable stops
     * rescheduling once this is false.
     */
    AtomicBoolean isShowing = new AtomicBoolean(false);
    /**
     * 是否正在使用系统默认键盘
     */
    AtomicBoolean isUseDefaultKeyboard = new AtomicBoolean(false);
    /**
     * 默认键盘的KeyListener
     */
    private KeyListener defaulftKeyListener   = null;
    // 表示键盘的类型
    private int                  keyboardType = QWER_KEYBOARD;
    /**
     * Keeps parentOffsetCheck from starting a second offset loop. Only removeParentOffsetCallback
     * clears it.
     */
    boolean posted = false;
    /**
     * Multiplied by 100 to get the next delay in ms. Each run increments it first, so the gaps
     * grow 100, 300, 400, 500 ms and so on.
     */
    int parentViewOffsetCheckTime = 1; //单位（100ms）
    private static AUKeyboard instance = null;
    long lastLayoutChangeTime = 0;
    /**
     * The latest scheduled offset runnable, kept so removeParentOffsetCallback can cancel it.
     */
    Runnable parentViewOffsetCheckRunnable = null;
    //是否使用安全键盘
    private boolean              isUseSafeKeyboard     = false;
    /**
     * abc shows letters; num shows digits and symbols on the same letter-panel keys.
     */
    public static enum Keyboard_Type {
        abc, num
    }
    /**
     * On letters, Shift_down selects the upper-case arrays. On symbols, it selects the second
     * symbol page.
     */
    public static enum Keyboard_Shift_State {
        Shift_up, Shift_down
    }
    /**
     * Called when the enter key is pressed, or when the system IME reports a done-type action.
     */
    public static interface OnOkClickedListener {
        void onOkClicked();
    }
    /**
     * Asked on each show; its answer overrides isOnShowEnableOk for the OK key state.
     */
    public static interface OkButtonIsShowCallback {
        boolean isEnableOkButton();
    }
    /**
     * 调整系统键盘
     */
    final void closeDefaltKeyboard() {
        // Needs the activity for the input manager service and parentView for the window token.
        if (act == null || parentView == null) {
            return;
        }
        // Cleared before hiding, so the next hideKeyboard(boolean) takes the popup path.
        isUseDefaultKeyboard.set(false);
        log("hide system called");
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_IMPLICIT_ONLY hides the IME only if it was opened implicitly. When that returns
            // false, HIDE_NOT_ALWAYS is tried, which hides it unless it was forced open.
            if (!imm.hideSoftInputFromWindow(parentView.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY)) {
                log("hide first time fail");
                imm.hideSoftInputFromWindow(parentView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                log("hide second try");
            }
        }
    }
    /**
     * 计算计算高度
     */
    private int computePopupHeight() {
        /**
         * 用于手动进行计算
         */
        int h = android.view.View.MeasureSpec.makeMeasureSpec(screen_height, android.view.View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs let the panel report its natural height; the screen sizes are passed
        // only as hints.
        int w = android.view.View.MeasureSpec.makeMeasureSpec(screen_width, android.view.View.MeasureSpec.UNSPECIFIED);
        rootView.measure(w, h);
        int height = 0;
        // Only the panel that is currently shown is measured, and its height becomes the popup
        // height.
        if (NUM_KEYBOARD == getKeyboardType()) {
            rootView.findViewById(R.id.ll_key_area_num).measure(w, h);
            height = rootView.findViewById(R.id.ll_key_area_num).getMeasuredHeight();
        } else {
            rootView.findViewById(R.id.ll_key_area).measure(w, h);
            height = rootView.findViewById(R.id.ll_key_area).getMeasuredHeight();
        }
        return height;
    }
    /** 删除数据*/
    private void deleteKey(int mCursorPosition) {
        // Returns without changes when there is no field or no text.
        if (editText == null || editText.getSafeText() == null // 特殊处理空指针情况
            || editText.getTextSize() <= 0) {
            return;
        }
        int cursor = mCursorPosition;
        String txt = editText.getSafeText().toString();
        // With the cursor at 0 there is no character before it, so nothing is deleted.
        if (txt != null && txt.length() > 0 && cursor > 0) {
            // Drops the character left of the cursor: "abc" with cursor 2 becomes "a" + "c" =
            // "ac", and the cursor moves to 1. The whole text is replaced through setText.
            txt = txt.substring(0, cursor - 1) + txt.substring(cursor);
            editText.setText(txt);
            setSelection(editText, cursor - 1);
        }
    }
    /** 非密码输入框直接显示在输入框中 */
    private void directShow(String txt, int mCursorPosition) {
        if (editText == null) {
            return;
        } else if (editText.getSafeText() != null) {
            String en = editText.getSafeText().toString();
            // getSelectionStart can return -1 when there is no cursor. That case goes to the else
            // branch, which replaces the entire text.
            if (en != null && mCursorPosition >= 0) {
                // Inserts at the cursor: "ac" with cursor 1 and "b" gives "abc", with the cursor
                // moved to 1 + 1 = 2.
                en = en.substring(0, mCursorPosition) + txt + en.substring(mCursorPosition);
                editText.setText(en);
                setSelection(editText, mCursorPosition + txt.length());
            } else {
                // setSelection with -1 falls outside the range, so the cursor goes to the end of
                // the text.
                editText.setText(txt);
                setSelection(editText, -1);
            }
        } else {
            editText.setText(txt);
            setSelection(editText, -1);
        }
    }
    /**
     * Only getInstance constructs this class. isUseSafeKeyboard() returns false, so init returns
     * early and showKeyboard takes the system IME branch.
     */
    private AUKeyboard() {
        isUseSafeKeyboard = isUseSafeKeyboard();
    }

    /**
     * Blocks clicks and greys the key. The text colour changes only while an activity is attached.
     */
    private void disableTextView(TextView tv) {
        if (tv != null) {
            tv.setClickable(false);
            tv.setEnabled(false);
            if (act != null) {
                tv.setTextColor(Color.GRAY);
            }
        }
    }
    /**
     * Re-enables the key and takes its text colour from the activity resources, so the colour is
     * set only while an activity is attached.
     */
    private void enalbeTextView(TextView tv) {
        if (tv != null) {
            tv.setClickable(true);
            tv.setEnabled(true);
            if (act != null) {
                tv.setTextColor(act.getResources().getColor(R.color.AU_COLOR_UNIVERSAL_BG));
            }
        }
    }
    /**
     * 获取点击显示的textView
     */
    private TextView getInputShowView(Context context) {
        // Cached: the view is built once per instance and rebuilt only after destroy clears it.
        if (inputShowView != null) {
            return inputShowView;
        }
        inputShowView = new TextView(context);
        // Bubble size is 65x78dp; at density 3 that is 195x234px. The next two lines assign the
        // same width and height again.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams((int) (65 * screen_density), (int) (78 * screen_density));
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.height = (int) (78 * screen_density);
        lp.width = (int) (65 * screen_density);
        inputShowView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
        inputShowView.setLayoutParams(lp);
        inputShowView.setTextColor(Color.WHITE);
        inputShowView.setBackgroundResource(R.drawable.keyborad_show);
        inputShowView.setGravity(Gravity.CENTER);
        inputShowView.setVisibility(View.GONE);
        return inputShowView;
    }

    /**
     * Returns the one shared keyboard. Asking for a different field hides and destroys the current
     * one and builds a new one. init runs whenever no field is bound, which also covers a freshly
     * created or destroyed instance.
     */
    public static AUKeyboard getInstance(AUSafeEditText editText) {
        synchronized (AUKeyboard.class) {
            if (instance == null) {
                synchronized (AUKeyboard.class) {
                    if (instance == null) {
                        instance = new AUKeyboard();
                    }
                }
            } else {
                // hideKeyboard(false) ends in destroy, which already clears the static instance.
                // The recursive call re-enters the same monitor, which Java allows, and creates a
                // fresh object.
                if (instance.editText != null && !instance.editText.equals(editText)) {
                    instance.hideKeyboard(false);

                    instance = null;

                    instance = getInstance(editText);
                }
            }
            //重新初始化
            if (instance.editText == null) {
                // init returns early while the custom keyboard is off, leaving editText null, so
                // init runs again on every getInstance call.
                instance.init(editText);
            }
            return instance;
        }
    }
    /**
     * 隐藏安全键盘，传统键盘
     */
    private void hideSafeKeyboard() {
        // Stops the offset loop and the layout listener before the visibility check, so they are
        // cleared even when no popup is showing.
        removeParentOffsetCallback();
        // If nothing is showing, the method returns before the key listener, margins or dialog
        // attributes are restored.
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        isShowing.set(false);
        //隐藏安全键盘
        if (popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
                new StringBuilder("popupWindow dissmiss err:").append(e.getMessage());
            }
        }
        if (popupSingle != null && popupSingle.isShowing()) {
            try {
                popupSingle.dismiss();
            } catch (Exception e) {
                new StringBuilder("popupSingle dissmiss err:").append(e.getMessage());
            }
        }
        if (editText != null) {
            // Restores the key listener saved in init, so typing from a system IME reaches the
            // field again.
            editText.setKeyListener(defaulftKeyListener);
        }
        if (editText != null && editText.getDialog() != null) {
            android.view.Window window = editText.getDialog().getWindow();
            // Puts back the dialog attributes copied in safeShowKeyboard and allows a fresh copy
            // on the next show.
            window.setAttributes(preWlp);
            isDialogOffsetSetted.set(false);
            dialogViewHeight = 0;
        } else {
            log("no dialog hide");
            log("this.parentViewOffset " + parentViewOffset);
            // Undoes the negative top margin that the offset runnable put on the content's first
            // child.
            if (parentViewOffsetLastSetted > 0 && parentView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) parentView.getChildAt(0).getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                parentView.getChildAt(0).setLayoutParams(params);
            }
        }
        // Offset state returns to zero, so the next show starts unshifted.
        parentViewOffset = 0;
        parentViewOffsetLastSetted = 0;
        isParentOffsetSetted.set(false);
    }
    /**
     * 监听系统键盘，默认键盘
     */
    private void initEditorActionListener() {
        // isProcessDefaultKeyboardActionDone returns true only when mOnOkClickedListener is set,
        // so the listener is non-null whenever it is called here.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (isProcessDefaultKeyboardActionDone(actionId, event)) {
                    mOnOkClickedListener.onOkClicked();
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * 初始化键盘布局
     */
    private void initKeyboardView() {
        LayoutInflater layoutInflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Density converts every dp value below to px; heightPixels and widthPixels are the
        // current window metrics.
        screen_density = act.getResources().getDisplayMetrics().density;
        screen_height = act.getResources().getDisplayMetrics().heightPixels;
        screen_width = act.getResources().getDisplayMetrics().widthPixels;
        // Swaps the values so screen_width is the shorter side, and keys are sized for portrait
        // width even in landscape.
        if (screen_width > screen_height) {
            int tmp = screen_height;
            screen_height = screen_width;
            screen_width = tmp;
        }
        keylayoutSpace=(int) (4*screen_density);
        // The layout is inflated once and reused on later init calls until destroy nulls rootView.
        if (rootView == null) {
            View rootParentView = layoutInflater.inflate(R.layout.au_keyboard, null);
            rootView = (FrameLayout) rootParentView.findViewById(R.id.keyboard);
        }
        inputShowView = getInputShowView(act);
        qwerPanel = (ViewGroup) rootView.findViewById(R.id.ll_key_area);
        numPanel = (ViewGroup) rootView.findViewById(R.id.ll_key_area_num);
        // Key sizes are set before the panel is chosen and measured, because computePopupHeight
        // reads the resulting layout params.
        initKeysView();
        initNumView();
        setKeyboardType(editText.getSafeKeyboardInputType());
        //数字键盘
        if (NUM_KEYBOARD == getKeyboardType()) {
            // 只显示数字相关的键盘
            qwerPanel.setVisibility(View.GONE);
            numPanel.setVisibility(View.VISIBLE);
        } else{
            qwerPanel.setVisibility(View.VISIBLE);
            numPanel.setVisibility(View.GONE);
        }
        // Measured after the visibility switch so the height is that of the visible panel. The
        // popup is built with it, and setParentViewOffset depends on popupHeight, so this order is
        // required.
        popupHeight = computePopupHeight();
        setKeyboardScreenLsocation(popupHeight);
        setParentViewOffset();
    }
    /**
     * Gives every key an explicit px width and height with weight 0, so the layout uses these
     * values instead of sharing space, and registers this object as the touch listener.
     */
    private void initKeysView() {
        int row1 = 10;
        int row3 = 7;
        int keySpace = 0;
        // 1. 获取10个按键的大小， 单位px
        // 宽度 = (总宽度screen_width - 左右边距2*(5.33dp->screen_density)
        // - 中间间距9*(4dp->screen_density) ) / 10
        // 高度 = 1.6 * 宽度
        int keySize = 0;
        int keyHeight = 0;
        keySpace = keylayoutSpace;
        double leftSpace = 5.33 * screen_density;
        // The difference is cast to int before the integer division. With width 1080 and density
        // 3: leftSpace = 15.99, so (int)(1080 - 31.98 - 9 * 12) = 940, and 940 / 10 = 94px.
        keySize = (int) (screen_width - leftSpace * 2 - (row1 - 1) * keySpace) / row1;
        // Keys are 1.6 times as tall as wide: 94 * 1.6 = 150.4, truncated to 150.
        keyHeight = (int) (keySize * 1.6);
        // 2. 适应复写布局
        // 2.1 第一排
        LinearLayout row1Linear = (LinearLayout) rootView.findViewById(R.id.row1_frame);
        int tvChildCount = row1Linear.getChildCount();
        // 第一个按键
        for (int index = 0; index < tvChildCount; index++) {
            tv_row1[index] = (TextView) row1Linear.getChildAt(index);
            tv_row1[index].setOnTouchListener(this);
            tv_row1[index].setClickable(true);
            tv_row1[index].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            // 边框
            LinearLayout.LayoutParams tvLayoutParams = (LinearLayout.LayoutParams) tv_row1[index].getLayoutParams();
            tvLayoutParams.width = keySize;
            tvLayoutParams.height = keyHeight;
            tvLayoutParams.weight = 0;
            // Only the first key has no left margin, so ten keys and nine gaps fill the row.
            if (index != 0) { // 不是第一个需要留出按键的间距
                tvLayoutParams.setMargins(keySpace, 0, 0, 0);
            }
        }
        // 2.2 第二排
        // padding
        LinearLayout row2Linear = (LinearLayout) rootView.findViewById(R.id.row2_frame);
        LinearLayout.LayoutParams tvLayoutParams = (LinearLayout.LayoutParams) row2Linear.getLayoutParams();
        // Row 2 sits 8dp below row 1; at density 3 that is 24px.
        int row2Padding = (int) (8 * screen_density); // 表示第一个按键距离边距的
        // 距离
        tvLayoutParams.setMargins(0, row2Padding, 0, 0);
        tvChildCount = row2Linear.getChildCount();
        // 第一个按键
        for (int index = 0; index < tvChildCount; index++) {
            tv_row2[index] = (TextView) row2Linear.getChildAt(index);
            tv_row2[index].setOnTouchListener(this);
            tv_row2[index].setClickable(true);
            tv_row2[index].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            // 边框
            LinearLayout.LayoutParams tvLayoutParams1 = (LinearLayout.LayoutParams) tv_row2[index].getLayoutParams();
            tvLayoutParams1.width = keySize;
            tvLayoutParams1.height = keyHeight;
            tvLayoutParams1.weight = 0;
            if (index != 0) { // 不是第一个需要留出按键的间距
                tvLayoutParams1.setMargins(keySpace, 0, 0, 0);
            }
        }
        // 2.3 第三排
        LinearLayout row3Linear = (LinearLayout) rootView.findViewById(R.id.row3_frame);
        // a.输入/小写 ABC按键b 2-8个按键c 123的退格键
        int shiftKeyWidth = keySize + (int) Math.ceil((double) keySize / 2);
        ib_shift = (FrameLayout) rootView.findViewById(R.id.key_ABC);
        ib_del = (ImageButton) rootView.findViewById(R.id.key_del1);
        ib_shift.setClickable(true);
        ib_del.setClickable(true);
        // 第1个按键ABC 与第2个按键的距离为按键的大小加上按键大小的(1/2)
        LinearLayout.LayoutParams tvLayoutParams3 = (LinearLayout.LayoutParams) ib_shift.getLayoutParams();
        // Shift is one and a half keys wide, rounded up: 94 + ceil(47.0) = 141. For a 95px key it
        // would be 95 + 48 = 143.
        tvLayoutParams3.width = shiftKeyWidth;
        tvLayoutParams3.height = keyHeight;
        tvLayoutParams3.weight = 0;
        // 退格键
        LinearLayout.LayoutParams tvLayoutParams4 = (LinearLayout.LayoutParams) ib_del.getLayoutParams();
        // Delete takes the remaining width after the side padding, eight gaps, seven letters and
        // shift: (int)(1080 - 31.98 - 96 - 658 - 141) = 153px.
        int INDEX_DEL_KEY = (int) (screen_width - leftSpace * 2 - 8 * keySpace - keySize * row3 - shiftKeyWidth);
        tvLayoutParams4.width = INDEX_DEL_KEY;
        tvLayoutParams4.height = keyHeight;
        tvLayoutParams4.gravity = Gravity.RIGHT;
        tvLayoutParams4.weight = 0;
        tvChildCount = row3Linear.getChildCount();
        // 第2-8个按键
        for (int index = 1; index < tvChildCount - 1; index++) {
            // The loop skips the first child (shift) and the last (delete), so child index 1 maps
            // to tv_row3[0].
            tv_row3[index - 1] = (TextView) row3Linear.getChildAt(index);
            tv_row3[index - 1].setOnTouchListener(this);
            tv_row3[index - 1].setClickable(true);
            tv_row3[index - 1].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            // 边框
            LinearLayout.LayoutParams tvLayoutParams2 = (LinearLayout.LayoutParams) tv_row3[index - 1].getLayoutParams();
            tvLayoutParams2.width = keySize;
            tvLayoutParams2.height = keyHeight;
            tvLayoutParams2.weight = 0;
            // The last letter also gets a right margin, which leaves one gap before the delete
            // key.
            if (index == tvChildCount - 2) {
                tvLayoutParams2.setMargins(keySpace, 0, keySpace, 0);
            } else {
                tvLayoutParams2.setMargins(keySpace, 0, 0, 0);
            }
        }
        // 2.4 第四排
        LinearLayout row4Linear = (LinearLayout) rootView.findViewById(R.id.key_bottom);
        tvChildCount = row4Linear.getChildCount();
        // 第一个按键
        for (int index = 0; index < tvChildCount; index++) {
            // nodeIndex restarts at 0 on each pass and grows with each test, so the chain compares
            // index with 0, 1, 2, 3 and 4 in turn. Children past the fifth only receive the touch
            // listener.
            int nodeIndex = 0;
            View view = row4Linear.getChildAt(index);
            view.setOnTouchListener(this);
            view.setClickable(true);
            if (index == nodeIndex++) {
                LinearLayout.LayoutParams tvLayoutParams1 = (LinearLayout.LayoutParams) view.getLayoutParams();
                tvLayoutParams1.width = shiftKeyWidth; // ---------------第1个按键----------------
                tvLayoutParams1.height = keyHeight;
                tvLayoutParams1.weight = 0;
            } else if (index == nodeIndex++) {
                LinearLayout.LayoutParams tvLayoutParams1 = (LinearLayout.LayoutParams) view.getLayoutParams();
                tvLayoutParams1.width = keySize; // ---------------第二个按键------------------
                tvLayoutParams1.height = keyHeight;
                tvLayoutParams1.weight = 0;
                tvLayoutParams1.setMargins(keySpace, 0, 0, 0);
            } else if (index == nodeIndex++) {
                LinearLayout.LayoutParams tvLayoutParams1 = (LinearLayout.LayoutParams) view.getLayoutParams();
                // The third key spans four keys and the three gaps between them: (12 + 94) * 4 -
                // 12 = 412px.
                tvLayoutParams1.width = (keySpace + keySize) * 4 - keySpace; // ---------------第三个按键---------------
                tvLayoutParams1.height = keyHeight;
                tvLayoutParams1.weight = 0;
                tvLayoutParams1.setMargins(keySpace, 0, 0, 0);
            } else if (index == nodeIndex++) {
                LinearLayout.LayoutParams tvLayoutParams1 = (LinearLayout.LayoutParams) view.getLayoutParams();
                tvLayoutParams1.width = keySize; // ---------------第四个按键----------------
                tvLayoutParams1.height = keyHeight;
                tvLayoutParams1.weight = 0;
                tvLayoutParams1.gravity = Gravity.TOP | Gravity.LEFT;
                tvLayoutParams1.setMargins(keySpace, 0, 0, 0);

            } else if (index == nodeIndex) {
                LinearLayout.LayoutParams tvLayoutParams1 = (LinearLayout.LayoutParams) view.getLayoutParams();
                // The fifth key spans a gap, one key and the delete width: 12 + 94 + 153 = 259px,
                // so its right edge lines up with the delete key above it.
                tvLayoutParams1.width = keySpace + keySize + INDEX_DEL_KEY; // ---------------第五个按键---------------
                tvLayoutParams1.height = keyHeight;
                tvLayoutParams1.weight = 0;
                tvLayoutParams1.gravity = Gravity.RIGHT;

            }
        }
        // 第二个按键设置123
        tv_type = (TextView) row4Linear.findViewById(R.id.key_123);
        tv_type.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // 第五个按键设置确认
        tv_ok = (TextView) row4Linear.findViewById(R.id.key_enter);
        tv_ok.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // 为ABC按键/123的退格按键绑定事件
        ib_shift.setOnTouchListener(this);
        ib_del.setOnTouchListener(this);
        // 为切换系统键盘的按键绑定事件
        tv_switch_qwer = (TextView) rootView.findViewById(R.id.key_switch1);
        tv_switch_qwer.setOnTouchListener(this);
    }
    private void initNumView() {
        int row1_num = 3;
        int keySpace = 0;
        // 1. 获取按键的大小， 单位px
        int keySize = 0;
        int keyHeight = 0;
        keySpace = keylayoutSpace;
        // Three columns with four gaps reserved: (1080 - 4 * 12) / 3 = 344px at density 3. Only
        // three left margins are applied, so 1032 + 36 = 1068px are used.
        keySize = (screen_width - keySpace * 4) / row1_num;
        // Number keys are short: 344 * 0.4 = 137.6, truncated to 137px.
        keyHeight = (int) (keySize * 0.4);
        // 2. 适应复写布局
        // 2.1 第一排
        LinearLayout row1Linear = (LinearLayout) rootView.findViewById(R.id.row1_frame_num);
        LinearLayout.LayoutParams tvLayoutParams = (LinearLayout.LayoutParams) row1Linear.getLayoutParams();
        // Each number row gets a 2dp top margin; at density 3 that is 6px.
        int row1Padding = (int) (2 * screen_density); // 表示第一个按键距离边距的距离
        tvLayoutParams.setMargins(0, row1Padding, 0, 0);
        int tvChildCount = row1Linear.getChildCount();
        // 第一个按键
        for (int index = 0; index < tvChildCount; index++) {
            tv_row1_num[index] = (TextView) row1Linear.getChildAt(index);
            tv_row1_num[index].setOnTouchListener(this);
            tv_row1_num[index].setClickable(true);
            tv_row1_num[index].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            // 边框
            tvLayoutParams = (LinearLayout.LayoutParams) tv_row1_num[index].getLayoutParams();
            tvLayoutParams.width = keySize;
            tvLayoutParams.height = keyHeight;
            tvLayoutParams.weight = 0;
            tvLayoutParams.setMargins(keySpace, 0, 0, 0);
        }
        // 2.2 第二排
        // padding
        LinearLayout row2Linear = (LinearLayout) rootView.findViewById(R.id.row2_frame_num);
        tvLayoutParams = (LinearLayout.LayoutParams) row2Linear.getLayoutParams();
        int row2Padding = (int) (2 * screen_density); // 表示第一个按键距离边距的距离
        tvLayoutParams.setMargins(0, row2Padding, 0, 0);
        tvChildCount = row2Linear.getChildCount();
        // 第一个按键
        for (int index = 0; index < tvChildCount; index++) {
            tv_row2_num[index] = (TextView) row2Linear.getChildAt(index);
            tv_row2_num[index].setOnTouchListener(this);
            tv_row2_num[index].setClickable(true);
            tv_row2_num[index].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            // 边框
            tvLayoutParams = (LinearLayout.LayoutParams) tv_row2_num[index].getLayoutParams();
            tvLayoutParams.width = keySize;
            tvLayoutParams.height = keyHeight;
            tvLayoutParams.weight = 0;
            tvLayoutParams.setMargins(keySpace, 0, 0, 0);
        }

        // 2.3 第三排
        LinearLayout row3Linear = (LinearLayout) rootView.findViewById(R.id.row3_frame_num);
        tvLayoutParams = (LinearLayout.LayoutParams) row3Linear.getLayoutParams();
        int row3Padding = (int) (2 * screen_density); // 表示第一个按键距离边距的距离
        tvLayoutParams.setMargins(0, row3Padding, 0, 0);
        tvChildCount = row3Linear.getChildCount();
        // 第一个按键
        for (int index = 0; index < tvChildCount; index++) {
            tv_row3_num[index] = (TextView) row3Linear.getChildAt(index);
            tv_row3_num[index].setOnTouchListener(this);
            tv_row3_num[index].setClickable(true);
            tv_row3_num[index].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            // 边框
            tvLayoutParams = (LinearLayout.LayoutParams) tv_row3_num[index].getLayoutParams();
            tvLayoutParams.width = keySize;
            tvLayoutParams.height = keyHeight;
            tvLayoutParams.weight = 0;
            tvLayoutParams.setMargins(keySpace, 0, 0, 0);
        }

        // 2.4 第四排
        LinearLayout row4Linear = (LinearLayout) rootView.findViewById(R.id.row4_frame_num);
        tvLayoutParams = (LinearLayout.LayoutParams) row4Linear.getLayoutParams();
        int row4Padding = (int) (2 * screen_density); // 表示第一个按键距离边距的距离
        tvLayoutParams.setMargins(0, row4Padding, 0, 0);
        // 第一个按键为删除按键del1
        ib_del_num = (ImageButton) rootView.findViewById(R.id.key_num_del1);
        ib_del_num.setClickable(true);
        ib_del_num.setOnTouchListener(this);
        // 第一个按键与边框的距离为keySpace
        tvLayoutParams = (LinearLayout.LayoutParams) ib_del_num.getLayoutParams();
        tvLayoutParams.width = keySize;
        tvLayoutParams.height = keyHeight;
        tvLayoutParams.weight = 0;
        tvLayoutParams.setMargins(keySpace, 0, 0, 0);
        tvChildCount = row4Linear.getChildCount();

        // 中间的 button
        for (int index = 1; index < tvChildCount - 1; index++) {
            // Only the middle children are covered here, because the first child is the delete key
            // and the last is enter, both set up by id.
            tv_row4_num[index - 1] = (TextView) row4Linear.getChildAt(index);
            tv_row4_num[index - 1].setOnTouchListener(this);
            tv_row4_num[index - 1].setClickable(true);
            tv_row4_num[index - 1].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            // 边框
            tvLayoutParams = (LinearLayout.LayoutParams) tv_row4_num[index - 1].getLayoutParams();
            tvLayoutParams.width = keySize;
            tvLayoutParams.height = keyHeight;
            tvLayoutParams.weight = 0;
            tvLayoutParams.setMargins(keySpace, 0, 0, 0);
        }
        // 确认按键
        tv_ok_num = (TextView) row4Linear.findViewById(R.id.key_num_enter);
        tv_ok_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        tv_ok_num.setClickable(true);
        tv_ok_num.setOnTouchListener(this);
        tvLayoutParams = (LinearLayout.LayoutParams) tv_ok_num.getLayoutParams();
        tvLayoutParams.width = keySize;
        tvLayoutParams.height = keyHeight;
        tvLayoutParams.weight = 0;
        tvLayoutParams.setMargins(keySpace, 0, 0, 0);
        // 为切换系统键盘的按键绑定事件
        tv_switch_num = (TextView) rootView.findViewById(R.id.key_switch2);
        tv_switch_num.setOnTouchListener(this);
    }
    /**
     * 更新修复父视图滚动
     */
    private Runnable initParentViewOffsetCheckRunnable() {
        // Each run recomputes the wanted shift, applies the largest shift so far, and schedules a
        // new copy of itself with a growing delay. It ends, resetting the delay counter, only when
        // isShowing is false.
        return new Runnable() {
            @Override
            public void run() {
                if (!isShowing.get()) {
                    parentViewOffsetCheckTime = 1;
                    return;
                }
                // Reads the field's current position on screen, so a field that moved after layout
                // changes still gets a matching shift.
                setParentViewOffset();
                // The applied shift only grows. A new offset is used only if it is positive and
                // larger than the last one applied. Otherwise the offset drops to 0 and the last
                // applied shift is kept.
                if (parentViewOffset > 0 && parentViewOffset > parentViewOffsetLastSetted) {
                    parentViewOffsetLastSetted = parentViewOffset;
                } else {
                    parentViewOffset = 0;
                }
                if (parentViewOffsetLastSetted > 0) {
                    if (parentView != null && parentView.getChildAt(0) != null && parentView.getChildAt(0).getLayoutParams() != null) {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) parentView.getChildAt(0).getLayoutParams();
                        // The negative top margin moves the content up, and the equal bottom
                        // margin keeps its height. A 460px shift gives margins (0, -460, 0, 460).
                        params.setMargins(0, -parentViewOffsetLastSetted, 0, parentViewOffsetLastSetted);
                        parentView.getChildAt(0).setLayoutParams(params);
                    }

                }
                parentViewOffsetCheckTime++;
                // A fresh runnable is stored each time, so removeParentOffsetCallback always
                // cancels the pending one.
                parentViewOffsetCheckRunnable = initParentViewOffsetCheckRunnable();
                if (handler != null) {
                    handler.postDelayed(parentViewOffsetCheckRunnable, parentViewOffsetCheckTime * 100);
                }
            }
        };
    }

    /**
     * 将输入的键值显示在指定View的正上方
     */
    private void inputkeyShow(String txt, View keyView, int[] mActionDownLocation) {
        // Places the enlarged bubble over the pressed key and shows it in popupSingle. Any earlier
        // bubble is replaced.
        int[] keyViewLocation = new int[2];
        keyView.getLocationOnScreen(keyViewLocation);
        rootView.getLocationOnScreen(mParentLocation);
        ViewGroup.LayoutParams lp = inputShowView.getLayoutParams();
        // Centres the bubble on the key using the width of a first-row key. A 94px key and a 195px
        // bubble give (94 - 195) / 2 = -50, so x = keyX - 50.
        int x = keyViewLocation[0] + (tv_row1[0].getWidth() - lp.width) / 2;
        if (NUM_KEYBOARD == getKeyboardType()) {
            x = keyViewLocation[0] + (tv_row1_num[0].getWidth() - lp.width) / 2;
        }
        int y = 0;
        int xoff = 0;
        xoff = (int) (2 * screen_density);
        y = screen_height;
        // 限制在键盘范围内
        if (x <= 0) {
            // Clamps x to the left edge. The right limit on the next lines uses 62.6dp rather than
            // the bubble's own width.
            x = 0;
        }
        if (x >= rootView.getWidth() - (int) (screen_density * 62.6)) {
            x = rootView.getWidth() - (int) (screen_density * 62.6) - 1;
        }

        inputShowView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
        inputShowView.setText(txt);
        // Cancels a pending hide from the previous key lift, so the new bubble is not dismissed at
        // once.
        handler.removeMessages(MSG_SHOW_INPUT);
        inputShowView.setVisibility(View.VISIBLE);
        // The popup is created once at the bubble size. If it is already showing, it is dismissed
        // and shown again at the new position.
        if (popupSingle == null) {
            popupSingle = new PopupWindow(inputShowView, lp.width, lp.height);
            popupSingle.setOutsideTouchable(true);
            popupSingle.setClippingEnabled(true);
        } else if (popupSingle.isShowing()) {
            try {
                popupSingle.dismiss();
            } catch (Exception e) {
                new StringBuilder("popupSingle dissmiss err:").append(e.getMessage());
            }
        }
        // With Gravity.BOTTOM, y counts up from the bottom of the screen. Screen height 1920, key
        // top 1500 and density 3 give 1920 - 6 - 1500 = 414.
        popupSingle.showAtLocation(parentView, Gravity.BOTTOM | Gravity.LEFT, x, (y - xoff - keyViewLocation[1]));
    }
    /**
     * 处理默认键盘
     */
    final boolean isProcessDefaultKeyboardActionDone(int actionId, KeyEvent keyEvent) {
        // Returns true only when an OK listener is set. In that case ENTER, or any of the listed
        // actions, counts as done. With a null key event the action alone decides.
        log("actionId:" + actionId);
        if (keyEvent != null) {
            log(" keyevent:" + keyEvent.getKeyCode());
        }
        if (mOnOkClickedListener != null) {
            if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            } else {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                    case EditorInfo.IME_ACTION_SEND:
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_NONE:
                    case EditorInfo.IME_ACTION_NEXT:

                        return true;
                }
            }
        }
        return false;
    }
    /**
     * Trims Build.MANUFACTURER and Build.BRAND and compares each to the name without case; null
     * values never match.
     */
    public static boolean isSpecialManuFacturer(String name) {
        String mt = Build.MANUFACTURER;
        String bd = Build.BRAND;
        if ((mt != null && mt.trim().equalsIgnoreCase(name)) || (bd != null && bd.trim().equalsIgnoreCase(name))) {
            return true;
        }
        return false;
    }
    /**
     * Always false. The constructor copies this value into the instance flag that init and
     * showKeyboard check.
     */
    public static boolean isUseSafeKeyboard() {
        return false;
    }
    /**
     * The two nested posts delay showAtLocation by two passes of the UI message queue. The inner
     * check skips the show when the activity is finishing or parentView has been cleared.
     */
    private void keyboardPopupShow() {
        if (parentView == null) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        if (parentView != null && act != null && !act.isFinishing()) {
                            isShowing.set(true);
                            // isShowing is set only when the popup actually goes up. The y offset
                            // is parentViewOffsetLastSetted, which the non-dialog path reset to 0
                            // just before calling this.
                            popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, parentViewOffsetLastSetted);
                        }
                    }
                };
                if (parentView != null) {
                    parentView.post(r);
                }
            }
        };
        parentView.post(r);
    }
    /**
     * Hides the popup first, then marks the system keyboard as active and restores the original
     * key listener so the IME can edit the field.
     */
    private void openDefaultKeyboard() {
        log("call open default");
        hideSafeKeyboard();
        isUseDefaultKeyboard.set(true);
        editText.setKeyListener(defaulftKeyListener);
        if (act != null && parentView != null && editText != null) {
            log("in call open default");
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            // If the implicit request is refused, it retries with SHOW_FORCED.
            if (!imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)) {
                log("show sys keyboard first time fail");
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        }
    }
    /**
     * Starts the offset loop only once per show. The first run comes after 100ms and leaves the
     * counter at 2, so that run reschedules itself after 300ms.
     */
    private void parentOffsetCheck() {
        if (parentView == null || posted) {
            return;
        }
        parentViewOffsetCheckTime = 1;
        posted = true;
        parentViewOffsetCheckRunnable = initParentViewOffsetCheckRunnable();
        if (handler != null) {
            handler.postDelayed(parentViewOffsetCheckRunnable, (parentViewOffsetCheckTime++) * 100);
        }
    }
    /**
     * Layout-listener removal and callback removal happen only on API 11 and later, where
     * addOnLayoutChangeListener exists. posted is cleared on every API level, so a later show can
     * start the loop again.
     */
    final void removeParentOffsetCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (editText != null) {
                editText.removeOnLayoutChangeListener(layoutLis);
                layoutLis = null;
            }
            if (handler != null && parentViewOffsetCheckRunnable != null) {
                handler.removeCallbacks(parentViewOffsetCheckRunnable);
                parentViewOffsetCheckRunnable = null;
            }
        }
        posted = false;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found. A null context returns null, and a
     * base context that is neither Activity nor wrapper makes the cast throw ClassCastException.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
    /**
     * Closes any system IME first, then does nothing more if the popup is missing or already
     * showing, the activity is gone or finishing, or no field is bound.
     */
    private void safeShowKeyboard() {
        closeDefaltKeyboard();
        if (popupWindow == null || popupWindow.isShowing() || act == null || act.isFinishing() || editText == null) {
            return;
        }
        // Installs the blocking key listener again, because openDefaultKeyboard may have restored
        // the original one.
        setPasswordEditInput(editText);
        if (editText.getDialog() != null) {
            // 处理对话框情况
            android.view.Window window = editText.getDialog().getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams wlp = window.getAttributes();
            if (wlp == null) {
                return;
            }
            // 第一次进来赋值
            if (!isDialogOffsetSetted.get()) {
                // The original attributes are copied only on the first show, so later shows do not
                // overwrite them with the enlarged values.
                preWlp = new WindowManager.LayoutParams();
                preWlp.copyFrom(wlp);
            }
            View v = window.getDecorView().findViewById(android.R.id.content);
            int[] loc = new int[2];
            v.getLocationOnScreen(loc);
            // The dialog grows only when its content is shorter than the screen. Content 600px,
            // popup 700px and density 3 give 600 + 700 + 150 = 1450px, which is cached for later
            // shows.
            if (v.getMeasuredHeight() < screen_height) {
                int newHeight = dialogViewHeight;
                log("new height:" + newHeight + " isDialogOffsetSetted:" + isDialogOffsetSetted.get());
                if (!isDialogOffsetSetted.get()) {
                    newHeight = (int) (v.getMeasuredHeight() + popupHeight + 50 * screen_density);
                    dialogViewHeight = newHeight;
                    isDialogOffsetSetted.set(true);
                }
                wlp.height = newHeight;
            }
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            // The popup now anchors to the dialog's content view instead of the activity's content
            // view.
            parentView = (ViewGroup) v;
            keyboardPopupShow();
        } else {
            if (popupWindow == null || parentView == null) {
                return;
            }
            // Starts from no shift, so the popup first appears flush with the bottom; the offset
            // loop adds any shift afterwards.
            parentViewOffsetLastSetted = 0;
            keyboardPopupShow();
            parentOffsetCheck();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The existing listener is reused if one is still set, so repeated shows do not
                // build a new listener object.
                layoutLis = layoutLis == null ? new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                        // In the OnLayoutChangeListener parameter order, i5 is the old top. A
                        // change is handled only when the old top was non-zero; it starts the loop
                        // if none is running and resets the delay so the next run comes sooner.
                        if (i5 != 0) {
                            parentOffsetCheck();
                            parentViewOffsetCheckTime = 1;
                            lastLayoutChangeTime = System.currentTimeMillis();
                            log("layer changer");
                        }
                    }
                } : layoutLis;
                if (editText != null) {
                    editText.addOnLayoutChangeListener(layoutLis);
                }
            }
        }
        // Starts from the field's own setting; when a callback is present, its answer replaces
        // that setting.
        setOkEnabled(editText.isOnShowEnableOk());
        AUKeyboard.OkButtonIsShowCallback okButtonIsShowCallback = editText.getOkButtonIsShowCallback();
        if (okButtonIsShowCallback != null) {
            setOkEnabled(okButtonIsShowCallback.isEnableOkButton());
        }
    }
    /**
     * 计算出键盘所占屏幕高度,并相应改变rootView高度 ，实现位置固定在底部
     */
    private void setKeyboardScreenLsocation(int keybaordHeight) {
        // Fixes the keyboard container to the measured height at the bottom of its frame. The
        // popup is screen_width wide, which is the shorter screen side.
        FrameLayout.LayoutParams rootLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keybaordHeight);
        rootLp.gravity = Gravity.BOTTOM;
        rootView.setLayoutParams(rootLp);
        /**
         * 由于Popupwindow有宽高 这里getMeasuredHeight calc后获取的高度有误 这里通过获取根布局的父试图来进行重新测量
         * wrap_content才被性算后的宽高
         */
        rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow = new PopupWindow(rootView, screen_width, keybaordHeight);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);//会遮挡
    }

    /**
     * 设置让父视图需要滚动距离
     */
    final void setParentViewOffset() {
        // Computes how far the content must move up so the field's bottom plus 110dp stays above
        // the popup. Field top 1200, height 150, density 3, screen 1920 and popup 700 give 1350 +
        // 330 - 1220 = 460px; a negative result becomes 0.
        int[] loc = new int[2];
        editText.getLocationOnScreen(loc);
        int keyTop = loc[1] + editText.getMeasuredHeight();

        int diff = (int) (keyTop + (110/*bias*/) * screen_density) - (screen_height - popupHeight);
        if (diff > 0) {
            parentViewOffset = diff;
        } else {
            parentViewOffset = 0;
        }
    }
    /**
     * 设置安全键盘使用的KeyListener
     */
    private void setPasswordEditInput(EditText editText) {
        // The replacement listener does not edit text. A key-down only reports whether it counts
        // as done, using the same rule as the system IME path.
        KeyListener listener = new BaseKeyListener() {
            @Override
            public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
                return isProcessDefaultKeyboardActionDone(EditorInfo.IME_ACTION_DONE, event);
            }

            @Override
            public int getInputType() {
                // TYPE_NULL tells the framework the field takes no IME text input while this
                // listener is installed.
                return InputType.TYPE_NULL;
            }
        };
        editText.setKeyListener(listener);
    }
    /**
     * 设置光标
     */
    private void setSelection(AUSafeEditText editText, int position) {
        // Positions outside 0..length, including the -1 used by directShow, move the cursor to the
        // end. Length 3 with position 5 gives 3.
        if (editText != null) {
            Editable editable = editText.getSafeText();
            if (editable != null) {
                int len = editable.length();
                if (position >= 0 && position <= len) {
                    android.text.Selection.setSelection(editable, position);
                } else {
                    android.text.Selection.setSelection(editable, len);
                }
            }
        }
    }
    /* 切换按键 */
    private void switchKeyboardType(Keyboard_Type type, Keyboard_Shift_State shift) {
        // Rewrites the labels of the letter-panel keys for letters or symbols in the given shift
        // state. Each string array must be no longer than its row array (10, 9 and 7).
        String[] keys_row1 = null, keys_row2 = null, keys_row3 = null;
        String[] keys_row2_des = null, keys_row3_des = null;
        // 1. 设置ABC与123按键
        if (type == Keyboard_Type.abc) {
            // Child 0 of the shift frame is the case arrow, shown for letters. Child 1 takes its
            // place on the symbol pages.
            ib_shift.getChildAt(0).setVisibility(View.VISIBLE);
            ib_shift.getChildAt(1).setVisibility(View.GONE);
            tv_type.setText("123");
            tv_type.setContentDescription(act.getResources().getString(R.string.keyboard_123));
            if (shift == Keyboard_Shift_State.Shift_up) {
                ((ImageView) ib_shift.getChildAt(0)).setImageResource(R.drawable.keyboard_key_shift_up);
                keys_row1 = act.getResources().getStringArray(R.array.keyboard_row1_abc_shift_up);
                keys_row2 = act.getResources().getStringArray(R.array.keyboard_row2_abc_shift_up);
                keys_row3 = act.getResources().getStringArray(R.array.keyboard_row3_abc_shift_up);
            } else { // 显示键盘 abc 大写状态
                ((ImageView) ib_shift.getChildAt(0)).setImageResource(R.drawable.keyboard_key_shift_down);
                keys_row1 = act.getResources().getStringArray(R.array.keyboard_row1_abc_shift_down);
                keys_row2 = act.getResources().getStringArray(R.array.keyboard_row2_abc_shift_down);
                keys_row3 = act.getResources().getStringArray(R.array.keyboard_row3_abc_shift_down);
            }
        } else { // 数字键盘
            ib_shift.getChildAt(0).setVisibility(View.GONE);
            ib_shift.getChildAt(1).setVisibility(View.VISIBLE);
            tv_type.setText("abc");
            tv_type.setContentDescription(act.getString(R.string.keyboard_abc));
            if (shift == Keyboard_Shift_State.Shift_up) {
                // 数字键盘1
                keys_row1 = act.getResources().getStringArray(R.array.keyboard_row1_num_shift_up);
                keys_row2 = act.getResources().getStringArray(R.array.keyboard_row2_num_shift_up);
                keys_row3 = act.getResources().getStringArray(R.array.keyboard_row3_num_shift_up);
                keys_row2_des = act.getResources().getStringArray(R.array.keyboard_row2_num_shift_up_des);
                keys_row3_des = act.getResources().getStringArray(R.array.keyboard_row3_num_shift_up_des);
            } else {
                // 数字键盘2
                keys_row1 = act.getResources().getStringArray(R.array.keyboard_row1_num_shift_down);
                keys_row2 = act.getResources().getStringArray(R.array.keyboard_row2_num_shift_down);
                keys_row3 = act.getResources().getStringArray(R.array.keyboard_row3_num_shift_down);
                keys_row2_des = act.getResources().getStringArray(R.array.keyboard_row2_num_shift_down_des);
                keys_row3_des = act.getResources().getStringArray(R.array.keyboard_row3_num_shift_down_des);
            }
        }
        // 2. 设置第1层按键
        int len = keys_row1.length;
        for (int i = 0; i < len; i++) {
            tv_row1[i].setText(keys_row1[i]);
        }
        // 3. 设置第2层按键
        len = keys_row2.length;
        for (int i = 0; i < len; i++) {
            tv_row2[i].setText(keys_row2[i]);
            // Content descriptions are read from resources only for the symbol pages; letter mode
            // sets none.
            if (keys_row2_des != null && keys_row2_des[i] != null) {
                tv_row2[i].setContentDescription(keys_row2_des[i]);
            }
        }
        // 4. 设置第3层按键
        len = keys_row3.length;
        for (int i = 0; i < len; i++) {
            tv_row3[i].setText(keys_row3[i]);
            if (keys_row3_des != null && keys_row3_des[i] != null) {
                tv_row3[i].setContentDescription(keys_row3_des[i]);
            }
        }
    }
    /**
     * 彻底释放资源：handler ，对象lis，editText，rootview等等
     *
     */
    public void destroy() {

        // Releases every view, popup and activity reference and resets the offset state. It also
        // clears the static instance, so the next getInstance builds a new keyboard. It does not
        // dismiss the popups, so hideSafeKeyboardAndDestroy hides them first.
        synchronized (this) {
            if (handler != null) {
                handler = null;
            }
            if (editText != null) {
                editText = null;
            }
            if (rootView != null) {
                rootView = null;
            }
            if (inputShowView != null) {
                inputShowView = null;
            }
            if (popupWindow != null) {
                popupWindow = null;
            }
            if (popupSingle != null) {
                popupSingle = null;
            }
            if (parentView != null) {
                parentView = null;
            }
            if (act != null) {
                act = null;
            }
            popupHeight = 0;
            isParentOffsetSetted.set(false);
            parentViewOffset = 0;
            parentViewOffsetLastSetted = 0;
            isDialogOffsetSetted.set(false);
            dialogViewHeight = 0;
            if (instance != null) {
                instance = null;
            }
        }
    }
    /**
     * Disables both the letter-panel and number-panel OK keys, so the state matches whichever
     * panel is showing.
     */
    public void disableOk() {
        disableTextView(tv_ok);
        disableTextView(tv_ok_num);
    }
    public void enableOk() {
        enalbeTextView(tv_ok);
        enalbeTextView(tv_ok_num);
    }
    /**
     * Returns the shared flag object itself, so callers see later changes to it.
     */
    public AtomicBoolean getIsUseDefaultKeyboard() {
        return isUseDefaultKeyboard;
    }
    public int getKeyboardType() {
        return keyboardType;
    }
    public FrameLayout getRootView() {
        return rootView;
    }
    public TextView getTv_ok() {
        return tv_ok;
    }
    @Override
    public boolean handleMessage(Message msg) {
        // MSG_DEL_INPUT deletes one character left of the current cursor and reposts itself until
        // the delete key is released. MSG_SHOW_INPUT hides the key bubble.
        switch (msg.what) {
            case MSG_DEL_INPUT:
                if (deldown) { // 如果还是按下
                    if (editText != null) {
                        deleteKey(editText.getSelectionStart());
                    }
                    if (handler != null) {
                        // After the first repeat, deletions follow every 200ms until onTouch sees
                        // ACTION_UP on the delete key.
                        handler.sendEmptyMessageDelayed(MSG_DEL_INPUT, MSG_DEL_INPUT_DELAY1);
                    }
                }
                return true;
            case MSG_SHOW_INPUT:
                if (inputShowView != null) {
                    inputShowView.setVisibility(View.GONE);
                }
                if (popupSingle != null && popupSingle.isShowing()) {
                    popupSingle.dismiss();
                }
                return true;
        }
        return false;
    }
    /**
     * Posts with no delay onto parentView's queue, and hideKeyboard then posts once more, so the
     * hide runs after the current event finishes.
     */
    public void hideAllKeyboard() {
        synchronized (this) {
            if (parentView != null) {
                parentView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideKeyboard();
                    }
                }, 0);
            }
        }
    }
    /**
     * Posting lets a call from inside onTouchDown, such as the enter key, finish handling its
     * touch before the keyboard is torn down.
     */
    public void hideKeyboard() {
        synchronized (this) {
            if (parentView != null) {
                parentView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideKeyboard(true);
                    }
                }, 1);
            }
        }
    }
    /**
     * When the system keyboard is in use, only the IME is closed. Otherwise the popup is hidden
     * and the instance destroyed.
     */
    public void hideKeyboard(boolean manuelShowKeyboard) {
        synchronized (this) {
            if (isUseDefaultKeyboard.get()) {
                closeDefaltKeyboard();
            } else {
                hideSafeKeyboardAndDestroy();
            }
        }
    }
    /**
     * 隐藏键盘
     */
    public void hideSafeKeyboardAndDestroy() {
        // Hides first so the popups are dismissed and the listener, margins and dialog restored
        // while the references still exist; destroy then clears them.
        log("hide call");
        hideSafeKeyboard();
        destroy();
    }
    void init(AUSafeEditText editText) {
        // Does nothing while the custom keyboard is off or when no field is given, which leaves
        // editText null.
        if (!isUseSafeKeyboard || editText == null) {
            return;
        }
        isShowing.set(false);
        this.editText = editText;
        act = findActivity(editText.getContext());
        parentView = (ViewGroup) act.findViewById(android.R.id.content);
        //存储KeyListener
        defaulftKeyListener = editText.getKeyListener();
        //重设KeyListener
        setPasswordEditInput(this.editText);
        // Must follow the parentView and listener setup: it measures the panels, builds the popup
        // and computes the offset from the field's position.
        initKeyboardView();
        // Created after the views are set up. Nothing during initKeyboardView posts to it, so its
        // being null until here is harmless.
        handler = new Handler(Looper.getMainLooper(), this);
        isParentOffsetSetted.set(false);
        isDialogOffsetSetted.set(false);
        isUseDefaultKeyboard.set(false);
        initEditorActionListener();

    }
    void log(String s) {
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Key work happens on ACTION_DOWN, not on click. A delete press also schedules the
        // auto-repeat.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onTouchDown(view);
            if (view.getId() == R.id.key_del1 || view.getId() == R.id.key_num_del1) {
                deldown = true;
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(MSG_DEL_INPUT, MSG_DEL_INPUT_DELAY);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (handler != null) {
                // Every finger lift, on any key, schedules the bubble to hide after 100ms.
                handler.sendEmptyMessageDelayed(MSG_SHOW_INPUT, MSG_SHOW_INPUT_DELAY);
            }
            if (view.getId() == R.id.key_del1 || view.getId() == R.id.key_num_del1) {
                deldown = false;
                if (handler != null) {
                    handler.removeMessages(MSG_DEL_INPUT);
                    return false;
                }
            }
        }
        // Returning false leaves the view's own touch handling in place, such as pressed-state
        // drawing.
        return false;
    }
    /**
     * Dispatches on view id. Every id not matched by the branches below counts as a character key,
     * whose trimmed label is shown in the bubble and inserted at the cursor.
     */
    public void onTouchDown(View view) {
        if (view == null || popupWindow == null) {
            return;
        }
        int mCursorPosition = 0;
        if (editText != null) {
            // Read before any change, so delete and insert both act on the cursor position at the
            // moment of the touch.
            mCursorPosition = editText.getSelectionStart();
        }
        int id = view.getId();
        // 判断按键事件
        if (id == R.id.key_del1 || id == R.id.key_num_del1) {
            // 按下时删除输入内容
            deleteKey(mCursorPosition);
        } else if (id == R.id.key_123) {
            // 1. 切换键盘至数字键盘或abc键盘
            if (mKeyBoardType == Keyboard_Type.abc) {
                // Toggles between letters and symbols and always returns to the unshifted page.
                // For example, symbols shifted, then 123, gives letters in lower case.
                mKeyBoardType = Keyboard_Type.num;
            } else {
                mKeyBoardType = Keyboard_Type.abc;
            }
            // 2. 切换键为shift_up
            mShiftState = Keyboard_Shift_State.Shift_up;
            // 3. 根据键盘类型与切换键类型显示数字键
            switchKeyboardType(mKeyBoardType, mShiftState);
            return;
        } else if (id == R.id.key_space) {
            directShow(" ", mCursorPosition);
            return;
        } else if (id == R.id.key_ABC) { // 切换大小写
            if (mShiftState == Keyboard_Shift_State.Shift_up) {
                mShiftState = Keyboard_Shift_State.Shift_down;
            } else {
                mShiftState = Keyboard_Shift_State.Shift_up;
            }
            // 字母键盘的键Shift_up Shift_down改变显示内容
            switchKeyboardType(mKeyBoardType, mShiftState);
            return;
        } else if (id == R.id.key_enter || id == R.id.key_num_enter) {
            if (mOnOkClickedListener != null) {
                mOnOkClickedListener.onOkClicked();
            }
            // Calls the OK listener first, then posts the hide. On the popup path the hide also
            // destroys the shared instance.
            hideKeyboard();
        } else if (id == R.id.key_switch1 || id == R.id.key_switch2) {
            // 切换系统键盘
            openDefaultKeyboard();
            return;
        } else { // 点击普通输入按键
            // The cast assumes every remaining touched view is a TextView.
            keyOnclick = (TextView) view;
            keyOnclick.getLocationOnScreen(mActionDownLocation);
            inputkeyShow(keyOnclick.getText().toString().trim(), keyOnclick, mActionDownLocation);
            directShow(keyOnclick.getText().toString().trim(), mCursorPosition);
            return;
        }

    }
    /**
     * Only stores the type; initKeyboardView reads it to pick the panel, so a change takes effect
     * on the next init.
     */
    public void setKeyboardType(int type) {
        keyboardType = type;
    }
    public void setOKListener(AUKeyboard.OnOkClickedListener okClickedListener) {
        this.mOnOkClickedListener = okClickedListener;
    }
    /**
     * Ignored before the views exist or for empty text. Otherwise both the letter and number enter
     * keys get the same label.
     */
    public void setOKText(String okText) {
        if (rootView == null || TextUtils.isEmpty(okText)) {
            return;
        }
        TextView normalOkBtn = ((TextView) rootView.findViewById(R.id.key_enter));
        normalOkBtn.setText(okText);
        TextView numOkText = ((TextView) rootView.findViewById(R.id.key_num_enter));
        numOkText.setText(okText);
    }
    public void setOkEnabled(boolean isEnableOkButton) {
        if (isEnableOkButton) {
            enableOk();
        } else {
            disableOk();
        }
    }
    /**
     * Replaces only the letter-panel OK reference used by enableOk and disableOk; the layout's own
     * key view is unchanged.
     */
    public void setTv_ok(TextView tv_ok) {
        this.tv_ok = tv_ok;
    }
    public void showKeyboard() {
        synchronized (this) {
            // With the custom keyboard off, the field's system IME is requested, first implicitly
            // and then with SHOW_FORCED if refused.
            if (isUseSafeKeyboard) {
                safeShowKeyboard();
            } else {
                if (editText == null) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (!imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)) {
                    log("show sys keyboard first time fail");
                    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                }
            }
        }
    }
}
