/*
 * Item-click handler for one grid page built from share-type codes. It finds the clicked code in
 * the full code list and reports it, adding an alert flag when an alert listener is set.
 */
package com.alipay.mobile.commonui.widget;

import android.view.View;
import android.widget.AdapterView;

class APShareSelectDialog$ShareSelectView$3
  implements AdapterView.OnItemClickListener
{
  final APShareSelectDialog$ShareSelectView this$0;
  final int val$curPage;

  APShareSelectDialog$ShareSelectView$3(APShareSelectDialog$ShareSelectView shareSelectView, int curPage)
  {
    this.this$0 = shareSelectView;
    this.val$curPage = curPage;
  }

  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    if (this.this$0.typeCodes != null)
    {
      // Eight codes per page, so position 0 on page 2 maps to index 16.
      int index = 8 * this.val$curPage + position;
      if ((index >= 0) && (index < this.this$0.typeCodes.size()))
      {
        int code = ((Integer)this.this$0.typeCodes.get(index)).intValue();
        if (this.this$0.alertSelectListener != null)
        {
          boolean isAlert = false;
          // A code needs an alert when it shares any bit with the alert mask; for example, code 8
          // with mask 24 gives true.
          if ((code & this.this$0.alertMask) != 0)
            isAlert = true;
          this.this$0.alertSelectListener.onSelect((Integer)this.this$0.typeCodes.get(index), isAlert);
        }
        else if (this.this$0.shareSelectListener != null)
        {
          this.this$0.shareSelectListener.onSelect(code);
        }
      }
    }
  }
}
