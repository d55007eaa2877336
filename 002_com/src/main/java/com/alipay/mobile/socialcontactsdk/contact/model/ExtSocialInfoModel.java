/*
 * Plain holder of a user's profile details, each kept as a String with no parsing or checks, so
 * values like age or height stay text.
 */
package com.alipay.mobile.socialcontactsdk.contact.model;

public class ExtSocialInfoModel {
    public String age;
    public String profession;
    public String height;
    public String weight;
    public String income;
    public String displayArea;
    public String constellation;
    public String interest;
    public String description;

    public String phoneNums;
    public String bgImgUrl;
}
