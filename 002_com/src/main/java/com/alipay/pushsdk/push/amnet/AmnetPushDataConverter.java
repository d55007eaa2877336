package com.alipay.pushsdk.push.amnet;

import com.alipay.mobile.common.amnet.api.model.AcceptedData;
import com.alipay.mobile.common.amnet.api.model.AmnetPost;
import com.alipay.mobile.common.amnet.api.model.ChannelType;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.packet.Packet;
import com.alipay.pushsdk.push.packet.PacketFactory;
import com.alipay.pushsdk.util.log.LogUtil;

import java.io.UnsupportedEncodingException;

/**
 * convert amnet data to push
 *
 */
public class AmnetPushDataConverter {
    /**
     * convert amnet accepted data to push data
     * @param acceptedData
     * @return the push packet, or null if the data is null or not from the push channel
     */
    public static Packet AmnetToPush(AcceptedData acceptedData){
        Packet packet = null;
        if( acceptedData == null){
            LogUtil.e(" accepted data is null");
            return packet;
        }

        // Data from any other channel is dropped with null, so callers must check for null before
        // using the packet.
        if( ! ChannelType.isPush( acceptedData.channel )){
            LogUtil.d("receive data not push channel data "+acceptedData.channel) ;
            return packet;
        }

        // The packet format follows the message version in effect when the data arrives, not when
        // it was sent.
        int msgVersion = PushManager.getMsgVersion();
        packet = PacketFactory.create( msgVersion);
        packet.setContentFromBytes( acceptedData.data);
        LogUtil.d("msgVersion:" + msgVersion + ", data:" + packet.content);
        return packet;
    }

    public static AmnetPost PacketToAmnet(Packet packet) throws UnsupportedEncodingException {
        return  PacketToAmnet(packet,true);
    }

    /**
     * push packet to amnet post
     *
     * @param packet push data
     * @param bizSys whether to send to the biz system
     * @return the amnet post, or null if the packet is null
     * @throws UnsupportedEncodingException
     */
    public static AmnetPost PacketToAmnet(Packet packet,boolean bizSys) throws UnsupportedEncodingException {
        AmnetPost res = null ;

        if(packet == null){
            LogUtil.e("packet is null") ;
            return res ;
        }

        res = new AmnetPost() ;
        // Every post uses channel 4, whatever the packet holds.
        res.channel = 4 ;
        res.toBizSys = bizSys ;
        // The content is encoded as UTF-8; an unknown charset name would raise
        // UnsupportedEncodingException to the caller.
        res.body = packet.content.toString().getBytes("utf8") ;

        return res ;
    }
}
