package com.alipay.mobile.common.amnet.api.model;

import java.util.Map;

/**
 * One post to send over the network link on a channel; toBizSys sends it on to the business
 * system instead of the link server.
 */
public class AmnetPost {
    public byte channel;
    public byte[] body;
    public Map header;
    public Map params;
    public boolean toBizSys;
}
