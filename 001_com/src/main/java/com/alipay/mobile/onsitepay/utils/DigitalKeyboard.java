/*
 * Numeric keypad view for typing a payment amount into an APInputBox. The constructor inflates the
 * layout into this view, and onFinishInflate looks up the box and every key, routes all clicks to
 * onClick, suppresses the system soft keyboard and sizes the keys from the screen height. Digit
 * and dot keys insert at the cursor through insertText, which keeps at most two decimals. The
 * clear key deletes one character before the cursor, and the confirm key runs the ClassHolder
 * given to setOnConfirmListener, so that setter must run before the confirm key can be tapped.
 */
package com.alipay.mobile.onsitepay.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.widget.validator.EditTextHasNullChecker;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay.Layout2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DigitalKeyboard extends RelativeLayout implements android.view.View.OnClickListener{

    /**
     * Amount field; every key edits its inner EditText from getEtContent, at that field's current
     * selection start.
     */
    protected APInputBox                mPaymentEdit;

    protected APButton                  mcreatQuickPay;
    protected APButton					digitkeypad_1;
    protected APButton					digitkeypad_2;
    protected APButton					digitkeypad_3;
    protected APButton					digitkeypad_4;
    protected APButton					digitkeypad_5;
    protected APButton					digitkeypad_6;
    protected APButton					digitkeypad_7;
    protected APButton					digitkeypad_8;
    protected APButton					digitkeypad_9;
    protected APButton					digitkeypad_decimal;
    protected APButton					digitkeypad_0;
    protected APButton					digitkeypad_c;
    
    protected RelativeLayout            numberPayLayout;
    protected LinearLayout              numberKeyLayout;
    protected LinearLayout				keypadLayout1;
    protected LinearLayout				keypadLayout2;
    protected LinearLayout				keypadLayout3; 
    
    /**
     * Registered as a text watcher on the amount field and given the confirm button, so it sees
     * every edit made by the keys.
     */
    private final EditTextHasNullChecker nullChecker = new EditTextHasNullChecker();

    /**
     * Set only through setOnConfirmListener; onClick calls it without a null check.
     */
    private ClassHolder confirmListener;
    String TAG = "DigitalKeyboard";
    public DigitalKeyboard(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public DigitalKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates with attachToRoot true, so the keypad children become children of this view and
     * findViewById on this finds them.
     */
    public DigitalKeyboard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LoggerFactory.getTraceLogger().debug(TAG, "DigitalKeyboard init");
        LayoutInflater.from(context).inflate(Layout2.facepayment_c2c_digital_keyboard, this, true);
    }

   /**
    * Inserts at the cursor first, then trims any third decimal, so a digit typed anywhere is kept
    * and the digit after the second decimal place is dropped.
    */
   private void insertText(String number) {
   		int index = mPaymentEdit.getEtContent().getSelectionStart();
        mPaymentEdit.getEtContent().getEditableText().insert(index, number);
        String money = "";
        if (mPaymentEdit.getInputedText() != null){
            money = mPaymentEdit.getInputedText().trim();
        }
        // Example, with the inputted text matching the field: "12.34" with the cursor after the
        // dot, typing 9 gives "12.934"; the dot is at 2, 6-2-1 = 3 decimals, so delete(5, 6)
        // removes the "4" and leaves "12.93".
        int indexOfDot = money.indexOf(".");
        if (indexOfDot != -1 && money.length() - indexOfDot - 1 > 2){
            mPaymentEdit.getEtContent().getEditableText().delete(indexOfDot + 2 + 1, indexOfDot + 2 + 2);
        }
    }

   /**
    * Keeps the system soft keyboard from showing when the field gets focus.
    */
   public void focusVisibility(EditText paymentEdit) {
       try {
           final Method method;
           // Looked up by reflection so the view still works where this EditText method is
           // missing; passing false keeps the soft keyboard hidden when the field gains focus.
           method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
           method.setAccessible(false);
           method.invoke(paymentEdit, false);
       } catch (NoSuchMethodException e) {
           // Each of the four reflection failures goes to the same fallback.
           onFousVisibilityException(paymentEdit);
       } catch (IllegalArgumentException e) {
           onFousVisibilityException(paymentEdit);
       } catch (IllegalAccessException e) {
           onFousVisibilityException(paymentEdit);
       } catch (InvocationTargetException e) {
           onFousVisibilityException(paymentEdit);
       }
   }

    @Override
    public void onClick(View v) {
        // Each branch tests a different id, so one click runs at most one action.
        int id = v.getId();
        if (id == Id.creatQuickPay) {
            if (mPaymentEdit.getInputedText() != null) {
                mPaymentEdit.getInputedText().trim();
            }
            // Runs the confirm action with whatever text is in the field.
            confirmListener.execute();
        } 
        if (id == Id.digitkeypad_1) {
            insertText("1");
        }
        if (id == Id.digitkeypad_2) {
            insertText("2");
        }
        if (id == Id.digitkeypad_3) {
            insertText("3");
        }
        if (id == Id.digitkeypad_4) {
            insertText("4");
        }
        if (id == Id.digitkeypad_5) {
            insertText("5");
        }
        if (id == Id.digitkeypad_6) {
            insertText("6");
        }
        if (id == Id.digitkeypad_7) {
            insertText("7");
        }
        if (id == Id.digitkeypad_8) {
            insertText("8");
        }
        if (id == Id.digitkeypad_9) {
            insertText("9");
        }
        if (id == Id.digitkeypad_0) {
            insertText("0");
        }
        if (id == Id.digitkeypad_decimal) {
            // Allows only one decimal point in the field; a second dot press does nothing.
            if(!mPaymentEdit.getEtContent().getEditableText().toString().contains(".")){
                insertText(".");
            }
        }
        if (id == Id.digitkeypad_c) {
            // Backspace removes the character just before the cursor; at position 0 nothing is
            // deleted.
            int index = mPaymentEdit.getEtContent().getSelectionStart();
            if (index > 0){
                mPaymentEdit.getEtContent().getEditableText().delete(index-1, index);
            }
        }
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LoggerFactory.getTraceLogger().debug(TAG, "DigitalKeyboard onFinishInflate");
        // Every click handler relies on these lookups, so the view ids in the inflated layout must
        // exist and match these casts.
        mPaymentEdit = (APInputBox) findViewById(Id.paymentEdit);
        digitkeypad_1 = (APButton) findViewById(Id.digitkeypad_1);
        digitkeypad_2 = (APButton) findViewById(Id.digitkeypad_2);
        digitkeypad_3 = (APButton) findViewById(Id.digitkeypad_3);
        digitkeypad_4 = (APButton) findViewById(Id.digitkeypad_4);
        digitkeypad_5 = (APButton) findViewById(Id.digitkeypad_5);
        digitkeypad_6 = (APButton) findViewById(Id.digitkeypad_6);
        digitkeypad_7 = (APButton) findViewById(Id.digitkeypad_7);
        digitkeypad_8 = (APButton) findViewById(Id.digitkeypad_8);
        digitkeypad_9 = (APButton) findViewById(Id.digitkeypad_9);
        digitkeypad_decimal = (APButton) findViewById(Id.digitkeypad_decimal);
        digitkeypad_0 = (APButton) findViewById(Id.digitkeypad_0);
        digitkeypad_c = (APButton) findViewById(Id.digitkeypad_c);
        keypadLayout1 = (LinearLayout) findViewById(Id.keypadLayout1);
        keypadLayout2 = (LinearLayout) findViewById(Id.keypadLayout2);
        keypadLayout3 = (LinearLayout) findViewById(Id.keypadLayout3);
        numberKeyLayout = (LinearLayout) findViewById(Id.numberKeyLayout);
        numberPayLayout = (RelativeLayout) findViewById(Id.numberPayLayout);
        mcreatQuickPay = (APButton) findViewById(Id.creatQuickPay);
        mcreatQuickPay.setClickable(true);
        mcreatQuickPay.setOnClickListener(this);
        // Hands the confirm button to the checker before the field is registered with it further
        // down.
        nullChecker.addNeedEnabledButton(mcreatQuickPay);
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
 
        // Done before requestFocus at the end of this method, so the focus request does not pop up
        // the system keyboard.
        focusVisibility(mPaymentEdit.getEtContent());   
		DeviceInfo info = DeviceInfo.createInstance(AlipayApplication.getInstance().getApplicationContext());
		int deviceHeight = info.getScreenHeight();
        // The keypad takes a third of the screen and each key row a quarter of that. For a 1920 px
        // screen: heightAll 640, height 160, heightNumber 45 (integer division of 1920/42),
        // heightpay 68, which is only logged.
        int heightAll = deviceHeight/3;
        int height = heightAll/4;
        int heightNumber = deviceHeight/42;
        int heightpay = deviceHeight/28;
        
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) digitkeypad_1.getLayoutParams();
        lp1.height = height;
        LinearLayout.LayoutParams lp0 = (LinearLayout.LayoutParams) digitkeypad_0.getLayoutParams();
        lp0.height = height; 
        
        RelativeLayout.LayoutParams lpc = (RelativeLayout.LayoutParams) digitkeypad_c.getLayoutParams();
        // The clear key and the confirm button span two rows, e.g. 320 px when a row is 160.
        lpc.height = height * 2 + 0*2;
        
        LinearLayout.LayoutParams lpcquick = (LinearLayout.LayoutParams) mcreatQuickPay.getLayoutParams();
        lpcquick.height = height * 2 + 0*2;
        lpcquick.topMargin = 0;
        
        LinearLayout.LayoutParams lpLayout = (LinearLayout.LayoutParams) keypadLayout1.getLayoutParams();
        lpLayout.bottomMargin = 0;
                
        RelativeLayout.LayoutParams lpLayoutAll = (RelativeLayout.LayoutParams) numberKeyLayout.getLayoutParams();
        lpLayoutAll.topMargin = heightNumber;
		numberKeyLayout.setPadding(0, 0, 0, heightNumber);
        
        RelativeLayout.LayoutParams plp= (RelativeLayout.LayoutParams) numberPayLayout.getLayoutParams();
        plp.topMargin = 0;
        
        // One LayoutParams instance is shared by keys 1 to 9 and the dot, so a later change to lp1
        // affects all of them.
        digitkeypad_1.setLayoutParams(lp1);
        digitkeypad_2.setLayoutParams(lp1);
        digitkeypad_3.setLayoutParams(lp1);
        digitkeypad_4.setLayoutParams(lp1);
        digitkeypad_5.setLayoutParams(lp1);
        digitkeypad_6.setLayoutParams(lp1);
        digitkeypad_7.setLayoutParams(lp1);
        digitkeypad_8.setLayoutParams(lp1);
        digitkeypad_9.setLayoutParams(lp1);
        digitkeypad_decimal.setLayoutParams(lp1);
        digitkeypad_0.setLayoutParams(lp0);
        digitkeypad_c.setLayoutParams(lpc);
        mcreatQuickPay.setLayoutParams(lpcquick);
        
        keypadLayout1.setLayoutParams(lpLayout);
        keypadLayout2.setLayoutParams(lpLayout);
        keypadLayout3.setLayoutParams(lpLayout);
        numberKeyLayout.setLayoutParams(lpLayoutAll);
        // heightNumber is used both as top padding here and as the keypad block's top margin and
        // bottom padding above.
        numberPayLayout.setPadding(0, heightNumber, 0, 0);
        numberPayLayout.setLayoutParams(plp);				
        
        LoggerFactory.getTraceLogger().debug(TAG, "heightNumber = " + heightNumber);

        LoggerFactory.getTraceLogger().debug(TAG, "heightpay = " + heightpay);
        
        // Watching the inner EditText means programmatic inserts and deletes from the keys also
        // reach the checker.
        mPaymentEdit.getEtContent().addTextChangedListener(nullChecker);
        nullChecker.addNeedCheckView(mPaymentEdit.getEtContent());
      
        mPaymentEdit.getEtContent().setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD); // 设置字体为黑体
        // Gives the field focus so its selection start is a valid cursor for insertText and
        // backspace.
        mPaymentEdit.getEtContent().requestFocus();
    }

    /**
     * Fallback for older systems: hides the soft keyboard on focus through
     * setSoftInputShownOnFocus, or disables input type if that is missing too.
     */
    public void onFousVisibilityException(EditText et) {
        // Tried when setShowSoftInputOnFocus can't be used, with the same false argument.
        try {
            Method setShowSoftInputOnFocus;
            setShowSoftInputOnFocus = EditText.class.getMethod(
                    "setSoftInputShownOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(false);
            setShowSoftInputOnFocus.invoke(et, false);
        } catch (NoSuchMethodException e) {
            // When neither method exists, input type is cleared on mPaymentEdit itself, not on the
            // EditText that was passed in.
            mPaymentEdit.setInputType(InputType.TYPE_NULL);
        } catch (IllegalArgumentException e) {
            // Other reflection failures are only logged; the soft keyboard may then still appear
            // on focus.
            LogCatLog.e(TAG, e);
        } catch (IllegalAccessException e) {
            LogCatLog.e(TAG, e);
        } catch (InvocationTargetException e) {
            LogCatLog.e(TAG, e);
        }
    }
    /**
     * Replaces any earlier listener; must be called before the confirm key is pressed.
     */
    public void setOnConfirmListener(ClassHolder listener) {
        confirmListener = listener;
    }


}
