/*
 * A one-method interface, so a lambda can serve as the listener.
 */
package com.zalnetor.android_sdk_core;

/**
 * Implemented by the game and handed in through IPlatform.setBoardcast; every result of a platform
 * arrives here as an event code and its payload text.
 */
public interface SDKBoardcastListener {
    void receiveProcess(int code, String payload);
}
