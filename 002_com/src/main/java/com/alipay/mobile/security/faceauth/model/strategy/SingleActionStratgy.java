/*
 * A single-round server-spec strategy that parses specs like its parent but never advances
 * currentStep, so every getRandom and getMotionCount call reads the first spec. Without a usable
 * spec it returns [7] and a count of one.
 */
package com.alipay.mobile.security.faceauth.model.strategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SingleActionStratgy extends ServerActionStrategy{
    public SingleActionStratgy(List actionSpecs){
        super(actionSpecs);
    }
    
    @Override
    public int getMotionCount(){
        if(this.actionSpecs != null){
            // currentStep stays 0 in this class, so count clamps from -1 to 0 and always indexes
            // the first spec.
            int count = this.currentStep - 1;
            count = count >= 0 ? count : 0;
            if(count < this.actionSpecs.size()){//检查判断是否为将要展现出来的步骤,如果是，返回动作总个数
                if(actionSpecs!= null){
                    String spec = (String)this.actionSpecs.get(count);
                    if(isValidSpec(spec)){
                        List actionList = new ArrayList();
                        String[] segs = spec.split(",");
                        return segs.length;
                    }
                }
            }
        }
        //配置为空，默认为一个动作
        return 1;
        
    }
    public List getRandom(int phase) {
        List actionList = null;
        //检查整个配置项
        if(this.actionSpecs != null && currentStep < this.actionSpecs.size()){
            if(actionSpecs!= null){
                String spec = (String)this.actionSpecs.get(currentStep);
                if(isValidSpec(spec)){
                    actionList = new ArrayList();
                    String[] segs = spec.split(",");
                    for(int i = 0;i < segs.length;i++){
                        int task = resolveTask(segs[i]);
                        actionList.add(task);
                    }
                }
            }
        }
        if(actionList == null){
            // The fixed fallback of code 7 maps to POS_PITCH_DOWN in getDetectionTypes.
            // Arrays.asList gives a fixed-size list, so callers cannot add to it.
            actionList = Arrays.asList(new Integer[]{7});
        }
        return actionList;
    }
}
