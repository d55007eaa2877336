package com.alipay.mobileappconfig.core.model.hybirdPB;

/**
 * Plain holder with no validation, so any string may be null. needAuthorize and autoAuthorize
 * start true. Every other boolean starts false, and pkgSize and updateFrequency start 0, so an
 * unset value looks the same as an explicit one.
 */
public class AppBaseInfo {

    /**
     * <pre>
     *应用编号
     * </pre>
     */
    public String appId;

    /**
     * <pre>
     *应用图标
     * </pre>
     */
    public String appIcon;

    /**
     * <pre>
     *应用图标
     * </pre>
     */
    public String iconUrl;

    /**
     * <pre>
     *应用名称
     * </pre>
     */
    public String name;

    /**
     * <pre>
     *应用描述
     * </pre>
     */
    public String desc;

    /**
     * <pre>
     *服务标记
     * </pre>
     */
    public String appTag;

    /**
     * <pre>
     *应用离线包 老包
     * </pre>
     */
    public String pkgUrl;

    /**
     * <pre>
     *应用离线包 新包
     * </pre>
     */
    public String pkgUrlNew;

    /**
     * <pre>
     *应用离线包版本号
     * </pre>
     */
    public String version;

    /**
     * <pre>
     *应用离线包md5
     * </pre>
     */
    public String md5;

    /**
     * <pre>
     *内置应用标志
     * </pre>
     */
    public boolean alipayApp = false;

    /**
     * <pre>
     *应用包类型
     * </pre>
     */
    public String pkgType;

    /**
     * <pre>
     *应用主页
     * </pre>
     */
    public String pageUrl;

    /**
     * <pre>
     *应用离线包大小
     * </pre>
     */
    public int pkgSize = 0;

    /**
     * <pre>
     *应用来源
     * </pre>
     */
    public String appSource;

    /**
     * <pre>
     *是否展示
     * </pre>
     */
    public boolean display = false;

    /**
     * <pre>
     *是否推荐
     * </pre>
     */
    public boolean recommand = false;

    /**
     * <pre>
     * 获取用户信息授权：false-不弹出授权窗口 true-弹窗
     * </pre>
     */
    public boolean needAuthorize = true;

    /**
     * <pre>
     *应用的状态
     * </pre>
     */
    public String status;

    /**
     * <pre>
     *第三方应用包名
     * </pre>
     */
    public String thirdPkgName;

    /**
     * <pre>
     *自动授权开关
     * </pre>
     */
    public boolean autoAuthorize = true;

    /**
     * <pre>
     *自动授权状态 true打开 false关闭
     * </pre>
     */
    public boolean autoStatus = false;

    /**
     * <pre>
     *H5应用CDN基础地址
     * </pre>
     */
    public String h5AppCdnBaseUrl;

    /**
     * <pre>
     * 下载场景配置，多场景配置使用逗号隔开
     * </pre>
     */
    public String downloadScene;

    /**
     * <pre>
     *差量包url
     * </pre>
     */
    public String incrementPkgUrl;

    /**
     * <pre>
     *是否是小程序
     * </pre>
     */
    public boolean tinyApp = false;

    /**
     * <pre>
     *应用口号
     * </pre>
     */
    public String slogan;

    /**
     * <pre>
     *小程序的跳转链接
     * </pre>
     */
    public String schemaUri;

    /**
     * <pre>
     * 更新频率
     * </pre>
     */
    public int updateFrequency = 0;

    /**
     * <pre>
     *	是否展示历史
     * </pre>
     */
    public boolean historyShow = false;

    /**
     * <pre>
     *备用字段
     * </pre>
     */
    public String extra;

}
