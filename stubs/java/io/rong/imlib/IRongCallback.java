// Stand-in for the RongCloud IM SDK (io.rong.imlib.IRongCallback): the send callback of
// RongIM.sendMessage(..., ISendMessageCallback).
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        /** The message is in the local store and has its id. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
