// Stand-in for the RongCloud IM kit (io.rong.imkit.IExtensionModule): a module that gives the
// conversation screen its plug-ins.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
