/*
 * Contract for a user's custom emoticons: one call lists them, one adds a single EmotionModelVO,
 * and one deletes favorites in bulk from an id list. Both the add and the delete answer with the
 * shared CommonResult.
 */
package com.alipay.mobilechat.biz.emotion.rpc.api;

import com.alipay.mobilechat.biz.emotion.rpc.CommonResult;
import com.alipay.mobilechat.biz.emotion.rpc.response.CustomEmotionResp;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

import java.util.List;

public interface CustomEmotionRpcService {

    /**
     * 查询用户添加的所有的自定义表情
     */
    public CustomEmotionResp queryCustomEmotionByUser();

    /**
     * 添加自定义表情
     */
    public CommonResult addCustomEmotion(EmotionModelVO emotionModelVO);

    /**
     * 批量删除我的最爱中的表情
     */
    public CommonResult deleteFavoriteEmotions(List idList);

}
