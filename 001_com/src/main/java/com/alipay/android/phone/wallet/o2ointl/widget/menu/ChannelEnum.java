/*
 * Names share channels, each with a lookup value and a separate log type code.
 */
package com.alipay.android.phone.wallet.o2ointl.widget.menu;

public enum ChannelEnum {
    SMS(1, 11),
    WEIBO(2, 3),
    WEIXIN(3, 4),
    WEIXIN_TIMELINE(4, 5),
    LINK(5, 6),
    SELROVEL(6, 7),
    SELROVEL_TIMELINE(7, 8),
    QZONE(8, 9),
    QQ(9, 10),
	ALIPAY(10, 1);
    
    public int value;
    public int logType;

    private ChannelEnum(int value, int logType) {
        this.value = value;
        this.logType = logType;
    }
    
    /**
     * Linear scan by value; returns null when no constant matches, e.g. to(0) or to(11).
     */
    public static ChannelEnum to(int value) {
        for (ChannelEnum channel : ChannelEnum.values()) {
            if (channel.value == value) {
                return channel;
            }
        }
        return null;
    }
}
