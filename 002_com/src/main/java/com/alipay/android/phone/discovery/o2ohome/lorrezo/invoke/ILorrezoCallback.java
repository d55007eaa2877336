package com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke;

import com.alipay.mobile.mpass.badge.model.BadgeStyle;

import java.util.Map;

/**
 *
 * 框架可被各平台（如阿里、支付宝）回调的各个小需求能力都实现该接口
 *
 */
public interface ILorrezoCallback {
    
    /**
     * true 代表已经完成当前页的商户内容填充，false尚未
     * 
     * @return
     */
    public boolean isTabHasContent();
    
    /**
     * 口碑tab当前显示时调用，仅考虑tab所在页面是主页的情况
     * 
     * @return 是否
     */
    public boolean isLorrezoTabVisible();

    /**
     * 用于底bar打底红点的显隐，确认底bar显隐逻辑后，才能调用。
     * 
     * @return true代表口碑tab和营销tab中的红点都没有
     */
    public boolean isMarketingVisible();
    
    /**
     * 口碑tab有没有被选中底bar选中，但tab条是否是top显示这点不关心。
     * 
     * @return
     */
    public boolean isLorrezoTabTop();
    
    /**
     * tab badge监听器。
     * 
     * @param style 传递进来的红点类型
     * @param badgeSpm 红点eventId，从接口模型扒拉下来的
     */
    public void setTabBadgeStyle(BadgeStyle style, Map badgeSpm);
    
    /**
     * 获取setTabBadgeStyle方法里给予的参数。
     * 
     * @return
     */
    public Map getTabBadgeSpm();
    
}
