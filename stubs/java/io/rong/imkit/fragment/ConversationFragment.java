// Stand-in for the RongCloud IM kit (io.rong.imkit.fragment.ConversationFragment): the chat screen
// as a plain support Fragment built in code. It lists the conversation's messages from the
// in-process store (each drawn by the registered template for its content class, else as text),
// has a text field with a send button and the plug-in row of the registered extension modules.
// The conversation comes from setUri or the hosting Activity's intent data
// (rong://<package>/conversation/<type>?targetId=<id>).
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {
    private Uri uri;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private ScrollView scroll;
    private LinearLayout messageList;
    private RongExtension extension;
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
        bind();
    }

    public Uri getUri() {
        return uri;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public RongExtension getRongExtension() {
        return extension;
    }

    /** The layout holding one row per shown message. */
    public LinearLayout getMessageListView() {
        return messageList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        scroll = new ScrollView(c);
        messageList = new LinearLayout(c);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        extension = new RongExtension(c);
        extension.setFragment(this);
        extension.getSendButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        root.addView(extension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RongIMClient.addStoreListener(refresher);
        bind();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        bind();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeStoreListener(refresher);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (extension == null || !extension.onActivityPluginResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    private void resolve() {
        Uri u = uri;
        if (u == null && getActivity() != null && getActivity().getIntent() != null)
            u = getActivity().getIntent().getData();
        if (u == null) return;
        String type = u.getLastPathSegment();
        String target = u.getQueryParameter("targetId");
        if (type == null || target == null || target.length() == 0) return;
        try {
            conversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
            targetId = target;
        } catch (IllegalArgumentException e) {
            // not a conversation uri
        }
    }

    private void bind() {
        resolve();
        if (extension == null || conversationType == null) return;
        extension.setConversation(conversationType, targetId);
        refresh();
    }

    private void sendText() {
        if (conversationType == null) return;
        String text = extension.getInputEditText().getText().toString().trim();
        if (text.length() == 0) return;
        extension.getInputEditText().setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)),
                null, null, (IRongCallback.ISendMessageCallback) null);
        refresh();
    }

    /** Redraws every message of the conversation (the store is read synchronously). */
    public void refresh() {
        if (messageList == null || conversationType == null || getContext() == null) return;
        messageList.removeAllViews();
        // Every stored message of the conversation is fetched in one call and all rows are redrawn
        // each time, whereas the kit's fragment loads history in pages.
        List<Message> messages = RongIMClient.getInstance().getMessages(conversationType, targetId);
        for (int i = 0; i < messages.size(); i++) {
            messageList.addView(row(messages.get(i), i));
        }
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View row(final Message message, final int position) {
        final Context c = getContext();
        final MessageContent content = message.getContent();
        final UIMessage ui = UIMessage.obtain(message);
        LinearLayout row = new LinearLayout(c);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(16, 8, 16, 8);
        boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
        if (content instanceof InformationNotificationMessage) {
            row.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            row.setGravity(sent ? Gravity.RIGHT : Gravity.LEFT);
            final UserInfo sender = senderInfo(message);
            TextView name = new TextView(c);
            name.setText(senderName(message, sender));
            name.setTextColor(Color.GRAY);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationBehaviorListener l = RongIM.getInstance().getConversationBehaviorListener();
                    if (l != null) l.onUserPortraitClick(c, conversationType, sender);
                }
            });
            name.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationBehaviorListener l = RongIM.getInstance().getConversationBehaviorListener();
                    return l != null && l.onUserPortraitLongClick(c, conversationType, sender);
                }
            });
            row.addView(name);
        }
        final IContainerItemProvider.MessageProvider provider = content == null ? null
                : RongIM.getInstance().getMessageTemplate(content.getClass());
        View body;
        if (provider != null) {
            body = provider.newView(c, row);
            provider.bindView(body, position, content, ui);
        } else {
            TextView text = new TextView(c);
            text.setText(summary(content));
            if (content instanceof InformationNotificationMessage) text.setTextColor(Color.GRAY);
            body = text;
        }
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.ConversationBehaviorListener l = RongIM.getInstance().getConversationBehaviorListener();
                if (l != null && l.onMessageClick(c, v, message)) return;
                if (provider != null) provider.onItemClick(v, position, content, ui);
            }
        });
        body.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                RongIM.ConversationBehaviorListener l = RongIM.getInstance().getConversationBehaviorListener();
                if (l != null && l.onMessageLongClick(c, v, message)) return true;
                if (provider != null) provider.onItemLongClick(v, position, content, ui);
                return provider != null;
            }
        });
        row.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private UserInfo senderInfo(Message message) {
        UserInfo u = RongIM.getInstance().getUserInfo(message.getSenderUserId());
        return u != null ? u : new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);
    }

    private String senderName(Message message, UserInfo sender) {
        if (conversationType == Conversation.ConversationType.GROUP) {
            GroupUserInfo g = RongIM.getInstance().getGroupUserInfo(targetId, message.getSenderUserId());
            if (g != null && g.getNickname() != null && g.getNickname().length() > 0) return g.getNickname();
        }
        return sender.getName() != null ? sender.getName() : message.getSenderUserId();
    }

    private static String summary(MessageContent content) {
        if (content instanceof TextMessage) return ((TextMessage) content).getContent();
        if (content instanceof InformationNotificationMessage) return ((InformationNotificationMessage) content).getMessage();
        if (content instanceof ImageMessage) return "[图片]";
        if (content instanceof LocationMessage) return "[位置] " + ((LocationMessage) content).getPoi();
        return "[消息]";
    }
}
