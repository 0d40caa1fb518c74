// Stand-in for the RongCloud IM SDK (io.rong.imlib.RongIMClient): the connection (a login token
// "<userId>:<random>" carries its user id) and an in-process message store shared by every
// conversation and every user of this process. Callbacks are posted to the main looper.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    /**
     * Only three codes exist in this stub; the real SDK's ErrorCode has many more.
     */
    public enum ErrorCode {
        IPC_DISCONNECT(-2, "未连接"),
        PARAMETER_ERROR(33003, "参数错误"),
        REJECTED_BY_BLACKLIST(405, "已被对方加入黑名单");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        /** The token is empty: no user can be connected with it. */
        public abstract void onTokenIncorrect();
    }

    public static abstract class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public static abstract class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, CONNECTING, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    /** One stored message; what a user sees of it is made by {@link #view}. */
    private static class Record {
        int id;
        Conversation.ConversationType type;
        String targetId;
        String senderId;
        MessageContent content;
        String objectName;
        byte[] data;
        long sentTime;
        /** Set for insertMessage: a local message only this user sees. */
        String onlyFor;
        final Set<String> hiddenFor = new HashSet<>();
        MessageContent decoded;
    }

    /** One user's settings of one conversation. */
    private static class State {
        boolean top;
        Conversation.ConversationNotificationStatus status;
        boolean created;
        boolean removed;
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Object LOCK = new Object();
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static final List<Record> records = new ArrayList<>();
    private static final Map<String, State> states = new HashMap<>();
    private static final Map<String, Set<String>> blacklists = new HashMap<>();
    private static final List<Runnable> storeListeners = new CopyOnWriteArrayList<>();
    private static Context appContext;
    private static volatile String currentUserId;
    private static volatile ConnectionStatusListener.ConnectionStatus status =
            ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private static ConnectionStatusListener statusListener;
    private static int nextId = 1;

    static {
        registerBuiltInTypes();
    }

    private static void registerBuiltInTypes() {
        registerMessageType(io.rong.message.TextMessage.class);
        registerMessageType(io.rong.message.ImageMessage.class);
        registerMessageType(io.rong.message.LocationMessage.class);
        registerMessageType(io.rong.message.InformationNotificationMessage.class);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The appKey is ignored here, whereas the real SDK uses it to identify the app to the
     * RongCloud server.
     */
    public static void init(Context context, String appKey) {
        init(context);
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Connects the user whose login token this is: the id before the token's ':' (a token without
     * one is itself taken as the user id). The status listener hears CONNECTING then CONNECTED.
     */
    public static RongIMClient connect(String token, final ConnectCallback callback) {
        if (token == null || token.trim().length() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onTokenIncorrect();
                }
            });
            return INSTANCE;
        }
        // No server is contacted: any non-empty token connects at once and names its own user. The
        // real SDK checks the token with the RongCloud server and calls onTokenIncorrect for one
        // it rejects.
        final String userId = token.indexOf(':') > 0 ? token.substring(0, token.indexOf(':')) : token;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        currentUserId = userId;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(userId);
            }
        });
        fireChanged();
        return INSTANCE;
    }

    /**
     * The same user logged in on another device: if it is the connected user, this client is
     * dropped and the status listener hears KICKED_OFFLINE_BY_OTHER_CLIENT.
     */
    public static void otherClientLogin(String userId) {
        // Test hook with no counterpart in the real SDK, where the server detects a second login
        // and reports it.
        if (userId != null && userId.equals(currentUserId)) {
            currentUserId = null;
            setStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    private static void setStatus(final ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        final ConnectionStatusListener l = statusListener;
        if (l != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    l.onChanged(s);
                }
            });
        }
    }

    /** Message content classes a receiver can rebuild from the sent JSON. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        synchronized (LOCK) {
            messageTypes.put(objectNameOf(type), type);
        }
    }

    private static String objectNameOf(Class<?> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag != null ? tag.value() : type.getName();
    }

    /** Runs (on the main thread) after every change of the store or of the chat caches. */
    public static void addStoreListener(Runnable listener) {
        storeListeners.add(listener);
    }

    public static void removeStoreListener(Runnable listener) {
        storeListeners.remove(listener);
    }

    /**
     * Store listeners and fireChanged are not part of the real SDK; they exist only for this
     * stub's in-process store.
     */
    public static void fireChanged() {
        for (final Runnable r : storeListeners) {
            post(r);
        }
    }

    /**
     * Forgets every user, message, setting and listener (for tests). The message types stay: the
     * app registers them at its start, before a test's own set-up runs.
     */
    public static void reset() {
        synchronized (LOCK) {
            records.clear();
            states.clear();
            blacklists.clear();
            nextId = 1;
        }
        storeListeners.clear();
        statusListener = null;
        currentUserId = null;
        status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    }

    // ---- sending ----

    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here, while the real SDK uses them for the push
        // notification sent to offline receivers.
        final ErrorCode error = checkSend(message);
        final boolean attached = attachable(error);
        if (attached) store(message, null, error != null);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (attached) callback.onAttached(message);
                if (error == null) callback.onSuccess(message);
                else callback.onError(message, error);
            }
        });
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /** resultCallback hears the stored message first, then callback hears the outcome. */
    public void sendMessage(final Message message, String pushContent, String pushData, final SendMessageCallback callback, final ResultCallback<Message> resultCallback) {
        final ErrorCode error = checkSend(message);
        final Message stored = attachable(error) ? store(message, null, error != null) : null;
        post(new Runnable() {
            @Override
            public void run() {
                if (stored == null) {
                    if (resultCallback != null) resultCallback.onError(error);
                    if (callback != null) callback.onError(-1, error);
                    return;
                }
                if (resultCallback != null) resultCallback.onSuccess(stored);
                if (callback != null) {
                    if (error == null) callback.onSuccess(stored.getMessageId());
                    else callback.onError(stored.getMessageId(), error);
                }
            }
        });
    }

    /** The "upload" is immediate: the remote uri is the local one. */
    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent, String pushData, final SendImageMessageCallback callback) {
        final Message message = Message.obtain(targetId, type, content);
        final ErrorCode error = checkSend(message);
        if (error == null && content instanceof io.rong.message.ImageMessage) {
            io.rong.message.ImageMessage image = (io.rong.message.ImageMessage) content;
            if (image.getRemoteUri() == null) image.setRemoteUri(image.getLocalUri());
        }
        final boolean attached = attachable(error);
        if (attached) store(message, null, error != null);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (attached) callback.onAttached(message);
                if (error == null) {
                    // Progress is reported once, at 100, whereas the real SDK reports it step by
                    // step as the upload proceeds.
                    callback.onProgress(message, 100);
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, error);
                }
            }
        });
    }

    /** A local message that only the current user sees; nothing is sent. */
    public void insertMessage(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content, final ResultCallback<Message> callback) {
        final String me = currentUserId;
        if (me == null || type == null || targetId == null || content == null) {
            fail(callback, me == null ? ErrorCode.IPC_DISCONNECT : ErrorCode.PARAMETER_ERROR);
            return;
        }
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(senderUserId == null ? me : senderUserId);
        final Message stored = store(m, me, false);
        succeed(callback, stored);
    }

    /** A message that fails only at the far end (blacklist) is still stored for its sender. */
    private static boolean attachable(ErrorCode error) {
        return error == null || error == ErrorCode.REJECTED_BY_BLACKLIST;
    }

    private ErrorCode checkSend(Message message) {
        String me = currentUserId;
        if (me == null) return ErrorCode.IPC_DISCONNECT;
        if (message == null || message.getTargetId() == null || message.getConversationType() == null || message.getContent() == null)
            return ErrorCode.PARAMETER_ERROR;
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            synchronized (LOCK) {
                Set<String> black = blacklists.get(message.getTargetId());
                if (black != null && black.contains(me)) return ErrorCode.REJECTED_BY_BLACKLIST;
            }
        }
        return null;
    }

    /** Stores a message from the current user (or senderUserId for insertMessage); returns the sender's view. */
    private Message store(Message message, String onlyFor, boolean failed) {
        String me = currentUserId;
        Record r = new Record();
        synchronized (LOCK) {
            r.id = nextId++;
            r.type = message.getConversationType();
            r.targetId = message.getTargetId();
            r.senderId = onlyFor != null ? message.getSenderUserId() : me;
            r.content = message.getContent();
            r.objectName = objectNameOf(r.content.getClass());
            try {
                r.data = r.content.encode();
            } catch (RuntimeException e) {
                Log.w("RongIMClient", "encode failed: " + e);
            }
            r.sentTime = System.currentTimeMillis();
            r.onlyFor = onlyFor;
            if (failed) r.hiddenFor.add(r.targetId);
            records.add(r);
            // A new message brings a removed conversation back to everyone who sees it.
            for (Map.Entry<String, State> e : states.entrySet()) {
                String[] k = e.getKey().split("\\|", 3);
                if (visible(r, k[0]) && k[1].equals(r.type.name()) && k[2].equals(relativeTarget(r, k[0])))
                    e.getValue().removed = false;
            }
        }
        Message view = view(r, me);
        message.setMessageId(view.getMessageId());
        message.setSenderUserId(view.getSenderUserId());
        message.setSentTime(view.getSentTime());
        message.setObjectName(view.getObjectName());
        message.setMessageDirection(view.getMessageDirection());
        fireChanged();
        return message;
    }

    private static boolean visible(Record r, String user) {
        if (user == null) return false;
        if (r.onlyFor != null) return r.onlyFor.equals(user);
        if (r.hiddenFor.contains(user)) return false;
        if (r.type == Conversation.ConversationType.GROUP) return true;
        return user.equals(r.senderId) || user.equals(r.targetId);
    }

    /** The conversation's target for this user: in a private chat the other party. */
    private static String relativeTarget(Record r, String user) {
        if (r.onlyFor == null && r.type == Conversation.ConversationType.PRIVATE && !r.senderId.equals(user))
            return r.senderId;
        return r.targetId;
    }

    private static Message view(Record r, String user) {
        Message m = new Message();
        m.setMessageId(r.id);
        m.setConversationType(r.type);
        m.setTargetId(relativeTarget(r, user));
        m.setSenderUserId(r.senderId);
        m.setObjectName(r.objectName);
        m.setSentTime(r.sentTime);
        boolean mine = r.senderId != null && r.senderId.equals(user);
        m.setMessageDirection(mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        m.setContent(mine ? r.content : received(r));
        return m;
    }

    /** What the receiver gets: the content rebuilt from its JSON through the registered type. */
    private static MessageContent received(Record r) {
        if (r.decoded == null) {
            Class<? extends MessageContent> type = messageTypes.get(r.objectName);
            if (type != null && r.data != null) {
                try {
                    r.decoded = type.getConstructor(byte[].class).newInstance((Object) r.data);
                } catch (Exception e) {
                    Log.w("RongIMClient", "cannot decode " + r.objectName + ": " + e);
                }
            }
            if (r.decoded == null) r.decoded = r.content;
        }
        return r.decoded;
    }

    // ---- reading ----

    /** The current user's messages of one conversation, oldest first. */
    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> out = new ArrayList<>();
        String me = currentUserId;
        synchronized (LOCK) {
            for (Record r : records) {
                if (r.type == type && visible(r, me) && relativeTarget(r, me).equals(targetId))
                    out.add(view(r, me));
            }
        }
        return out;
    }

    private static String key(String user, Conversation.ConversationType type, String targetId) {
        return user + "|" + type.name() + "|" + targetId;
    }

    private static State state(String user, Conversation.ConversationType type, String targetId) {
        String k = key(user, type, targetId);
        State s = states.get(k);
        if (s == null) {
            s = new State();
            states.put(k, s);
        }
        return s;
    }

    private static Conversation build(String me, Conversation.ConversationType type, String targetId) {
        State s = states.get(key(me, type, targetId));
        if (s != null && s.removed) return null;
        Record latest = null;
        for (Record r : records) {
            if (r.type == type && visible(r, me) && relativeTarget(r, me).equals(targetId)) latest = r;
        }
        if (latest == null && (s == null || !s.created)) return null;
        Conversation c = Conversation.obtain(type, targetId);
        if (s != null) {
            c.setTop(s.top);
            if (s.status != null) c.setNotificationStatus(s.status);
        }
        if (latest != null) {
            c.setLatestMessage(view(latest, me).getContent());
            c.setSentTime(latest.sentTime);
        }
        return c;
    }

    /** The conversation, or null when the current user has none with this target. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        String me = currentUserId;
        if (me == null) {
            fail(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        Conversation c;
        synchronized (LOCK) {
            c = build(me, type, targetId);
        }
        succeed(callback, c);
    }

    /** Pinned conversations first, then the newest. */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        String me = currentUserId;
        if (me == null) {
            fail(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        Map<String, Conversation> found = new LinkedHashMap<>();
        synchronized (LOCK) {
            for (Record r : records) {
                if (!visible(r, me)) continue;
                String t = relativeTarget(r, me);
                String k = key(me, r.type, t);
                if (!found.containsKey(k)) found.put(k, build(me, r.type, t));
            }
            for (Map.Entry<String, State> e : states.entrySet()) {
                String[] k = e.getKey().split("\\|", 3);
                if (k[0].equals(me) && !found.containsKey(e.getKey()))
                    found.put(e.getKey(), build(me, Conversation.ConversationType.valueOf(k[1]), k[2]));
            }
        }
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : found.values()) if (c != null) list.add(c);
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        succeed(callback, list);
    }

    // ---- conversation settings ----

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top, ResultCallback<Boolean> callback) {
        String me = currentUserId;
        if (me == null || type == null || targetId == null) {
            fail(callback, me == null ? ErrorCode.IPC_DISCONNECT : ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (LOCK) {
            State s = state(me, type, targetId);
            s.top = top;
            s.created = true;
            s.removed = false;
        }
        fireChanged();
        succeed(callback, true);
    }

    /** NOTIFY unless the current user set DO_NOT_DISTURB for this conversation. */
    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId, ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        String me = currentUserId;
        if (me == null) {
            fail(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        Conversation.ConversationNotificationStatus st;
        synchronized (LOCK) {
            State s = states.get(key(me, type, targetId));
            st = s == null || s.status == null ? Conversation.ConversationNotificationStatus.NOTIFY : s.status;
        }
        succeed(callback, st);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus notificationStatus, ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        String me = currentUserId;
        if (me == null || type == null || targetId == null || notificationStatus == null) {
            fail(callback, me == null ? ErrorCode.IPC_DISCONNECT : ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (LOCK) {
            state(me, type, targetId).status = notificationStatus;
        }
        succeed(callback, notificationStatus);
    }

    /** Deletes the conversation's messages for the current user only. */
    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        String me = currentUserId;
        if (me == null) {
            fail(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        synchronized (LOCK) {
            for (Record r : records) {
                if (r.type == type && visible(r, me) && relativeTarget(r, me).equals(targetId)) {
                    if (r.onlyFor != null) r.onlyFor = "";
                    else r.hiddenFor.add(me);
                }
            }
        }
        fireChanged();
        succeed(callback, true);
    }

    /** Takes the conversation off the current user's list (its messages stay) until a new message. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        String me = currentUserId;
        if (me == null) {
            fail(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        synchronized (LOCK) {
            State s = state(me, type, targetId);
            s.removed = true;
            s.created = false;
            s.top = false;
        }
        fireChanged();
        succeed(callback, true);
    }

    // ---- blacklist ----

    /** Private messages from userId to the current user are then rejected. */
    public void addToBlacklist(String userId, OperationCallback callback) {
        blacklist(userId, true, callback);
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        blacklist(userId, false, callback);
    }

    private void blacklist(String userId, boolean add, final OperationCallback callback) {
        final String me = currentUserId;
        final ErrorCode error = me == null ? ErrorCode.IPC_DISCONNECT : userId == null ? ErrorCode.PARAMETER_ERROR : null;
        if (error == null) {
            synchronized (LOCK) {
                Set<String> set = blacklists.get(me);
                if (set == null) {
                    set = new HashSet<>();
                    blacklists.put(me, set);
                }
                if (add) set.add(userId);
                else set.remove(userId);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (error == null) callback.onSuccess();
                else callback.onError(error);
            }
        });
    }

    // ---- delivery ----

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static <T> void succeed(final ResultCallback<T> callback, final T value) {
        if (callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    private static void fail(final ResultCallback<?> callback, final ErrorCode error) {
        if (callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }
}
