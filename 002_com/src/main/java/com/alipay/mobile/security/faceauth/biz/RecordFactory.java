/*
 * Creates RecordService instances through the nested Builder. The service type picks
 * VerifyRecordServiceImpl for VERIFY and RecordServiceImpl for every other type, and the parameter
 * map is handed to the chosen constructor.
 */
package com.alipay.mobile.security.faceauth.biz;

import com.alipay.mobile.security.faceauth.FaceServiceType;
import com.alipay.mobile.security.faceauth.config.Contacts;
import com.alipay.mobile.security.faceauth.model.RecordService;
import java.util.Map;

public class RecordFactory {

    /**
     * 工厂类，用于创建RecordService
     *
     */
    public static class Builder {

        /**
         * Stays null unless setParam is called, and is passed to the service constructor as is.
         */
        private Map paramMap = null;

        private FaceServiceType serviceType = null;

        public Builder(){
            // The no-argument builder defaults to Contacts.DETECT_SERVICE_TYPE, which create()
            // sends down the default branch unless it is VERIFY.
            this.serviceType = Contacts.DETECT_SERVICE_TYPE;
        }

        public Builder(FaceServiceType type){
            this.serviceType = type;
        }

        public Builder setParam(Map map) {
            this.paramMap = map;
            return this;
        }

        public Builder setType(FaceServiceType type) {
            this.serviceType = type;
            return this;
        }

        public RecordService create() {
            // The type is null only when it was passed as null to the constructor or to setType,
            // and create() rejects that with IllegalArgumentException.
            if (this.serviceType == null) {
                throw new IllegalArgumentException("ServiceType must be setted");
            }
            switch (this.serviceType) {
                case VERIFY:
                    return new VerifyRecordServiceImpl(paramMap);
                default:
                    return new RecordServiceImpl(paramMap);
            }
        }
    }
}
