package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK (com.igexin.sdk): a pass-through message from the push server.
 */
public class GTTransmitMessage {

    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }
}
