/*
 * Static helpers for the group screens: finding a member in a query result, choosing a display
 * name, padding amounts to two decimals, hiding the soft keyboard, and formatting timestamps
 * relative to the current time. formatChatTime and formatDate share the same day-comparison logic;
 * formatChatTime always includes the time, while formatDate drops it except for today.
 */
package com.alipay.mobile.contactsapp.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.contactsapp.membership.res.GroupMemberQueryRes;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Utils {
    /**
     * Scans the list in order and returns the first account whose userId matches. It returns null
     * for a null result, an empty list or no match.
     */
    public static ContactAccount findMemberAccount(GroupMemberQueryRes groupMemberQueryRes, String userId) {
        if (groupMemberQueryRes == null || groupMemberQueryRes.dataList == null || groupMemberQueryRes.dataList.size() <= 0) {
            return null;
        }
        int size = groupMemberQueryRes.dataList.size();
        for (int i = 0; i < size; i++) {
            ContactAccount contactAccount = (ContactAccount) groupMemberQueryRes.dataList.get(i);
            if (StringUtils.equals(contactAccount.userId, userId)) {
                return contactAccount;
            }
        }
        return null;
    }

    /**
     * Returns "HH", a 24-hour hour pattern used in the "today" and "yesterday" labels.
     */
    private static String getHourPattern() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("HH");
        return stringBuilder.toString();
    }

    /**
     * Returns "" for time 0. The same calendar day gives "今天 HH:mm", a later day gives a full date
     * and time, and earlier times give "昨天 HH:mm" or "MM-dd HH:mm" unless the year is two or more
     * back.
     */
    public static String formatChatTime(long currentTime, long time) {
        Object sameDay = null;
        String pattern;
        if (time == 0) {
            return "";
        }
        Calendar current = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        current.setTimeInMillis(currentTime);
        target.setTimeInMillis(time);
        // Calendar field 1 is YEAR and 6 is DAY_OF_YEAR, so a same day needs both to match.
        Object sameYear = current.get(1) == target.get(1) ? 1 : null;
        if (sameYear == null || current.get(6) != target.get(6)) {
            sameDay = null;
        } else {
            sameDay = 1;
        }
        target.get(11);
        String hourPattern = getHourPattern();
        if (sameDay != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("今天 ").append(new SimpleDateFormat(hourPattern + ":mm").format(target.getTime()));
            return stringBuilder.toString();
        } else if (time > currentTime) {
            if (sameYear != null) {
                pattern = "yyyy-MM-dd HH:mm";
            } else {
                pattern = "yyyy-MM-dd HH:mm";
            }
            return new SimpleDateFormat(pattern).format(target.getTime());
        } else {
            int targetDay = target.get(6);
            int currentDay = current.get(6);
            int dayDiff = currentDay - targetDay;
            if (sameYear == null) {
                if (current.get(1) - target.get(1) > 1) {
                    return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(target.getTime());
                }
                // Day difference across the year boundary
                dayDiff = (target.getActualMaximum(6) - target.get(6)) + currentDay;
            }
            if (1 == dayDiff) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("昨天 ").append(new SimpleDateFormat(hourPattern + ":mm").format(target.getTime()));
                return stringBuilder2.toString();
            }
            return new SimpleDateFormat("MM-dd HH:mm").format(target.getTime());
        }
    }

    /**
     * Priority order: "我" when showSelfAsMe is set and the account is the logged-in user, then
     * remark name, nickname, and name. It returns null for a null account or when all are empty.
     */
    public static String getDisplayName(ContactAccount contactAccount, Boolean showSelfAsMe) {
        String name = null;
        if (contactAccount != null) {
            String obtainUserId = BaseHelperUtil.obtainUserId();
            if (showSelfAsMe.booleanValue() && !StringUtils.isBlank(obtainUserId) && StringUtils.equals(contactAccount.userId, obtainUserId)) {
                name = "我";
            } else if (!StringUtils.isEmpty(contactAccount.remarkName)) {
                name = contactAccount.remarkName;
            } else if (!StringUtils.isEmpty(contactAccount.nickName)) {
                name = contactAccount.nickName;
            } else if (!StringUtils.isEmpty(contactAccount.name)) {
                name = contactAccount.name;
            }
        }
        return name;
    }

    /**
     * Pads or cuts a decimal string to two places without rounding. For example, "12" gives
     * "12.00", ".5" gives "0.50", "5." splits to one part and gives "5.00", and "3.456" gives
     * "3.45". Null, blank, or text with more than one dot gives null.
     */
    public static String formatAmount(String amount) {
        if (amount == null) {
            amount = "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        String trimmed = amount.trim();
        if (trimmed == null || "".equals(trimmed)) {
            return null;
        }
        if (trimmed.startsWith(".")) {
            trimmed = "0" + trimmed;
        }
        if (!trimmed.contains(".")) {
            stringBuilder.append(trimmed).append(".00");
            return stringBuilder.toString();
        }
        String[] parts = trimmed.split("\\.");
        if (parts.length == 2) {
            if (parts[1].length() == 1) {
                stringBuilder.append(parts[0]).append(".").append(parts[1]).append("0");
                return stringBuilder.toString();
            } else if (parts[1].length() == 2) {
                return trimmed;
            } else {
                if (parts[1].length() > 2) {
                    return stringBuilder.append(parts[0]).append(".").append(parts[1].substring(0, 2)).toString();
                }
            }
        } else if (parts.length == 1) {
            stringBuilder.append(parts[0]).append(".00");
            return stringBuilder.toString();
        }
        return null;
    }

    public static void hideKeyboard(Context context, View view) {
        try {
            ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            LogCatLog.e("specialgroup", "hideKeyBoard" + e.toString());
        }
    }

    /**
     * Same day rules as formatChatTime, but it returns dates only. Today is still "今天 HH:mm",
     * yesterday is just "昨天", other past days are "MM-dd", and future days or days two or more
     * years back are "yyyy-MM-dd".
     */
    public static String formatDate(long currentTime, long time) {
        Object sameDay = null;
        String pattern;
        if (time == 0) {
            return "";
        }
        Calendar current = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        current.setTimeInMillis(currentTime);
        target.setTimeInMillis(time);
        Object sameYear = current.get(1) == target.get(1) ? 1 : null;
        if (sameYear == null || current.get(6) != target.get(6)) {
            sameDay = null;
        } else {
            sameDay = 1;
        }
        target.get(11);
        String hourPattern = getHourPattern();
        if (sameDay != null) {
            StringBuilder builder1 = new StringBuilder();
            builder1.append("今天 ").append(new SimpleDateFormat(hourPattern + ":mm").format(target.getTime()));
            return builder1.toString();
        } else if (time > currentTime) {
            if (sameYear != null) {
                pattern = "yyyy-MM-dd";
            } else {
                pattern = "yyyy-MM-dd";
            }
            return new SimpleDateFormat(pattern).format(target.getTime());
        } else {
            int targetDay = target.get(6);
            int currentDay = current.get(6);
            int dayDiff = currentDay - targetDay;
            if (sameYear == null) {
                if (current.get(1) - target.get(1) > 1) {
                    return new SimpleDateFormat("yyyy-MM-dd").format(target.getTime());
                }
                // Day difference across the year boundary
                dayDiff = (target.getActualMaximum(6) - target.get(6)) + currentDay;
            }
            if (1 == dayDiff) {
                return "昨天";
            }
            return new SimpleDateFormat("MM-dd").format(target.getTime());
        }
    }
}
