/*
 * Converts replies from the native side into Result objects and keys, builds the result bundles
 * the authenticators return, and serializes FIDO authentication and registration responses to
 * JSON. A native reply has a status in its leading bytes, then a 4-byte length at offset 4, then a
 * block of that length, then the remaining data. buildResult skips the block and keeps what
 * follows, while getKeyFromResult reads the block itself. A result of 100 marks success, and
 * failures use 101.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.os.Bundle;
import android.util.Base64;

import com.alipay.fido.message.AuthenticationResponse;
import com.alipay.fido.message.ByteUtils;
import com.alipay.fido.message.OperationHeader;
import com.alipay.fido.message.RegisterResponse;
import com.alipay.fido.message.RegistrationAssertion;
import com.alipay.fido.message.SignAssertion;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Result;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.google.gson.Gson;

public class BraceletDataUtil {

    /**
     * A null reply becomes status 101 with no data. Replies shorter than 8 bytes still get a
     * status but leave the data unset.
     */
    public static Result buildResult(byte[] data) {
        if (data == null) {
            return new Result(101, null);
        }
        Result result = new Result();
        byte[] length = new byte[4];
        if (data.length >= 8) {
            ByteUtils.copy(data, 4, 4, length, 0);
            Integer responseLength = ByteUtils.toInt(length);
            // The data is whatever follows the length-prefixed block. For example, a 40-byte reply
            // with length 16 yields 40-8-16 = 16 data bytes copied from offset 24.
            byte[] responseData = new byte[data.length - 4 - 4 - responseLength];
            ByteUtils.copy(data, 4 + 4 + responseLength, data.length - 4 - 4 - responseLength, responseData, 0);
            result.setData(responseData);
        }
        // The whole array is handed to ByteUtils.toInt to obtain the status. sendMessageToTee
        // treats 0 as success.
        int rawResult = ByteUtils.toInt(data);
        result.setStatus(rawResult);
        return result;

    }

    /**
     * Reads the length-prefixed block at offset 4 as the key into a 16-byte buffer. A length other
     * than 16 is only logged; the copy still uses the reported length. Returns null only for a
     * null reply.
     */
    public static byte[] getKeyFromResult(byte[] data) {
        if (data == null) {
            return null;
        }
        byte[] length = new byte[4];
        byte[] key = new byte[16];
        ByteUtils.copy(data, 4, 4, length, 0);
        Integer resultLength = ByteUtils.toInt(length);
        if (resultLength != 16) {
            AuthenticatorLOG.error("bracelet", "length is not 16");
        }
        ByteUtils.copy(data, 8, resultLength, key, 0);
        return key;
    }

    public static Bundle constructResultBundle(int responseType, int result) {
        return constructResultBundle(responseType, result, null);
    }

    public static Bundle constructResultBundle(int responseType, int result, String message) {
        Bundle resultBundle = new Bundle();
        resultBundle.putInt("KEY_OPERATIONT_TYPE", responseType);
        resultBundle.putInt("KEY_RESULT", result);

        // A null or empty message leaves KEY_MESSAGE out of the bundle entirely, so readers must
        // handle its absence.
        if (message == null || message.length() == 0) {

        } else {
            resultBundle.putString("KEY_MESSAGE", message);
        }
        return resultBundle;
    }

    public static boolean isSuccess(Bundle bundle) {
        if (bundle == null) {
            return false;
        }
        // A missing KEY_RESULT reads as Bundle's default of 0, so such a bundle, like a null one,
        // counts as a failure.
        int result = bundle.getInt("KEY_RESULT");
        return result == 100;
    }

    public static String makeAuthResponse(OperationHeader header, String fcParamsData, Result result) {

        AuthenticationResponse authenticationResponse = new AuthenticationResponse();
        authenticationResponse.setHeader(header);
        authenticationResponse.setFcParams(fcParamsData);

        // All of the result's data becomes the signed data, URL-safe Base64 encoded, inside a
        // single assertion with an empty aaid. result.getData() must not be null.
        byte[] responseData = new byte[result.getData().length];
        ByteUtils.copy(result.getData(), 0, result.getData().length, responseData, 0);

        SignAssertion assertion = new SignAssertion();

        assertion.setAaid("");
        assertion.setScheme("UAFV1ALI");

        assertion.setSignedData(Base64.encodeToString(responseData, Base64.URL_SAFE));
        SignAssertion[] signAssertions = new SignAssertion[1];
        signAssertions[0] = assertion;

        authenticationResponse.setAssertions(signAssertions);
        Gson gsonResponse = new Gson();
        String response = gsonResponse.toJson(authenticationResponse);
        return response;
    }

    public static String makeRegResponse(OperationHeader header, String fcParamsData, String aaid, Result result) {

        RegisterResponse response = new RegisterResponse();
        response.setHeader(header);
        response.setFcParams(fcParamsData);

        // Mirrors makeAuthResponse, except that the data goes into krd and the caller supplies the
        // aaid.
        byte[] responseData = new byte[result.getData().length];

        ByteUtils.copy(result.getData(), 0, result.getData().length, responseData, 0);
        RegistrationAssertion registrationAssertion = new RegistrationAssertion();
        registrationAssertion.setAaid(aaid);
        registrationAssertion.setScheme("UAFV1ALI");
        registrationAssertion.setKrd(Base64.encodeToString(responseData, Base64.URL_SAFE));
        RegistrationAssertion[] registrationAssertions = new RegistrationAssertion[1];
        registrationAssertions[0] = registrationAssertion;
        response.setAssertions(registrationAssertions);

        Gson gsonResponse = new Gson();
        String stringResponse = gsonResponse.toJson(response);

        return stringResponse;
    }

}
