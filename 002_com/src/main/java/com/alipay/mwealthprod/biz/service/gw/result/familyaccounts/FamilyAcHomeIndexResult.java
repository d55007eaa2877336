/*
 * Home-index result with add and apply flags, a refusal tip for each flag, an add error code, a
 * help link, the account list and app resources.
 */
package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

import com.alipay.mwealthprod.biz.service.gw.model.familyaccounts.FamilyAppResources;

import java.io.Serializable;
import java.util.List;

/**
 * FamilyAcHomeIndexResult.java
 *
 */
public class FamilyAcHomeIndexResult extends CommonFamilyAcResult implements Serializable {
    /**
     * Primitive, so it is false when unset; cannotAddTip and cannotAddCode below hold the reason.
     */
    public boolean             canAddFamilyAc;        // 表示用户能否添加关系（如果can_apply_familyAc为false时，能添加失败结果原因）

    /**
     * cannotApplyTip below holds the reason when this is false.
     */
    public boolean             canApplyFamilyAc;      // 能否申请

    public String              cannotApplyTip;        // 无法申请的原因

    public String              cannotAddTip;          // 无法添加的原因

    public String              cannotAddCode;         // 无法添加的错误码

    public String              helpUrl;               // 帮助页的url 家庭号是在角色里面添加

    /**
     * Raw List, so callers must cast its elements.
     */
    public List                familyAcInfos;         // 家庭号列表 可能为空

    public FamilyAppResources  familyAppResources;    // 家庭号的配置
}
