/*
 * Maps pass and order status codes to display string resource ids, and tests status codes for the
 * usable and presenting states.
 */
package telvilix;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 该类用于映射订单、现金券状态
 *
 */
public final class StatusMapper {
    /**
     * Keys are status codes and values are Integer string resource ids; several codes share a
     * text: closed shows the expired text, and commented and un_commented show the used text.
     */
    public static final Map statusMap;

    static {
        statusMap = new HashMap();
        statusMap.put("can_use", Integer.valueOf(R.string.o2o_pass_status_can_use));
        statusMap.put("used", Integer.valueOf(R.string.o2o_pass_status_used));
        statusMap.put("expired", Integer.valueOf(R.string.o2o_pass_status_expired));
        statusMap.put("closed", Integer.valueOf(R.string.o2o_pass_status_expired));
        statusMap.put("presenting", Integer.valueOf(R.string.o2o_pass_status_presenting));
        statusMap.put("presented", Integer.valueOf(R.string.o2o_pass_status_presented));
        statusMap.put("timeout", Integer.valueOf(R.string.o2o_pass_status_timeout));
        statusMap.put("commented", Integer.valueOf(R.string.o2o_pass_status_used));
        statusMap.put("un_commented", Integer.valueOf(R.string.o2o_pass_status_used));
    }

    /**
     * 该方法用于判断订单是否可用
     *
     * @param orderStatus  订单状态
     * @return
     */
    public static boolean isUsable(String orderStatus) {
        boolean usable = false;

        // Exact, case-sensitive match: pre_valid and can_use count as usable, any other value,
        // such as used, does not.
        if (StringUtils.equals(orderStatus, "pre_valid") || StringUtils.equals(orderStatus, "can_use")) {
            usable = true;
        }

        return usable;
    }

    /**
     * 该方法用于判断券是否正在赠送
     *
     * @param bizStatus  券状态
     * @param instBizStatus
     * @return
     */
    public static boolean isPresenting(String bizStatus, String instBizStatus) {
        boolean present = false;
        // Presenting if either status says so, ignoring case; e.g. (used, PRESENTING) returns
        // true.
        if (StringUtils.equalsIgnoreCase(bizStatus, "presenting")
                || StringUtils.equalsIgnoreCase(instBizStatus, "presenting")) {
            present = true;
        }
        return present;
    }
}
