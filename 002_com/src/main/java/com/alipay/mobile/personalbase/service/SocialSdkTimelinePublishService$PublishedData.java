/*
 * Holds one publish request as public mutable fields: text, media list, mention and
 * visibility-range lists, location, video size, rotation, duration and paths, send mode, link card
 * and an extra string. It is Serializable, so the raw List and Object fields must hold
 * serializable values for Java serialization to succeed.
 */
package com.alipay.mobile.personalbase.service;

import com.alipay.mobile.personalbase.model.Link2CardInfo;

import java.io.Serializable;
import java.util.List;

public class SocialSdkTimelinePublishService$PublishedData implements Serializable{
       public List mediaList;//媒体文件（视频或图片）
       public String comment;  //文本
       public List atData;     //AtData
       public List grouping;   //可见范围
       public Object location; //位置信息
       public int videoWidthPx; //视频拍摄的实际宽度
       public int videoHeightPx; //视频拍摄的实际高度
       public int videoRotation;//视频实际旋转角度
       public long videoDuration;//视频实际时长
       public int sendModeType;//当前发送时的类型
       public String videoPath;//当前发送时的视频路径
       public String videoThumb;//当前发送时视频封面图路径
       /**
        * 瞬时是否公开
        */
       public int visible = 0;
       public Link2CardInfo link2CardInfo;//外链信息
       public String ext;
   }
