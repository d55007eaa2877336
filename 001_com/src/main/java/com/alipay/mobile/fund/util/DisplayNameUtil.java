/*
 * Fills a nickname into message templates that use the {nickName} or {displayName} placeholders,
 * with a helper that shortens strings longer than four code points. resolveDisplayName answers at
 * once when a template has no placeholder and otherwise hands the template and callback to
 * PrefixedDisplayNameTemplate, which is run with the account ID. fetchDisplayName runs a lookup
 * with no template through CallbackDisplayNameTemplate. Results reach callers through
 * NickNameCallback.onNickName.
 */
package com.alipay.mobile.fund.util;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 获取用户输入账户备注昵称
 * 
 */
public final class DisplayNameUtil
{
    /**
     * Bound to the main looper when the class loads, so runnables posted to it run on the UI
     * thread.
     */
    static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 超过4个码点时截断并追加省略号
     * 
     * @param str
     * @return
     */
    static String cutStringIfNeed(String str)
    {
        // Counting code points rather than chars keeps a surrogate pair, such as an emoji, as one
        // unit; null and strings of four or fewer code points are returned unchanged.
        if (str != null && str.codePointCount(0, str.length()) > 4)
        {
            LogCatLog.d("cutStringIfNeed", "strToCut \uff1d " + str + "  strLength = " + str.length() + "  strCodePoint = " + str.codePointCount(0, str.length()));
            // end grows from 4 until the prefix holds five code points or end reaches the length;
            // for abcdef it stops at 5, so substring(0, 4) plus the ellipsis gives abcd...
            int end;
            // 找到前4个码点之后的位置
            for (end = 4; end < str.length() && str.codePointCount(0, end) <= 4; end++)
            {
            }
            // With a two-char emoji followed by bcdef, end stops at 6 and the cut keeps five
            // chars, which are still four code points.
            String cutStr = str.substring(0, end - 1) + "...";
            LogCatLog.d("cutStringIfNeed", "cuttedStr \uff1d " + cutStr);
            return cutStr;
        }
        LogCatLog.d("cutStringIfNeed", "no need to cut @" + str);
        return str;
    }

    /**
     * 替换模板中的昵称
     * 
     * @param template
     * @param nickName
     * @return
     */
    public static String replaceDisplayName(String template, String nickName)
    {
        // The inner call replaces {displayName} first, then {nickName}; both get the same value,
        // so Hi {nickName} with Li becomes Hi Li.
        return StringUtils.replace(StringUtils.replace(template, "{displayName}", nickName), "{nickName}", nickName);
    }

    /**
     * 获取昵称
     * 
     * @param accountID
     * @param nickNameCallback
     */
    public static void fetchDisplayName(String accountID, DisplayNameUtil.NickNameCallback nickNameCallback)
    {
        (new CallbackDisplayNameTemplate(nickNameCallback)).execute(accountID);
    }

    /**
     * 解析模板中的昵称
     * 
     * @param template
     * @param accountID
     * @param nickNameCallback
     */
    public static void resolveDisplayName(String template, String accountID, DisplayNameUtil.NickNameCallback nickNameCallback)
    {
        // Blank templates and templates with neither placeholder go straight to the callback on
        // the calling thread, unchanged, and no lookup is started.
        if (StringUtils.isBlank(template) || !StringUtils.contains(template, "{nickName}") && !StringUtils.contains(template, "{displayName}"))
        {
            nickNameCallback.onNickName(template);
            return;
        } else
        {
            (new PrefixedDisplayNameTemplate(template, nickNameCallback)).execute(accountID);
            return;
        }
    }

    /**
     * Receives the final string; in the no-placeholder path of resolveDisplayName it is called
     * before that method returns.
     */
    public interface NickNameCallback
    {

        // 保持对ClassVerifier的引用，运行时始终为String.class
        Class verifierAnchor = initVerifierAnchor();

        static Class initVerifierAnchor()
        {
            Class anchor;
            if (Boolean.TRUE)
            {
                anchor = String.class;
            } else
            {
                anchor = ClassVerifier.class;
            }
            return anchor;
        }

        public abstract void onNickName(String s);
    }
}
