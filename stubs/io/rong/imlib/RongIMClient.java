// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient: connection, message store and sync with the IM server.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

/**
 * Talks to the IM server through an {@link ImTransport} on one background thread, and keeps the
 * signed-in user's messages on the main thread. While connected it asks the server for new
 * messages every second; those from others go to the receive listeners.
 */
public class RongIMClient {
    public enum ConnectionErrorCode { RC_CONN_TOKEN_INCORRECT, RC_CONN_TOKEN_EXPIRE, RC_NET_UNAVAILABLE }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }

    public enum ErrorCode {
        /** Not connected. */
        RC_NET_CHANNEL_INVALID,
        /** The server could not be reached or refused the message. */
        RC_NET_UNAVAILABLE
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /**
         * @param left        messages still to come in this batch
         * @param hasPackage  more batches waiting on the server
         * @param offline     the message arrived while this client was away
         */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    private static final long POLL_MILLIS = 1000;
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();

    static {
        List<Class<? extends MessageContent>> builtIn = new ArrayList<>();
        builtIn.add(TextMessage.class);
        builtIn.add(ImageMessage.class);
        registerMessageType(builtIn);
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "im-transport");
        thread.setDaemon(true);
        return thread;
    });
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    // Main thread only from here on.
    private final List<Message> messages = new ArrayList<>();
    private volatile ImTransport transport = LocalImServer.getInstance();
    private Handler handler;
    private String token;
    private String userId;
    private long lastId;
    private int nextLocalId = -1;
    private int session;
    private boolean polling;
    private boolean synced;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Records each class under its @MessageTag value, so received messages of that name decode to it. */
    public static void registerMessageType(List<Class<? extends MessageContent>> classes) {
        for (Class<? extends MessageContent> c : classes) {
            MessageTag tag = c.getAnnotation(MessageTag.class);
            if (tag != null) {
                messageTypes.put(tag.value(), c);
            }
        }
    }

    /** Plugs in another IM server (the default is {@link LocalImServer}). */
    public static void setTransport(ImTransport transport) {
        INSTANCE.transport = transport;
    }

    public static String objectNameOf(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    public String getCurrentUserId() {
        return userId;
    }

    public void connect(final String token, final ConnectCallback callback) {
        final int s = session;
        final ImTransport t = transport;
        executor.execute(() -> {
            String user = null;
            ConnectionErrorCode error = ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT;
            try {
                user = t.connect(token);
            } catch (Exception e) {
                error = ConnectionErrorCode.RC_NET_UNAVAILABLE;
            }
            final String connected = user;
            final ConnectionErrorCode failure = error;
            onMain(() -> {
                if (s != session) {
                    return;
                }
                if (connected == null) {
                    if (callback != null) {
                        callback.onError(failure);
                    }
                    return;
                }
                if (!connected.equals(userId)) {
                    messages.clear();
                    lastId = 0;
                    synced = false;
                }
                this.token = token;
                this.userId = connected;
                if (callback != null) {
                    callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                    callback.onSuccess(connected);
                }
                if (!polling) {
                    polling = true;
                    fetch();
                }
                notifyChanged();
            });
        });
    }

    /** Disconnects and forgets the user's messages; answers still on their way are dropped. */
    public void logout() {
        onMain(() -> {
            session++;
            token = null;
            userId = null;
            messages.clear();
            lastId = 0;
            polling = false;
            synced = false;
            handler().removeCallbacksAndMessages(null);
            notifyChanged();
        });
    }

    public void sendMessage(final Message message, final IRongCallback.ISendMessageCallback callback) {
        onMain(() -> {
            message.setObjectName(objectNameOf(message.getContent()));
            message.setSenderUserId(userId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(System.currentTimeMillis());
            message.setMessageId(nextLocalId--);
            if (token == null || message.getObjectName() == null) {
                message.setSentStatus(Message.SentStatus.FAILED);
                if (callback != null) {
                    callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                }
                return;
            }
            message.setSentStatus(Message.SentStatus.SENDING);
            messages.add(message);
            notifyChanged();
            if (callback != null) {
                callback.onAttached(message);
            }
            final JSONObject record = toRecord(message);
            final String t = token;
            final int s = session;
            final ImTransport tr = transport;
            executor.execute(() -> {
                JSONObject stored = null;
                try {
                    stored = tr.send(t, record);
                } catch (Exception e) {
                    // reported below as a failed send
                }
                final JSONObject result = stored;
                onMain(() -> {
                    if (s != session) {
                        return;
                    }
                    if (result == null) {
                        message.setSentStatus(Message.SentStatus.FAILED);
                    } else {
                        message.setMessageId((int) result.optLong("id"));
                        message.setSentTime(result.optLong("sentTime", message.getSentTime()));
                        message.setSentStatus(Message.SentStatus.SENT);
                    }
                    notifyChanged();
                    if (callback != null) {
                        if (result == null) {
                            callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
                        } else {
                            callback.onSuccess(message);
                        }
                    }
                });
            });
        });
    }

    /** Sends a failed message again. */
    public void resendMessage(Message message, IRongCallback.ISendMessageCallback callback) {
        onMain(() -> {
            messages.remove(message);
            sendMessage(message, callback);
        });
    }

    /** The conversation's messages, oldest first. */
    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> result = new ArrayList<>();
        for (Message m : messages) {
            if (m.getConversationType() == type && m.getTargetId() != null && m.getTargetId().equals(targetId)) {
                result.add(m);
            }
        }
        return result;
    }

    /** One entry per conversation with its latest message, newest first. */
    public List<Conversation> getConversationList() {
        Map<String, Message> latest = new LinkedHashMap<>();
        for (Message m : messages) {
            latest.put(m.getConversationType().getName() + "/" + m.getTargetId(), m);
        }
        List<Conversation> result = new ArrayList<>();
        for (Message m : latest.values()) {
            result.add(new Conversation(m.getConversationType(), m.getTargetId(), m));
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return result;
    }

    public void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (!receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    /** Runs on the main thread whenever the stored messages change. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void fetch() {
        if (token == null) {
            return;
        }
        final String t = token;
        final long after = lastId;
        final int s = session;
        final ImTransport tr = transport;
        executor.execute(() -> {
            List<JSONObject> records = null;
            try {
                records = tr.fetch(t, after);
            } catch (Exception e) {
                // tried again at the next poll
            }
            final List<JSONObject> fetched = records;
            onMain(() -> {
                if (s != session) {
                    return;
                }
                if (fetched != null) {
                    receive(fetched);
                }
                handler().postDelayed(this::fetch, POLL_MILLIS);
            });
        });
    }

    private void receive(List<JSONObject> records) {
        List<Message> incoming = new ArrayList<>();
        boolean changed = false;
        for (JSONObject r : records) {
            long id = r.optLong("id");
            if (id <= lastId) {
                continue;
            }
            lastId = id;
            if (findById((int) id) != null) {
                continue;
            }
            Message m = fromRecord(r);
            if (m == null) {
                continue;
            }
            messages.add(m);
            changed = true;
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                incoming.add(m);
            }
        }
        // The first fetch after connecting brings the history: it fills the store but is not news.
        boolean live = synced;
        synced = true;
        if (changed) {
            notifyChanged();
        }
        if (live) {
            for (int i = 0; i < incoming.size(); i++) {
                for (OnReceiveMessageWrapperListener l : receiveListeners) {
                    l.onReceived(incoming.get(i), incoming.size() - 1 - i, false, false);
                }
            }
        }
    }

    private Message findById(int id) {
        for (Message m : messages) {
            if (m.getMessageId() == id) {
                return m;
            }
        }
        return null;
    }

    private JSONObject toRecord(Message message) {
        try {
            return new JSONObject()
                    .put("type", message.getConversationType().getName())
                    .put("senderUserId", message.getSenderUserId())
                    .put("targetId", message.getTargetId())
                    .put("objectName", message.getObjectName())
                    .put("content", new String(message.getContent().encode(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Rebuilds a record's content through its class's byte[] constructor; null for unknown names. */
    private Message fromRecord(JSONObject r) {
        Class<? extends MessageContent> c = messageTypes.get(r.optString("objectName"));
        Conversation.ConversationType type = Conversation.ConversationType.from(r.optString("type"));
        if (c == null || type == null) {
            return null;
        }
        MessageContent content;
        try {
            content = c.getConstructor(byte[].class).newInstance(r.optString("content").getBytes(StandardCharsets.UTF_8));
        } catch (ReflectiveOperationException e) {
            return null;
        }
        String sender = r.optString("senderUserId");
        boolean mine = sender.equals(userId);
        String target = type == Conversation.ConversationType.PRIVATE && !mine ? sender : r.optString("targetId");
        Message m = Message.obtain(target, type, content);
        m.setMessageId((int) r.optLong("id"));
        m.setObjectName(r.optString("objectName"));
        m.setSenderUserId(sender);
        m.setMessageDirection(mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        m.setSentStatus(Message.SentStatus.SENT);
        m.setSentTime(r.optLong("sentTime"));
        m.setReceivedTime(System.currentTimeMillis());
        return m;
    }

    private void notifyChanged() {
        for (Runnable l : changeListeners) {
            l.run();
        }
    }

    private synchronized Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler().post(r);
        }
    }
}
