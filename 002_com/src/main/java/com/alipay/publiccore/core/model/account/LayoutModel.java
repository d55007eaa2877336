package com.alipay.publiccore.core.model.account;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 服务账号的布局数据: name, avatar, menu and the switches of the account page.
 */
public class LayoutModel extends ToString implements Serializable {

    public String publicId;

    public String publicName;

    public String headImageUrl;

    public String instId;

    /** 菜单key */
    public String menuKey;

    /** 菜单按钮 */
    public List button;

    public String pluginType;

    public PluginModel pluginModel;

    /** 是否可以发消息 */
    public boolean canChat;

    /** 是否可以添加第三方账户 */
    public boolean canAddThirdAccount;

    public String disThirdAccountText;

    /** 是否代办 */
    public boolean proxy;

    /** 是否上报地理位置 */
    public boolean uploadGis;

    /** 六位十六进制的主题色 */
    public String baseColor;

    public Boolean geolocationPermission;
}
