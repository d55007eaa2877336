/*
 * Applies a data-change notification to the cards shown on the group home screen; it runs on the
 * presenter's executor, queued by GroupHomeContentObserver. The Uri's path segments choose the
 * action: segment 1 is the source and segment 3 the type. Type "3", when the source is not the
 * club source, merges each notified card into its matching adapter card and then refreshes the
 * list. Type "4" passes remind options to the adapter.
 */
package com.alipay.mobile.group.view.activity;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.view.adapter.GroupHomeMsgAdapter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.db.model.SyncDownRemindOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

final class GroupHomeSyncTask
  implements Runnable
{
  final Object data;
  final GroupHomeContentObserver observer;
  final Uri uri;
  
  GroupHomeSyncTask(GroupHomeContentObserver paramGroupHomeContentObserver, Uri paramUri, Object paramObject)
  {
    this.observer = paramGroupHomeContentObserver;
    this.uri = paramUri;
    this.data = paramObject;
  }
  
  public final void run()
  {
    GroupHomeActivity localGroupHomeActivity = this.observer.activity;
    Uri localUri = this.uri;
    Object localObject = this.data;
    List localPathSegments = localUri.getPathSegments();
    // At least four path segments are needed, because index 3 is read. For example, a path a/b/c/d
    // gives source b and type d. A payload that is not a List is ignored.
    if ((localPathSegments != null) && (localPathSegments.size() >= 4) && ((localObject instanceof List)))
    {
      List localList = (List)localObject;
      String localSource = (String)localPathSegments.get(1);
      String localType = (String)localPathSegments.get(3);
      if (localList != null)
      {
        // type "3": updated cards; type "4": remind options
        if (("3".equals(localType)) && (!TextUtils.equals(localSource, "from_source_club")))
        {
          GroupHomeMsgAdapter localGroupHomeMsgAdapter = localGroupHomeActivity.adapter;
          List localUpdatedCards = new ArrayList();
          // Each notified item is cast to BaseCard, so a type "3" list that holds anything else
          // throws ClassCastException.
          for (Object localItem : localList)
          {
            BaseCard localNotifiedCard = (BaseCard)localItem;
            // The search stops at the first adapter card that matches, so any later duplicate in
            // the adapter keeps its old data.
            for (BaseCard localCard : localGroupHomeMsgAdapter.cards)
            {
              // a card matches by client id, or by biz number, biz type and scene code together
              boolean bool = TextUtils.equals(localCard.clientCardId, localNotifiedCard.clientCardId);
              if ((!bool) && ((!TextUtils.equals(localCard.bizNo, localNotifiedCard.bizNo)) || (!TextUtils.equals(localCard.bizType, localNotifiedCard.bizType)) || (!TextUtils.equals(localCard.sceneCode, localNotifiedCard.sceneCode)))) {
                continue;
              }
              // A match found through the biz fields alone, with differing client ids, is logged
              // as an error but is still applied.
              if (!bool) {
                LogCatUtil.error("GroupHomeMsgAdapter", "传递的clientCardId不一致，clientCardId：" + localCard.clientCardId + "，通知的clientCardId：" + localNotifiedCard.clientCardId);
              }
              LogCatUtil.debug("GroupHomeMsgAdapter", "这里判断满足条件，更新card数据");
              localCard.updateTemplateAction(localNotifiedCard);
              localUpdatedCards.add(localCard);
              // Contact accounts are rebuilt from the whole updated list so far and merged into
              // the static cardExtraMap shared by all adapters, so entries for earlier cards are
              // put again.
              HashMap localHashMap = GroupUtil.buildContactAccounts(localUpdatedCards);
              GroupHomeMsgAdapter.cardExtraMap.putAll(localHashMap);
              break;
            }
          }
          // The split data is updated and the adapter redrawn only when at least one card changed.
          if (!localUpdatedCards.isEmpty())
          {
            localGroupHomeMsgAdapter.splitDataList.updateSourceData(localUpdatedCards);
            localGroupHomeMsgAdapter.notifyDataSetChanged();
          }
        }
        else if (TextUtils.equals("4", localType))
        {
          LogCatUtil.debug("GroupHomeActivity", " group card list deal sync");
          // Only the first element's type is checked, so a list that starts with a remind option
          // is passed on whole.
          if ((localObject instanceof List) && (!((List)localObject).isEmpty()) && ((((List)localObject).get(0) instanceof SyncDownRemindOption))) {
            localGroupHomeActivity.adapter.applyRemindOptions((List)localObject);
          }
        }
      }
    }
  }
}
