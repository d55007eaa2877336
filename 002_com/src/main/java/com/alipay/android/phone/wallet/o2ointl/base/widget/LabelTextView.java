/*
 * A TextView that shows only as many leading space-separated words of its text as fit in the width
 * it was measured with. It hides itself when the text is empty or even the first word does not
 * fit. onMeasure records the available width in wantWidth and trims the current text.
 * setText(String) trims at once when a width is known, and shows the text untrimmed before the
 * first measure.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.common.logging.LogCatLog;

public class LabelTextView extends TextView
{
  /**
   * Stays -1 until the first onMeasure; setText treats any value of zero or less as not measured
   * yet.
   */
  int wantWidth = -1;

  public LabelTextView(Context paramContext)
  {
    super(paramContext);
  }

  public LabelTextView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public LabelTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  private String fitText(String rawText)
  {
    String tmpStr = "";
    if (!TextUtils.isEmpty(rawText)) {
      LogCatLog.d("Test_LabelTextView", "generateTargetTextNew() begin ：rawText:" + rawText);

      Paint textPaint = getPaint();
      String[] splitArrays = rawText.split(" ");
      int spaceWidth = (int) textPaint.measureText(" ");

      int totalWidth = 0;
      StringBuilder sbBuilder = new StringBuilder();
      // Stops at the first word that does not fit, dropping it and every later word, since words
      // are never split. Example: wantWidth 100, space 8, words 40 and 50 wide: 40 fits, then
      // 40+8+50=98 fits, and a third word of any width over 2 stops the loop.
      for (int i = 0; (i < splitArrays.length) && 
        (wantWidth >= (totalWidth + (totalWidth > 0 ? spaceWidth : 0) + (int)textPaint.measureText(splitArrays[i]))); i++) {
        if (totalWidth <= 0)
          tmpStr = splitArrays[i];
        else
          tmpStr = " " + splitArrays[i];
        sbBuilder.append(tmpStr);
        totalWidth = (totalWidth + (totalWidth > 0 ? spaceWidth : 0) + (int)textPaint.measureText(splitArrays[i]));
      }
      LogCatLog.d("Test_LabelTextView", "generateTargetTextNew() end, tmpStr :" + sbBuilder + "finalStr :" + sbBuilder.toString());

      tmpStr = sbBuilder.toString();
    }
    return tmpStr;
  }

  @Override
  public void onMeasure(int paramInt1, int paramInt2)
  {
    super.onMeasure(paramInt1, paramInt2);

    // EXACTLY and AT_MOST give the spec size; UNSPECIFIED places no limit on the width.
    wantWidth = MeasureSpec.getMode(paramInt1) == MeasureSpec.UNSPECIFIED
      ? Integer.MAX_VALUE : MeasureSpec.getSize(paramInt1);
    // The stored text is already the trimmed result of earlier passes, so a later, wider measure
    // cannot bring back words dropped before.
    String str = getText().toString();
    String tmpStr = fitText(str);
    if (TextUtils.isEmpty(tmpStr)) {
      setVisibility(View.GONE);
    } else {
      setVisibility(View.VISIBLE);
      // Calls the superclass so this class's String overload is not entered again.
      super.setText(tmpStr);
    }
  }

  public void setText(String text) {
    if (TextUtils.isEmpty(text)) {
      setVisibility(View.GONE);
    } else if (wantWidth <= 0) {
      setVisibility(View.VISIBLE);
      super.setText(text);
    } else {
      String tmp = fitText(text);
      if (!TextUtils.isEmpty(tmp)) {
        super.setText(tmp);
        setVisibility(View.VISIBLE);
      } else {
        setVisibility(View.GONE);
      }
    }
  }
}
