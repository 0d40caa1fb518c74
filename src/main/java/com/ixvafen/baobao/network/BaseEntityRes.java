/*
 * Holds one decoded server reply. SubscriberRes checks it with isSuccess and passes only data
 * onward.
 */
package com.ixvafen.baobao.network;

/**
 * The server's answer to every request: a code (SUCCESS when the call succeeded), the server's
 * message, and the payload, which may be null.
 */
public class BaseEntityRes<T> {
    public static final int SUCCESS = 200;

    public int code;
    public String message;
    public T data;

    public boolean isSuccess() {
        // Any other code is a failure, including 0 when the reply has no code.
        return code == SUCCESS;
    }
}
