/*
 * Item-click handler for one grid page built from ShareItem objects. It maps the page-local
 * position back into the full item list and reports that item's share type to whichever listener
 * is set.
 */
package com.alipay.mobile.commonui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.common.share.ShareItem;

class APShareSelectDialog$ShareSelectView$2
  implements AdapterView.OnItemClickListener
{
  final APShareSelectDialog$ShareSelectView this$0;
  final int val$curPage;

  APShareSelectDialog$ShareSelectView$2(APShareSelectDialog$ShareSelectView shareSelectView, int curPage)
  {
    this.this$0 = shareSelectView;
    this.val$curPage = curPage;
  }

  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    if (this.this$0.shareItems != null)
    {
      // Pages hold eight items, so position 3 on page 1 maps to index 11; the range check ignores
      // positions outside the list.
      int index = 8 * this.val$curPage + position;
      if ((index >= 0) && (index < this.this$0.shareItems.size()))
      {
        ShareItem shareItem = (ShareItem)this.this$0.shareItems.get(index);
        // Null items are ignored, and the alert listener wins: the plain listener is called only
        // when no alert listener is set.
        if (shareItem != null)
          if (this.this$0.alertSelectListener != null)
          {
            this.this$0.alertSelectListener.onSelect(shareItem.getShareType(), shareItem.isAlert());
          }
          else if (this.this$0.shareSelectListener != null)
          {
            this.this$0.shareSelectListener.onSelect(shareItem.getShareType());
          }
      }
    }
  }
}
