/*
 * Names the amnet link states, from broken through connecting, TCP connected, SSL handshaking and
 * established to SSL shutdown, plus an uninitialized state, each with a fixed log string;
 * stateCodeToHumanString turns a numeric code into the matching string for logging.
 */
package com.alipay.pushsdk.push.amnet;

/**
 * amnet state codes and their human readable strings.
 */
public class AmnetLinkageConstants {
    
    /**
     * not initialized
     */
    public static final int STATE_UNINIT = 255;
    /**
     * The text says -1, the value the switch below maps to this string, while STATE_UNINIT itself
     * is 255.
     */
    public static final String STR_STATE_UNINIT = "amnet state :-1 un init";
    
    /**
     * connection broken
     */
    public static final int STATE_BROKEN = 0;
    public static final String STR_STATE_BROKEN = "amnet state :0 connect break";
    

    /**
     *  connecting
     */
    public static final int STATE_LINKING = 1;
    public static final String STR_STATE_LINKING = "amnet state :1 connecting";


    /**
     * tcp connect success
     */
    public static final int STATE_CONNECTED = 2;
    public static final String STR_STATE_CONNECTED = "amnet state :2 connected";


    /**
     * ssl handshaking
     */
    public static final int STATE_HANDSHAKING = 3;
    public static final String STR_STATE_HANDSHAKING = "amnet state :3 ssl handshaking";


    /**
     * ssl handshake finished
     */
    public static final int STATE_ESTABLISHED = 4;
    public static final String STR_STATE_ESTABLISHED = "amnet state :4 ssl handshake finish";


    /**
     * shutting down ssl
     */
    public static final int STATE_SHUTTING = 5;
    public static final String STR_STATE_SHUTTING="amnet state :5 shutting down ssl";

    /**
     * transform amnet statecode to human string
     * 
     * @param stateCode amnet state code
     * @return human string
     */
    public static final String stateCodeToHumanString(int stateCode){
        // Every path through the switch overwrites this empty start value, since default catches
        // any code without a case.
        String humanState = "" ;
        // Placing default first does not change matching: Java still compares each case label and
        // falls to default only when none equals stateCode.
        switch(stateCode){
            default:
                // For example, 7 yields "unknown state 7", and 255 likewise gives "unknown state
                // 255", since only -1 reaches the uninitialized text.
                humanState = "unknown state " + stateCode;
                break;
            // the uninitialized state is reported as -1, not STATE_UNINIT
            case -1:
                humanState = STR_STATE_UNINIT ;
                break ;
            case STATE_BROKEN:
                humanState = STR_STATE_BROKEN ;
                break ;
            case STATE_LINKING:
                humanState = STR_STATE_LINKING;
                break;
            case STATE_CONNECTED:
                humanState = STR_STATE_CONNECTED;
                break;
            case STATE_HANDSHAKING:
                humanState = STR_STATE_HANDSHAKING;
                break ;
            case STATE_ESTABLISHED:
                humanState = STR_STATE_ESTABLISHED;
                break;
            case STATE_SHUTTING:
                humanState = STR_STATE_SHUTTING ;
                break;
        }
        return humanState ;
    }
}
