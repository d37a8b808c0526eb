package com.example.discordhook;

import com.google.gson.JsonParser;
import discord.WebhookServer;
import net.minecraft.server.Main;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.Assert.*;

public class DiscordHookTest
{
    @Test
    public void postsEachJobSkipsHiddenPlayersAndFollowsReload() throws Exception
    {
        WebhookServer discord = new WebhookServer(0);
        String url = "webhookURL = 'http://localhost:" + discord.server.getAddress().getPort() + "/hook'\n";
        Path settings = Files.createTempFile("discordhook", ".toml");
        Files.writeString(settings, url + "hiddenPlayers = ['Ghost']");
        var dispatcher = Main.start(settings);
        List.of("join Alex", "chat Alex hi @everyone", "chat Ghost boo", "die Ghost fell", "die Alex drowned", "leave Alex")
                .forEach(line -> Main.run(line, dispatcher));
        Files.writeString(settings, "webhookURL = ''");
        Main.run("/discordhook reload", dispatcher);
        Main.run("join Alex", dispatcher);
        Files.writeString(settings, url);
        Main.run("/discordhook reload", dispatcher);
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent());
        // Ghost's chat and death never arrive, and neither does the join sent while the URL was
        // empty; @everyone gets a zero-width space after the @.
        assertEquals(List.of("** :white_check_mark: Server has started.**", "**Alex** joined the server", "**Alex**: hi @\u200Beveryone",
                ":skull: **Alex drowned**", "**Alex** left the server", "** :octagonal_sign: Server has stopped.**"),
                discord.bodies.stream().map(body -> JsonParser.parseString(body).getAsJsonObject().get("content").getAsString()).toList());
        assertTrue(discord.bodies.get(0).contains("\"username\":\"Minecraft Server\""));
        // After the receiver stops, a chat post and a second start are made with nothing asserted,
        // so only a thrown exception would fail the test.
        discord.server.stop(0);
        NeoForge.EVENT_BUS.post(new ServerChatEvent(new Player("Alex"), () -> "hi"));
        Main.start(settings);
    }
}
