/*
 * Empty base type for algorithm info; FaceAlgorithmInfo extends it.
 */
package com.alipay.mobile.security.faceauth.info;

public class AlgorithmInfo {



}
