/*
 * Lists the template names the rendering engine supports.
 */
package com.alipay.android.render.engine.template;

import java.util.ArrayList;
import java.util.List;

public class TemplateUtils {

    /**
     * 获取渲染引擎的所有模板名称
     */
    public static List getTemplateNames() {
        // A new mutable list is built on each call, holding eleven names in a fixed order, so
        // callers may change their copy without affecting others.
        List names = new ArrayList();
        names.add("fh_promotion"); //营销
        names.add("fh_tag_v2"); //标签v2
        names.add("fh_fin_service_v2"); //理财服务v2
        names.add("fh_hot_invest"); //热门投资
        names.add("fh_fin_product"); //理财精选
        names.add("fh_footer"); //底部小贴士
        names.add("fh_empty"); //空状态
        names.add("fh_net_error"); // 网络错误
        names.add("fh_fin_shop"); //热门理财
        names.add("fh_news");//快讯
        names.add("fh_yeb_product");// 余额宝
        return names;
    }
}
