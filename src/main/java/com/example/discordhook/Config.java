/*
 * Declares the mod's server config spec with three entries: the webhook URL (empty by default), a
 * disable switch (off by default), and a list of player names to leave out. Fields initialize in
 * textual order, so the builder has to exist before the entries, and the spec has to be built
 * after them.
 */
package com.example.discordhook;

import java.util.List;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

// Using NeoForge's config system

@EventBusSubscriber(modid = DiscordHook.MODID, bus = EventBusSubscriber.Bus.MOD)
public class Config
{
    /**
     * Shared by every define call below, so it has to be declared first.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();



    public static final ModConfigSpec.ConfigValue<String> WEBHOOK_URL = BUILDER
            .comment("The webhook URL for messages")
            .define("webhookURL", "");

    public static final ModConfigSpec.BooleanValue DISABLE_MOD = BUILDER
            .comment("Disable the mod keep it as false if you want the mod to continue working")
            .define("disableMod", false);

    public static final ModConfigSpec.ConfigValue<List<? extends String>> HIDDEN_PLAYERS = BUILDER
            .comment("A list of players that their messages will not be sent " +
                    "example: [\"PlayerOne\",\"PlayerTwo\"]")
            .defineList("hiddenPlayers", List.of(), obj -> obj instanceof String);



    /**
     * Entries defined after this line would not be part of the built spec.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Does nothing; values are read where they are used.
     */
    @SubscribeEvent
    public static void onLoad(final ModConfigEvent event)
    {

    }
}
