// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public record DamageSource(String cause)
{
    /**
     * Plain text here; Minecraft builds a translated message.
     */
    public Component getLocalizedDeathMessage(Player player) { return Component.literal(player.name() + " " + cause); }
}
