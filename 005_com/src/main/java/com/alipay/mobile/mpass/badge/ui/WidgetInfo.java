package com.alipay.mobile.mpass.badge.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * @ingroup MPASS_BADGE_MANAGER
 * @brief 角标的信息，包含了不同样式的消息数统计
 */
public class WidgetInfo {

    /**
     * Keys are style strings and values are counts; every entry contributes to getMsgCount().
     */
    private Map<String, Integer> msgCountMap = new HashMap<String, Integer>();

    /**
     * 添加消息数<br>
     * 基于样式做的统计
     * @param style 角标样式
     * @param count 消息数目
     */
    public void addMsgCount(String style, int count) {
        int tempCount = 0;
        // A style not yet present starts from 0, and repeated adds accumulate. For example, adding
        // ("num", 2) twice stores 4.
        if (msgCountMap.get(style) != null) {
            tempCount = msgCountMap.get(style);
        }
        msgCountMap.put(style, tempCount + count);
    }

    @Override
    public boolean equals(Object object) {
        // Two infos are equal when their style-to-count maps have the same contents.
        if (object instanceof WidgetInfo) {
            //判断msgCountMap是否相等
            return msgCountMap.equals(((WidgetInfo) object).getMsgCountMap());
        }
        return super.equals(object);
    }

    /**
     * 获取消息数<br>
     * 会对所有的msgCountMap 统计
     * @return msgCount
     */
    public int getMsgCount() {
        int msgCount = 0;
        for (Integer temp : msgCountMap.values()) {
            msgCount += temp;
        }
        return msgCount;
    }
    
    /**
     * 根据不同样式获取对应的消息数
     * @param style 角标样式
     * @return msgCount
     */
    public int getMsgCountByStyle(String style) {
        Integer count = msgCountMap.get(style);
        return count != null ? count : 0;
    }

    /**
     * 获取消息容器map
     * @return msgCountMap
     */
    public Map<String, Integer> getMsgCountMap() {
        return msgCountMap;
    }

    /**
     * 存放消息容器map
     * @param style 角标样式
     * @param msgCount 角标样式对应的消息数
     */
    public void putMsgCount(String style, int msgCount) {
        // Unlike addMsgCount, this replaces any existing count for the style.
        msgCountMap.put(style, msgCount);
    }

    @Override
    public String toString() {
        return "msgCout=" + msgCountMap;
    }
}
