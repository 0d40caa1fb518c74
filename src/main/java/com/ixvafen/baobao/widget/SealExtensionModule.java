/*
 * Extends the chat plug-in list for every conversation type by appending the red packet and card
 * providers after the defaults.
 */
package com.ixvafen.baobao.widget;

import com.ixvafen.baobao.rongc.SendCardProvider;
import com.ixvafen.baobao.rongc.SendMoneyProvider;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * The app's chat extension: the default plug-ins plus the red packet ("红包") and business card
 * ("名片") plug-ins. HomeFragment registers it in place of DefaultExtensionModule.
 */
public class SealExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // The superclass list is changed in place, so it must accept additions. New provider
        // instances are created on every call.
        List<IPluginModule> plugins = super.getPluginModules(conversationType);
        plugins.add(new SendMoneyProvider());
        plugins.add(new SendCardProvider());
        return plugins;
    }
}
