/*
 * Holds the shared comparators used to sort chat list data, plus two helpers. One helper turns an
 * RpcException code into a localized error string. The other turns a millisecond timestamp string
 * into a year-month key, and TimeDescComparator calls it while it sorts.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.message;

import android.content.Context;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

import java.util.Calendar;
import java.util.Comparator;

/**
 * 消息辅助类
 */
public final class ChatListUtils {
    /**
     * comparator for order the list in desc with time
     */
    public static Comparator timeComparator = new TimeDescComparator();

    /**
     * Puts the ExtendedChatMessage with the larger bTime first.
     */
    public static final Comparator bTimeComparator = new BTimeDescComparator();

    /**
     * Orders PubSvcMessageBean by mSection in ascending order: the smaller section comes first.
     */
    public static Comparator sectionComparator = new SectionDescComparator();

    /**
     * 转换异常为友好提示
     */
    public static String getRpcErrorText(RpcException rpcException, Context context) {
        String error = null;
        // Codes 1, 2, 3 and 7 give the no-connection text, and codes 4 to 6 give the timeout text.
        // Codes 0, 8, 9, 13 and 14, and any code not listed, all give the retry text.
        switch (rpcException.getCode()) {
            case 0:
            case 8:
            case 9:
            case 13:
            case 14:
                error = context.getString(StringIds.pub_net_error_retry_tip);
                break;

            case 1:
            case 2:
            case 3:
            case 7:
                error = context.getString(StringIds.pub_net_no_connect);
                break;

            case 4:
            case 5:
            case 6:
                error = context.getString(StringIds.pub_net_connect_time_out);
                break;

            default:
                error = context.getString(StringIds.pub_net_error_retry_tip);
                break;
        }
        
        return error;
    }
    
    public static String formatMonthYear(String time) {
        Calendar calendar = Calendar.getInstance(); 
        // Long.parseLong throws NumberFormatException for a null or non-numeric string. The
        // calendar fields are read in the device's default time zone.
        calendar.setTimeInMillis(Long.parseLong(time));
        // Calendar months start at zero, hence the +1. The month is not padded, so March gives the
        // year followed by 3 and December gives the year followed by 12.
        return "" + calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH) + 1);
    }
}
