/*
 * Callback that receives confirmed input text with its dialog and field.
 */
package com.alipay.mobile.group.util;

import android.app.Dialog;
import android.widget.EditText;

public interface InputConfirmListener {
	public void onConfirm(String input, Dialog dialog, EditText editText);
}
