package com.ali.user.mobile.register;

/**
 * One row of the region list of registration: the country or region with its calling code,
 * domain and the pattern its phone numbers must match. mCharacter is the group letter, shown as a
 * header only on the group's first row (isDisplayLetter).
 */
public class RegionInfo {
    public String mCharacter;
    public boolean isDisplayLetter;
    public String mRegionName;
    public String mRegionNumber;
    public String mDomain;
    public String mRegularExpression;
}
