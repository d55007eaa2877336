package com.ali.money.shield.mssdk.common.bean;

/**
 * Holds one risky app's name, package and virus verdict, and declares short string key constants;
 * toString renders the verdict for logging.
 */
public class AppsRiskInfo {

    public final static String APP_NAME = "nm";

    public final static String ICON = "icon";

    public final static String PKG_NAME = "pn";

    public final static String VIRUS_NAME = "vn";

    public final static String VIRUS_TYPE = "vt";

    public final static String VIRUS_LEVEL = "vl";

    public final static String VIRUS_DESC = "vd";

    public final static String OFFICIAL_PKG_NAME = "opn";

    public final static String CTU = "ctu";

    /**
     * ICON, VIRUS_DIGEST, VIRUS_MD5 and VIRUS_INSTALL name nothing held in this class's fields.
     */
    public final static String VIRUS_DIGEST = "dig";
    
    public final static String VIRUS_MD5 = "md5";
    public final static String VIRUS_INSTALL = "install";

    public String appName;
    public String pkgName;
    public String virusName;
    public int virusType;
    public int virusLevel;
    public String virusDesc;
    public String genuinePkgName; //正确的包名
    public boolean isCTU;

    @Override
    public String toString() {
        // Omits isCTU, so two instances that differ only in that flag print the same.
        final StringBuilder sb = new StringBuilder("AppsRiskInfo{");
        sb.append("appName='").append(appName).append('\'');
        sb.append(", pkgName='").append(pkgName).append('\'');
        sb.append(", virusName='").append(virusName).append('\'');
        sb.append(", virusType=").append(virusType);
        sb.append(", virusLevel=").append(virusLevel);
        sb.append(", genuinePkgName='").append(genuinePkgName).append('\'');
        sb.append(", virusDesc='").append(virusDesc).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
