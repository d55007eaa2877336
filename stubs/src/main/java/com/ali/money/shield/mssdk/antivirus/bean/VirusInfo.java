// Stand-in for the mobile-security SDK's (mssdk) virus info bean (outside SDK, not served here).
// Holds only the fields the project sets and reads, typed as the AppVirusScanInfo fields they copy.
package com.ali.money.shield.mssdk.antivirus.bean;

public class VirusInfo {
    public String name;
    public String desc;
    public int type;
    public int level;
    public boolean isCTU;
    public String genuinePkgName;
}
