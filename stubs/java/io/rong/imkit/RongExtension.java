// Stand-in for the RongCloud IM kit (io.rong.imkit.RongExtension): the conversation screen's input
// bar (text field, send button) and the row of plug-ins from the registered extension modules.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike IMKit's RongExtension, which also has voice and emoji input and keeps its plug-ins on a
 * board opened from a plus button, this bar is only a text field, a send button and a plug-in row
 * that is always visible.
 */
public class RongExtension extends LinearLayout {
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private final EditText input;
    private final Button sendButton;
    private final LinearLayout pluginRow;

    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setHint("输入消息");
        inputRow.addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(context);
        sendButton.setText("发送");
        inputRow.addView(sendButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputRow, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        pluginRow = new LinearLayout(context);
        pluginRow.setOrientation(HORIZONTAL);
        scroll.addView(pluginRow);
        addView(scroll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /** Sets the conversation and, when it changed, rebuilds the plug-in row. */
    public void setConversation(Conversation.ConversationType type, String targetId) {
        if (type == conversationType && targetId != null && targetId.equals(this.targetId) && pluginRow.getChildCount() > 0)
            return;
        this.conversationType = type;
        this.targetId = targetId;
        plugins.clear();
        pluginRow.removeAllViews();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> list = module.getPluginModules(type);
            if (list != null) plugins.addAll(list);
        }
        for (final IPluginModule plugin : plugins) {
            TextView button = new TextView(getContext());
            button.setText(plugin.obtainTitle(getContext()));
            button.setPadding(24, 16, 24, 16);
            Drawable d = null;
            try {
                d = plugin.obtainDrawable(getContext());
            } catch (RuntimeException e) {
                // a plug-in without art still shows its title
            }
            if (d != null) {
                int w = d.getIntrinsicWidth() > 0 ? Math.min(d.getIntrinsicWidth(), 96) : 96;
                int h = d.getIntrinsicHeight() > 0 ? Math.min(d.getIntrinsicHeight(), 96) : 96;
                d.setBounds(0, 0, w, h);
                button.setCompoundDrawables(null, d, null, null);
            }
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    plugin.onClick(fragment, RongExtension.this);
                }
            });
            pluginRow.addView(button);
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public EditText getInputEditText() {
        return input;
    }

    public Button getSendButton() {
        return sendButton;
    }

    /** The plug-ins shown, in row order. */
    public List<IPluginModule> getPluginModules() {
        return new ArrayList<>(plugins);
    }

    /**
     * Starts the activity from the hosting fragment; its result comes back to the plug-in's
     * onActivityResult with requestCode (0..255).
     */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        if ((requestCode & ~0xff) != 0) throw new IllegalArgumentException("requestCode must be in 0..255");
        int index = plugins.indexOf(plugin);
        if (index < 0) {
            // Here a plug-in that is not in the row is appended, so its result can still be routed
            // back to it. IMKit encodes the plug-in's row position without adding the plug-in.
            plugins.add(plugin);
            index = plugins.size() - 1;
        }
        fragment.startActivityForResult(intent, ((index + 1) << 8) + requestCode);
    }

    /** Hands an activity result to the plug-in that asked for it; false if none did. */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index < 0 || index >= plugins.size()) return false;
        plugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        return true;
    }
}
