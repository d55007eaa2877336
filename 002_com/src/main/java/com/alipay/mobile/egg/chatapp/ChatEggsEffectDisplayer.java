/*
 * Chat egg displayer: maps a chat message to a configured effect group through EggMgr and supplies
 * a top-to-bottom animation creator sized to the screen. Reference views set through
 * setMerryPunkimReferenceView are handed to that creator each time a lookup finds a group.
 */
package com.alipay.mobile.egg.chatapp;

import android.content.Context;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.egg.EggEffectGroup;
import com.alipay.mobile.egg.displayer.AbsEggsEffectDisplayer;
import com.alipay.mobile.egg.displayer.AnimationCreator;

/**
 * 聊天彩蛋动画显示器，实现了ChatEgg的动画效果。
 *
 */
public class ChatEggsEffectDisplayer extends AbsEggsEffectDisplayer {

    private AnimationCreator mAnimationCreator = null;
    
    public ChatEggsEffectDisplayer(Context context, int screenWidth, int screenHeight) {
        mAnimationCreator = new InternalAnimationCreator(screenWidth, screenHeight, mRandom);
    }

    public AnimationCreator getAnimationCreator() {
        return mAnimationCreator;
    }

    @Override
    public boolean isEnableAlpha() {
        return false;
    }
    
    @Override
    public EggEffectGroup getEggEffectGroupByArgs(Object args){
    	// Args that are not a String throw ClassCastException here, outside the try in the
    	// overload below.
    	return getEggEffectGroupByArgs((String) args);
    }

    protected EggEffectGroup getEggEffectGroupByArgs(String args) {
    	EggEffectGroup eggEffectGroup = null;
    	try{
			eggEffectGroup = EggMgr.getInstance().getEggEffectGroupByKeyword(args);
			if(eggEffectGroup != null){
				// The views must be set before the lookup, or null references are passed on to the
				// creator.
				mAnimationCreator.setReferenceView(topReferView, bottomReferView);
			}
    	}catch(Exception e){
    		// Any lookup failure, such as a bad stored config, is logged and reported as no match.
    		LoggerFactory.getTraceLogger().warn(this.getClass().getName(), e);
    		eggEffectGroup = null;
    	}
    	return eggEffectGroup;
    }
    
    private View topReferView, bottomReferView;
    public void setMerryPunkimReferenceView(View top, View bottom){
    	topReferView = top;
    	bottomReferView = bottom;
    }
}
