// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;

public record Player(String name)
{
    public Component getName() { return Component.literal(name); }
}
