// Stand-in for the Minecraft server: loads DiscordHook and turns console lines into events.
package net.minecraft.server;

import com.example.discordhook.*;
import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

public class Main
{
    public static CommandDispatcher<CommandSourceStack> start(Path config)
    {
        // Builds its own mod bus and registers Config on it, where NeoForge's loader supplies the
        // mod bus.
        IEventBus modBus = BusBuilder.builder().build();
        modBus.register(Config.class);
        ModContainer container = new ModContainer();
        new DiscordHook(container, modBus);
        container.spec.load(config);
        // Commands first: reload must work while the mod is off.
        var dispatcher = NeoForge.EVENT_BUS.post(new RegisterCommandsEvent()).getDispatcher();
        modBus.post(new ModConfigEvent.Loading());
        NeoForge.EVENT_BUS.post(new ServerStartedEvent());
        return dispatcher;
    }

    public static void run(String line, CommandDispatcher<CommandSourceStack> dispatcher)
    {
        // Takes join, leave, chat and die lines as events; Minecraft's console only runs commands.
        String[] words = line.split(" ", 3);
        Player player = new Player(words.length > 1 ? words[1] : "");
        try
        {
            switch (words[0])
            {
                case "join" -> NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
                case "leave" -> NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
                case "chat" -> NeoForge.EVENT_BUS.post(new ServerChatEvent(player, Component.literal(words[2])));
                case "die" -> NeoForge.EVENT_BUS.post(new LivingDeathEvent(player, new DamageSource(words[2])));
                default -> dispatcher.execute(line.replaceFirst("^/", ""), new CommandSourceStack());
            }
        }
        catch (Exception e)
        {
            System.out.println(e);
        }
    }

    public static void main(String[] args)
    {
        var dispatcher = start(Path.of("discordhook-server.toml"));
        new BufferedReader(new InputStreamReader(System.in)).lines().takeWhile(line -> !line.equals("stop")).forEach(line -> run(line, dispatcher));
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent());
    }
}
