package com.alipay.mobile.socialcommonsdk.bizdata.tag;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.DiscussionAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionAccountDaoOp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rewrites the user tags of a local tip message (template 8003), written as &lt;uid&gt;userId&lt;/uid&gt;,
 * into the name the reader knows that user by: in a group (groupId given) the member's name in
 * that group, else the contact's display name. A user found in neither keeps the id.
 */
public class UidTagHandler {
    private static final Pattern UID_TAG = Pattern.compile("<uid>(.*?)</uid>");

    public static String parseUidMessage(String message, String groupId) {
        if (TextUtils.isEmpty(message)) {
            return message;
        }
        Matcher matcher = UID_TAG.matcher(message);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, Matcher.quoteReplacement(getName(matcher.group(1), groupId)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    private static String getName(String uid, String groupId) {
        try {
            if (!TextUtils.isEmpty(groupId)) {
                DiscussionAccount member = UserIndependentCache.getCacheObj(DiscussionAccountDaoOp.class).getAccountById(groupId, uid);
                if (member != null && !TextUtils.isEmpty(member.displayName)) {
                    return member.displayName;
                }
            }
            ContactAccount account = UserIndependentCache.getCacheObj(AliAccountDaoOp.class).getAccountById(uid);
            if (account != null && !TextUtils.isEmpty(account.getDisplayName())) {
                return account.getDisplayName();
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return uid;
    }
}
