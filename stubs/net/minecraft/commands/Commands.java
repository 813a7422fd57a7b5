// Stand-in for Minecraft's Commands (not rebuilt here): a command is not run; it is logged and kept in a list.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Commands {
    /** One command that was asked for. */
    public record Logged(CommandSourceStack source, String command) {}

    private final List<Logged> log = Collections.synchronizedList(new ArrayList<>());

    /** Logs the command (without its leading slash); runs nothing; returns 0. */
    public int performPrefixedCommand(CommandSourceStack source, String command) {
        String c = command.startsWith("/") ? command.substring(1) : command;
        log.add(new Logged(source, c));
        System.out.println("[command, not run] " + c);
        return 0;
    }
    public int m_230957_(CommandSourceStack source, String command) { return performPrefixedCommand(source, command); }

    /** Every command asked for so far, oldest first. */
    public List<Logged> log() { return new ArrayList<>(log); }
}
