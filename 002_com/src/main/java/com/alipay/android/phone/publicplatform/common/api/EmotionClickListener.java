/*
 * Applies taps on the emoji panel to the comment field at its current cursor or selection.
 */
package com.alipay.android.phone.publicplatform.common.api;

import android.text.Editable;

import com.alipay.mobile.emotion.view.EmotionsLayout.OnClickEmotionListener;
import com.alipay.mobile.socialcommonsdk.api.util.TLBaseSpanUtil;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

class EmotionClickListener
  implements OnClickEmotionListener
{
  EmotionClickListener(AUCommentWidgets auCommentWidgets)
  {
    this.widgets = auCommentWidgets;
  }

  public void onClick(EmotionModelVO emotion, String emotionText, int type, int pageIndex, int itemIndex)
  {
    int selectionStart = this.widgets.commentEditText.getSelectionStart();
    int selectionEnd = this.widgets.commentEditText.getSelectionEnd();
    Editable text;
    switch (type)
    {
    // Types other than 1 and 2 are ignored.
    default:
      return;
    case 2:
      // Type 2 acts only for the "del" key, only when the text is non-empty, and only when the
      // cursor is past position 0.
      if ((emotionText.equalsIgnoreCase("del")) && (((text = this.widgets.commentEditText.getText()) != null) && (text.length() > 0) && (selectionEnd > 0))) {
        // With no selection, TLBaseSpanUtil decides what to delete before the cursor; with a
        // selection, the selected range is deleted.
        if (selectionStart == selectionEnd)
        {
        	TLBaseSpanUtil.deleteElement(text, selectionEnd);
        }
        else
          text.delete(selectionStart, selectionEnd);
      }
      break;
    case 1:
      // Inserts at the selection start without removing any selection; for example, a cursor at 3
      // in "hello" puts the emotion text between "hel" and "lo".
      this.widgets.commentEditText.getText().insert(selectionStart, emotionText);
    }
  }
  
  final AUCommentWidgets widgets;
}
