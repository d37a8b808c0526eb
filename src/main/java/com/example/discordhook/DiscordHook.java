/*
 * Relays server events (start, stop, joins, leaves, chat, player deaths) as messages to a Discord
 * webhook. The constructor registers the server config and subscribes this instance to the game
 * event bus. Each config load, and the reload command, runs loadConfig, which either unsubscribes
 * the instance or subscribes it again and builds a new webhook. The handlers share the static
 * webhook and hidden-player list: each one skips hidden players, overwrites the webhook's content,
 * posts it, and logs any IOException.
 */
package com.example.discordhook;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;

import org.slf4j.Logger;

@Mod(DiscordHook.MODID)
public class DiscordHook
{
    // Define mod id in a common place for everything to reference
    public static final String MODID = "discordhook";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Starts as true because the constructor subscribes the instance right away; loadConfig reads
     * it so the instance is never subscribed twice.
     */
    public static boolean isRegisteredInEvents = true;
    /**
     * One shared instance; each handler sets the content just before executing, so the text sent
     * is the last value written.
     */
    static DiscordWebhook webhook;

    /**
     * Matched with contains, so a name has to equal the player's name exactly.
     */
    static List<String> hiddenPlayers;

    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public DiscordHook(ModContainer modContainer, IEventBus modBus)
    {
        // Register the config for this mod

        modContainer.registerConfig(ModConfig.Type.SERVER, Config.SPEC);

        NeoForge.EVENT_BUS.register(this);

        // Listens only for the Loading event, which fires when the config is first read.
        modBus.addListener(this::onConfigLoad);
    }

    private void onConfigLoad(ModConfigEvent.Loading event) {
        // Called when the mod configuration is loaded
        LOGGER.info("Loading DiscordHook configuration...");
        loadConfig();
    }

    @SubscribeEvent
    public void registerCommands(RegisterCommandsEvent ev) {
        // "reload" is a word argument, not a literal, so "/discordhook" followed by any single
        // word runs the reload; the bare command has no executes.
        LiteralArgumentBuilder<CommandSourceStack> reload = Commands.literal("discordhook")
                .then(Commands.argument("reload", StringArgumentType.word())
                .executes(this::reloadConfig));

        // Register the reload command.
        CommandDispatcher<CommandSourceStack> dispatcher = ev.getDispatcher();
        dispatcher.register(reload);
    }

    private int reloadConfig(CommandContext<CommandSourceStack> context) {

        LOGGER.info("DiscordHook configuration is being reloaded...");
        loadConfig();

        // Send configuration reloaded message
        context.getSource().sendSystemMessage(Component.literal("DiscordHook configurations have been reloaded"));

        // A return of 1 tells Brigadier the command succeeded.
        return 1;
    }

    private void loadConfig(){
        LOGGER.info("Loading DiscordHook configuration...");
        String webhookUrl = Config.WEBHOOK_URL.get();
        // Unchecked cast; the list validator in Config admits only Strings.
        hiddenPlayers = (List<String>) Config.HIDDEN_PLAYERS.get();
        Boolean isModDisabled = Config.DISABLE_MOD.get();

        // If disableMod is true or the URL is empty or only spaces, the instance leaves the event
        // bus and none of the handlers below run.
        if (isModDisabled || webhookUrl.isBlank()){
            NeoForge.EVENT_BUS.unregister(this);
            isRegisteredInEvents = false;
        }else {

            // This happens when the mod was disabled by an earlier load and has now been switched
            // back on.
            if(!isRegisteredInEvents){
                NeoForge.EVENT_BUS.register(this);
                isRegisteredInEvents = true;
            }

            // A fresh webhook on each load lets a changed URL take effect.
            webhook = new DiscordWebhook(webhookUrl);
            // Set here so that every post from the handlers carries this name.
            webhook.setUsername("Minecraft Server");
        }

    }

    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        String playerName = event.getEntity().getName().getString();
        // A hidden player's join sends nothing.
        if(hiddenPlayers.contains(playerName)) return;
        webhook.setContent("**" + playerName + "** joined the server");
        try {
            webhook.execute();
        } catch (IOException e) {
            LOGGER.error("Could not post to Discord", e);
        }
    }

    @SubscribeEvent
    public void onPlayerLeave(PlayerEvent.PlayerLoggedOutEvent event) {
        String playerName = event.getEntity().getName().getString();
        if(hiddenPlayers.contains(playerName)) return;
        webhook.setContent("**" + playerName + "** left the server");
        try {
            webhook.execute();
        } catch (IOException e) {
            LOGGER.error("Could not post to Discord", e);
        }
    }

    @SubscribeEvent
    public void onChatMessage(ServerChatEvent event) {
        String playerName = event.getPlayer().getName().getString();
        if(hiddenPlayers.contains(playerName)) return;
        // Only the chat text is escaped; the player name is sent as it is.
        String message = escapeMentions(event.getMessage().getString());
        webhook.setContent("**" + playerName + "**: " + message);
        try {
            webhook.execute();
        } catch (IOException e) {
            LOGGER.error("Could not post to Discord", e);
        }
    }

    @SubscribeEvent
    public void onServerStarted(ServerStartedEvent event) {
        LOGGER.info("DISCORDHOOK Signaling ServerStarted event");
        // Sets the name again before the first post of the session.
        webhook.setUsername("Minecraft Server");
        webhook.setContent("** :white_check_mark: Server has started.**");
        try {
            webhook.execute();
        } catch (IOException e) {
            LOGGER.error("Could not post to Discord", e);
        }
    }

    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        webhook.setContent("** :octagonal_sign: Server has stopped.**");
        try {
            webhook.execute();
        } catch (IOException e) {
            LOGGER.error("Could not post to Discord", e);
        }
    }

    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        // LivingDeathEvent fires for every living entity, so only players get through.
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            String playerName = player.getName().getString();
            if(hiddenPlayers.contains(playerName)) return;
            // Uses the game's death message for the damage source, such as a name followed by "was
            // slain by", with mentions escaped.
            String deathMessage = escapeMentions(event.getSource().getLocalizedDeathMessage(player).getString());

            webhook.setContent(":skull: " + "**" + deathMessage + "**");
            try {
                webhook.execute();
            } catch (IOException e) {
                LOGGER.error("Could not post to Discord", e);
            }
        }
    }

    // Keeps in-game text from being turned into Discord mentions (@everyone, @here, <@id>)
    private static String escapeMentions(String text) {
        // Puts a zero-width space after each "@", so text like "@here" is shown as written and no
        // longer pings anyone.
        return text.replace("@", "@\u200B");
    }



}
