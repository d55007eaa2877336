/*
 * Defines two RPC scene kinds with wire numbers 1 and 2. PBStageInfoReq takes noLimitScene as its
 * DEFAULT_SCENE.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.ProtoEnum;

public enum PBRpcSceneType implements ProtoEnum {
    limitScene(1),
    noLimitScene(2);
    
    private final int value;

    private PBRpcSceneType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
