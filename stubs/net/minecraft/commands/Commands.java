// Stand-in for Minecraft's Commands (not rebuilt here): a command is not run; it is printed.
package net.minecraft.commands;

public class Commands {
    /** Prints the command (without its leading slash); runs nothing; returns 0. */
    public int performPrefixedCommand(CommandSourceStack source, String command) {
        String c = command.startsWith("/") ? command.substring(1) : command;
        System.out.println("[command, not run] " + c);
        return 0;
    }
    public int m_230957_(CommandSourceStack source, String command) { return performPrefixedCommand(source, command); }
}
