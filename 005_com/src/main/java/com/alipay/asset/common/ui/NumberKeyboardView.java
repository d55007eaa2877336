/*
 * An on-screen numeric keypad for typing an amount into an attached APInputBox. onFinishInflate
 * finds the keys, routes their clicks to this view and sizes them from the screen height.
 * AttachInputBox must run before any key press, because onClick throws without it. Each press
 * edits the text at the cursor through appendKey or the delete key, and refreshDisplay then
 * restores the "0" placeholder and updates the clear and OK buttons. A listener gets every key
 * click and, separately, the OK press.
 */
package com.alipay.asset.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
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

public class NumberKeyboardView extends LinearLayout
  implements View.OnClickListener
{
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
  protected Button digitkeypad_c;
  protected Button digitkeypad_decimal;
  protected LinearLayout keypadLayout1;
  protected LinearLayout keypadLayout2;
  protected LinearLayout keypadLayout3;
  public OnActionClickListener mActionClickListener;
  protected Button mButtonOK;
  protected APInputBox mInputBox;
  /**
   * Exclusive upper bound: appendKey rejects any input whose value equals or exceeds it.
   */
  private long maxInputMoney = 100000000L;
  /**
   * When true, an empty box shows "0" and the first digit replaces it; when false, refreshDisplay
   * does nothing.
   */
  private boolean useZeroAsDefault = true;

  /**
   * This constructor inflates no layout; only the two-argument one does.
   */
  public NumberKeyboardView(Context paramContext)
  {
    super(paramContext);
  }

  public NumberKeyboardView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    LayoutInflater.from(paramContext).inflate(R.layout.number_key_layout, this, true);
    setOrientation(0);
  }

  /**
   * Inserts the text at the cursor, then undoes the insert if the amount reaches maxInputMoney.
   * With the default limit, "10000000" followed by "0" gives 100000000, which equals the limit, so
   * the old text comes back.
   */
  private void appendKey(String paramString)
  {
    int i = this.mInputBox.getEtContent().getSelectionStart();
    String str1 = this.mInputBox.getEtContent().getText().toString();
    // A "." after the placeholder keeps it and gives "0.", while a digit replaces it, so "0" then
    // "7" becomes "7" rather than "07".
    if ((this.useZeroAsDefault) && ("0".equals(str1)) && (!".".equals(paramString)))
    {
      // replace the default "0" with the typed digit
      this.mInputBox.getEtContent().getEditableText().delete(0, 1);
      i = 0;
    }
    this.mInputBox.getEtContent().getEditableText().insert(i, paramString);
    String str2 = this.mInputBox.getEtContent().getText().toString();
    try
    {
      // revert the input if it reaches the maximum amount
      if (new BigDecimal(str2).compareTo(BigDecimal.valueOf(this.maxInputMoney)) >= 0)
      {
        this.mInputBox.getEtContent().setText(str1);
        // Setting the text moves the cursor, so it is put back at the insertion point; if that
        // point is out of range, the handler below moves it to the start.
        this.mInputBox.getEtContent().setSelection(i);
      }
    }
    catch (NumberFormatException localNumberFormatException)
    {
      // Text that BigDecimal cannot parse empties the box, and refreshDisplay then puts the
      // placeholder back.
      this.mInputBox.getEtContent().setText("");
    }
    catch (IndexOutOfBoundsException localIndexOutOfBoundsException)
    {
      this.mInputBox.getEtContent().setSelection(0);
    }
    refreshDisplay();
  }

  /**
   * Sets the text size to 21 sp (unit 2 is TypedValue.COMPLEX_UNIT_SP) and puts "0" back into an
   * empty box with the cursor after it. It hides the clear button while the text is just "0";
   * otherwise it enables OK and shows the clear button.
   */
  final void refreshDisplay()
  {
    if (!this.useZeroAsDefault)
      return;
    this.mInputBox.getEtContent().setTextSize(2, 21.0F);
    if (this.mInputBox.getEtContent().getEditableText().toString().length() == 0)
    {
      this.mInputBox.getEtContent().setText("0");
      this.mInputBox.getEtContent().setSelection(1);
    }
    if ("0".equals(this.mInputBox.getEtContent().getEditableText().toString()))
    {
      // On "0" the OK button state is left as it is.
      this.mInputBox.getClearButton().setVisibility(View.INVISIBLE);
      return;
    }
    this.mButtonOK.setEnabled(true);
    this.mInputBox.getClearButton().setVisibility(View.VISIBLE);
  }

  /**
   * Turns off long press on the box and stops the system soft keyboard from showing on focus. The
   * clear button then empties the text and refreshes, which restores "0" when the placeholder is
   * on.
   */
  public void AttachInputBox(APInputBox paramAPInputBox)
  {
    this.mInputBox = paramAPInputBox;
    this.mInputBox.setLongClickable(false);
    focusVisibility(this.mInputBox.getEtContent());
    this.mInputBox.setCleanButtonListener(new View.OnClickListener()
    {
      public void onClick(View paramView)
      {
        NumberKeyboardView.this.mInputBox.getEtContent().setText("");
        NumberKeyboardView.this.refreshDisplay();
      }
    });
    refreshDisplay();
  }

  /**
   * Tries setShowSoftInputOnFocus(false) by reflection, then setSoftInputShownOnFocus. If both
   * fail, input type 0 (no input) is set on mInputBox rather than on the EditText passed in, so
   * mInputBox must already be set, as AttachInputBox does.
   */
  public void focusVisibility(EditText paramEditText)
  {
    try
    {
      Method localMethod = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[] { Boolean.TYPE });
      localMethod.setAccessible(false);
      localMethod.invoke(paramEditText, new Object[] { Boolean.valueOf(false) });
      return;
    }
    catch (Exception localException)
    {
      try
      {
        Method localMethod2 = EditText.class.getMethod("setSoftInputShownOnFocus", new Class[] { Boolean.TYPE });
        localMethod2.setAccessible(false);
        localMethod2.invoke(paramEditText, new Object[] { Boolean.valueOf(false) });
        return;
      }
      catch (InvocationTargetException localInvocationTargetException)
      {
        this.mInputBox.setInputType(0);
        return;
      }
      catch (NoSuchMethodException localNoSuchMethodException)
      {
        this.mInputBox.setInputType(0);
        return;
      }
      catch (IllegalArgumentException localIllegalArgumentException)
      {
        this.mInputBox.setInputType(0);
        return;
      }
      catch (IllegalAccessException localIllegalAccessException)
      {
        this.mInputBox.setInputType(0);
        return;
      }
    }
  }

  public long getMax_input_money()
  {
    return this.maxInputMoney;
  }

  public boolean isUseZeroAsDefault()
  {
    return this.useZeroAsDefault;
  }

  /**
   * The input-box check runs first, so pressing any key before AttachInputBox throws, including
   * OK.
   */
  public void onClick(View paramView)
  {
    int i = paramView.getId();
    if (this.mInputBox == null)
      throw new RuntimeException("You didn't attach an InputBox with this Keyboard!" + getClass().getSimpleName());
    // OK only calls onActionDone; it neither changes the text nor calls onActionClick.
    if (i == R.id.OK)
    {
      if (this.mActionClickListener != null)
        this.mActionClickListener.onActionDone(paramView);
    }
    else
    {
      if (i == R.id.digitkeypad_1)
        appendKey("1");
      if (i == R.id.digitkeypad_2)
        appendKey("2");
      if (i == R.id.digitkeypad_3)
        appendKey("3");
      if (i == R.id.digitkeypad_4)
        appendKey("4");
      if (i == R.id.digitkeypad_5)
        appendKey("5");
      if (i == R.id.digitkeypad_6)
        appendKey("6");
      if (i == R.id.digitkeypad_7)
        appendKey("7");
      if (i == R.id.digitkeypad_8)
        appendKey("8");
      if (i == R.id.digitkeypad_9)
        appendKey("9");
      if (i == R.id.digitkeypad_0)
        appendKey("0");
      // A second decimal point is ignored. On an empty box "0" is typed first, giving "0."; with
      // the placeholder on, the box already reads "0" and only "." is added.
      if ((i == R.id.digitkeypad_decimal) && (!this.mInputBox.getEtContent().getEditableText().toString().contains(".")))
      {
        if (this.mInputBox.getEtContent().getEditableText().toString().length() == 0)
          appendKey("0");
        appendKey(".");
      }
      if (i == R.id.digitkeypad_c)
      {
        // Deletes the character before the cursor; with the cursor at the start nothing is removed
        // and no refresh runs. Deleting the only digit of "5" leaves an empty box, which
        // refreshDisplay turns back into "0".
        int j = this.mInputBox.getEtContent().getSelectionStart();
        if (j > 0)
        {
          this.mInputBox.getEtContent().getEditableText().delete(j - 1, j);
          refreshDisplay();
        }
      }
      // Every key other than OK is reported after the text is updated, including the delete key
      // and an ignored decimal point.
      if (this.mActionClickListener != null)
        this.mActionClickListener.onActionClick(paramView, i);
    }
  }

  protected void onFinishInflate()
  {
    super.onFinishInflate();
    this.digitkeypad_1 = ((Button)findViewById(R.id.digitkeypad_1));
    this.digitkeypad_2 = ((Button)findViewById(R.id.digitkeypad_2));
    this.digitkeypad_3 = ((Button)findViewById(R.id.digitkeypad_3));
    this.digitkeypad_4 = ((Button)findViewById(R.id.digitkeypad_4));
    this.digitkeypad_5 = ((Button)findViewById(R.id.digitkeypad_5));
    this.digitkeypad_6 = ((Button)findViewById(R.id.digitkeypad_6));
    this.digitkeypad_7 = ((Button)findViewById(R.id.digitkeypad_7));
    this.digitkeypad_8 = ((Button)findViewById(R.id.digitkeypad_8));
    this.digitkeypad_9 = ((Button)findViewById(R.id.digitkeypad_9));
    this.digitkeypad_decimal = ((Button)findViewById(R.id.digitkeypad_decimal));
    this.digitkeypad_0 = ((Button)findViewById(R.id.digitkeypad_0));
    this.digitkeypad_c = ((Button)findViewById(R.id.digitkeypad_c));
    this.keypadLayout1 = ((LinearLayout)findViewById(R.id.keypadLayout1));
    this.keypadLayout2 = ((LinearLayout)findViewById(R.id.keypadLayout2));
    this.keypadLayout3 = ((LinearLayout)findViewById(R.id.keypadLayout3));
    this.mButtonOK = ((Button)findViewById(R.id.OK));
    this.mButtonOK.setClickable(true);
    this.mButtonOK.setOnClickListener(this);
    this.digitkeypad_1.setOnClickListener(this);
    this.digitkeypad_2.setOnClickListener(this);
    this.digitkeypad_3.setOnClickListener(this);
    this.digitkeypad_4.setOnClickListener(this);
    this.digitkeypad_5.setOnClickListener(this);
    this.digitkeypad_6.setOnClickListener(this);
    this.digitkeypad_7.setOnClickListener(this);
    this.digitkeypad_8.setOnClickListener(this);
    this.digitkeypad_9.setOnClickListener(this);
    this.digitkeypad_decimal.setOnClickListener(this);
    this.digitkeypad_0.setOnClickListener(this);
    this.digitkeypad_c.setOnClickListener(this);
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    // The size comes from the application's default display, not from this view's own measured
    // size.
    WindowManager localWindowManager = (WindowManager)AlipayApplication.getInstance().getApplicationContext().getSystemService("window");
    localDisplayMetrics.widthPixels = localWindowManager.getDefaultDisplay().getWidth();
    localDisplayMetrics.heightPixels = localWindowManager.getDefaultDisplay().getHeight();
    // key height, key spacing and keyboard padding scale with the screen height
    int i;
    int j;
    int k;
    // A height of 800 gives a key height of 53, a gap of 6 and padding of 13. A 1080x1920 screen
    // (ratio about 1.78) takes the last branch: key 160, gap 19, padding 45.
    if (localDisplayMetrics.heightPixels < 900)
    {
      i = localDisplayMetrics.heightPixels / 15;
      j = localDisplayMetrics.heightPixels / 120;
      k = localDisplayMetrics.heightPixels / 60;
    }
    else if ((float)localDisplayMetrics.heightPixels / localDisplayMetrics.widthPixels < 1.501F)
    {
      i = localDisplayMetrics.heightPixels / 15;
      j = localDisplayMetrics.heightPixels / 120;
      k = localDisplayMetrics.heightPixels / 60;
    }
    else
    {
      i = localDisplayMetrics.heightPixels / 12;
      j = localDisplayMetrics.heightPixels / 100;
      k = localDisplayMetrics.heightPixels / 42;
    }
    // The delete key and OK span two key rows plus the gap between them (i*2 + j), and OK also
    // gets the gap as its top margin.
    LinearLayout.LayoutParams localLayoutParams1 = (LinearLayout.LayoutParams)this.digitkeypad_1.getLayoutParams();
    localLayoutParams1.height = i;
    LinearLayout.LayoutParams localLayoutParams2 = (LinearLayout.LayoutParams)this.digitkeypad_0.getLayoutParams();
    localLayoutParams2.height = i;
    RelativeLayout.LayoutParams localLayoutParams3 = (RelativeLayout.LayoutParams)this.digitkeypad_c.getLayoutParams();
    localLayoutParams3.height = (i * 2 + j);
    LinearLayout.LayoutParams localLayoutParams4 = (LinearLayout.LayoutParams)this.mButtonOK.getLayoutParams();
    localLayoutParams4.height = (i * 2 + j);
    localLayoutParams4.topMargin = j;
    LinearLayout.LayoutParams localLayoutParams5 = (LinearLayout.LayoutParams)this.keypadLayout1.getLayoutParams();
    localLayoutParams5.bottomMargin = j;
    setPadding(0, k, 0, k);
    // One LayoutParams object, key 1's, is shared by keys 1 to 9 and the decimal key, and
    // keypadLayout1's is shared by all three rows, so any later change to one shared object
    // affects all of them.
    this.digitkeypad_1.setLayoutParams(localLayoutParams1);
    this.digitkeypad_2.setLayoutParams(localLayoutParams1);
    this.digitkeypad_3.setLayoutParams(localLayoutParams1);
    this.digitkeypad_4.setLayoutParams(localLayoutParams1);
    this.digitkeypad_5.setLayoutParams(localLayoutParams1);
    this.digitkeypad_6.setLayoutParams(localLayoutParams1);
    this.digitkeypad_7.setLayoutParams(localLayoutParams1);
    this.digitkeypad_8.setLayoutParams(localLayoutParams1);
    this.digitkeypad_9.setLayoutParams(localLayoutParams1);
    this.digitkeypad_decimal.setLayoutParams(localLayoutParams1);
    this.digitkeypad_0.setLayoutParams(localLayoutParams2);
    this.digitkeypad_c.setLayoutParams(localLayoutParams3);
    this.mButtonOK.setLayoutParams(localLayoutParams4);
    this.keypadLayout1.setLayoutParams(localLayoutParams5);
    this.keypadLayout2.setLayoutParams(localLayoutParams5);
    this.keypadLayout3.setLayoutParams(localLayoutParams5);
  }

  public void setMax_input_money(long paramLong)
  {
    this.maxInputMoney = paramLong;
  }

  /**
   * Only this method and refreshDisplay set OK's enabled state, and refreshDisplay only ever
   * enables it.
   */
  public void setOKBtnEnable(boolean paramBoolean)
  {
    this.mButtonOK.setEnabled(paramBoolean);
  }

  public void setOnActionClickListener(OnActionClickListener paramOnActionClickListener)
  {
    this.mActionClickListener = paramOnActionClickListener;
  }

  public void setUseZeroAsDefault(boolean paramBoolean)
  {
    this.useZeroAsDefault = paramBoolean;
  }

  /**
   * Gets every non-OK key click with the clicked view's id, and OK presses through onActionDone.
   */
  public abstract interface OnActionClickListener
  {
    public abstract void onActionClick(View paramView, int paramInt);

    public abstract void onActionDone(View paramView);
  }
}
