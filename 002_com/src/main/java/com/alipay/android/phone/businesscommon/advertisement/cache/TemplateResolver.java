/*
 * Parses a layoutTextElements JSON string into DrawItems, each with an x,y position and its
 * TextInfo runs. Each item's s field is itself a JSON array encoded as a string. Any exception
 * discards every item, and an empty result comes back as null, so callers get either a complete
 * list or null. hasLayoutTextElements tells whether a space object carries such a string at all.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import android.graphics.Color;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.model.DrawItem;
import com.alipay.android.phone.businesscommon.advertisement.model.TextInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 文案中心返回的layoutTextElements进行解析
 * 解析为 List<DrawItem>，解析失败或结果为空时返回null
 * 
 */
public final class TemplateResolver {

	/**
	 * json格式例子：
	[{
		"x": 15,
		"y": 16,
		"s": "[
			{\"s\":12,\"t\":\"30\",\"c\":\"b3886f\",\"b\":1},
			{\"s\":12,\"t\":\"℃\",\"c\":\"847067\",\"b\":0},
			{\"s\":12,\"t\":\"55\",\"c\":\"b3886f\",\"b\":1}
		]"
	}]

	首先将其转换为List<DrawItem>
	 x,y      数字，绘制文本块在inPic中的 x,y 值
	 textInfos    类似于上边 s的JSON转换过来的结果List<TextInfo> {size, text, color "#b3886f", bold}
	 */
	public static List parseTemplate(String json) {
	   // Collects DrawItems; it is cleared on any exception so a partial parse is never returned.
	   List mList = new ArrayList<>();
	    try {
	        JSONArray  mListTitle = JSONArray.parseArray(json);
	        if (mListTitle != null) {
	            for (int i = 0; i < mListTitle.size(); i++) {
	                DrawItem drawItem = new DrawItem();
	                JSONObject mParseTitle = JSONObject.parseObject(mListTitle.getString(i));
	                drawItem.x = mParseTitle.getDouble("x");
	                drawItem.y = mParseTitle.getDouble("y");
	                // s holds a string, so it is parsed a second time; an item without s is still
	                // added, with null textInfos.
	                JSONArray mListTitleContent = JSONArray.parseArray(mParseTitle.getString("s"));
	                if (mListTitleContent != null) {
	                    for (int i2 = 0; i2 < mListTitleContent.size(); i2++) {
	                        JSONObject mJsonObject = JSONObject.parseObject(mListTitleContent.getString(i2));
	                        TextInfo textInfo = new TextInfo();
	                        // Colors may come with or without the leading #, e.g. b3886f becomes
	                        // #b3886f. A missing c throws and fails the whole parse.
	                        if (mJsonObject.getString("c").startsWith("#")) {
	                            textInfo.color = mJsonObject.getString("c");
	                        } else {
	                            textInfo.color = "#" + mJsonObject.getString("c");
	                        }
	                        // 校验颜色格式，非法时抛异常
	                        Color.parseColor(textInfo.color);
	                        textInfo.size = mJsonObject.getIntValue("s");
	                        textInfo.text = mJsonObject.getString("t");
	                        // Only b equal to 1 sets bold; getIntValue gives 0 when b is absent.
	                        if (mJsonObject.getIntValue("b") == 1) {
	                            textInfo.bold = true;
	                        }
	                        // Created lazily, so an item whose s array is empty keeps null
	                        // textInfos.
	                        if (drawItem.textInfos == null) {
	                            drawItem.textInfos = new ArrayList<TextInfo>();
	                        }
	                        drawItem.textInfos.add(textInfo);
	                    }
	                }
	                mList.add(drawItem);
	            }
	        }
	    } catch (Exception e) {
	        AdLog.logError("TemplateResolve", e);
	        mList.clear();
	    }
	    if (mList.isEmpty()) {
            AdLog.logWarn("templateResolve failed, result:" + mList);
        } else {
            AdLog.logInfo("templateResolve result:" + mList);
        }
	    // A null parse result, an empty array or any error all end as null.
	    return mList.isEmpty() ? null : mList;
	}

	/**
	 * 是否需要解析文案中心
	 * @param baseInfo
	 * @return boolean
	 */
	public static boolean hasLayoutTextElements(SpaceObjectInfo baseInfo) {
		// True whenever bizExtInfo has the key, whatever its value, including null.
		return baseInfo != null && baseInfo.bizExtInfo != null && baseInfo.bizExtInfo.containsKey("layoutTextElements");
	}
	
}
