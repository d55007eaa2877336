package com.ali.user.mobile.rpc.vo.mobilegw.register;

import com.ali.user.mobile.rpc.vo.mobilegw.GwCommonRes;

import java.io.Serializable;

/**
 * The gateway's answer to the country code query of registration.
 */
public class RegMixRes extends GwCommonRes implements Serializable {
}
