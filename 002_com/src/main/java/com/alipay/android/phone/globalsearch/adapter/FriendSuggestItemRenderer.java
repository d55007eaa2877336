/*
 * Reuses all friend row inflation and binding from FriendItemRenderer, swapping in only the
 * suggestion layout through getLayoutId.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;

//好友渲染器
public final class FriendSuggestItemRenderer extends FriendItemRenderer
{

  public FriendSuggestItemRenderer(Activity activity)
  {
    super(activity);
  }

  @Override
  protected final int getLayoutId(){
    return LayoutIds.item_friend_suggest;
  }

}
