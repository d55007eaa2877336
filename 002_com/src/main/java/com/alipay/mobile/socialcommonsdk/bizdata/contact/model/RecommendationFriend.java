/*
 * Extends ContactAccount with friend-request data, reported as RECOMMENDED_TYPE_FRIEND_REQUEST.
 * One constructor copies the request message into mark along with source, action and warning text;
 * the other puts the message into from instead. setMark splits mark into markList, getMark joins
 * the list back, and getLatestMarkMsg returns the text after NAME_SPLIT in the last entry.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.ArrayList;
import java.util.List;
import com.j256.ormlite.field.DatabaseField;

@SuppressWarnings("rawtypes")
public class RecommendationFriend extends ContactAccount implements EnableRecommendedInterface{
    
    public static final long serialVersionUID = 17914106158424787L;

    @DatabaseField
    public int requestType;

    @DatabaseField
    public String mark;
    @DatabaseField
    public long time;

    @DatabaseField
    public boolean read;

    @DatabaseField
    public boolean creator;

    @DatabaseField
    public String action;
    @DatabaseField
    public String isHideDefault;

    /**
     * This is not a database column. It is filled only by setMark, so it is null until setMark is
     * called.
     */
    public List markList;

    @DatabaseField
    public String phoneContactName;


    /**
     * getLatestMarkMsg keeps only the text after the first \f in an entry. Entries are separated
     * by \t.
     */
    public static final String NAME_SPLIT = "\f";
    public static final String MEMBER_SPLIT = "\t";
    @DatabaseField
    public String from;
    
    @DatabaseField
    public boolean touch;
    public RecommendationFriend() {

    }

    /**
     * wrapper and wrapper.msg must be non-null. mark is set directly rather than through setMark,
     * so markList is not built here.
     */
    public RecommendationFriend(SyncContactModel wrapper) {
        super(wrapper.msg);
        mark = wrapper.msg.message;
        time = wrapper.time;
        creator = wrapper.msg.creator;

        sourceDec = wrapper.msg.sourceDec;
        source = wrapper.msg.source;
        action = wrapper.msg.action;
        isHideDefault = wrapper.msg.isHideDefault;
        gender = wrapper.msg.gender;
        this.touch = false;
        // extSocialInfo is replaced with a JSON object holding the warning only when a warning is
        // present; otherwise this constructor does not touch it.
        if(wrapper.msg.ctuWarnMessage != null){
            SocialLogger.debug("cm", "RecommendationFriend ctu风险提示："+wrapper.msg.ctuWarnMessage);
            JSONObject jo = new JSONObject();
            jo.put("ctuWarnMessage", wrapper.msg.ctuWarnMessage);
            this.extSocialInfo = jo.toJSONString();
        }
    }
    
    /**
     * Puts the message into from and leaves mark, action and source unset. The hide argument is
     * only logged, and hideRealName is set to false.
     */
    public RecommendationFriend(SyncContactModel wrapper,boolean hide) {
        super(wrapper.msg);
        from = wrapper.msg.message;
        time = wrapper.time;
        creator = wrapper.msg.creator;
        this.touch = false;
        hideRealName = false;
        SocialLogger.debug("cm", "bool = "+hide);
    }

    public void setMark(String mark) {
        // Null or empty input gives mark "" and an empty list.
        if(TextUtils.isEmpty(mark)){
            this.mark = "";
            this.markList = new ArrayList(0);
        } else {
            this.mark = mark;
            // split takes a regex, and a tab matches literally. Trailing empty entries are
            // dropped, so "a\tb\t" gives [a, b].
            String[] temps = mark.split(MEMBER_SPLIT);
            this.markList = new ArrayList(temps.length);
            for(String temp: temps){
                markList.add(temp);
            }
        }
    }
    
    public String getLatestMarkMsg(){
        // Requires markList to have been set, for example by setMark.
        if(markList.isEmpty()){
            return "";
        }
        String item = (String) markList.get(markList.size()-1);
        // When there is no \f, indexOf returns -1 and +1 makes it 0, so the whole entry is
        // returned. For example, "x\fhi" gives "hi".
        item = item.substring(item.indexOf(NAME_SPLIT)+1);
        return item;
    }

    public String getMark() {
        // The string is rebuilt from markList, so later changes to the list win over the mark
        // field. A null or empty list gives "".
        if(markList != null && !markList.isEmpty()){
            return TextUtils.join(MEMBER_SPLIT, markList);
        }
        return "";
    }

    @Override
    public int getRecommendedType() {
        return RECOMMENDED_TYPE_FRIEND_REQUEST;
    }
}
