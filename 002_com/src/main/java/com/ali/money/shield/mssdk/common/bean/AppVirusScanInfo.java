/*
 * Mutable record of one app's identity, file digests and virus-scan verdict, filled in through
 * public fields; toString renders most of them for logging.
 */
package com.ali.money.shield.mssdk.common.bean;

public class AppVirusScanInfo {

    public String appName;
    public String sourceDir;
    public String pkgName;
    public long fileSize;
    public int verCode;
    public long firstInstallTime;
    public long latestUpdateTime;
    public String fileMD5String;
    public String sigMD5String;
    public String fileSHA1String;
    /**
     * The flags start false, and numeric fields such as virusType and virusLevel start at 0, so a
     * fresh instance reports no virus until a scan sets them.
     */
    public boolean isVirus = false;
    public int virusType;
    public int virusLevel;
    public String virusName;
    public long checkTime;
    public String genuinePkgName;
    public int uid;
    public String verName;
    public boolean isCtu = false;
    public String virusDesc;
    public boolean needUpdate = false;

    @Override
    public String toString() {
        // Leaves out fileSHA1String and uid; null strings print as null inside the quotes, and
        // fileSize is quoted although it is a number.
        final StringBuilder sb = new StringBuilder("AppVirusScanInfo{");
        sb.append("appName='").append(appName).append('\'');
        sb.append(", pkgName='").append(pkgName).append('\'');
        sb.append(", sourceDir='").append(sourceDir).append('\'');
        sb.append(", verCode=").append(verCode);
        sb.append(",verName=").append(verName);
        sb.append(", firstInstallTime=").append(firstInstallTime);
        sb.append(", latestUpdateTime=").append(latestUpdateTime);
        sb.append(", fileMD5String='").append(fileMD5String).append('\'');
        sb.append(", sigMD5String='").append(sigMD5String).append('\'');
        sb.append(", fileSize='").append(fileSize).append('\'');
        sb.append(", isVirus=").append(isVirus);
        sb.append(", virusType=").append(virusType);
        sb.append(", virusLevel=").append(virusLevel);
        sb.append(", virusName='").append(virusName).append('\'');
        sb.append(", genuinePkgName='").append(genuinePkgName).append('\'');
        sb.append(", virusDesc='").append(virusDesc).append('\'');
        sb.append(", checkTime=").append(checkTime);
        sb.append(", isCtu=").append(isCtu);
        sb.append(", needUpdate=").append(needUpdate);
        sb.append('}');
        return sb.toString();
    }
}
