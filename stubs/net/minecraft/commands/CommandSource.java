// Stand-in for Minecraft's CommandSource (not rebuilt here): where command output goes.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    CommandSource NULL = new CommandSource() {
        @Override
        public void sendSystemMessage(Component c) {}
    };
    CommandSource f_80164_ = NULL;

    void sendSystemMessage(Component c);
}
