// Stand-in for the jsbridge library (com.github.lzyzsd.jsbridge): handles a page's message.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
