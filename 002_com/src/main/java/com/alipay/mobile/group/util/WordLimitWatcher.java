/*
 * Text watcher that keeps an EditText within 27 words and shows how many words are left in a
 * counter view. When the text goes over the limit, it deletes from the end either one character or
 * the last two or three characters, if the given pattern matches that tail. It then moves the
 * cursor to the end.
 */
package com.alipay.mobile.group.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.socialcommonsdk.api.util.StringUtil;

import java.util.regex.Pattern;

public final class WordLimitWatcher
  implements TextWatcher
{
  final boolean limitEnabled = true;
  final EditText editText;
  final Pattern pattern;
  /**
   * Word limit; the counter shows this value minus the current word count.
   */
  final int maxWords = 27;
  final TextView countView;
  
  public WordLimitWatcher(Pattern paramPattern, EditText editText, TextView countView)
  {
    this.pattern = paramPattern;
    this.editText = editText;
    this.countView = countView;
  }

  public final void afterTextChanged(Editable editable)
  {
    if (this.limitEnabled)
    {
      if (StringUtil.getWordCount(editable.toString()) > this.maxWords){
        // i is how many characters to delete from the end. It stays 1 unless a 2- or 3-character
        // tail matches the pattern while the last single character does not.
        int i = 1;
        try
        {
          // The shortest tail is checked first. For example, if the last character alone does not
          // match but the last two together do, i becomes 2 and both are removed as one unit.
          String str = editable.toString().substring(editable.toString().length() - 1, editable.toString().length());
          if (this.pattern.matcher(str).find())
          {
            i = 1;
          }
          else
          {
            str = editable.toString().substring(editable.toString().length() - 2, editable.toString().length());
            if (this.pattern.matcher(str).find())
            {
              i = 2;
            }
            else
            {
              str = editable.toString().substring(editable.toString().length() - 3, editable.toString().length());
              if (this.pattern.matcher(str).find())
              {
                i = 3;
              }
            }
          }
        }
        catch(Throwable localThrowable)
        {
          // Text shorter than the tail being taken makes substring throw; the code then falls back
          // to deleting one character.
          LogCatLog.e("GroupDialogUtil", localThrowable);
          i = 1;
        }
        // The cursor is forced to the end so that j is the text length, and the deletion removes
        // the last i characters.
        this.editText.setSelection(editable.length());
        int j = this.editText.getSelectionEnd();
        editable.delete(j - i, j);
        this.editText.setText(editable);
        this.editText.setSelection(editable.length());
      }
      int i = StringUtil.getWordCount(editable.toString());
      // The remaining count is floored at 0. For example, 30 words gives 27 - 30 = -3, which is
      // shown as 0.
      this.countView.setText(new StringBuilder().append(this.maxWords - i < 0 ? 0 : this.maxWords - i).toString());
      
    }
    else{
      this.countView.setText(new StringBuilder().append(this.maxWords - editable.length()).toString());
    }
    
  }

  public final void beforeTextChanged(CharSequence charSequence, int i, int j, int k)
  {
  }

  public final void onTextChanged(CharSequence charSequence, int i, int j, int k)
  {
  }
}
