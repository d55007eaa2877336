/*
 * Keeps the joined-communities list in step with group changes received as broadcasts. onReceive
 * runs through AspectJ around advice: it builds a join point and hands over a
 * GroupJoinedReceiverClosure, which calls the static handleBroadcast with this receiver and the
 * Intent. handleBroadcast branches on the action. A group update removes one community from the
 * loaded response, an info change sets title and logo in the adapter's list, and a join-club
 * notice reloads the list through the presenter. Each branch catches and logs any Throwable.
 */
package com.alipay.mobile.group.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.proguard.presenter.MyCommunitiesPresenter;
import com.alipay.mobilecommunity.common.service.rpc.model.Community;

import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

class GroupJoinedReceiver
  extends BroadcastReceiver
{
  /**
   * Static description of onReceive, built once in the static block and used to make a fresh join
   * point for each broadcast.
   */
  private static final StaticPart joinPointStaticPart;
  final GroupJoinedActivity activity;
  
  static
  {
    // The Factory records onReceive's signature for AspectJ: the declaring class, Context and
    // Intent parameters, and a void return.
    Factory localFactory = new Factory("GroupJoinedActivity.java", GroupJoinedReceiver.class);
    joinPointStaticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onReceive", "com.alipay.mobile.group.view.activity.GroupJoinedActivity$1", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 115);
  }
  
  GroupJoinedReceiver(GroupJoinedActivity paramGroupJoinedActivity)
  {
    this.activity = paramGroupJoinedActivity;
  }
  
  /**
   * Static so the closure can call it. A null Intent or an action outside the three handled ones
   * does nothing.
   */
  static final void handleBroadcast(GroupJoinedReceiver paramGroupJoinedReceiver, Intent paramIntent)
  {
    if (paramIntent != null)
    {
      String str = paramIntent.getAction();
      if ("GROUPUPDATE_groupUpdateNotify".equals(str))
      {
        // Nothing changes until the communities response has been loaded.
        if (paramGroupJoinedReceiver.activity.communitiesResp != null) {
          try
          {
            List localList = paramGroupJoinedReceiver.activity.communitiesResp.communities;
            if (localList != null)
            {
              String localCommunityId = paramIntent.getStringExtra("group_community_id");
              Iterator localIterator = localList.iterator();
              // Only the first community whose id equals the group_community_id extra is removed,
              // and a null extra matches none. The removal edits the response's own list, which is
              // then given to the adapter.
              while (localIterator.hasNext())
              {
                Community localCommunity = (Community)localIterator.next();
                if ((localCommunity != null) && (localCommunity.communityId != null) && (localCommunity.communityId.equals(localCommunityId)))
                {
                  localIterator.remove();
                  break;
                }
              }
              if (paramGroupJoinedReceiver.activity.adapter != null) {
                paramGroupJoinedReceiver.activity.adapter.setData(localList);
              }
              return;
            }
          }
          catch (Throwable localThrowable)
          {
            LogCatLog.e("GroupJoinedActivity.class", localThrowable);
          }
        }
      }
      else if ("com.alipay.mobile.group.view.activity.GroupJoinedActivity".equals(str))
      {
        if (paramGroupJoinedReceiver.activity.communitiesResp != null) {
          try
          {
            // This branch reads the adapter's current list rather than the response, and it needs
            // both to exist before it edits anything.
            List localList;
            if (paramGroupJoinedReceiver.activity.adapter != null) {
              localList = paramGroupJoinedReceiver.activity.adapter.communities;
            } else {
              localList = null;
            }
            if (localList != null)
            {
              String localTitle = paramIntent.getStringExtra("title_need_validate");
              String localLogoUrl = paramIntent.getStringExtra("logo_need_validate");
              String localCommunityId = paramIntent.getStringExtra("communityId");
              // Unlike the removal branch, this sets the new title and logo on every community
              // with the matching id, even when those extras are null.
              for (Community localCommunity : (List<Community>)localList)
              {
                if ((localCommunity != null) && (localCommunity.communityId != null) && (localCommunity.communityId.equals(localCommunityId)))
                {
                  localCommunity.title = localTitle;
                  localCommunity.logoUrl = localLogoUrl;
                }
              }
              if (paramGroupJoinedReceiver.activity.adapter != null) {
                paramGroupJoinedReceiver.activity.adapter.setData(localList);
              }
              return;
            }
          }
          catch (Throwable localThrowable)
          {
            LogCatLog.e("GroupJoinedActivity.class", localThrowable);
          }
        }
      }
      else if ("NEBULANOTIFY_JoinClubNotification".equals(str))
      {
        try
        {
          // Reloads with the activity's userId and logonId, the source "contacts" and false. This
          // branch does not need a loaded response.
          if (paramGroupJoinedReceiver.activity.presenter != null)
          {
            MyCommunitiesPresenter localPresenter = paramGroupJoinedReceiver.activity.presenter;
            localPresenter.loadMyCommunities(paramGroupJoinedReceiver.activity.userId, paramGroupJoinedReceiver.activity.logonId, "contacts", false);
          }
        }
        catch (Throwable localThrowable)
        {
          LogCatLog.e("GroupJoinedActivity.class", localThrowable);
        }
      }
    }
  }
  
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    // Packs this receiver, the context, the intent and the join point in that order. The closure
    // reads slots 0 and 2, so the order must stay as it is.
    JoinPoint localJoinPoint = Factory.makeJP(joinPointStaticPart, this, this, paramContext, paramIntent);
    AliAspectCenter.aspectOf().doAspect(new GroupJoinedReceiverClosure(new Object[] { this, paramContext, paramIntent, localJoinPoint }).linkClosureAndJoinPoint(69648));
  }
}
