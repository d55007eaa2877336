package com.alipay.mobile.onsitepay.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 扩展渠道模块：one titled block of extra pay channels shown under the pay channels of the pay
 * success page. It travels in a Parcel with the page info.
 */
public class ExtChannelBlock implements Parcelable {
    public static final Parcelable.Creator<ExtChannelBlock> CREATOR = new Parcelable.Creator<ExtChannelBlock>() {
        @Override
        public ExtChannelBlock createFromParcel(Parcel in) {
            return new ExtChannelBlock(in);
        }

        @Override
        public ExtChannelBlock[] newArray(int size) {
            return new ExtChannelBlock[size];
        }
    };

    public String title;
    public List<PayChannel> channelList;

    public ExtChannelBlock() {
        this.channelList = new ArrayList<PayChannel>();
    }

    protected ExtChannelBlock(Parcel in) {
        this.title = in.readString();
        this.channelList = in.createTypedArrayList(PayChannel.CREATOR);
    }

    /**
     * Reads the blocks under "extChannelList" of the trade's ext info: each has a "title" and its
     * channels under "payChannelList", with the keys of a pay channel (payAmount, payToolDesc,
     * sort, showFront, extInfo). Channels are sorted like the page's own. Never null: no blocks
     * give an empty list.
     */
    public static List<ExtChannelBlock> parse(JSONObject extInfo) {
        List<ExtChannelBlock> blocks = new ArrayList<ExtChannelBlock>();
        JSONArray array = extInfo == null ? null : extInfo.getJSONArray("extChannelList");
        if (array == null) {
            return blocks;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject blockJson = array.getJSONObject(i);
            if (blockJson == null) {
                continue;
            }
            ExtChannelBlock block = new ExtChannelBlock();
            block.title = blockJson.getString("title");
            JSONArray channels = blockJson.getJSONArray("payChannelList");
            if (channels != null) {
                for (int j = 0; j < channels.size(); j++) {
                    JSONObject channelJson = channels.getJSONObject(j);
                    if (channelJson == null) {
                        continue;
                    }
                    PayChannel channel = new PayChannel();
                    channel.payAmount = channelJson.getString("payAmount");
                    channel.payToolDesc = channelJson.getString("payToolDesc");
                    channel.sort = channelJson.getIntValue("sort");
                    channel.showFront = channelJson.getBooleanValue("showFront");
                    JSONObject ext = channelJson.getJSONObject("extInfo");
                    if (ext != null) {
                        Map<String, String> map = new HashMap<String, String>();
                        for (String key : ext.keySet()) {
                            map.put(key, ext.getString(key));
                        }
                        channel.extInfo = map;
                    }
                    block.channelList.add(channel);
                }
                Collections.sort(block.channelList);
            }
            blocks.add(block);
        }
        return blocks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeTypedList(this.channelList);
    }

    @Override
    public String toString() {
        return "ExtChannelBlock{title='" + title + '\'' + ", channelList=" + channelList + '}';
    }
}
