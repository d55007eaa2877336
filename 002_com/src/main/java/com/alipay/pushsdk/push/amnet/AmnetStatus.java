package com.alipay.pushsdk.push.amnet;

/**
 * amnet current status
 *
 */
public class AmnetStatus {
    /**
     * Starts at -1 so that the uninitialized text is reported until a real state is stored.
     */
    public static int stateCode = -1;

    /**
     *
     * @return current state
     */
    public static String currentStateStr(){
        return  AmnetLinkageConstants.stateCodeToHumanString( stateCode ) ;
    }
}
