package com.alipay.mobile.security.gesture.ui;

import android.content.Context;
import android.widget.TextView;

import com.alipay.mobile.gesturebiz.R;

/**
 * The hint row under the main switch. It has no radio table; the adapter sets its text from the
 * switch state.
 */
public final class ConfigTextItemView extends ConfigItemView
{
  TextView hintText;

  public ConfigTextItemView(Context paramContext, int paramInt)
  {
    super(paramContext, paramInt);
    this.hintText = ((TextView)findChildView(R.id.gesture_config_item_text));
  }

  public final void setHintText(String paramString)
  {
    // A layout without the text view shows nothing.
    if (this.hintText == null)
      return;
    this.hintText.setText(paramString);
  }
}
