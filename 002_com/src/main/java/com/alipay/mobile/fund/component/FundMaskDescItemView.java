/*
 * Frame holding one description text view, whose text can be replaced with setDesc or extended
 * with appendDesc.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.common.clickspan.LinkMovementClickMethod;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APTextView;

public class FundMaskDescItemView extends APFrameLayout
{
  APTextView desc;

  public FundMaskDescItemView(Context context)
  {
    super(context);
  }

  public FundMaskDescItemView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public FundMaskDescItemView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  /**
   * The click movement method makes clickable spans in the text respond to taps. setDesc does not
   * set it, so links only become active once appendDesc has run at least once.
   */
  public void appendDesc(CharSequence sequence) {
    this.desc.append(sequence);
    this.desc.setMovementMethod(LinkMovementClickMethod.getInstance());
    this.desc.setHighlightColor(getResources().getColor(17170445));
  }

  /**
   * Uses desc, so it must run after that field has been assigned.
   */
  void init() {
    this.desc.setSupportEmoji(true);
  }

  public void setDesc(CharSequence sequence) {
    this.desc.setText(sequence);
  }
}
