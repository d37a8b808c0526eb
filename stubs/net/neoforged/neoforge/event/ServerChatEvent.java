// Stand-in for NeoForge's ServerChatEvent.
package net.neoforged.neoforge.event;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class ServerChatEvent extends Event
{
    private final Player player;
    /**
     * NeoForge also carries the raw text, absent here.
     */
    private final Component message;

    public ServerChatEvent(Player player, Component message) { this.player = player; this.message = message; }

    public Player getPlayer() { return player; }

    public Component getMessage() { return message; }
}
