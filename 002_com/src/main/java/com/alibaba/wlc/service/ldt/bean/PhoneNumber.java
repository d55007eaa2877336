package com.alibaba.wlc.service.ldt.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * clone() copies names and extraInfo only when they are an ArrayList or HashMap; other
 * implementations stay shared with the copy.
 */
public class PhoneNumber implements Serializable, Cloneable {

    public String number;
    public String source;//phone_service(104呼入号码库);crowd_source(用户举报);gov_province(省运营商号码库);third_party(第三方,如114)
    public List names;//号码对应姓名列表

    public String name;
    public String address;
    public String province;
    public String city;
    public String areaCode;//地区编码
    public String countryCode;
    public String country;
    public String website;
    public String location;//poi信息，格式name+address
    public Map extraInfo;//额外信息
    public Integer type; //0=其他 1=骚扰 2=诈骗 3=广告 4=推销 5=中介 6=170 7=沟通案例 8=催债 9=房产 10=招聘 11=保险 12=拟定 13=客服 14=新盘 15=物流 16=挂失 17=邮储 18=访友 19=招工 20=司机 21=约谈
    public Integer category;// 0=个人 1=服务 2=团体
    public Integer carrier;// 运营商类型 0=未知  1=移动 2=联通 3=电信
    public Integer subtype;// 子业务类型 0=默认子类 / 现金贷 / 私募基金 / 房产中介 / 促销商家 / 婚介综合 / 婚介专业 / 车主报案 / 保险销售 / 保险中介 / 经纪行 / 信用卡中介
    public Integer level;//危险等级:0=无 1=一般危险 2=较危险 3=危险
    public Integer eventCount;//事件数
    public String logo;//logo地址
    public String slogan;//slogan

    /**
     * add an extra info
     */
    public void addExtraInfo(String key, String value) {
        // Null keys or values are ignored; the map is created on first add.
        if (key != null && value != null) {
            if (this.extraInfo == null) {
                this.extraInfo = new HashMap();
            }
            this.extraInfo.put(key, value);
        }
    }

    /**
     * delete an extra info
     */
    public void delExtraInfo(String key) {
        if (key != null && this.extraInfo != null) {
            this.extraInfo.remove(key);
        }
    }

    /**
     * get a value of key from extra info
     */
    public String getExtraInfoValue(String key) {
        String v = null;
        if (this.extraInfo != null && key != null) {
            // Values are cast to String, so a non-string value put in the map directly throws
            // here.
            v = (String) this.extraInfo.get(key);
        }
        return v;
    }


    @Override
    public Object clone() {
        PhoneNumber clonePn = null;
        try {
            clonePn = (PhoneNumber) super.clone();
            if (this.names != null && this.names instanceof ArrayList) {
                // Shallow copy: the list is new but its elements are shared.
                clonePn.names = (List) ((ArrayList) this.names).clone();
            }
            if (this.extraInfo != null && this.extraInfo instanceof HashMap) {
                clonePn.extraInfo = (Map) ((HashMap) this.extraInfo).clone();
            }
        } catch (CloneNotSupportedException e) {
            // Not reached while the class implements Cloneable; if it were, null is returned.
            e.printStackTrace();
        }
        return clonePn;
    }
}
