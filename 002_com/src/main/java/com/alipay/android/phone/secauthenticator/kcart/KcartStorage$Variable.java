package com.alipay.android.phone.secauthenticator.kcart;

/**
 * Row of the variable table. The defaults (time 0, value 0) are what onCreate seeds for each
 * configured name.
 */
public class KcartStorage$Variable {
    public String name = null;
    public long time = 0;
    public double value = 0;

    public KcartStorage$Variable(){}

    public KcartStorage$Variable(String name, double value, long time){
        this.name=name;
        this.value=value;
        this.time=time;
    }
}
