/*
 * Holds the settings for one Transformer setup, built through the nested Builder because the
 * constructor is package-private. Builder collects values through chained setters, and build
 * copies them into a new config while filling in dependent objects. Template user sensitivity
 * brings a user info object, which defaults to TransformerConfigUserInfoImpl, and auto exposure is
 * switched off when no exposure helper is given. Outside the package, the values are read only
 * through getters, so later calls to Builder setters do not change a config that has already been
 * built.
 */
package com.belrovia.wealth.transformer.config;

import android.support.annotation.IntDef;

import com.belrovia.wealth.transformer.config.api.ITransformerConfigExposureHelper;
import com.belrovia.wealth.transformer.config.api.ITransformerConfigUserInfo;
import com.belrovia.wealth.transformer.config.impl.TransformerConfigUserInfoImpl;
import com.belrovia.wealth.transformer.debug.ICellAopAction;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Use this to config Transformer
 * TransformerConfigInfo提供一个Transformer配置项类
 */
public class TransformerConfigInfo {

    /**
     * Container type codes, restricted by the ContainerType annotation;
     * CONTAINER_EXPANDABLE_LIST_VIEW is the Builder default.
     */
    public final static int CONTAINER_EXPANDABLE_LIST_VIEW = 0;
    public final static int CONTAINER_SCROLLVIEW = 1;
    public final static int CONTAINER_LINEAR_LAYOUT = 2;

    /**
     * SOURCE retention means the allowed values are checked only by tools at build time, and any
     * int is accepted at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CONTAINER_EXPANDABLE_LIST_VIEW, CONTAINER_SCROLLVIEW, CONTAINER_LINEAR_LAYOUT})
    public @interface ContainerType{}

    /**
     * Whether the top margin of the first cell is disabled
     */
    boolean isDisableFirstCellTopMargin;

    /**
     * Auto exposure switcher
     */
    boolean useAutoExposure;

    /**
     * Force to use default template
     */
    boolean isForceDefaultTemplate;

    /**
     * Whether template is user sensitive or not
     */
    boolean isTemplateUserSensitive;

    /**
     * Use cell proxy
     */
    boolean useCellProxy;

    /**
     * UserInfo interface
     */
    ITransformerConfigUserInfo mUserInfo;

    /**
     * Exposure helper interface
     */
    ITransformerConfigExposureHelper mExposureHelper;

    /**
     * content container type
     */
    int mContainerType;

    /**
     * Cell AOP action
     */
    ICellAopAction mAopAction;

    /**
     * List of method to aop
     */
    List mAopMethodList;

    /**
     * Package-private, so outside callers get instances through Builder or
     * createDefaultConfigInfo.
     */
    TransformerConfigInfo() {
    }

    public boolean isDisableFirstCellTopMargin() {
        return isDisableFirstCellTopMargin;
    }

    public boolean isTemplateUserSensitive() {
        return isTemplateUserSensitive;
    }

    public int getContainerType() {
        return mContainerType;
    }

    public boolean isUseCellProxy() {
        return useCellProxy;
    }

    public ICellAopAction getAopAction() {
        return mAopAction;
    }

    public List getAopMethodList() {
        return mAopMethodList;
    }

    /**
     * Non-null only when auto exposure was requested and a helper was supplied; otherwise null.
     */
    public ITransformerConfigExposureHelper getExposureHelper() {
        return mExposureHelper;
    }

    /**
     * True only if the Builder had both the flag on and a helper set.
     */
    public boolean isAutoExposure() {
        return useAutoExposure;
    }

    /**
     * Null unless template user sensitivity was on at build time; in that case it is never null.
     */
    public ITransformerConfigUserInfo getUserInfo() {
        return mUserInfo;
    }

    public boolean isForceDefaultTemplate() {
        return isForceDefaultTemplate;
    }

    public static class Builder {
        /**
         * Whether the top margin of the first cell is disabled
         */
        private boolean bDisableFirstCellTopMargin = false;
        /**
         * All flags default to false, and every object reference stays null until its setter is
         * called.
         */
        private boolean bAutoExposure = false;
        private boolean bForceDefaultTemplate = false;
        private boolean bTemplateUserSensitive = false;
        private ITransformerConfigUserInfo bUserInfo;
        private ITransformerConfigExposureHelper bExposureHelper;
        /**
         * An annotated setter still stores whatever int it is given.
         */
        private @ContainerType int bContainerType = CONTAINER_EXPANDABLE_LIST_VIEW;
        private boolean bUseCellProxy = false;
        private ICellAopAction bAopAction;
        private List bAopMethodList;

        public Builder() {
        }

        /**
         * Each setter stores one value and returns this for chaining, and a later call overwrites
         * an earlier one.
         */
        public Builder isDisableFirstCellTopMargin(boolean bDisableFirstCellTopMargin) {
            this.bDisableFirstCellTopMargin = bDisableFirstCellTopMargin;
            return this;
        }

        public Builder isAutoExposure(boolean isAutoExposure){
            this.bAutoExposure = isAutoExposure;
            return this;
        }

        public Builder setExposureHelper(ITransformerConfigExposureHelper exposureHelper){
            this.bExposureHelper = exposureHelper;
            return this;
        }

        public Builder isForceDefaultTemplate(boolean isForceDefaultTemplate){
            this.bForceDefaultTemplate = isForceDefaultTemplate;
            return this;
        }

        public Builder isTemplateUserSensitive(boolean isTemplateUserSensitive){
            this.bTemplateUserSensitive = isTemplateUserSensitive;
            return this;
        }

        public Builder setConfigUserInfo(ITransformerConfigUserInfo userInfo) {
            this.bUserInfo = userInfo;
            return this;
        }

        public Builder setContainerType(@ContainerType int containerType) {
            this.bContainerType = containerType;
            return this;
        }

        public Builder useCellProxy(boolean useCellProxy) {
            this.bUseCellProxy = useCellProxy;
            return this;
        }

        public Builder setCellAopAction(ICellAopAction cellAopAction) {
            this.bAopAction = cellAopAction;
            return this;
        }

        /**
         * The list is kept by reference, and build hands the same list object to the config.
         */
        public Builder setCellAopMethodList(List aopMethodList) {
            this.bAopMethodList = aopMethodList;
            return this;
        }

        public TransformerConfigInfo build() {
            TransformerConfigInfo configData = new TransformerConfigInfo();
            configData.isDisableFirstCellTopMargin = this.bDisableFirstCellTopMargin;
            configData.isTemplateUserSensitive = this.bTemplateUserSensitive;
            // A supplied user info object takes priority, otherwise a default one is created. For
            // example, sensitivity on with no user info gives a new TransformerConfigUserInfoImpl,
            // while sensitivity off with a user info set leaves mUserInfo null.
            if (this.bTemplateUserSensitive) {
                if (bUserInfo != null) {
                    configData.mUserInfo = bUserInfo;
                } else {
                    configData.mUserInfo = new TransformerConfigUserInfoImpl();
                }
            }
            configData.useAutoExposure = this.bAutoExposure;
            // Flag on with a helper keeps both, flag on without a helper turns the flag off, and
            // flag off drops any helper that was set.
            if(bAutoExposure) {
                if(bExposureHelper != null) {
                    configData.mExposureHelper = bExposureHelper;
                } else {
                    configData.useAutoExposure = false;
                }
            }
            // The remaining values are copied exactly as given, with no validation.
            configData.isForceDefaultTemplate = this.bForceDefaultTemplate;
            configData.mContainerType = this.bContainerType;
            configData.useCellProxy = this.bUseCellProxy;
            configData.mAopAction = this.bAopAction;
            configData.mAopMethodList = this.bAopMethodList;
            return configData;
        }
    }

    /**
     * The result has every flag off, the expandable list view container, and no user info,
     * exposure helper or AOP settings.
     */
    public static TransformerConfigInfo createDefaultConfigInfo() {
        Builder builder = new Builder();
        return builder.build();
    }

}
