/*
 * Shows an on-screen keyboard for an APSafeEditText inside a PopupWindow at the bottom of the
 * activity or dialog content. The keyboard has a letter layout with shift and letter/symbol modes
 * and a three-column number pad, and it falls back to the platform input method when the safe
 * keyboard is off or a switch key is pressed. getInstance keeps one shared instance bound to one
 * field, and init must run before showKeyboard: it measures the screen, sizes every key, builds
 * the popup and creates the main-thread Handler. Touches reach onTouch, which edits the field's
 * text directly and uses Handler messages for repeat-delete and for hiding the preview bubble.
 * showKeyboard either enlarges a dialog window or gives the content view a negative bottom margin,
 * tracked in parentViewOffset and layoutOffset; hidePopupAndRestore undoes this, and destroy drops
 * every reference including the shared instance.
 */
package com.alipay.mobile.commonui.widget.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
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

import com.alipay.mobile.ui.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as the touch listener of every key and as the Handler callback, so key presses and delayed
 * messages arrive at the same object.
 */
public class APKeyboard implements OnTouchListener, Handler.Callback {

    /**
     * Shared keyboard handed out by getInstance; destroy clears it, and getInstance replaces it
     * when a different field asks.
     */
    private static APKeyboard instance = null;

    /**
     * Handler message that hides the preview bubble; onTouch sends it 100 ms after a key is
     * released or the touch is cancelled.
     */
    private static final int   MSG_DISMISS_PREVIEW   = 0x04;

    /**
     * Handler message for repeat-delete; handleMessage sends it again every 200 ms while
     * deleteRepeating is true.
     */
    private static final int   DELETE_CHAR           = 0x01;

    /**
     * init and hidePopupAndRestore set this false; the layout poller and the layout-change
     * listener change layoutOffset only while it is false.
     */
    AtomicBoolean              keyboardActive        = new AtomicBoolean(false);

    /**
     * Set when a switch key hands input to the system input method; while it is true,
     * hideKeyboard(boolean) hides that input method instead of the popup.
     */
    AtomicBoolean              useDefaultKeyboard    = new AtomicBoolean(false);

    /**
     * The field's own KeyListener. init saves it before installKeyListener replaces it, and
     * hidePopupAndRestore puts it back.
     */
    private KeyListener        savedKeyListener      = null;

    /**
     * Shift state of the letter layout; together with Keyboard_Type it picks which string arrays
     * label the three letter rows.
     */
    private static enum Keyboard_Shift_State {
        Shift_down,
        Shift_up
    }

    public static KeyboardBehavor kb = null;
  
    /**
     * 普通键盘
     */
    public static final int    QWER_KEYBOARD         = 1;
    
    /**
     * 数字键盘
     */
    public static final int    NUM_KEYBOARD          = 2;

    /**
     * Label set of the letter area, toggled by key_123. This is separate from inputType, which
     * chooses between the letter area and the number pad.
     */
    private static enum Keyboard_Type {
        abc,
        num
    }

    /**
     * Starts as plain letters with shift released, matching the first labels refreshKeyLabels
     * would show.
     */
    private Keyboard_Type       keyboardType         = Keyboard_Type.abc;

    private Keyboard_Shift_State shiftState          = Keyboard_Shift_State.Shift_up;

    /**
     * Delayed poller scheduled by showKeyboard, which retries until the field reports a positive
     * visible top; removeLayoutListener cancels it.
     */
    Runnable pendingRunnable;

    /**
     * Inflated keyboard frame that holds both the letter area and the number area; it is the
     * content view of popupWindow.
     */
    private FrameLayout rootView;

    /**
     * Listener added to the field in showKeyboard that recomputes layoutOffset whenever the field
     * is laid out again.
     */
    private View.OnLayoutChangeListener layoutChangeListener;

    /**
     * Context of the bound field, cast to Activity in init; it supplies resources, system services
     * and the content view.
     */
    Activity                   activity;

    /**
     * Enlarged label bubble shown above the key being pressed, inside previewPopup.
     */
    private TextView            previewView;

    /**
     * Popup holding rootView, sized screenWidth by keyboardHeight in init and resized by
     * postLayoutUpdate once shown.
     */
    PopupWindow popupWindow;

    /**
     * Popup for previewView, created on the first character key press.
     */
    private PopupWindow previewPopup;

    /**
     * Screen size in portrait terms (init swaps the values so width never exceeds height);
     * dialogHeightOffset is the height a dialog window was grown to, reused on later shows.
     */
    private int screenHeight, screenWidth, dialogHeightOffset;

    /**
     * True from a delete-key press until its release or cancel; it keeps the DELETE_CHAR message
     * sending itself again.
     */
    private boolean            deleteRepeating;

    /**
     * Whether postLayoutUpdate has already shown the popup. The first run shows it; later runs
     * only resize it.
     */
    private AtomicBoolean      popupShowing          = new AtomicBoolean(false);

    /**
     * Notified when the enter key or a matching editor action confirms input.
     */
    OnOkClickedListener okListener;

    /**
     * Extra pixels by which the field's bottom plus 110dp reaches below the keyboard's top;
     * computeParentOffset sets it and it is added to the content margin and to the popup height.
     */
    int                        parentViewOffset     = 0;

    /**
     * Value computed from the field's visible top; postLayoutUpdate applies a content margin only
     * when it is positive.
     */
    int                        layoutOffset         = 0;

    /**
     * True once the dialog window's attributes have been copied and its grown height computed, so
     * repeat shows reuse both.
     */
    private AtomicBoolean      dialogOffsetSet       = new AtomicBoolean(false);

    /**
     * Copy of the dialog window's attributes taken before the first resize, written back by
     * hidePopupAndRestore.
     */
    private WindowManager.LayoutParams savedWindowParams;

    private double          density;

    /**
     * Measured height of whichever key area init made visible; it sets the popup height and every
     * offset calculation.
     */
    private int keyboardHeight;

    /**
     * Gap between keys in pixels; init sets it to 4dp before any layout method runs.
     */
    private int keyGap = 0;


    /**
     * Field this keyboard edits. It is non-null only after init has bound it, and getInstance
     * compares it to decide whether to rebuild.
     */
    APSafeEditText             editText;

    /**
     * QWER_KEYBOARD or NUM_KEYBOARD, taken from the field in init; it decides which area is
     * visible and measured.
     */
    private int inputType = QWER_KEYBOARD;

    private ViewGroup			letterArea = null;

    private ViewGroup 			numberArea = null;

    /**
     * The letter row arrays have fixed sizes of 10, 9 and 7, so each layout row and each label
     * string array must fit within them.
     */
    private TextView[]         row1Keys             = new TextView[10];

    private TextView[]         row2Keys             = new TextView[9];

    private TextView[]         row3Keys             = new TextView[7];

    /**
     * Number pad key arrays, filled by layoutNumberKeys; numRow1Keys[0]'s width is used to center
     * the preview in number mode.
     */
    private TextView[]         numRow1Keys          = new TextView[3];

    private TextView[]         numRow2Keys          = new TextView[3];

    private TextView[]         numRow3Keys          = new TextView[3];

    private TextView[]         numRow4Keys          = new TextView[1];

    /**
     * Last character key pressed; its trimmed label is the text inserted.
     */
    private TextView           pressedKey;

    /**
     * Shift key frame with two children: child 0 shows the shift image in letter mode and child 1
     * replaces it in symbol mode.
     */
    private FrameLayout        abcKey;

    private TextView           numEnterKey;

    private ImageButton        numDeleteKey;

    private TextView           key123, enterKey;

    private TextView           switchKey1, switchKey2;

    private ImageButton        deleteKey;

    /**
     * Scratch arrays filled with screen coordinates in onTouchDown.
     */
    private int[]              pressedLocation      = new int[2],
                               keyboardLocation     = new int[2];
    /**
     * Handler on the main looper with this object as its callback, created in init; destroy sets
     * it to null, and every send checks for that.
     */
    private Handler            handler;
    /**
     * Anchor for the popups and target of the bottom margin: the activity content view, or the
     * dialog's content view after a show inside a dialog.
     */
    ViewGroup           parentView;
    /**
     * Once true, showKeyboard schedules no further poller on this instance.
     */
    boolean                    delayedTaskScheduled = false;
    /**
     * Multiplier for the poller's delay: the first run waits 100 ms and each retry waits 100 ms
     * longer (200, 300, ...).
     */
    int                        retryCount           = 1;
    long                       timestamp            = 0L;
    /**
     * Copied from isUseSafeKeyboard in the constructor; it decides whether init builds anything
     * and whether showKeyboard shows the popup or the system input method.
     */
    private boolean                    safeKeyboardEnabled  = false;

    /**
     * Returns the shared keyboard bound to editText. A lone instance is created under the class
     * lock. If the existing instance belongs to another field, it is hidden first, and the
     * recursive call builds a fresh one. init runs only while the instance has no field, so a call
     * where init returned early is retried on the next request.
     */
    public static APKeyboard getInstance(APSafeEditText editText) {
        synchronized (APKeyboard.class) {
            if (instance == null) {
                synchronized (APKeyboard.class) {
                    if (instance == null) {
                        instance = new APKeyboard();
                    }
                }
            } else if (instance != null && instance.editText != null && !instance.editText.equals(editText)) {
                // With the system keyboard not in use, this takes hideSafeKeyboardAndDestroy,
                // which restores the old field and also clears instance before a new one is built.
                instance.hideKeyboard(false);
                instance = null;
                instance = getInstance(editText);
            }
            // When init returns early (safe keyboard off or null field), editText stays null, so
            // every later call runs init again.
            if (instance.editText == null) {
                instance.init(editText);
            }
            return instance;
        }
    }


    private APKeyboard() {
        // isUseSafeKeyboard returns false, so with the code shown init returns at once and
        // showKeyboard takes its system input method branch.
        safeKeyboardEnabled = APKeyboard.isUseSafeKeyboard();
    }

    /**
     * 计算margin to parent view
     */
    final void computeParentOffset() {
        // Worked example: screenHeight 1920, keyboardHeight 600, density 3, field top 1300 and
        // height 150 give offset 1300+150+330 = 1780; deta = 1780 - 1320 = 460, so
        // parentViewOffset is 460. With a field top of 500 the offset is 980, deta is negative,
        // and the result is 0.
        int[] location = new int[2];
        editText.getLocationOnScreen(location);
        int offset = (int) (location[1] + editText.getMeasuredHeight() + 110 * density);
        int deta = offset - (screenHeight - keyboardHeight);
        if (deta > 0) {
            parentViewOffset = deta;
        } else {
            parentViewOffset = 0;
        }
    }

    /**
     * Backspace at the cursor: it removes the character just before posi. Nothing happens when
     * posi is 0 or less or the text is empty. Example: "abcd" with posi 2 becomes "a" + "cd" =
     * "acd", and the cursor moves to 1.
     */
    private void deleteCharAt(int posi) {
        if (editText != null && editText.getSafeText() != null && editText.getTextSize() > 0) {
            String txt = editText.getSafeText().toString();
            if (txt == null || txt.length() <= 0 || posi <= 0)
                return;

            // The whole text is replaced rather than edited in place, so the cursor has to be set
            // again afterwards.
            editText.setText(txt.substring(0, posi - 1) + txt.substring(posi));
            setCursorPosition(editText, posi - 1);
        }
    }

    /**
     * Replaces the field's key listener with one that consumes every key event and reports input
     * type 0 (no editable text). Key events and the system input method then leave the text alone,
     * and only this keyboard's setText calls change it.
     */
    private void installKeyListener(EditText editText) {
        editText.setKeyListener(new KeyListener() {

            @Override
            public void clearMetaKeyState(View arg0, Editable arg1, int arg2) {
            }

            @Override
            public int getInputType() {
                return 0;
            }

            @Override
            public boolean onKeyDown(View arg0, Editable arg1, int arg2, KeyEvent arg3) {
                return true;
            }

            @Override
            public boolean onKeyOther(View arg0, Editable arg1, KeyEvent arg2) {
                return true;
            }

            @Override
            public boolean onKeyUp(View arg0, Editable arg1, int arg2, KeyEvent arg3) {
                return true;
            }
        });
    }

    /**
     * Counterpart of disableKey: it makes the key clickable and enabled again with white text. The
     * color changes only while an activity is bound.
     */
    private void enableKey(TextView keyView) {
        if (null != keyView) {
            keyView.setClickable(true);
            keyView.setEnabled(true);
            if (null != activity) {
                keyView.setTextColor(activity.getResources().getColor(R.color.C_white));
            }
        }
    }

    /**
     * Relabels the three letter rows for the given mode and shift state. In symbol mode it also
     * sets each key's content description from the matching _des arrays; in letter mode those
     * arrays stay null, so descriptions are left as they were. key123 reads "123" in letter mode
     * and "abc" in symbol mode, naming the mode a press switches to.
     */
    private void refreshKeyLabels(Keyboard_Type typ, Keyboard_Shift_State state) {
        String[] layoutInfoRow1 = null;
        String[] layoutInfoRow2 = null;
        String[] layoutInfoRow3 = null;
        String[] des2 = null;
        String[] des3 = null;
        if (typ == Keyboard_Type.abc) {
            abcKey.getChildAt(0).setVisibility(View.VISIBLE);
            abcKey.getChildAt(1).setVisibility(View.GONE);
            key123.setText("123");
            key123.setContentDescription(activity.getString(R.string.keyboard_123));
            if (state == Keyboard_Shift_State.Shift_up) {
                ((ImageView) abcKey.getChildAt(0)).setImageResource(R.drawable.keyboard_key_shift_up);
                layoutInfoRow1 = activity.getResources().getStringArray(R.array.keyboard_row1_abc_shift_up);
                layoutInfoRow2 = activity.getResources().getStringArray(R.array.keyboard_row2_abc_shift_up);
                layoutInfoRow3 = activity.getResources().getStringArray(R.array.keyboard_row3_abc_shift_up);
            } else {
                ((ImageView) abcKey.getChildAt(0)).setImageResource(R.drawable.keyboard_key_shift_down);
                layoutInfoRow1 = activity.getResources().getStringArray(R.array.keyboard_row1_abc_shift_down);
                layoutInfoRow2 = activity.getResources().getStringArray(R.array.keyboard_row2_abc_shift_down);
                layoutInfoRow3 = activity.getResources().getStringArray(R.array.keyboard_row3_abc_shift_down);
            }
        } else {
            abcKey.getChildAt(0).setVisibility(View.GONE);
            abcKey.getChildAt(1).setVisibility(View.VISIBLE);
            key123.setText("abc");
            key123.setContentDescription(activity.getString(R.string.keyboard_abc));
            if (state == Keyboard_Shift_State.Shift_up) {
                layoutInfoRow1 = activity.getResources().getStringArray(R.array.keyboard_row1_num_shift_up);
                layoutInfoRow2 = activity.getResources().getStringArray(R.array.keyboard_row2_num_shift_up);
                layoutInfoRow3 = activity.getResources().getStringArray(R.array.keyboard_row3_num_shift_up);

                des2 = activity.getResources().getStringArray(R.array.keyboard_row2_num_shift_up_des);
                des3 = activity.getResources().getStringArray(R.array.keyboard_row3_num_shift_up_des);
            } else {
                layoutInfoRow1 = activity.getResources().getStringArray(R.array.keyboard_row1_num_shift_down);
                layoutInfoRow2 = activity.getResources().getStringArray(R.array.keyboard_row2_num_shift_down);
                layoutInfoRow3 = activity.getResources().getStringArray(R.array.keyboard_row3_num_shift_down);

                des2 = activity.getResources().getStringArray(R.array.keyboard_row2_num_shift_down_des);
                des3 = activity.getResources().getStringArray(R.array.keyboard_row3_num_shift_down_des);
            }
        }
        // Each loop runs over the string array's length: a shorter array leaves the trailing keys'
        // old labels, and each array must have no more entries than its row's key array.
        for (int pos = 0, len = layoutInfoRow1.length; pos < len; pos++) {
            row1Keys[pos].setText(layoutInfoRow1[pos]);
        }
        for (int pos = 0, len = layoutInfoRow2.length; pos < len; pos++) {
            row2Keys[pos].setText(layoutInfoRow2[pos]);
            // A null entry in the description array keeps that key's current description.
            if (null != des2 && null != des2[pos]) {
                row2Keys[pos].setContentDescription(des2[pos]);
            }
        }
        for (int pos = 0, len = layoutInfoRow3.length; pos < len; pos++) {
            row3Keys[pos].setText(layoutInfoRow3[pos]);
            if (null != des3 && null != des3[pos]) {
                row3Keys[pos].setContentDescription(des3[pos]);
            }
        }
    }

    /**
     * Places the cursor, clamping out-of-range positions to the end of the text. Callers pass -1
     * to mean the end; with text length 5, a position of 7 or -1 becomes 5, and 3 stays 3.
     */
    private static void setCursorPosition(APSafeEditText edit, int possition) {
        if (edit != null) {
            Editable ss = edit.getSafeText();
            if (ss != null) {
                int size = ss.length();
                if (possition < 0 || possition > size) {
                    Selection.setSelection(ss, size);
                } else {
                    Selection.setSelection(ss, possition);
                }
            }
        }
    }

    /**
     * Inserts ch at posi and moves the cursor just after it. Example: "abc", posi 1, "x" gives
     * "axbc" with the cursor at 2. A negative posi, which getSelectionStart gives when the field
     * has no selection, replaces the whole text with ch and puts the cursor at the end.
     */
    private void insertText(String ch, int posi) {
        if(editText == null){
            return;
        }
        if (editText.getSafeText() != null) {
            String currentText = editText.getSafeText().toString();
            if (currentText == null || posi < 0) {
                // 文本为空或位置无效时，直接以该字符替换文本
                editText.setText(ch);
                setCursorPosition(editText, -1);
            } else {
                editText.setText(currentText.substring(0, posi) + ch + currentText.substring(posi));
                setCursorPosition(editText, posi + ch.length());
            }
        } else {
            editText.setText(ch);
            setCursorPosition(editText, -1);

        }
    }

    /**
     * Gives the letter area fixed pixel sizes: ten normal keys and nine gaps fill a row minus 2 ×
     * 5.33dp, special keys are one and a half normal widths, and the delete key takes whatever
     * width is left in the third row. All weights are set to 0 so these widths are used as given.
     */
    private void layoutLetterKeys() {
        // 各种宽度，能用weight做到的用weight即可，不行的动态设置宽度
        int normalkeyWidth = (int) ((screenWidth - 2 * 5.33 * density - keyGap * 9) / 10);
        // Example with screenWidth 1080, density 3 and keyGap 12: normal = (int)((1080 - 31.98 -
        // 108) / 10) = 94, special = ceil(47) + 94 = 141, height = (int)(94 × 1.6) = 150.
        int spkeyWidth = (int) Math.ceil(normalkeyWidth / 2.0) + normalkeyWidth;
        int keyheight = (int) (normalkeyWidth * 1.6);


        // 初始化并调整第一行键盘的各个键
        LinearLayout keyRow = (LinearLayout) rootView.findViewById(R.id.row1_frame);
        for (int pos = 0, len = keyRow.getChildCount(); pos < len; pos++) {
            row1Keys[pos] = (TextView) keyRow.getChildAt(pos);
            row1Keys[pos].setOnTouchListener(this);
            row1Keys[pos].setClickable(true);
            row1Keys[pos].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

            LinearLayout.LayoutParams rep = (LinearLayout.LayoutParams) row1Keys[pos].getLayoutParams();
            rep.width = normalkeyWidth;
            rep.height = keyheight;
            rep.weight = 0;
            // The first key has no left margin, so ten keys and nine gaps add up to the row width:
            // 10 × 94 + 9 × 12 = 1048 in the example.
            if (pos != 0)
                rep.setMargins(keyGap, 0, 0, 0);//分割线width
        }

        // 每行都是一样的，按左边距来对齐
        // 调整第二行键盘的各个键
        keyRow = (LinearLayout) rootView.findViewById(R.id.row2_frame);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) keyRow.getLayoutParams();
        // Adds 8dp between the first and second letter rows.
        lp.setMargins(0, (int) (8 * density), 0, 0);
        for (int pos = 0, len = keyRow.getChildCount(); pos < len; pos++) {
            row2Keys[pos] = (TextView) keyRow.getChildAt(pos);
            row2Keys[pos].setOnTouchListener(this);
            row2Keys[pos].setClickable(true);
            row2Keys[pos].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

            LinearLayout.LayoutParams rep = (LinearLayout.LayoutParams) row2Keys[pos].getLayoutParams();
            rep.width = normalkeyWidth;
            rep.height = keyheight;
            rep.weight = 0;
            if (pos != 0)
                rep.setMargins(keyGap, 0, 0, 0);//分割线width
        }

        // 调整第三行键盘的各个键
        keyRow = (LinearLayout) rootView.findViewById(R.id.row3_frame);
        int cnt = 1;
        // dealABC sizes the shift key, the third-row letters and the delete key, and it must run
        // before the abcKey and deleteKey listeners are set below.
        dealABC(keyRow, cnt, normalkeyWidth, keyheight, spkeyWidth);

        // 底部键盘数字切换，删除键的宽度动态计算
        int deletekeyWidth = (int) (screenWidth - 2 * 5.33 * density - keyGap * 8 - normalkeyWidth * 7
            - spkeyWidth);

        // The bottom row is sized by child position rather than by id, so the order of its
        // children in the layout decides each width.
        keyRow = (LinearLayout) rootView.findViewById(R.id.key_bottom);// 底部的键盘
        cnt = keyRow.getChildCount();
        // temp keeps the gap used to span the wide third key.
        int temp = keyGap;
        for (int i = 0; i < cnt; i++) {
            View keyView = keyRow.getChildAt(i);
            keyView.setOnTouchListener(this);
            keyView.setClickable(true);
            //不同语言字段长度不一样，参考宽度计算公式计算
            if (i == 0) {
                LinearLayout.LayoutParams rep = (LinearLayout.LayoutParams) keyView.getLayoutParams();
                rep.width = spkeyWidth;
                rep.height = keyheight;
                rep.weight = 0;
            } else if (i == 1) {
                LinearLayout.LayoutParams rep = (LinearLayout.LayoutParams) keyView.getLayoutParams();
                rep.width = normalkeyWidth;
                rep.height = keyheight;
                rep.weight = 0;
                rep.setMargins(keyGap, 0, 0, 0);
            } else if (i == 2) {
                LinearLayout.LayoutParams rep = (LinearLayout.LayoutParams) keyView.getLayoutParams();
                // The third key spans four normal keys and the three gaps between them: 4 × 94 + 3
                // × 12 = 412 in the example.
                rep.width = normalkeyWidth * 4 + temp * 3;
                rep.height = keyheight;
                rep.weight = 0;
                rep.setMargins(keyGap, 0, 0, 0);
            } else if (i == 3) {
                LinearLayout.LayoutParams rep = (LinearLayout.LayoutParams) keyView.getLayoutParams();
                rep.width = normalkeyWidth;
                rep.height = keyheight;
                rep.weight = 0;
                rep.gravity = Gravity.TOP | Gravity.LEFT;
                rep.setMargins(keyGap, 0, 0, 0);
            } else if (i == 4) {
                LinearLayout.LayoutParams rep = (LinearLayout.LayoutParams) keyView.getLayoutParams();
                // The last key matches the delete key plus the last letter key above it and their
                // gap: 12 + 153 + 94 = 259 in the example, where deletekeyWidth = (int)(1080 -
                // 31.98 - 96 - 658 - 141) = 153.
                rep.width = keyGap + deletekeyWidth + normalkeyWidth;
                rep.height = keyheight;
                rep.weight = 0;
                rep.gravity = Gravity.RIGHT;
            }
        }

        // key123 and enterKey are looked up by id so refreshKeyLabels and the OK-button methods
        // reach them whatever their position.
        key123 = (TextView) keyRow.findViewById(R.id.key_123);
        key123.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        enterKey = (TextView) keyRow.findViewById(R.id.key_enter);
        enterKey.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // abcKey and deleteKey were assigned in dealABC; the listeners are attached here after all
        // letter rows are sized.
        abcKey.setOnTouchListener(this);
        deleteKey.setOnTouchListener(this);

        switchKey1 = (TextView) rootView.findViewById(R.id.key_switch1);
        switchKey1.setOnTouchListener(this);
    }

    /**
     * A disabled view does not deliver touches to its OnTouchListener, so a disabled enter key
     * cannot reach onTouchDown or the OK listener; gray text shows that state.
     */
    private void disableKey(TextView keyView) {
        if (null != keyView) {
            keyView.setClickable(false);
            keyView.setEnabled(false);
            if (null != activity) {
                keyView.setTextColor(Color.GRAY);
            }
        }
    }

    /**
     * 数字键盘布局
     */
    private void layoutNumberKeys() {
        // 各种宽度，能用weight做到的用weight即可，不行的动态设置宽度
        int normalkeyWidth = (screenWidth - 4 * keyGap) / 3;
        // Three equal columns: four gaps are subtracted and each key keeps one left gap. Example:
        // (1080 - 48) / 3 = 344 wide and (int)(344 × 0.4) = 137 high, leaving 12 px of the
        // subtracted width at the right.
        int keyheight = (int) (normalkeyWidth * 0.4);

        // 第一行
        LinearLayout keyRow = (LinearLayout) rootView.findViewById(R.id.row1_frame_num);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) keyRow.getLayoutParams();
        // Each number row gets 2dp of space above it.
        lp.setMargins(0, (int) (2 * density), 0, 0);
        for (int pos = 0, len = keyRow.getChildCount(); pos < len; pos++) {
            numRow1Keys[pos] = (TextView) keyRow.getChildAt(pos);
            numRow1Keys[pos].setOnTouchListener(this);
            numRow1Keys[pos].setClickable(true);
            numRow1Keys[pos].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

            LinearLayout.LayoutParams rep = (LinearLayout.LayoutParams) numRow1Keys[pos].getLayoutParams();
            rep.width = normalkeyWidth;
            rep.height = keyheight;
            rep.weight = 0;

            // Unlike the letter rows, the first key also has a left margin, so every column starts
            // one keyGap after the previous one.
            rep.setMargins(keyGap, 0, 0, 0);

        }

        // 第二行
        keyRow = (LinearLayout) rootView.findViewById(R.id.row2_frame_num);
        lp = (LinearLayout.LayoutParams) keyRow.getLayoutParams();
        lp.setMargins(0, (int) (2 * density), 0, 0);
        for (int pos = 0, len = keyRow.getChildCount(); pos < len; pos++) {
            numRow2Keys[pos] = (TextView) keyRow.getChildAt(pos);
            numRow2Keys[pos].setOnTouchListener(this);
            numRow2Keys[pos].setClickable(true);
            numRow2Keys[pos].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

            LinearLayout.LayoutParams rep = (LinearLayout.LayoutParams) numRow2Keys[pos].getLayoutParams();
            rep.width = normalkeyWidth;
            rep.height = keyheight;
            rep.weight = 0;
            rep.setMargins(keyGap, 0, 0, 0);
        }

        // 第三行
        keyRow = (LinearLayout) rootView.findViewById(R.id.row3_frame_num);
        lp = (LinearLayout.LayoutParams) keyRow.getLayoutParams();
        lp.setMargins(0, (int) (2 * density), 0, 0);
        for (int pos = 0, len = keyRow.getChildCount(); pos < len; pos++) {
            numRow3Keys[pos] = (TextView) keyRow.getChildAt(pos);
            numRow3Keys[pos].setOnTouchListener(this);
            numRow3Keys[pos].setClickable(true);
            numRow3Keys[pos].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

            LinearLayout.LayoutParams rep = (LinearLayout.LayoutParams) numRow3Keys[pos].getLayoutParams();
            rep.width = normalkeyWidth;
            rep.height = keyheight;
            rep.weight = 0;
            rep.setMargins(keyGap, 0, 0, 0);
        }

        // 第四行
        keyRow = (LinearLayout) rootView.findViewById(R.id.row4_frame_num);
        lp = (LinearLayout.LayoutParams) keyRow.getLayoutParams();
        lp.setMargins(0, (int) (2 * density), 0, 0);

        // The delete key is looked up by id and sized like a digit key.
        numDeleteKey = (ImageButton) rootView.findViewById(R.id.key_num_del1);
        numDeleteKey.setClickable(true);
        numDeleteKey.setOnTouchListener(this);
        LinearLayout.LayoutParams rep = (LinearLayout.LayoutParams) numDeleteKey.getLayoutParams();
        rep.width = normalkeyWidth;
        rep.height = keyheight;
        rep.weight = 0;
        rep.setMargins(keyGap, 0, 0, 0);

        // The first and last children of row four are skipped, and numRow4Keys has a single slot,
        // so only one child between them is set up here; the delete and enter keys are handled by
        // id.
        for (int pos = 0, len = keyRow.getChildCount(); pos < len - 1; pos++) {
            if (pos == 0) {
                continue;
            }
            numRow4Keys[pos - 1] = (TextView) keyRow.getChildAt(pos);
            numRow4Keys[pos - 1].setOnTouchListener(this);
            numRow4Keys[pos - 1].setClickable(true);
            numRow4Keys[pos - 1].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

            rep = (LinearLayout.LayoutParams) numRow4Keys[pos - 1].getLayoutParams();
            rep.width = normalkeyWidth;
            rep.height = keyheight;
            rep.weight = 0;
            rep.setMargins(keyGap, 0, 0, 0);
        }

        // The enter key is sized like a digit and sends touches to onTouchDown, which notifies
        // okListener.
        numEnterKey = (TextView) keyRow.findViewById(R.id.key_num_enter);
        numEnterKey.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        numEnterKey.setClickable(true);
        numEnterKey.setOnTouchListener(this);
        rep = (LinearLayout.LayoutParams) numEnterKey.getLayoutParams();
        rep.width = normalkeyWidth;
        rep.height = keyheight;
        rep.weight = 0;
        rep.setMargins(keyGap, 0, 0, 0);
        switchKey2 = (TextView) rootView.findViewById(R.id.key_switch2);
        switchKey2.setOnTouchListener(this);
    }

    /**
     * Detaches the layout-change listener and cancels the pending poller so neither changes
     * layoutOffset or calls postLayoutUpdate again.
     */
    final void removeLayoutListener() {
        if (Build.VERSION.SDK_INT >= 11) {
            if (editText != null) {
                editText.removeOnLayoutChangeListener(layoutChangeListener);
                layoutChangeListener = null;
            }
            if (null != handler && null != pendingRunnable) {
                handler.removeCallbacks(pendingRunnable);
                pendingRunnable = null;
            }
        }
    }

    /**
     * Posts the layout change to parentView's queue so it runs on the UI thread after pending
     * layout. Example: keyboardHeight 600, layoutOffset 320, parentViewOffset 0 give a content
     * bottom margin of -280, and on later runs a popup height of 280.
     */
    private void postLayoutUpdate() {
        if (parentView == null) {
            return;
        }
        Runnable runnable = new Runnable() {
            public void run() {
                // The popup may already be gone by the time the posted task runs, for example
                // after destroy.
                if (null == popupWindow) {
                    return;
                }
                // The margin goes on the content's first child, which must use
                // FrameLayout.LayoutParams.
                if (layoutOffset > 0 && parentView != null) {
                    FrameLayout.LayoutParams parentLp = (FrameLayout.LayoutParams) parentView.getChildAt(
                        0).getLayoutParams();
                    parentLp.setMargins(0, 0, 0, -(keyboardHeight - layoutOffset + parentViewOffset));
                    parentView.getChildAt(0).setLayoutParams(parentLp);
                }
                if (!popupShowing.get()) {
                    if (parentView != null) {
                        // Removing the listener and the poller here means that once the popup is
                        // up, later field layout changes no longer reach this method.
                        removeLayoutListener();
                        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                        popupShowing.set(true);
                        // The key listener is installed again so keys from other sources stay
                        // consumed while the popup is showing.
                        installKeyListener(editText);
                    }
                } else {
                    // The popup is resized rather than shown again, because popupShowing says it
                    // is already up.
                    popupWindow.update(parentView, 0, 0, screenWidth, keyboardHeight
                        - layoutOffset + parentViewOffset);
                }
            }
        };
        this.parentView.post(runnable);
    }

    /**
     * Hides the system input method, first with HIDE_IMPLICIT_ONLY and then with HIDE_NOT_ALWAYS
     * if the first request is refused. It clears useDefaultKeyboard only when activity and
     * parentView are bound.
     */
    final void hideSystemKeyboard() {
        if (null == activity || null == parentView) {
            return;
        }
        useDefaultKeyboard.set(false);
        log("hide system called");
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
            Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            boolean hideSuccess = imm.hideSoftInputFromWindow(parentView.getWindowToken(),
                InputMethodManager.HIDE_IMPLICIT_ONLY);
            if (!hideSuccess) {
                log("hide first time fail");
                hideSuccess = imm.hideSoftInputFromWindow(parentView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
                log("hide second try");
            }
        }
    }

    /**
     * Always puts back the saved key listener. Restores everything else only while the popup is
     * showing; otherwise it just detaches the listener and poller. It undoes showKeyboard: the key
     * listener, the dialog attributes or the content margin, and all offsets.
     */
    private void hidePopupAndRestore() {
        removeLayoutListener();
        if (editText != null) {
            editText.setKeyListener(savedKeyListener);
        }
        // Only a showing popup triggers the restore of dialog attributes, margin and offsets.
        if (popupWindow != null && popupWindow.isShowing()) {
            keyboardActive.set(false);
            if (popupWindow.isShowing()) {
                try {
                    popupWindow.dismiss();
                } catch (Exception e) {
                    log("popupWindow dissmiss err:" + e.getMessage());
                }
            }
            if (previewPopup != null && previewPopup.isShowing()) {
                try {
                    previewPopup.dismiss();
                } catch (Exception e) {
                    log("popupSingle dissmiss err:" + e.getMessage());
                }
            }
            // The dialog path writes back the saved attributes and clears dialogOffsetSet, so the
            // next show copies the window attributes again.
            if (editText != null && editText.getDialog() != null) {
                editText.getDialog().getWindow().setAttributes(savedWindowParams);
                dialogOffsetSet.set(false);
                dialogHeightOffset = 0;
            } else {
                log("no dialog hide");
                log("this.parentViewOffset " + parentViewOffset);
                // The margin was applied only when layoutOffset was positive, so it is reset only
                // then.
                if (layoutOffset > 0
                    && parentView != null) {
                    FrameLayout.LayoutParams parentLp = (FrameLayout.LayoutParams) parentView
                        .getChildAt(0).getLayoutParams();
                    parentLp.setMargins(0, 0, 0, 0);
                    parentView.getChildAt(0).setLayoutParams(parentLp);
                }
            }
            // Offsets and popupShowing are reset so the next showKeyboard starts with a fresh show
            // instead of an update.
            parentViewOffset = 0;
            layoutOffset = 0;
            popupShowing.set(false);
        }
    }


    /**
     * Returns the constant false; the constructor stores the result in safeKeyboardEnabled.
     */
    public static boolean isUseSafeKeyboard() {
        return false;
    }

    /**
     * Compares the trimmed manufacturer or brand with type, ignoring case; a null build field
     * never matches.
     */
    public static boolean isSpecialManuFacturer(String type) {
        String manufactureName = Build.MANUFACTURER;
        String brandName = Build.BRAND;
        return (manufactureName != null && manufactureName.trim().equalsIgnoreCase(type))
            || (brandName != null && brandName.trim().equalsIgnoreCase(type));
    }


    /**
     * Drops every view, activity and handler reference under this object's lock and clears the
     * shared instance, so the next getInstance builds and initializes a new keyboard. It does not
     * dismiss the popups; hideSafeKeyboardAndDestroy calls hidePopupAndRestore first for that.
     */
    public void destroy() {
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
            if (previewView != null) {
                previewView = null;
            }
            if (popupWindow != null) {
                popupWindow = null;
            }
            if (previewPopup != null) {
                previewPopup = null;
            }
            if (parentView != null) {
                parentView = null;
            }
            if (activity != null) {
                activity = null;
            }
            keyboardHeight = 0;
            popupShowing.set(false);
            parentViewOffset = 0;
            layoutOffset = 0;
            dialogOffsetSet.set(false);
            dialogHeightOffset = 0;
            if (instance != null) {
                instance = null;
            }
        }
    }


    /**
     * Disables the enter keys of both layouts together, so whichever layout is visible shows the
     * same state.
     */
    public void disableOk() {
        disableKey(enterKey);
        disableKey(numEnterKey);
    }

    public void enableOk() {
        enableKey(enterKey);
        enableKey(numEnterKey);
    }


    /**
     * Returns the live flag object, so callers see later switches between the popup and the system
     * input method.
     */
    public AtomicBoolean getIsUseDefaultKeyboard() {
        return useDefaultKeyboard;
    }

    /**
     * Returns inputType (QWER_KEYBOARD or NUM_KEYBOARD), not the letter/symbol mode.
     */
    public int getKeyboardType() {
        return inputType;
    }


    public FrameLayout getRootView() {
        return rootView;
    }

    public TextView getTv_ok() {
        return enterKey;
    }

    /**
     * Returning true marks the message as handled. DELETE_CHAR deletes at the cursor and sends
     * itself again 200 ms later while deleteRepeating holds. Holding delete therefore removes one
     * character on touch down and then one every 200 ms, starting 200 ms after the press.
     */
    public boolean handleMessage(Message msg) {
        boolean isReset = false;
        switch (msg.what) {
            case DELETE_CHAR:
                isReset = true;
                if (deleteRepeating) {
                    if (editText != null) {
                        deleteCharAt(editText.getSelectionStart());
                    }
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(DELETE_CHAR, 200);
                    }
                }
                break;
            // The preview is hidden and its popup dismissed; previewPopup itself is kept for
            // reuse.
            case MSG_DISMISS_PREVIEW:
                isReset = true;
                if (previewView != null)
                    previewView.setVisibility(View.GONE);
                if (previewPopup != null && previewPopup.isShowing()) {
                    previewPopup.dismiss();
                }
                break;
            default:
                break;
        }
        return isReset;
    }

    /**
     * Posts, on the UI thread, a task that runs the field's hide-all hook and any custom keyboard
     * listener and then calls hideKeyboard(), which posts once more. Nothing happens when
     * parentView is null.
     */
    public void hideAllKeyboard() {
        synchronized (this) {
            if (null != parentView) {
                Runnable hideAllKeyboardTask = new Runnable() {
                    @Override
                    public void run() {
                        if (null != editText) {
                            editText.dealHideAllKeyboard();
                            if (null != editText && null != editText.getCustomKeybroadListener()){
                                editText.getCustomKeybroadListener().hideCustomKeyboard();
                            }
                        }
                        hideKeyboard();
                    }
                };
                parentView.postDelayed(hideAllKeyboardTask, 0);

            }
        }
    }

    /**
     * Posts the field's close hook and hideKeyboard(true) with a 1 ms delay, so a hide asked for
     * from a key touch runs after the touch has been handled.
     */
    public void hideKeyboard() {
        synchronized (this) {
            if (null != parentView) {
                Runnable hideKeyboardTask = new Runnable() {
                    @Override
                    public void run() {
                        if (null != editText) {
                            editText.dealOnKeyBoardClose();
                        }
                        hideKeyboard(true);
                    }

                };
                parentView.postDelayed(hideKeyboardTask, 1L);
            }
        }
    }

    /**
     * Hides the system input method after a switch key was used; otherwise it removes the popup
     * and destroys this instance.
     */
    public void hideKeyboard(boolean clear) {
        synchronized (this) {
            if (useDefaultKeyboard.get()) {
                hideSystemKeyboard();
            } else {
                hideSafeKeyboardAndDestroy();
            }
        }
    }

    /**
     * After this the instance is no longer reachable through getInstance, and the field has its
     * own key listener again.
     */
    public void hideSafeKeyboardAndDestroy() {
        log("hide call");
        hidePopupAndRestore();
        destroy();
    }

    void init(APSafeEditText edit) {
        // Returns before binding anything when the safe keyboard is off or the field is null,
        // which leaves editText null.
        if (!safeKeyboardEnabled){
            return;
        }
        if(edit == null){
            return;
        }
        
        keyboardActive.set(false);
        this.editText = edit;
        // The field's context must be an Activity, or this cast throws.
        activity = (Activity) this.editText.getContext();
        parentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // The listener is saved before installKeyListener replaces it, so hidePopupAndRestore can
        // put the original back.
        savedKeyListener = edit.getKeyListener();
        installKeyListener(this.editText);

        // initialize rootView
        LayoutInflater inflator = (LayoutInflater) activity
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        density = activity.getResources().getDisplayMetrics().density;
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int tmp = 0;
        // Swaps landscape values so the key sizes are always computed from the shorter side.
        if (screenWidth > screenHeight) {
            tmp = screenHeight;
            screenHeight = screenWidth;
            screenWidth = tmp;
        }
        // keyGap must be set before the layout methods, which use it in every width.
        keyGap = (int) (4 * density);

        // rootView is inflated once per instance and reused if init runs again.
        if (rootView == null) {
            rootView = (FrameLayout) inflator.inflate(R.layout.keyboard, null).findViewById(
              R.id.keyboard);
        }

        // The preview bubble is 65dp × 78dp with top-left gravity and stays hidden until a
        // character key is pressed.
        if (null == previewView) {
            previewView = new TextView(activity);
            WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams(
              (int) (65 * density), (int) (78 * density));
            windowLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            windowLayoutParams.height = (int) (78 * density);
            windowLayoutParams.width = (int) (65 * density);
            previewView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
            previewView.setLayoutParams(windowLayoutParams);
            previewView.setTextColor(Color.WHITE);
            previewView.setBackgroundResource(R.drawable.keyborad_show);
            previewView.setGravity(Gravity.CENTER);
            previewView.setVisibility(View.GONE);
        }


        letterArea = (ViewGroup)rootView.findViewById(R.id.ll_key_area);
        numberArea =  (ViewGroup)rootView.findViewById(R.id.ll_key_area_num);
        // Initialize and lay out the keys.
        layoutLetterKeys();
        // Both areas are sized even though only one is visible, so setKeyboardType on the field
        // between shows needs no new layout pass.
        layoutNumberKeys();
        // The field's requested type decides which area is visible and, below, which height the
        // popup gets.
        setKeyboardType(this.editText.getSafeKeyboardInputType());		
        if(NUM_KEYBOARD == getKeyboardType()){
        	letterArea.setVisibility(View.GONE);
        	numberArea.setVisibility(View.VISIBLE);
        }else{
        	letterArea.setVisibility(View.VISIBLE);
        	numberArea.setVisibility(View.GONE);
        }
        int height = View.MeasureSpec.makeMeasureSpec(screenHeight,  
        		View.MeasureSpec.UNSPECIFIED);  
        int width = View.MeasureSpec.makeMeasureSpec(screenWidth,  
        		View.MeasureSpec.UNSPECIFIED);  
        				
        // Measures with UNSPECIFIED specs so each area reports its natural height from the fixed
        // key sizes.
        rootView.measure(width, height);  
        
        // keyboardHeight comes from the visible area alone; the hidden area's height is not used.
        if(NUM_KEYBOARD == getKeyboardType()){
        	rootView.findViewById(R.id.ll_key_area_num).measure(width, height);
        	keyboardHeight = rootView.findViewById(R.id.ll_key_area_num).getMeasuredHeight();
        }else{    	
        	rootView.findViewById(R.id.ll_key_area).measure(width, height);
        	keyboardHeight = rootView.findViewById(R.id.ll_key_area).getMeasuredHeight();        	
        }
        
        FrameLayout.LayoutParams rootPram = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight);
        rootPram.gravity = Gravity.BOTTOM;
        rootView.setLayoutParams(rootPram);
        // Measures again with zero, unspecified specs after the fixed-height layout params are
        // applied.
        rootView.measure(0, 0);

        
        // The popup takes the portrait screen width and the measured keyboard height; outside
        // touches are delivered and its position is clipped to the screen.
        popupWindow = new PopupWindow(rootView, screenWidth, keyboardHeight);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        // computeParentOffset needs keyboardHeight and the field's position, so it runs after the
        // measurement.
        computeParentOffset();

        // Messages are handled on the main looper, so repeat-delete and preview dismissal run on
        // the UI thread.
        handler = new Handler(Looper.getMainLooper(), this);

        popupShowing.set(false);
        dialogOffsetSet.set(false);
        useDefaultKeyboard.set(false);
        
        this.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // On a confirming action the OK listener runs first and then the keyboard is
                // hidden; returning false leaves the field's default editor-action handling in
                // place.
                if (isOkAction(actionId, keyEvent)) {
                    if (null != okListener) {
                        okListener.onOkClicked();
                    }
                    hideKeyboard();
                }
                return false;
            }
        });
        
    }

    /**
     * 判断编辑器动作是否应视为确认：需要有按键事件和OK监听，且为回车键或常见的输入法动作
     */
    private boolean isOkAction(int actionId, KeyEvent keyEvent) {
        // Requires both a KeyEvent and an OK listener; then the enter key code or any of the
        // listed actions counts, including IME_ACTION_NONE. Example: IME_ACTION_DONE with a null
        // event returns false.
        log("actionId:" + actionId);
        if (keyEvent != null) {
            log(" keyevent:" + keyEvent.getKeyCode());
            if (okListener != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_NONE
                || actionId == EditorInfo.IME_ACTION_SEND)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Discards every message; the calls only mark steps.
     */
    void log(String txt) {
    }

    /**
     * Keys act on touch down, not on release. Delete also starts the repeat after 200 ms. On up or
     * cancel the preview is hidden 100 ms later and the repeat stops. Returning false lets each
     * view still handle its own pressed state and clicks.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onTouchDown(view);
            if (view.getId() == R.id.key_del1 || view.getId() == R.id.key_num_del1) {
                deleteRepeating = true;
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(DELETE_CHAR, 200);
                }
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP
            || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(MSG_DISMISS_PREVIEW, 100);
            }
            if (view.getId() == R.id.key_del1 || view.getId() == R.id.key_num_del1) {
                deleteRepeating = false;
                if (handler != null) {
                    handler.removeMessages(DELETE_CHAR);
                }
            }
        }

        return false;
    }

    /**
     * Handles a key by its view id, using the field's selection start as the edit position.
     * Nothing happens before init has built the popup.
     */
    public void onTouchDown(View view) {
        if (null == view || null == popupWindow) {
            return;
        }
        int currentPosition = 0;
        if (editText != null) {
            currentPosition = editText.getSelectionStart();
        }
        int id = view.getId();
        if (id == R.id.key_del1 || id == R.id.key_num_del1) {
            deleteCharAt(currentPosition);
        } else if (id == R.id.key_123) {
            if (keyboardType == Keyboard_Type.abc) {
                keyboardType = Keyboard_Type.num;
            } else {
                keyboardType = Keyboard_Type.abc;
            }
            shiftState = Keyboard_Shift_State.Shift_up;
            refreshKeyLabels(keyboardType, shiftState);
        } else if (id == R.id.key_space) {
            insertText(" ", currentPosition);
        } else if (id == R.id.key_ABC) {
            // Shift only relabels the rows; the inserted character is whatever label the key
            // shows.
            if (shiftState == Keyboard_Shift_State.Shift_up)
                shiftState = Keyboard_Shift_State.Shift_down;
            else
                shiftState = Keyboard_Shift_State.Shift_up;
            refreshKeyLabels(keyboardType, shiftState);
        } else if (id == R.id.key_enter || id == R.id.key_num_enter) {
            if (null != okListener) {
                okListener.onOkClicked();
            }
            hideKeyboard();
        } else if (id == R.id.key_switch1 || id == R.id.key_switch2) {// 切换成拉取系统键盘
            log("call open default");
            hidePopupAndRestore();
            useDefaultKeyboard.set(true);
            if (null == activity || null == parentView || null == editText){
                return;
            }
            log("in call open default");
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            boolean showSuccess = imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            if (!showSuccess) {
                log("show sys keyboard first time fail");
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        } else {
            // Any other id is a character key: its trimmed label is inserted at the cursor after
            // the preview bubble is placed over it.
            pressedKey = (TextView) view;
            view.getLocationOnScreen(pressedLocation);
            String keyTxt = pressedKey.getText().toString().trim();
            int[] pos = pressedLocation;
            int[] viewpos = new int[2];
            view.getLocationOnScreen(viewpos);
            rootView.getLocationOnScreen(keyboardLocation);

            ViewGroup.LayoutParams lp = previewView.getLayoutParams();

            // Centers the bubble over the key using the first key's width in the current layout.
            // Example: key x 200, width 94, bubble width 195 gives 200 + (-101 / 2) = 200 - 50 =
            // 150, since integer division rounds toward zero.
            int hposition = viewpos[0];// 横坐标
            hposition += (row1Keys[0].getWidth() - lp.width) / 2;
            if (NUM_KEYBOARD == getKeyboardType()) {
                 hposition = viewpos[0] + ((numRow1Keys[0].getWidth() - lp.width) / 2);
            }
            // Gravity.BOTTOM makes y a distance from the bottom, so this puts the bubble's bottom
            // 2dp above the key's top. Example: 1920 - 6 - 1500 = 414.
            int vposition = screenHeight;
            vposition -= (int) (2 * density); // 纵坐标
            vposition -= viewpos[1];

            // Keeps the bubble on screen: a position of 0 or less becomes 0, and a position at or
            // past rootView width minus 62.6dp becomes one pixel before it (1080 - 187 - 1 = 892
            // at density 3).
            if (hposition > 0)// 越界管理
                ;
            else
                hposition = 0;
            if (hposition < rootView.getWidth() - (int) (62.6 * density))
                ;
            else
                hposition = rootView.getWidth() - (int) (62.6 * density) - 1;
            previewView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
            previewView.setText(keyTxt);

            // A pending dismiss from the previous release is cancelled so a quick next press keeps
            // its bubble.
            handler.removeMessages(MSG_DISMISS_PREVIEW);
            previewView.setVisibility(View.VISIBLE);
            // A showing bubble is dismissed first so the new show takes the new position and text.
            if (previewPopup == null) {
                previewPopup = new PopupWindow(previewView, lp.width, lp.height);
                previewPopup.setOutsideTouchable(true);
                previewPopup.setClippingEnabled(true);
            } else if (previewPopup.isShowing()) {
                try {
                    previewPopup.dismiss();
                } catch (Exception e) {
                    log("popupSingle dissmiss err:" + e.getMessage());
                }
            }
            previewPopup.showAtLocation(parentView, Gravity.BOTTOM | Gravity.LEFT, hposition,
                vposition);
            // The label is read again and inserted at the position captured before any of the
            // bubble work.
            insertText(pressedKey.getText().toString().trim(), currentPosition);
        }
    }




    /**
     * 设置输入类型
     */
    public void setKeyboardType(int keyboardType) {
        // Only stores the type; area visibility and keyboardHeight are applied the next time init
        // runs.
        inputType = keyboardType;
    }

    public void setOKListener(OnOkClickedListener listener) {
        this.okListener = listener;
    }

    /**
     * 设置OK按钮的文字
     */
    public void setOKText(String okString) {
        // Sets the same label on both enter keys; empty text or an uninitialized keyboard is
        // ignored.
        if (null == rootView){
            return;
        }
        if (TextUtils.isEmpty(okString)){
            return;
        }
        TextView tvok = (TextView) rootView.findViewById(R.id.key_enter);
        TextView tvnumok = (TextView) rootView.findViewById(R.id.key_num_enter);
        tvok.setText(okString);
        tvnumok.setText(okString);
    }

    /**
     * Applies the state to both enter keys together through enableOk or disableOk.
     */
    public void setOkEnabled(boolean enabled) {
        if (enabled)
            enableOk();
        else
            disableOk();
    }

    /**
     * Replaces the key that enableOk and disableOk change for the letter layout; the number pad's
     * enter key is not affected.
     */
    public void setTv_ok(TextView tv_ok) {
        enterKey = tv_ok;
    }

    public void showKeyboard() {
        // With the safe keyboard on, this hides the system input method, then shows the popup
        // through the dialog path or the activity path and sets the OK state. With it off, it only
        // asks the system input method to show. Nothing is shown while the popup is already up,
        // before init, or while the activity is finishing.
        synchronized (this) {
            if (safeKeyboardEnabled) {
                hideSystemKeyboard();
                if (null == popupWindow || popupWindow.isShowing()){
                    return;
                }
                if (null == activity || activity.isFinishing() || null == editText){
                    return;
                }
                // The key listener is installed again because hidePopupAndRestore may have put the
                // field's own listener back.
                installKeyListener(editText);
                // Dialog path: the window attributes are copied once, the window is grown to its
                // content height plus the keyboard plus 50dp and pinned to the bottom, and the
                // popup is anchored to the dialog's content. Example: 800 + 600 + 150 = 1550 at
                // density 3.
                if (null != editText.getDialog()) {
                    Window win = editText.getDialog().getWindow();
                    if (win == null) {
                        return;
                    }
                    WindowManager.LayoutParams winParams = win.getAttributes();
                    if (winParams == null) {
                        return;
                    }
                    if (!dialogOffsetSet.get()) {
                        savedWindowParams = new WindowManager.LayoutParams();
                        savedWindowParams.copyFrom(winParams);
                    }
                    View decorView = win.getDecorView();
                    View v = decorView.findViewById(android.R.id.content);
                    int[] loc = new int[2];
                    v.getLocationOnScreen(loc);
                    // The height is changed only when the content is shorter than the screen;
                    // repeat shows reuse dialogHeightOffset instead of adding the keyboard again.
                    if (v.getMeasuredHeight() < screenHeight) {
                        int allHeight = dialogHeightOffset;
                        log("new height:" + allHeight + " isDialogOffsetSetted:"
                          + dialogOffsetSet.get());
                        if (!dialogOffsetSet.get()) {
                            allHeight = (int) (v.getMeasuredHeight() + keyboardHeight + 50 * density);
                            dialogHeightOffset = allHeight;
                            dialogOffsetSet.set(true);
                        }
                        winParams.height = allHeight;
                    }
                    winParams.gravity = Gravity.BOTTOM;
                    win.setAttributes(winParams);
                    // parentView stays the dialog's content after this, so later popups and
                    // margins use the dialog.
                    parentView = (ViewGroup) v;
                    postLayoutUpdate();
                } else {

                    if (null == popupWindow || null == parentView){
                        return;
                    }
                    // Activity path: the popup is shown first with no margin, then the poller and
                    // the layout listener compute layoutOffset from the field's visible top.
                    layoutOffset = 0;
                    postLayoutUpdate();
                    if (parentView != null && !delayedTaskScheduled) {
                        retryCount = 1;
                        delayedTaskScheduled = true;
                        // Poller: with a positive visible top it sets layoutOffset = screenHeight
                        // - (top + keyboardHeight), for example 1920 - (1000 + 600) = 320, and
                        // updates the layout; otherwise it retries after a delay that grows by 100
                        // ms each time.
                        pendingRunnable = new Runnable() {

                            @Override
                            public void run() {
                                if (!keyboardActive.get()) {
                                    int top = editText.getVisibleTop();
                                    if (top > 0) {
                                        layoutOffset = screenHeight - (top + keyboardHeight);
                                        postLayoutUpdate();
                                    } else if (handler != null) {
                                        handler.postDelayed(pendingRunnable, 100 * retryCount++);
                                    }
                                }
                            }
                        };
                        if (handler != null) {
                            handler.postDelayed(pendingRunnable, 100 * retryCount++);
                        }
                    }
                    // The listener is created once per instance and added again on each show;
                    // removeLayoutListener detaches it and sets it to null.
                    if (Build.VERSION.SDK_INT >= 11) {
                        if (layoutChangeListener == null) {
                            layoutChangeListener = new View.OnLayoutChangeListener() {
                                @Override
                                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                    if (!keyboardActive.get()) {
                                        int rejustTop = editText.getVisibleTop(); //重新计算虚拟高度到编辑框底部的距离
                                        // A non-positive top keeps the previous layoutOffset, but
                                        // the layout is still updated.
                                        if (rejustTop > 0) {
                                            layoutOffset = screenHeight - (rejustTop + keyboardHeight);
                                        }
                                        postLayoutUpdate();
                                    }
                                }
                            };
                        }

                        if (editText != null) {
                            editText.addOnLayoutChangeListener(layoutChangeListener);
                        }
                    }
                }
                // The field's default OK state is applied first, and the field's callback, when
                // present, overrides it.
                setOkEnabled(editText.isOnShowEnableOk());
                OkButtonIsShowCallback okButtonListener = editText.getOkButtonIsShowCallback();
                if (null != okButtonListener) {
                    setOkEnabled(okButtonListener.isEnableOkButton());
                }

            } else {
                if (null == editText){
                    return;
                }

                // The system keyboard is asked for implicitly first, and forced only if that
                // request is refused.
                InputMethodManager imm = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                boolean showSuccess = imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                if (!showSuccess) {
                    log("show sys keyboard first time fail");
                    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                }

            }
        }
    }

    /**
     * dealABC deal with letterKeyboards layout
     */
    private void dealABC(LinearLayout keyRow, int cnt, int normalkeyWidth, int keyheight, int spkeyWidth) {
        // Sizes the third letter row. cnt is always reset to 1, so the first child (the shift
        // frame) and the last child are skipped, and the children between them fill row3Keys from
        // index 0; there can be at most seven. Shift is one and a half keys wide and delete takes
        // the remaining width, 153 px in the 1080-pixel example.
        cnt = 1;
        abcKey = (FrameLayout) rootView.findViewById(R.id.key_ABC);
        deleteKey = (ImageButton) rootView.findViewById(R.id.key_del1);
        abcKey.setClickable(true);
        deleteKey.setClickable(true);
        LinearLayout.LayoutParams keyrp = (LinearLayout.LayoutParams) abcKey.getLayoutParams();
        keyrp.width = spkeyWidth;
        keyrp.height = keyheight;
        keyrp.weight = 0;

        int deletekeyWidth = (int) (screenWidth - 2 * 5.33 * density - keyGap * 8 - normalkeyWidth * 7
            - spkeyWidth);
        LinearLayout.LayoutParams deleterp = (LinearLayout.LayoutParams) deleteKey.getLayoutParams();
        deleterp.width = deletekeyWidth;
        deleterp.height = keyheight;
        deleterp.gravity = Gravity.RIGHT;
        deleterp.weight = 0;

        for (int pos = 0, len = keyRow.getChildCount(); pos < len; pos++) {
            if (pos < cnt || pos > len - 2) {
                continue;
            }
            row3Keys[pos - cnt] = (TextView) keyRow.getChildAt(pos);
            row3Keys[pos - cnt].setOnTouchListener(this);
            row3Keys[pos - cnt].setClickable(true);
            row3Keys[pos - cnt].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

            LinearLayout.LayoutParams rep = (LinearLayout.LayoutParams) row3Keys[pos - cnt].getLayoutParams();
            rep.width = normalkeyWidth;
            rep.height = keyheight;
            rep.weight = 0;
            // The key just before the last child also gets a right margin, leaving a gap before
            // the delete key.
            if (pos == len - 1 - cnt)
                rep.setMargins(keyGap, 0, keyGap, 0);
            else
                rep.setMargins(keyGap, 0, 0, 0);
        }
    }

}
