/*
 * Keeps the send button enabled only while the comment field holds text, and converts emotion
 * codes into spans as text is typed or pasted.
 */
package com.alipay.android.phone.publicplatform.common.api;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;

import com.alipay.mobile.socialcommonsdk.api.util.TLBaseSpanUtil;

class CommentTextWatcher
  implements TextWatcher
{
  CommentTextWatcher(AUCommentWidgets auCommentWidgets)
  {
    this.widgets = auCommentWidgets;
  }

  public void afterTextChanged(Editable editable)
  {
    if (this.widgets.commentEditText.getText().toString().length() == 0)
    {
      this.widgets.commentSendTv.setEnabled(false);
      return;
    }
    this.widgets.commentSendTv.setEnabled(true);
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
	  // Only the count characters inserted at start are parsed, sized to the field's emoji size;
	  // the cast holds because the field's text is an Editable, which is Spannable.
	  TLBaseSpanUtil.parseEmotionEdit(this.widgets.getContext(), (Spannable)s, start, count, this.widgets.commentEditText.getEmojiSize());
  }
  final AUCommentWidgets widgets;
}
