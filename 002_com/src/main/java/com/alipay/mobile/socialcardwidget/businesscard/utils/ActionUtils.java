/*
 * Collects the actions a social card can trigger: redirecting or refusing a praise, reward or
 * comment, checking friendship before acting, checking reward eligibility, and starting a reward.
 * activeFriendGuide reads the card's template JSON and either jumps to a guide URL or shows a
 * refusal toast. canDoAction and checkFriendParam decide whether the friend check applies and
 * whether it passes. canReward gates goToRewardActivity, which packs the payee data into a Bundle
 * and hands it to the SocialOptionService found through the framework service lookup.
 * isHideDividerLine is a pure template-id test.
 */
package com.alipay.mobile.socialcardwidget.businesscard.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.service.SocialRewardService;
import com.alipay.mobile.personalbase.util.SocialSimpleToast;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.SocialOptionService;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.BaseHelperUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ActionUtils {
    /**
     * Called when an action is refused; actionType picks which refusal toast is shown.
     */
    public static void activeFriendGuide(Context context, BaseCard baseCard, String actionType) {
        JSONObject dataJsonObj = baseCard.getTemplateDataJsonObj();
        if(dataJsonObj != null){
            JSONObject ext = dataJsonObj.optJSONObject("ext");
            if(ext != null){
                String guideUrl = ext.optString("friendGuide");
                // A non-empty ext.friendGuide URL takes precedence: the card router jumps there
                // and no toast is shown.
                if(!TextUtils.isEmpty(guideUrl)){
                    BaseCardRouter.jump(baseCard, guideUrl);
                    return;
                }
            }
        }
        
        // With no guide URL, only "praise", "reward" and "comment" produce a toast; any other
        // actionType, including null, silently does nothing.
        if(TextUtils.equals(actionType, "praise")) {
            SocialSimpleToast.showToast(context, context.getResources().getString(R.string.action_forbid_praise), Toast.LENGTH_SHORT);
        } else if(TextUtils.equals(actionType, "reward")) {
            SocialSimpleToast.showToast(context, context.getResources().getString(R.string.action_forbid_reward), Toast.LENGTH_SHORT);
        } else if(TextUtils.equals(actionType, "comment")) {
            SocialSimpleToast.showToast(context, context.getResources().getString(R.string.action_forbid_comment), Toast.LENGTH_SHORT);
        }
    }

    /**
     * 是否可以对该用户进行操作
     * @return
     * true : 没有关系处理器，或者对方是好友
     */
    public static boolean canDoAction(String userId, RelationProcessor relationProcessor) {
        // With no relation processor there is nothing to check against, so every user is allowed.
        if(relationProcessor == null) {
            return true;
        }
        
        Map<String, ContactAccount> accountMap = relationProcessor.getRelationMap();
        // Once a processor is present, a missing relation map or empty user id denies the action
        // rather than allowing it.
        if (accountMap == null || TextUtils.isEmpty(userId)) {
            return false;
        }
        
        ContactAccount userContactAccount = accountMap.get(userId);
        // Allowed only if the user is in the relation map and that account reports isMyFriend();
        // for example, an id missing from the map gives false.
        return userContactAccount != null && userContactAccount.isMyFriend();
    }

    /**
     * 是否可以打赏
     * @return
     * true 不是商户
     */
    public static boolean canReward(Context context) {
        // Returns false without a toast when no user info is available; a customer type equal to
        // "1" (case-insensitive) gets the "not supported" toast and false; any other type,
        // including empty, returns true.
        UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
        boolean canReward = false;
        if(userInfo != null){
            if(!TextUtils.isEmpty(userInfo.getCustomerType()) && userInfo.getCustomerType().equalsIgnoreCase("1")) {
                SocialSimpleToast.showToast(context,  context.getResources().getString(R.string.reward_not_support_business), Toast.LENGTH_SHORT);
            }else{
                canReward = true;
            }
        }
        return canReward;
    }

    /**
     * 是否需要校验好友关系
     * @return
     * true : ext 中 checkFriend 为 "1"
     */
    public static boolean checkFriendParam(JSONObject ext) {
        // The argument is the outer object; the flag is read from its nested "ext" object, so the
        // argument must not be null, and a missing nested "ext" gives false.
        ext = ext.optJSONObject("ext");
        if(ext != null && TextUtils.equals(ext.optString("checkFriend"), "1")) {
            return true;
        }
        return false;
    }

    /**
     * 跳转打赏界面 
     */
    public static void goToRewardActivity(String headImageUrl, String gender, String scene, String rewardType, 
    		String bizTag,HashMap ext, SocialRewardService.RewardResultCallBack resultCallBack) {
    	Bundle params = new Bundle();
        ContactAccount account =  new ContactAccount();
        // A null gender is stored as "" so the account never carries null there.
        if(gender==null){
        	gender = "";
        }
        account.gender = gender;
        account.headImageUrl = headImageUrl;
        // The keys accountInfo, fromType, fromSubType, bizNO and ext form the Bundle that
        // SocialOptionService.reward receives; renaming one changes what that service reads.
        params.putSerializable("accountInfo",account);
        params.putString("fromType",scene);
        params.putString("fromSubType",rewardType);
        params.putString("bizNO",bizTag);
        params.putSerializable("ext",ext);

        // The service is looked up by interface name on every call, and the reward outcome is
        // delivered through resultCallBack rather than returned.
        SocialOptionService socialOptionService = (SocialOptionService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialOptionService.class.getName());
        socialOptionService.reward(params,resultCallBack);
    }
    
    /** 是否需要隐藏标题下的分割线 */
    public static boolean isHideDividerLine(String templateId) {
        // Returns true only for these eight exact template ids; null or any other id keeps the
        // divider under the title.
        if (TextUtils.equals(templateId, "socialImage")
                || TextUtils.equals(templateId, "socialMultiImages")
                || TextUtils.equals(templateId, "socialVideo")
                || TextUtils.equals(templateId, "multiCard")
                || TextUtils.equals(templateId, "socialRecommend")
                || TextUtils.equals(templateId, "socialFriendRecommend")
                || TextUtils.equals(templateId, "lifeImage")
                || TextUtils.equals(templateId, "socialLink")) {
            return true;
        }
        return false;
    }
}
