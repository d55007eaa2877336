package com.ali.money.shield.mssdk.antivirus.bean;

/**
 * What the cloud scan says about one infected app: the virus's name, description, type and risk
 * level, whether it is a CTU finding, and for a counterfeit (type 9) the package name of the genuine
 * app.
 */
public class VirusInfo {
    public String name;
    public String desc;
    public int type;
    public int level;
    public boolean isCTU;
    public String genuinePkgName;
}
