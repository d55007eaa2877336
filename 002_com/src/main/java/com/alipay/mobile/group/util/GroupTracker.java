/*
 * Static helpers that report user behaviour to the behaviour logger. Each builds a new Behavor,
 * sets a seed id (fixed or passed in) and behaviour pro "Group", fills params or ext params, and
 * sends the record as a click, an event or a page open. All methods except trackException also set
 * user case "quanzi88888". Every public method catches Throwable and logs it under
 * "TrackIntegrator", so a tracking failure never reaches the caller.
 */
package com.alipay.mobile.group.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.socialcardwidget.utils.BaseHelperUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class GroupTracker
{
    /**
     * Returns the full printed stack trace, or "" when the throwable is null or printing fails; a
     * failure here is swallowed without logging.
     */
    private static String stackTraceOf(Throwable paramThrowable)
    {
        String result = "";
        try
        {
            if (paramThrowable != null)
            {
                StringWriter localStringWriter = new StringWriter();
                paramThrowable.printStackTrace(new PrintWriter(localStringWriter));
                result = localStringWriter.toString();
            }
        } catch (Throwable localThrowable) {
        }
        return result;
    }

    /**
     * The caller chooses the seed id, and the community id goes in the ext map, not param1.
     */
    public static void trackCommunityClick(String paramString1, String paramString2)
    {
    	try
        {
            Behavor localBehavor = new Behavor();
            localBehavor.setSeedID(paramString1);
            localBehavor.setUserCaseID("quanzi88888");
            localBehavor.setBehaviourPro("Group");
            localBehavor.addExtParam("community_id", paramString2);
            LoggerFactory.getBehavorLogger().click(localBehavor);
        }
        catch (Throwable localThrowable)
        {
            LogCatUtil.error("TrackIntegrator", localThrowable);
        }
    }

    /**
     * Carries the same payload as trackCommunityClick but is sent as an "exposure" event instead
     * of a click.
     */
    public static void trackCommunityExposure(String paramString1, String paramString2)
    {
    	try
        {
            Behavor localBehavor = new Behavor();
            localBehavor.setSeedID(paramString1);
            localBehavor.setUserCaseID("quanzi88888");
            localBehavor.setBehaviourPro("Group");
            localBehavor.addExtParam("community_id", paramString2);
            LoggerFactory.getBehavorLogger().event("exposure", localBehavor);
        }
        catch (Throwable localThrowable)
        {
            LogCatUtil.error("TrackIntegrator", localThrowable);
        }
    }

    /**
     * Has a fixed seed and no user case id. param1 is set only for a non-empty message, and param2
     * always gets the stack trace, which is "" for a null throwable.
     */
    public static void trackException(Throwable paramThrowable, String paramString)
    {
    	  try
          {
              Behavor localBehavor = new Behavor();
              localBehavor.setSeedID("group-exception");
              localBehavor.setBehaviourPro("Group");
              if (!TextUtils.isEmpty(paramString))
              {
                  localBehavor.setParam1(paramString);
              }
              localBehavor.setParam2(stackTraceOf(paramThrowable));
              LoggerFactory.getBehavorLogger().click(localBehavor);
          }
          catch (Throwable localThrowable)
          {
              LogCatUtil.error("TrackIntegrator", localThrowable);
          }
    }

    /**
     * Fixed-seed click; the single value goes to param1.
     */
    public static void trackItemClick(String paramString)
    {
        try
        {
            Behavor localBehavor = new Behavor();
            localBehavor.setSeedID("a24.b1616.c2924.d4149");
            localBehavor.setUserCaseID("quanzi88888");
            localBehavor.setBehaviourPro("Group");
            localBehavor.setParam1(paramString);
            LoggerFactory.getBehavorLogger().click(localBehavor);
        }
        catch (Throwable localThrowable)
        {
            LogCatUtil.error("TrackIntegrator", localThrowable);
        }
    }

    /**
     * Fixed-seed click carrying two values, in param1 and param2.
     */
    public static void trackClick(String paramString1, String paramString2){
        try
        {
            Behavor localBehavor = new Behavor();
            localBehavor.setSeedID("a24.b83.c218.d284");
            localBehavor.setUserCaseID("quanzi88888");
            localBehavor.setBehaviourPro("Group");
            localBehavor.setParam1(paramString1);
            localBehavor.setParam2(paramString2);
            LoggerFactory.getBehavorLogger().click(localBehavor);
        }
        catch (Throwable localThrowable)
        {
            LogCatUtil.error("TrackIntegrator", localThrowable);
        }
    }

    /**
     * sourceType goes to param1 as a decimal string (3 becomes "3"), click goes to param2 and
     * fromUserId to param3. The ext param "fromUserId" is filled separately from the current user
     * info.
     */
    public static void trackClickWithUser(String click, String fromUserId,int sourceType){
        try
        {
            Behavor localBehavor = new Behavor();
            localBehavor.setSeedID("a24.b1828.c3678.d5587");
            localBehavor.setUserCaseID("quanzi88888");
            localBehavor.setBehaviourPro("Group");
            localBehavor.setParam1(String.valueOf(sourceType));
            localBehavor.setParam2(click);
            localBehavor.setParam3(fromUserId);
            // Falls back to "" when the current user id is null, so the ext param is always
            // present.
            if (BaseHelperUtil.obtainUserInfo().getUserId()!=null) {
                localBehavor.addExtParam("fromUserId", BaseHelperUtil.obtainUserInfo().getUserId());
            } else {
                localBehavor.addExtParam("fromUserId", "");
            }
            LoggerFactory.getBehavorLogger().click(localBehavor);
        }
        catch (Throwable localThrowable)
        {
            LogCatUtil.error("TrackIntegrator", localThrowable);
        }
    }

    /**
     * Skips the event entirely when either value is null; the seed id is not checked.
     */
    public static void trackEvent(String paramString1, String paramString2, String paramString3)
    {
    	try
        {
    		if (paramString2 == null || paramString3 == null)
    		{
    			return;
    		}
            Behavor localBehavor = new Behavor();
            localBehavor.setSeedID(paramString1);
            localBehavor.setUserCaseID("quanzi88888");
            localBehavor.setBehaviourPro("Group");
            localBehavor.setParam1(paramString2);
            localBehavor.setParam2(paramString3);
            LoggerFactory.getBehavorLogger().event("event", localBehavor);
        }
        catch (Throwable localThrowable)
        {
            LogCatUtil.error("TrackIntegrator", localThrowable);
        }
    }
        
    /**
     * Uses the same null rule as trackEvent but reports a page open instead of an event.
     */
    public static void trackOpenPage(String paramString1, String paramString2, String paramString3)
    {
    	try
        {
    		if (paramString2 == null || paramString3 == null)
    		{
    			return;
    		}
            Behavor localBehavor = new Behavor();
            localBehavor.setSeedID(paramString1);
            localBehavor.setUserCaseID("quanzi88888");
            localBehavor.setBehaviourPro("Group");
            localBehavor.setParam1(paramString2);
            localBehavor.setParam2(paramString3);
            LoggerFactory.getBehavorLogger().openPage(localBehavor);
        }
        catch (Throwable localThrowable)
        {
            LogCatUtil.error("TrackIntegrator", localThrowable);
        }
    }

    /**
     * Fixed-seed page open with one value in param1.
     */
    public static void trackPageView(String paramString)
    {
    	try
        {
            Behavor localBehavor = new Behavor();
            localBehavor.setSeedID("a24.b84.c223.d300");
            localBehavor.setUserCaseID("quanzi88888");
            localBehavor.setBehaviourPro("Group");
            localBehavor.setParam1(paramString);
            LoggerFactory.getBehavorLogger().openPage(localBehavor);
        }
        catch (Throwable localThrowable)
        {
            LogCatUtil.error("TrackIntegrator", localThrowable);
        }
    }
    
    /**
     * Same shape as trackPageView, but under a different fixed seed.
     */
    public static void trackPageEnter(String param1)
    {
        try
        {
            Behavor localBehavor = new Behavor();
            localBehavor.setSeedID("a24.b83.c224.d302");
            localBehavor.setUserCaseID("quanzi88888");
            localBehavor.setBehaviourPro("Group");
            localBehavor.setParam1(param1);
            LoggerFactory.getBehavorLogger().openPage(localBehavor);
        }
        catch (Throwable localThrowable)
        {
            LogCatUtil.error("TrackIntegrator", localThrowable);
        }
    }
    
    /**
     * Click with a caller-chosen seed; does nothing when the value is null.
     */
    public static void trackParamClick(String paramString1, String paramString2)
    {
    	try
        {
    		if (paramString2 == null)
    		{
    			return;
    		}
            Behavor localBehavor = new Behavor();
            localBehavor.setSeedID(paramString1);
            localBehavor.setUserCaseID("quanzi88888");
            localBehavor.setBehaviourPro("Group");
            localBehavor.setParam1(paramString2);
            LoggerFactory.getBehavorLogger().click(localBehavor);
        }
        catch (Throwable localThrowable)
        {
            LogCatUtil.error("TrackIntegrator", localThrowable);
        }
    }

    /**
     * Exposure event like trackCommunityExposure, except the seed is fixed and cannot be chosen.
     */
    public static void trackExposure(String paramString)
    {
    	try
        {
            Behavor localBehavor = new Behavor();
            localBehavor.setSeedID("a24.b83.c5920");
            localBehavor.setUserCaseID("quanzi88888");
            localBehavor.setBehaviourPro("Group");
            localBehavor.addExtParam("community_id", paramString);
            LoggerFactory.getBehavorLogger().event("exposure", localBehavor);
        }
        catch (Throwable localThrowable)
        {
            LogCatUtil.error("TrackIntegrator", localThrowable);
        }
    }
    
    /**
     * Fixed-seed click with two values in param1 and param2.
     */
    public static void trackDetailClick(String paramString1, String paramString2)
    {
        try
        {
            Behavor localBehavor = new Behavor();
            localBehavor.setSeedID("a24.b84.c222.d298");
            localBehavor.setUserCaseID("quanzi88888");
            localBehavor.setBehaviourPro("Group");
            localBehavor.setParam1(paramString1);
            localBehavor.setParam2(paramString2);
            LoggerFactory.getBehavorLogger().click(localBehavor);
        }
        catch (Throwable localThrowable)
        {
            LogCatUtil.error("TrackIntegrator", localThrowable);
        }
    }
    
    /**
     * Both values go in the ext map, under "community_id" and "pop_type".
     */
    public static void trackPopClick(String paramString1, String paramString2)
    {
        try
        {
            Behavor localBehavor = new Behavor();
            localBehavor.setSeedID("a24.b2604.c5921.d9420");
            localBehavor.setUserCaseID("quanzi88888");
            localBehavor.setBehaviourPro("Group");
            localBehavor.addExtParam("community_id", paramString1);
            localBehavor.addExtParam("pop_type", paramString2);
            LoggerFactory.getBehavorLogger().click(localBehavor);
        }
        catch (Throwable localThrowable)
        {
            LogCatUtil.error("TrackIntegrator", localThrowable);
        }
    }
    
    /**
     * Also sets a fixed app id on the record; the given app id only goes into param1.
     */
    public static void trackAppClick(String appId)
    {
        try
        {
            Behavor localBehavor = new Behavor();
            localBehavor.setSeedID("a24.b83.c323.d416");
            localBehavor.setUserCaseID("quanzi88888");
            localBehavor.setBehaviourPro("Group");
            localBehavor.setAppID("20000943");
            localBehavor.setParam1(appId);
            LoggerFactory.getBehavorLogger().click(localBehavor);
        }
        catch (Throwable localThrowable)
        {
            LogCatUtil.error("TrackIntegrator", localThrowable);
        }
    }

    /**
     * The community and feed ids go in the ext map rather than params.
     */
    public static void trackFeedClick(String communityId,String feedsId) {
        try
        {
            Behavor localBehavor = new Behavor();
            localBehavor.setSeedID("a24.b1828.c12919.d23688");
            localBehavor.setUserCaseID("quanzi88888");
            localBehavor.setBehaviourPro("Group");
            localBehavor.addExtParam("community_id",communityId);
            localBehavor.addExtParam("feeds_id",feedsId);
            LoggerFactory.getBehavorLogger().click(localBehavor);
        }
        catch (Throwable localThrowable)
        {
            LogCatUtil.error("TrackIntegrator", localThrowable);
        }
    }
}
