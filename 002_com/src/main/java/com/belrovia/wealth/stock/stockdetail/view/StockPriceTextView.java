/*
 * Single-line TextView that limits its size by dp values from the StockPrice attributes and
 * shrinks its text to fit its bounds. onMeasure caps width and height when the text overflows;
 * onSizeChanged and onTextChanged raise needsResize, and onLayout then calls resizeText.
 * resizeText lowers the size in 2px steps until a StaticLayout of the text fits the height,
 * cutting the text with "..." once the minimum size is reached. The setTextSize overrides keep
 * currentTextSize in step, and every text change starts again from the original size.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.belrovia.wealth.stock.R;

public class StockPriceTextView
  extends TextView
{
  /**
   * Defaults in dp for attribute indices 0 and 1 when a layout gives none.
   */
  private static int defaultMaxHeight = 48;
  private static int defaultMaxWidth = 200;
  /**
   * Read from attribute index 2; only mode 0 lets onMeasure narrow the width to the text.
   */
  private int sizeMode;
  private float currentTextSize;
  private Context context;
  private float lineSpacingExtra;
  private float lineSpacingMultiplier;
  private int maxHeightDp;
  private int maxWidthDp;
  private float maxTextSize;
  /**
   * Raised by size or text changes and cleared by resizeText; onLayout resizes when it is set even
   * if the bounds are unchanged.
   */
  private boolean needsResize;
  private float minTextSize;
  private float originalTextSize;
  private int measuredWidth;
  private int measuredHeight;
  private boolean textOverflows;
  private boolean addEllipsis;
  
  /**
   * Each shorter constructor chains to the three-argument one and then repeats its setup; this
   * form passes null attributes, so the dp defaults apply.
   */
  public StockPriceTextView(Context context) {
    this(context, null);
    this.context = context;
    setSingleLine();
    this.currentTextSize = getTextSize();
    this.originalTextSize = this.currentTextSize;
  }
  
  public StockPriceTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    this.context = context;
    setSingleLine();
    this.currentTextSize = getTextSize();
    this.originalTextSize = this.currentTextSize;
    loadStyleAttributes(attrs);
  }
  
  public StockPriceTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.maxTextSize = 90.0F;
    this.needsResize = false;
    this.minTextSize = 1;
    this.lineSpacingMultiplier = 1;
    this.lineSpacingExtra = 0;
    this.addEllipsis = true;
    this.maxHeightDp = 0;
    this.maxWidthDp = 0;
    this.sizeMode = 0;
    this.textOverflows = false;
    this.context = context;
    setSingleLine();
    this.currentTextSize = getTextSize();
    this.originalTextSize = this.currentTextSize;
    loadStyleAttributes(attrs);
  }
  
  /**
   * Works on a copy of the paint so trying sizes never alters the paint the view draws with;
   * includePad is true here.
   */
  private int measureLayoutHeight(CharSequence source, TextPaint paint, int width, float textSize) {
    TextPaint textPaintCopy = new TextPaint(paint);
    
    textPaintCopy.setTextSize(textSize);
    StaticLayout staticLayout = new StaticLayout(source, textPaintCopy, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, true);
    
    return staticLayout.getHeight();
  }
  
  private void loadStyleAttributes(AttributeSet attrs) {
    TypedArray array = this.context.obtainStyledAttributes(attrs, R.styleable.StockPrice);
    
    this.maxHeightDp = array.getInt(0, defaultMaxHeight);
    this.maxWidthDp = array.getInt(1, defaultMaxWidth);
    this.sizeMode = array.getInt(2, 0);
    array.recycle();
  }
  
  /**
   * Rounds to nearest by adding 0.5 before truncating: 15dp at density 1.5 gives 22.5 + 0.5 =
   * 23px.
   */
  public int Dp2Px(float dp) {
    float scale = this.context.getResources().getDisplayMetrics().density;
    
    return (int)(dp * scale + 0.5F);
  }
  
  /**
   * Same rounding in reverse: 23px at density 1.5 gives 15.33 + 0.5, truncated to 15dp.
   */
  public int Px2Dp(float px) {
    float scale = this.context.getResources().getDisplayMetrics().density;
    
    return (int)(px / scale + 0.5F);
  }
  

  public boolean getAddEllipsis()
  {
    return this.addEllipsis;
  }
  
 
  public float getMaxTextSize()
  {
    return this.maxTextSize;
  }
  
 
  public float getMinTextSize()
  {
    return this.minTextSize;
  }
  
  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Compound paddings are subtracted so drawables beside the text also shrink the space it may
    // fill.
    if ((changed) || (this.needsResize)) {
      int widthLimit = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
      
      int heightLimit = bottom - top - getCompoundPaddingBottom() - getCompoundPaddingTop();
      
      resizeText(widthLimit, heightLimit);
    }
    
    super.onLayout(changed, left, top, right, bottom);
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    this.measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
    this.measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    this.textOverflows = false;
    String text = getText().toString().trim();
    if ((text != null) && (!"".equals(text))) {
      float textWidth = getPaint().measureText(text);
      // Example: 200dp at density 2 is 400px; with a 350px spec width and a 380px text, the text
      // overflows and targetWidth becomes 350.
      this.textOverflows = ((textWidth > Dp2Px(this.maxWidthDp)) || (textWidth > this.measuredWidth));
      // Overflowing text is limited to the smaller of the max width and the available width
      float targetWidth;
      if (this.textOverflows) {
        if (Dp2Px(this.maxWidthDp) > this.measuredWidth) {
          targetWidth = this.measuredWidth;
        } else {
          targetWidth = Dp2Px(this.maxWidthDp);
        }
      } else {
        targetWidth = textWidth;
      }
      // Only sizeMode 0 applies targetWidth; other modes keep the spec width.
      switch (this.sizeMode) {
      case 0: 
        this.measuredWidth = ((int)targetWidth); }
      // Height ends as the smaller of spec height and max height in px, e.g. 48dp at density 2 is
      // 96px against a 120px spec, giving 96.
      if (Dp2Px(this.maxHeightDp) > this.measuredHeight) {
        this.measuredHeight = this.measuredHeight;
      } else {
        this.measuredHeight = Dp2Px(this.maxHeightDp);
      }
      
    }
    
    // Text that fits uses normal TextView measuring, so the computed sizes matter only for
    // overflowing text.
    if (this.textOverflows) {
      setMeasuredDimension(this.measuredWidth, this.measuredHeight);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
  

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh)
  {
    // Only flags the change; the resize itself waits for the next onLayout.
    if ((w != oldw) || (h != oldh)) {
      this.needsResize = true;
    }
  }
  
 
  @Override
  protected void onTextChanged(CharSequence text, int start, int before, int after)
  {
    // Each new text starts from the original size, so a long value cannot leave later short values
    // shrunk.
    this.needsResize = true;
    resetTextSize();
  }
  
  public void resetTextSize()
  {
    // Skipped while originalTextSize is still 0, before a constructor has recorded it.
    if (this.originalTextSize > 0.0F) {
      super.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.originalTextSize);
      this.maxTextSize = this.originalTextSize;
      this.currentTextSize = this.originalTextSize;
    }
  }
  
  public void resizeText()
  {
    // Uses plain padding, whereas onLayout subtracts compound padding.
    int heightLimit = getHeight() - getPaddingBottom() - getPaddingTop();
    
    int widthLimit = getWidth() - getPaddingLeft() - getPaddingRight();
    
    resizeText(widthLimit, heightLimit);
  }
  
  public void resizeText(int width, int height) {
    CharSequence text = getText();
    
    // Nothing to fit without text, with non-positive bounds, or at text size 0.
    if ((text == null) || (text.length() == 0) || (height <= 0) || (width <= 0) || (this.currentTextSize == 0.0F)) {
      return;
    }
    
    // Measures the text as shown, after the transformation that setSingleLine installs.
    if (getTransformationMethod() != null) {
      text = getTransformationMethod().getTransformation(text, this);
    }
    
    TextPaint textPaint = getPaint();
    
    float oldTextSize = this.currentTextSize;
    int textHeight = measureLayoutHeight(text, textPaint, width, oldTextSize);
    

    // Shrink the text in 2px steps until it fits or reaches the minimum size
    float nextTextSize = this.currentTextSize;
    // Example: from 40px with minimum 1 the sizes tried are 38, 36 and so on, and below 3 the step
    // clamps to exactly 1.
    while ((textHeight > height) && (nextTextSize > this.minTextSize)) {
      nextTextSize = Math.max(nextTextSize - 2.0F, this.minTextSize);
      textHeight = measureLayoutHeight(text, textPaint, width, nextTextSize);
    }
    
    if ((this.addEllipsis) && (nextTextSize == this.minTextSize) && (textHeight > height)) {
      TextPaint paint = new TextPaint(textPaint);
      paint.setTextSize(nextTextSize);
      StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, false);
      


      if (layout.getLineCount() > 0) {
        // getLineForVertical(height) is the line cut by the bottom edge, so the line before it is
        // the last one kept; -1 means no full line fits and the text is cleared.
        int lastLine = layout.getLineForVertical(height) - 1;
        
        if (lastLine < 0) {
          setText("");
        } else {
          int start = layout.getLineStart(lastLine);
          int end = layout.getLineEnd(lastLine);
          float lineWidth = layout.getLineWidth(lastLine);
          float ellipseWidth = paint.measureText("...");
          
          int lineEnd = end;
          
          // Drop characters until the last visible line plus the ellipsis fits
          while ((width < lineWidth + ellipseWidth) && (lineEnd > start)) {
            lineEnd--;
            lineWidth = paint.measureText(text.subSequence(start, lineEnd + 1).toString());
          }
          // Text after the last kept line is dropped; this setText fires onTextChanged, which
          // restores the original size and raises needsResize.
          setText(text.subSequence(0, lineEnd) + "...");
        }
      }
    }
    // Must come after any setText above, because onTextChanged restores the original size;
    // clearing needsResize last keeps the flag down for the same reason.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, nextTextSize);
    setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier);
    
    this.needsResize = false;
  }

  public void setAddEllipsis(boolean addEllipsis)
  {
    this.addEllipsis = addEllipsis;
  }
  

  @Override
  public void setLineSpacing(float add, float mult)
  {
    super.setLineSpacing(add, mult);
    // Recorded so measureLayoutHeight and the ellipsis layout use the spacing the view draws with.
    this.lineSpacingMultiplier = mult;
    this.lineSpacingExtra = add;
  }
  
  public void setMaxTextSize(float maxTextSize)
  {
    this.maxTextSize = maxTextSize;
    requestLayout();
    invalidate();
  }
  
  public void setMinTextSize(float minTextSize)
  {
    // Floor for the shrink loop in resizeText.
    this.minTextSize = minTextSize;
    requestLayout();
    invalidate();
  }
  
 
  public void setResizeText(String text)
  {
    // The text change restores the original size first, then the fit runs at once with the current
    // width and height.
    super.setText(text);
    resizeText();
  }
  
  @Override
  public void setTextSize(float size)
  {
    super.setTextSize(size);
    // getTextSize reports px, so currentTextSize stays in px whatever unit the caller used.
    this.currentTextSize = getTextSize();
  }
  
  @Override
  public void setTextSize(int unit, float size)
  {
    super.setTextSize(unit, size);
    this.currentTextSize = getTextSize();
  }
}
