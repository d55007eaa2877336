// Stand-in for the wlc security client's exception (outside SDK, not served here): an unchecked
// failure of a client call, with its message.
package com.alibaba.wlc.common.Exception;

public class WlcException extends RuntimeException {

    public WlcException(String message) {
        super(message);
    }
}
