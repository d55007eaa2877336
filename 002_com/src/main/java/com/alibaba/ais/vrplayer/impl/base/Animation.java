package com.alibaba.ais.vrplayer.impl.base;

import java.util.Calendar;

/**
 * Simple abstraction for animations.
 */
public class Animation {
	
    /**
     * 1 and 3 move progress up toward 1, 2 moves it down toward 0, and any other value makes
     * update() do nothing.
     */
    private int state=0;//1和3正向走，2反向走，其他值不动
  	private float   progress=0.0f; //进度
  	private float   fraction=0.0f; //分度值
  	private float duration=1.0f;   //持续的秒数
  	private double lastTimeMillis=0.0;
  	private boolean running=false;   //为false的话update()不做任何事.
  	
  	/**
  	 * Holds a copy of the first two caller values, so later swaps never touch the caller's array.
  	 */
  	private int[] indices=null;//索引地址

  	private int[] flags=null;
  	
   
    public Animation(int[] indices){
    	this.indices=new int[2];
    	flags=new int[2];
    	state=1;
    	this.indices[0]=indices[0];
    	this.indices[1]=indices[1];
    	flags[0]=0;
    	flags[1]=1;//先让第二序列是1
    	
    }
    
    
    
    
    /**
     * Returns the current state.
     */
    public final int getState(){
      
    	return state;
    }
    
    /**
     * Sets the duration in seconds.
     */
    public final void setDuration(float duration){
      
    	this.duration=duration;
    }
 
    /**
     * Advances the animation by the time elapsed since the previous call.
     */
    public final void update(boolean advance){

      if (state==1||state==3){  //正向
    	  
    	  if (running&&advance){
    		  
    		  double curTimeMillis=Calendar.getInstance().getTimeInMillis();
    		  
    		  // After start or reset, lastTimeMillis is 0, so the first update only records the
    		  // time and leaves progress unchanged.
    		  if(lastTimeMillis != 0){//第一次相减不行
    			  double gap=curTimeMillis-lastTimeMillis;

    			  // Progress grows by elapsed milliseconds over the duration in milliseconds; for
    			  // example, a 500 ms gap with a duration of 2 s adds 0.25.
    			  progress+=gap/(duration*1000.0f);

    			  if (progress>1.0f){
    				  progress=1.0f;
    				  
    				  // Clamps progress at 1, then reverse() swaps the indices and resets progress
    				  // to 0 when state is 1.
    				  reverse();
    				  
    			  }
    			  fraction=1.0f;//正向不暂停
    			  
    		  }
    		  
    		  lastTimeMillis=curTimeMillis;
    		  
    	  }
    	  

      }else if(state==2){//逆向
    	  
    	  if (running&&advance){
    		  double curTimeMillis=Calendar.getInstance().getTimeInMillis();
    		  
    		  if(lastTimeMillis != 0){//第一次相减不行
    			  
    			  double gap=curTimeMillis-lastTimeMillis;
    			  // In state 2, hitting 0 only resets and stops; flags and indices keep their
    			  // values.
    			  progress-=gap/(duration*1000.0f);//不断趋近于0
    			  
    			  if (progress<=0){
    				  progress=0.0f;
    				  reverse();//到头后,把flag取反
    			  }
    			  fraction=1.0f;//保持匀速,不暂停
    			  
    		  }
    		  lastTimeMillis=curTimeMillis;
    	  }

      }
    };
    
    public final float getProgress(){
    	return progress;
    }
    
    public final float getFraction(){
    	return fraction;
    }
    
    
    /**
		 * Starts the animation.
		 * 
		 */
    public final void start(){
    	running=true;
    };
    

    
    
    /**
     * When running forward, flips the flags and swaps the indices, then resets.
     */
    private void reverse(){
    	
    	if (state==1){
    	  flags[0]=flags[0]==0?1:0;
    	  flags[1]=flags[1]==0?1:0;
    	  
    	  //交换索引号，指向后一个动画
    	  int v=indices[0];
    	  indices[0]=indices[1];
    	  indices[1]=v;
    	  v=0;
    	  
    	  progress=0.0f;
    	  
    	}

    	// Runs in every state. It stops the animation and leaves duration at 0, so the next timed
    	// update divides by zero.
    	reset();//结束动画
    	

    };

    /**
		 * Resets the animation.
		 */
    public final void reset(){
    	fraction=1.0f;//不暂停
    	lastTimeMillis=0;
    	
    	running=false;
    	duration=0.0f;//瞬间完成

    	
    };

    /**
     * Returns the indices of the current animation *
     */
    public final int[] getIndices(){

    	// Returns the live array, so callers see the swap made by reverse().
    	return this.indices;
    };
    
    public final int[] getFlags(){
    	return this.flags;
    };
 
}
