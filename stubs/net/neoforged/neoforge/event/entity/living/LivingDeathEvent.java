// Stand-in for NeoForge's LivingDeathEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class LivingDeathEvent extends Event
{
    /**
     * Only players here; NeoForge fires this for any living entity.
     */
    private final Player entity;
    private final DamageSource source;

    public LivingDeathEvent(Player entity, DamageSource source) { this.entity = entity; this.source = source; }

    public Player getEntity() { return entity; }

    public DamageSource getSource() { return source; }
}
