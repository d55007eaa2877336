/*
 * Puts password input on an AUKeyboard safe keyboard instead of the system IME, or, when
 * AUKeyboard.isUseSafeKeyboard() is false at construction, shows the system keyboard on focus.
 * setInputType spots password input types and calls setSafeKeyboard. That turns off the system
 * soft input on focus and installs this class's own touch and focus listeners; caller listeners
 * are stored and forwarded from those. Focus gain records the time and the text length, and focus
 * loss or detach turns them into a per-character typing time passed to AUKeyboard.kb.onEditEnd.
 * Optional switches mask getText, prune text watchers and drop accessibility events.
 */
package com.alipay.mobile.antui.keyboard;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alipay.mobile.antui.basic.AUEditText;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

// 继承AUEditText，增加了自动弹安全键盘的功能
public final class AUSafeEditText extends AUEditText {
    /**
     * Cached keyboard for this field, set lazily by getSafeKeyboard or each time
     * showSafeKeyboard's delayed task runs; the focus listener tests it to decide whether a focus
     * loss needs reporting and closing.
     */
    AUKeyboard                            safeKeyboard;

    /**
     * okListener and okText are only stored here; showSafeKeyboard copies them onto the keyboard
     * each time it shows it, so a change takes effect at the next show.
     */
    AUKeyboard.OnOkClickedListener        okListener;

    String                                okText;

    private AUKeyboard.OkButtonIsShowCallback okButtonIsShowCallback;

    private Dialog                        dialog;

    final String                          TAG                     = "AUSafeEditText";

    private final String                  mText                   = "";

    /**
     * Assigned only in init, from AUKeyboard; it picks between the safe-keyboard and
     * normal-keyboard paths in most overrides below.
     */
    private boolean                       isUseSafeKeyboard       = false;
    /**
     * Turns on the masked getText and the watcher pruning in onTextChanged; set through
     * setGreatWall.
     */
    private boolean                       mIsGreatWall            = false;
    /**
     * Set by setSafeKeyboard and cleared by unSetSafeKeyboard; most safe-keyboard actions return
     * early while it is false.
     */
    boolean                               isPasswordType          = false;
    boolean                               isAutoShowSafeKeyboard  = true;                                                                                    // 是否自动(在获得焦点)弹出键盘

    /**
     * True only while safeTouchEvent is inside super.onTouchEvent for a password field;
     * safeOnCheckIsTextEditor and isTextSelectable answer differently during that window.
     */
    private boolean                       onShowingKeyboard       = false;
    private View.OnTouchListener          keyboardTouchListener;
    private boolean                       isUseSafePassKeyboard   = true;                                                                                    // 可以设置是否开启安全键盘

    private View.OnFocusChangeListener    keyboardFocusChangeListener;
    private View.OnFocusChangeListener    keyboardNormalFocusChangeListener;
    /**
     * Caller listener kept while one of this class's own focus listeners is installed; that
     * internal listener calls it after doing its own keyboard work.
     */
    View.OnFocusChangeListener            subFocusChangeListener;
    private boolean                       onShowEnableOk          = true;
    private boolean                       isShowing               = false;
    /**
     * Starts at 1; setInputType changes it to 2 for numeric password types, and the setters can
     * store any value.
     */
    private int                           safeKeyboardInputType   = 1;
    /**
     * Held weakly, so a caller touch listener that nothing else references can be collected, after
     * which touches are no longer forwarded to it.
     */
    WeakReference<View.OnTouchListener>   wkSubTouchListener;


    /**
     * Every constructor runs init only after the superclass constructor returns, by which time
     * this class's field initializers have also run.
     */
    public AUSafeEditText(Context context) {
        super(context);
        init();
    }

    public AUSafeEditText(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        init();
    }

    public AUSafeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    
    
    // 输入耗时统计：获得焦点的时间与当时已有的文本长度
    private long focusGetTime;
    /**
     * Set just before each behavorReport call; cleared only when a report actually reaches
     * AUKeyboard.kb.
     */
    long focusLoseTime;
    private int focusGetTxtLen     = 0;
    
    /**
     * Runs on focus gain from the safe-keyboard focus listener and reads the unmasked text, so the
     * starting length stays right even while getText masks it.
     */
    final void behavorEditStart() {
        focusGetTime = System.currentTimeMillis();
        
        Editable eableEdit = getSafeText();
        if(null == eableEdit){
            focusGetTxtLen = 0;
        } else {
            String str   = eableEdit.toString();
            
            // An empty text sets focusGetTxtLen to 0. behavorReport sets it back to 0 once
            // a session passes the time check.
            focusGetTxtLen = str.length();
        }
        
    }
    
    /**
     * The time is measured from the last behavorEditStart, and focusGetTime is cleared first. A
     * second call with no new focus gain, such as a detach after a focus loss, computes the
     * current time minus zero, fails the 120-second window and reports nothing.
     */
    final void behavorReport() {

        long timeUse = focusLoseTime-focusGetTime;
        
        log("focusLoseTime:"+focusLoseTime);
        log("focusGetTime :"+focusGetTime);
        log("timeUse:"+timeUse);
        focusGetTime = 0;

        //大于120秒的不要
        if(timeUse>0 && timeUse<=120000){
            
            // This local hides the field of the same name. It is false for non-password fields;
            // for password fields it is true unless AUKeyboard reports that the default keyboard
            // is in use, and a null flag counts as the safe keyboard.
            boolean isUseSafeKeyboard      =  false;
            
            if(isPasswordType){

                AtomicBoolean aB  =  AUKeyboard.getInstance(this).getIsUseDefaultKeyboard();
                isUseSafeKeyboard  =  aB == null ? true : !aB.get();
            }
            log("isUseSafeKeyboard:"+isUseSafeKeyboard);
            
            Editable eableEdit = getSafeText();
            if(null == eableEdit){
                //不上报
                focusGetTxtLen = 0;
                return;
            }
            String str   = eableEdit.toString();
            
            if("".equals(str)){ //多少字符数没意义。
                //不上报
                focusGetTxtLen = 0;
                return;
                
            }
            
            // Example: 2 characters at focus gain and "abcde" at focus loss 6000 ms later give
            // pstrLen 3 and aovct 2000 ms per character. If text was deleted, pstrLen is zero or
            // negative and the report is dropped.
            log("focusGetTxtLen:"+focusGetTxtLen);
            
            //本次输入的字符数
            int pstrLen     = str.length() - focusGetTxtLen;
            
            //只要算过一次的长度肯定要置空
            focusGetTxtLen  = 0;
            
            log("pstrLen:"+pstrLen+"pstr:"+str);
            
            if(pstrLen <=0 ){ //多少字符数没意义。
                return;
            }

            //求出平均每出一个字符的时间
            float aovct   =  (float)timeUse/(float)pstrLen;
            
            log("aovct:"+aovct);
            // Nothing is sent when AUKeyboard.kb is null, and then focusLoseTime keeps its value.
            if(null != AUKeyboard.kb){
                
                focusLoseTime = 0;
                AUKeyboard.kb.onEditEnd(isUseSafeKeyboard, aovct, timeUse, pstrLen);
            }
        } 
    }
    
    /**
     * 内部已经判断是否密码框
     */
    final void closeSafeKeyboard(boolean isFocusLose) {

        // For non-password fields this returns without touching isShowing.
        if(! isPasswordType){
            return;
        }

        if(null != safeKeyboard){
            safeKeyboard.hideSafeKeyboardAndDestroy();
        }
        isShowing = false;
    }

    private void closeSystemInput() {

        toggleSystemInput(false);
    }

    /**
     * 递归获取所有的field
     * 
     * @param clazz
     * @return
     */
    private List<Field> getAllField(Class clazz) {

        // Adds the declared fields of clazz, then those of each superclass in turn. The walk stops
        // at the first class whose name contains "Object", which includes java.lang.Object, and
        // that class's fields are left out.
        List<Field> fields = new ArrayList<Field>();

        if (!clazz.getName().contains("Object")) {

            fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
            fields.addAll(getAllField(clazz.getSuperclass()));
        }

        return fields;
    }

    /**
     * 根据变量名，获取该类的变量
     * 
     * @param object
     * @param variableName
     * @return
     */
    private Field getSpecFiled(Object object, String variableName) {

        Field field;

        // Matches by substring, not equality, and returns the first hit in subclass-to-superclass
        // order. A field whose setAccessible throws is skipped and the search goes on; the result
        // is null when nothing matches.
        for (Field eachField : getAllField(object.getClass())) {

            if (eachField.getName().contains(variableName)) {
                try {
                    eachField.setAccessible(true);
                    field = eachField;

                    return field;
                } catch (Exception e) {

                }
            }
        }

        return null;
    }

    /**
     * 隐藏{@link android.widget.EditText}对应的系统键盘
     */
    public static final void hideNormalKeyboard(EditText editText) {

        if (null != editText) {

            InputMethodManager imm =
                                     (InputMethodManager) editText.getContext()
                                             .getSystemService(Context.INPUT_METHOD_SERVICE);

            if (null != imm) {
                // If hiding with HIDE_IMPLICIT_ONLY reports failure, the hide is retried once with
                // HIDE_NOT_ALWAYS.
                if (!imm.hideSoftInputFromWindow(editText.getWindowToken(),
                                                InputMethodManager.HIDE_IMPLICIT_ONLY)) {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(),
                                                InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * 显示{@link android.widget.EditText}对应的系统键盘，失败时依次降级重试
     */
    public static final void showNormalKeyboard(EditText editText) {

        if (null != editText) {

            InputMethodManager imm =
                                     (InputMethodManager) editText.getContext()
                                             .getSystemService(Context.INPUT_METHOD_SERVICE);

            // Tries SHOW_IMPLICIT, then SHOW_FORCED, then no flags, stopping at the first call
            // that returns true; if all three fail, the keyboard just stays hidden.
            if (!imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)) {
                log("first show fail");
                if (!imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)) {
                    log("second show fail");
                    if (!imm.showSoftInput(editText, 0)) {
                        log("third show fail");
                    }
                }
            }
        }
    }

    private void init() {
        isUseSafeKeyboard = AUKeyboard.isUseSafeKeyboard();
        
        // Re-applying the current input type lets setInputType, now that this class's fields are
        // initialised, spot a password type and take over input for it.
        if(isUseSafeKeyboard){

            // 作用是设置safeinput相关的值,以及isPassword相关值
            setInputType(getInputType());
        } else {
            
            // The auto-show flag still holds its initial true at this point, so in normal mode the
            // normal focus listener is always installed during construction.
            if(isAutoShowSafeKeyboard){
                
                // 设置focus监听，获得焦点时弹出系统键盘
                setNormalKeyboardFocusChangeListener();
            }
        }
        
    }

    /**
     * The body is empty, so every message passed to log in this class is discarded.
     */
    static final void log(String log) {
    }

    private void openSystemInput() {

        toggleSystemInput(true);
    }

    @Override
    public final boolean onCheckIsTextEditor() {

        // In normal mode the superclass answer is used unchanged.
        if (isUseSafeKeyboard) {
            return safeOnCheckIsTextEditor();
        }

        return super.onCheckIsTextEditor();
    }

    /**
     * safe{@link #onCheckIsTextEditor() }
     */
    private boolean safeOnCheckIsTextEditor() {

        // Below Honeycomb, where toggleSystemInput does nothing, a password field claims not to be
        // a text editor while safeTouchEvent handles a touch; elsewhere the superclass decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            if (onShowingKeyboard) {
                return false;
            }
            return super.onCheckIsTextEditor();
        } else {
            return super.onCheckIsTextEditor();
        }

    }

    /**
     * 关闭安全键盘
     */
    public final void closeSafeKeyboard() {

        closeSafeKeyboard(false);
    }

    public final Dialog getDialog() {

        return dialog;
    }

    /**
     * 获取ok按钮显示与否的回调接口
     * 
     * @return {@link AUKeyboard.OkButtonIsShowCallback}
     */
    public final AUKeyboard.OkButtonIsShowCallback getOkButtonIsShowCallback() {

        return okButtonIsShowCallback;
    }

    /**
     * 优先返回业务方设置的焦点监听
     */
    @Override
    public final View.OnFocusChangeListener getOnFocusChangeListener() {

        // Callers get back the listener they registered rather than the internal listener that
        // forwards to it.
        if (null != subFocusChangeListener) {
            return subFocusChangeListener;
        }

        return super.getOnFocusChangeListener();
    }

    /**
     * 获取当前AUSafeEditText所使用的安全键盘,可能为空。
     * 
     * @return {@link AUKeyboard}
     */
    public final AUKeyboard getSafeKeyboard() {

        // Returns null for non-password fields even if a keyboard was created earlier; otherwise
        // it fetches the instance once and caches it.
        if (!isPasswordType) {
            return null;
        }

        if (null == safeKeyboard) {
            safeKeyboard = AUKeyboard.getInstance(this);
        }
        return safeKeyboard;
    }

    /**
     * 获取安全键盘的输入法类型
     * 
     * @return
     */
    public final int getSafeKeyboardInputType() {

        return safeKeyboardInputType;
    }

    /**
     * Always returns the real text and skips the masking in getText; the timing code uses it to
     * count characters.
     */
    public final Editable getSafeText() {

        return super.getText();
    }

    /**
     * 
     * {@inheritDoc }
     */
    @Override
    public final Editable getText() {

        if (mIsGreatWall) { // 防护开启时，非本类层级的调用方只能拿到掩码文本
            StackTraceElement[] ste = new Throwable().getStackTrace();
            Editable editable = null;
            // ste[0] is this method and ste[1] its direct caller. The real text comes back only
            // when the caller's class is this class or one of its superclasses, such as TextView
            // code running on this view.
            if (ste != null && ste.length > 2) {
                String fatherClassName = ste[1].getClassName();
                try {
                    if (Class.forName(fatherClassName).isAssignableFrom(this.getClass())) {
                        editable = super.getText();
                    }
                } catch (ClassNotFoundException e) {
                    log("ClassNotFoundException = " + e);
                }
            }
            // Any other caller, or a caller class that cannot be loaded, gets one asterisk per
            // character: "abc" becomes "***".
            if (editable == null) {
                String text = "";
                for (int i = 0; i < super.getText().length(); i++) {
                    text += "*";
                }
                editable = Editable.Factory.getInstance().newEditable(text);
            }
            return editable;
        } else {
            return super.getText();
        }
    }

    public final boolean isAutoShowSafeKeyboard() {

        return isAutoShowSafeKeyboard;
    }

    /**
     * getter
     * 
     * @return
     */
    public final boolean isOnShowEnableOk() {

        return onShowEnableOk;
    }

    public final boolean isPasswordType() {

        return isPasswordType;
    }

    public final boolean isShowing() {

        return isShowing;
    }

    @Override
    public final boolean isTextSelectable() {

        // During a password-field touch in safe mode the view claims to be selectable; in every
        // other case the superclass decides.
        if (isUseSafeKeyboard) {
            if (onShowingKeyboard) {
                return true;
            }
            return super.isTextSelectable();
        }
        return super.isTextSelectable();
    }

    public final boolean isUseSafePassKeyboard() {

        return isUseSafePassKeyboard;
    }

    /**
     * 从窗口移除时上报输入耗时并关闭安全键盘
     */
    @Override
    protected final void onDetachedFromWindow() {

        super.onDetachedFromWindow();
        // Only safe mode reports and closes, and closeSafeKeyboard itself does nothing for
        // non-password fields.
        if(isUseSafeKeyboard){
            //上报输入耗时
            focusLoseTime  = System.currentTimeMillis();
            log("ondetached focusLoseTime:"+focusLoseTime);
            behavorReport();
            closeSafeKeyboard();
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore,
                                    int lengthAfter) {
        if (mIsGreatWall) { // 防护开启时只保留AUSafeTextWatcher
            // Finds TextView's watcher list by name through reflection. A missing field or a list
            // of another type lands in the catch block, and the change goes on unfiltered.
            Field field = getSpecFiled(this, "mListeners");
            try {
                ArrayList<TextWatcher> mListeners = (ArrayList<TextWatcher>) field.get(this);

                if (null != mListeners) {
                    // Walking from the end keeps the indexes not yet visited stable while entries
                    // are removed: for [safe, other, safe], index 2 is kept, 1 removed and 0 kept.
                    for (int index = mListeners.size() - 1; index >= 0; index--) {
                        if (!(mListeners.get(index) instanceof AUSafeTextWatcher)) {
                            mListeners.remove(index);
                        }
                    }
                }
            } catch (Throwable t) {
                log("Throwable = " + t);
            }

        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (isUseSafeKeyboard) {
            return safeTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void sendAccessibilityEvent(int eventType) {
        // With protection on, accessibility events from this view are dropped on Jelly Bean and
        // later; earlier versions still send them.
        if (mIsAccessibilityProtect && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        super.sendAccessibilityEvent(eventType);
    }

    @Override
    public final void sendAccessibilityEventUnchecked(AccessibilityEvent event) {
        if (mIsAccessibilityProtect && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        super.sendAccessibilityEventUnchecked(event);
    }

    private boolean mIsAccessibilityProtect = false;

    public final void setAccessibilityProtect(boolean protect) {
        mIsAccessibilityProtect = protect;
    }

    /**
     * 设置是否自动打开安全键盘(默认开启)
     * 
     * @param isAutoShowSafeKeyboard
     */
    public final void setAutoShowSafeKeyboard(boolean isAutoShowSafeKeyboard) {

        this.isAutoShowSafeKeyboard = isAutoShowSafeKeyboard;
    }

    public final void setDialog(Dialog dialog) {

        this.dialog = dialog;
    }

    /**
     * 设置是否开启文本防护，默认关闭。
     * 
     * @param isGreatWall
     */
    public final void setGreatWall(boolean isGreatWall) {

        mIsGreatWall = isGreatWall;
    }

    /**
     * <pre>
     * {@inheritDoc }
     * 重新设置安全密码键盘类型
     * 文本输入时关闭系统键盘
     * 开启安全键盘触摸响应
     * 开启安全键盘 focus 监听
     * </pre>
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public final void setInputType(int type) {

        // Masking with class and variation drops the flag bits, so TYPE_CLASS_TEXT |
        // TYPE_TEXT_VARIATION_PASSWORD | TYPE_TEXT_FLAG_NO_SUGGESTIONS still counts as a text
        // password.
        int typeVari = (type & (EditorInfo.TYPE_MASK_CLASS | EditorInfo.TYPE_MASK_VARIATION));
        boolean passwordType =
                               (typeVari == (EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT));

        boolean passwordNumber = false;
        boolean passwordWebPassword = false;

        // Web and numeric password variations are checked only on Honeycomb and later, so older
        // devices treat only plain text passwords as password fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            passwordWebPassword =
                                  (typeVari == (EditorInfo.TYPE_TEXT_VARIATION_WEB_PASSWORD | EditorInfo.TYPE_CLASS_TEXT));
            passwordNumber = (typeVari == (EditorInfo.TYPE_NUMBER_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_NUMBER));
        }

        // 密码键盘的判断内容
        // 1. 文本密码
        // 2. 网页密码
        // 3. 数字密码
        if (passwordType || passwordNumber || passwordWebPassword) {
            // 重新设置安全键盘相关属性
            setSafeKeyboard();

            // Only numeric passwords change the keyboard type; text and web passwords keep
            // whatever safeKeyboardInputType already holds.
            if (passwordNumber) {
                // 设置密码键盘的类型
                safeKeyboardInputType = 2;
            }

        }
        super.setInputType(type);
    }

    /**
     * 设置安全键盘确定按钮的监听。
     * 
     * @param listener
     */
    public final void setOKListener(AUKeyboard.OnOkClickedListener listener) {

        okListener = listener;
    }

    /**
     * 设置确定按钮的文字
     * 
     * @param string
     */
    public final void setOKText(String string) {

        okText = string;

        // In safe mode the text is only stored for the next showSafeKeyboard; in normal mode it
        // also becomes the IME action label, keeping the current action id.
        if (!isUseSafeKeyboard) {
            setImeActionLabel(string, getImeActionId());
        }
    }

    public final void setOkButtonIsShowCallback(AUKeyboard.OkButtonIsShowCallback callback) {

        okButtonIsShowCallback = callback;
    }

    /**
     * Setter
     * 
     * @param ok
     */
    public final void setOkEnabled(boolean ok) {

        log("isUseSafeKeyboard:" + isUseSafeKeyboard);

        // In safe mode only password fields forward to the keyboard, which getSafeKeyboard fetches
        // or creates; non-password fields in safe mode ignore the call.
        if (isUseSafeKeyboard) {

            if (isPasswordType) {
                getSafeKeyboard().setOkEnabled(ok);
            }
            return;
        }

        // In normal mode, true asks for the Done IME action and false replaces the options with
        // getImeActionId().
        if (ok) {

            // 启用完成
            setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {

            // 没有完成
            setImeOptions(getImeActionId());
        }
    }

    /**
     * 为EditText 增加一个焦点改变的监听事件 当该editText获取控件焦点时，软键盘自动弹出
     * 
     * {@inheritDoc }
     */
    @Override
    public final void setOnFocusChangeListener(View.OnFocusChangeListener l) {

        // A null listener is ignored, so this method cannot clear a focus listener.
        if (null == l) {
            return;
        }

        if (isUseSafeKeyboard) {

            safeSetOnFocusChangListener(l);
            return;
        }

        // In normal-keyboard mode the caller's listener is forwarded by the focus listener
        // installed by init, if there is one; otherwise it is set directly.
        if (null != keyboardNormalFocusChangeListener && !l.equals(keyboardNormalFocusChangeListener)) {
            subFocusChangeListener = l;
            return;
        }
        super.setOnFocusChangeListener(l);

    }

    /**
     * 设置显示键盘时确定按钮是否可用
     * 
     * @param onShowEnableOk
     */
    public final void setOnShowEnableOk(boolean onShowEnableOk) {

        this.onShowEnableOk = onShowEnableOk;
    }

    /**
     * 为EditText 增加一个Touch监听事件 当该editText 触摸事件发生时，显示密码安全键盘（如果有的话）
     * 
     * {@inheritDoc }
     */
    @Override
    public final void setOnTouchListener(View.OnTouchListener l) {

        // A null listener is ignored here too; in safe mode password fields keep it for forwarding
        // instead of installing it.
        if (null == l) {
            return;
        }

        if (isUseSafeKeyboard) {
            safeSetOnTouchListener(l);
            return;
        }

        super.setOnTouchListener(l);
    }

    /**
     * 安全键盘接管系统键盘响应
     */
    public final void setSafeKeyboard() {

        // The password flag is set first because the listeners installed next check it on every
        // event, and the system keyboard is switched off before they can trigger a show.
        isPasswordType = true;

        closeSystemInput();

        // These install this class's listeners through the superclass setters, replacing any
        // listener set before; caller listeners set afterwards are stored and forwarded instead.
        setKeyboardTouchListener();

        setKeyboardFocusChangeListener();
    }

    /**
     * 开启安全键盘 focus 监听
     */
    private void setKeyboardFocusChangeListener() {

        keyboardFocusChangeListener = new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                
                // 自动(在获得焦点)弹出键盘
                if(isAutoShowSafeKeyboard){
                    
                    // Focus gain starts timing and shows the keyboard. Focus loss is reported and
                    // closed only if a keyboard has been obtained since safeKeyboard was last set.
                    if (hasFocus) {
                        log("onFocusChange showKeyboard"+AUSafeEditText.this.hashCode());
                        
                        //记录获得焦点时间和已有文本长度
                        behavorEditStart();
                        showSafeKeyboard();
                    } else {
                        if(safeKeyboard != null){
                            log("onFocusChange hideKeyboard"+AUSafeEditText.this.hashCode());

                            //失去焦点时记录时间并上报
                            focusLoseTime  = System.currentTimeMillis();
                            log("onFocusChange lose focusLoseTime:"+focusLoseTime);
                            behavorReport();

                            closeSafeKeyboard(true);//判断是否密码框在里面
                        
                        }
                    }
                }
                
                // 转发给业务方设置的监听
                if (null != subFocusChangeListener) {
                    subFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        };

        super.setOnFocusChangeListener(keyboardFocusChangeListener);
    }

    /**
     * 开启普通键盘 focus 监听
     */
    private void setNormalKeyboardFocusChangeListener() {
        // When auto-show is off nothing is installed and keyboardNormalFocusChangeListener stays
        // null, so setOnFocusChangeListener then installs caller listeners directly.
        if(isAutoShowSafeKeyboard == false){
            return;
        }
        
        keyboardNormalFocusChangeListener  =  new OnFocusChangeListener() {
            
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (isAutoShowSafeKeyboard) {

                    if (hasFocus) {
                        // Posting runs the hide and then the show on a later pass of the message
                        // queue, after this focus change has been dispatched.
                        post(new Runnable() {

                            @Override
                            public void run() {

                                hideNormalKeyboard(AUSafeEditText.this);

                                showNormalKeyboard(AUSafeEditText.this);
                            }
                        });

                    } else {

                        // Focus loss hides the system keyboard at once, without posting.
                        hideNormalKeyboard(AUSafeEditText.this);
                    }
                }

                // 转发给业务方设置的监听
                if (null != subFocusChangeListener) {
                    subFocusChangeListener.onFocusChange(v, hasFocus);
                }

                
            }
        };
        
        super.setOnFocusChangeListener(keyboardNormalFocusChangeListener);
    }

    /**
     * 增加对密码框响应
     */
    private void setKeyboardTouchListener() {

        keyboardTouchListener = new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (isPasswordType) {
                    // Only the release of a touch opens the keyboard, and only for password
                    // fields; the caller's listener still sees every event.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        showSafeKeyboard();
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                            // 低版本触屏需要请求视图焦点
                            if (!hasFocus()) {
                                // Gaining focus here also fires the focus listener, which, when
                                // auto-show is on, starts timing and calls showSafeKeyboard as
                                // well.
                                requestFocus();
                            }
                        }
                    }
                }
                // 转发给业务方设置的监听
                if (null != wkSubTouchListener && wkSubTouchListener.get() != null) {
                    View.OnTouchListener subTouchListener = wkSubTouchListener.get();
                    if (subTouchListener != null) {
                        return subTouchListener.onTouch(v, event);
                    }
                }

                // Returning false when no caller listener handles the event lets the view's own
                // onTouchEvent, which is safeTouchEvent in safe mode, process it.
                return false;
            }

        };

        super.setOnTouchListener(keyboardTouchListener);
    }

    /**
     * 设置安全键盘的输入类型
     */
    public final void setSafeKeyboardInputType(int inputType) {

        safeKeyboardInputType = inputType;
    }

    /**
     * <pre>
     * 设置当前键盘是否正在显示。
     * 
     * def : false
     * </pre>
     * 
     * @param isShowing
     */
    public final void setShowing(boolean isShowing) {

        this.isShowing = isShowing;
    }

    /**
     * <pre>
     * 该方法用于是否启用安全键盘键盘。
     * </pre>
     * 
     * @param isUseSafePassKeyboard
     */
    public final void setUseSafePassKeyboard(boolean isUseSafePassKeyboard) {

        // Keeps the current keyboard input type.
        setUseSafePassKeyboard(isUseSafePassKeyboard, safeKeyboardInputType);
    }

    /**
     * <pre>
     * 设置安全键盘为开、关。并默认一种输入状态。
     * </pre>
     * 
     * @param isUseSafePassKeyboard
     * @param safeKeyboardInputType
     *            安全键盘的显示样式。
     */
    public final void setUseSafePassKeyboard(boolean isUseSafePassKeyboard, int safeKeyboardInputType) {

        // Ignored outside safe mode. Turning it on calls setSafeKeyboard even for a non-password
        // input type, marking the field as a password field; turning it off hands input back to
        // the system keyboard.
        if (!isUseSafeKeyboard) {
            return;
        }

        this.isUseSafePassKeyboard = isUseSafePassKeyboard;

        if (isUseSafePassKeyboard) {

            setSafeKeyboard();

            this.safeKeyboardInputType = safeKeyboardInputType;

        } else {
            unSetSafeKeyboard();
        }
    }

    /**
     * <pre>
     * 密码框触摸时标记正在显示安全键盘；触摸处理中的异常被忽略
     * </pre>
     */
    private boolean safeTouchEvent(MotionEvent event) {

        // Non-password fields get normal touch handling, and any exception from it counts as a
        // consumed event.
        if (!isPasswordType) {
            try {
                return super.onTouchEvent(event);
            } catch (Exception e) {
                return true;
            }
        }

        // The flag wraps the superclass call so the overrides that read it answer differently
        // during it. An exception still leaves touchResult true and the flag cleared.
        onShowingKeyboard = true;
        boolean touchResult = true;
        try {
            touchResult = super.onTouchEvent(event);
        } catch (Exception e) {
            // do nothing
        }
        onShowingKeyboard = false;
        return touchResult;
    }

    public final void showSafeKeyboard() {

        if (isUseSafeKeyboard) {

            if (!isPasswordType) {
                return;
            }
            // isShowing becomes true at once, before the delayed show runs.
            isShowing = true;

            // The show runs 10 ms later; if the field has lost focus by then, nothing is shown.
            postDelayed(new Runnable() {


                @Override
                public void run() {
                    if(!hasFocus()){ //有可能延时的时候已经失去了焦点
                        return;
                    }
                    // The instance is fetched fresh each time. The ok listener, a non-empty ok
                    // text and the enabled state are applied before showing, and an empty okText
                    // leaves the keyboard's text as it was.
                    safeKeyboard = AUKeyboard.getInstance(AUSafeEditText.this);

                    if (okListener != null) {
                        safeKeyboard.setOKListener(okListener);
                    }
                    if (!TextUtils.isEmpty(okText)) {
                        safeKeyboard.setOKText(okText);
                    }
                    safeKeyboard.setOkEnabled(isOnShowEnableOk());

                    safeKeyboard.showKeyboard();

                }
            }, 10);

            return;

        }

        log("call show normal");
        // Normal mode posts a hide followed by a show of the system keyboard, as the normal focus
        // listener does.
        post(new Runnable() {
            
            @Override
            public void run() {

                hideNormalKeyboard(AUSafeEditText.this);
 
                showNormalKeyboard(AUSafeEditText.this);
                
            }
        });
        
    }

    /**
     * 通过反射设置获得焦点时是否弹出系统键盘
     */
    private void toggleSystemInput(boolean isShow) {

        boolean methodError = false;

        // Runs only on Honeycomb and later. It looks up a public boolean setter under the first
        // name, then under the second, and calls the one found with isShow; if neither exists or
        // the call throws, nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Method method = null;

                try {

                    method =
                             getClass().getMethod("setSoftInputShownOnFocus",
                                                  new Class[] { boolean.class });

                } catch (NoSuchMethodException e) {

                    methodError = true;
                }

                if (methodError) {
                    try {

                        method =
                                 getClass().getMethod("setShowSoftInputOnFocus",
                                                      new Class[] { boolean.class });

                        methodError = false;
                    } catch (NoSuchMethodException e) {

                        methodError = true;
                    }
                }

                if (!methodError) {
                    method.setAccessible(true);
                    method.invoke(this, isShow);
                }

            } catch (Exception e) {
                // do nothing
            }
        }
    }

    /**
     * <pre>
     * 密码框时保存业务方的焦点监听，由安全键盘的焦点监听转发
     * </pre>
     * 
     * @param l
     */
    private void safeSetOnFocusChangListener(OnFocusChangeListener l) {

        // Password fields keep the caller's listener for forwarding, but never this class's own,
        // which would then call itself. Non-password fields install it directly, replacing any
        // focus listener already there.
        if (isPasswordType) {
            if (!l.equals(keyboardFocusChangeListener)) {
                subFocusChangeListener = l;
            }
        } else {
            super.setOnFocusChangeListener(l);
        }
    }

    /**
     * <pre>
     * 密码框时以弱引用保存业务方的触摸监听，由安全键盘的触摸监听转发
     * </pre>
     */
    private void safeSetOnTouchListener(OnTouchListener l) {

        // Same rule for touches: password fields keep a caller listener weakly for forwarding,
        // while this class's own listener, or any listener on a non-password field, is installed
        // directly.
        boolean isSub = isPasswordType && !l.equals(keyboardTouchListener);
        if (isSub) {
            wkSubTouchListener = new WeakReference<View.OnTouchListener>(l);
        } else {
            super.setOnTouchListener(l);
        }
    }

    private void unSetKeyboardFocusChangeListener() {

        // Clearing through super removes the forwarding listener, so a stored
        // subFocusChangeListener is no longer called on focus changes, though
        // getOnFocusChangeListener still returns it.
        super.setOnFocusChangeListener(null);

        keyboardFocusChangeListener = null;
    }

    private void unSetKeyboardTouchListener() {

        // Removing the view's touch listener also ends forwarding to the weakly held caller
        // listener.
        super.setOnTouchListener(null);

        keyboardFocusChangeListener = null;
    }

    /**
     * 安全键盘不接管
     */
    private void unSetSafeKeyboard() {

        // The flag is cleared first, so getSafeKeyboard returns null from now on. The system
        // keyboard is then allowed again on focus, and both internal listeners are removed.
        isPasswordType = false;

        openSystemInput();

        unSetKeyboardFocusChangeListener();

        unSetKeyboardTouchListener();
    }
}
