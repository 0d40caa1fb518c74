// Stand-in for the RongCloud IM SDK (io.rong.imlib.model.MessageContent): the body of a message.
// Subclasses encode themselves to JSON bytes and are rebuilt for the receiver through their
// (byte[]) constructor.
package io.rong.imlib.model;

/**
 * Unlike the SDK's MessageContent, this stub holds no sender user info.
 */
public abstract class MessageContent {

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();
}
