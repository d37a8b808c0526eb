/*
 * Sends one text message to a webhook URL as a JSON POST. Callers set the content and, if wanted,
 * a username, then call execute. The fields stay set, so each further execute posts the same
 * message again.
 */
package com.example.discordhook;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DiscordWebhook
{
    private final String url;
    private String content;
    private String username;

    public DiscordWebhook(String url) {
        this.url = url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void execute() throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("content", content);
        if (username != null) json.addProperty("username", username);

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        // getInputStream is what sends the request and reads the reply, so the body has to be
        // written before it is called.
        connection.getOutputStream().write(json.toString().getBytes(StandardCharsets.UTF_8));
        // Throws when the post is refused.
        connection.getInputStream().close();
    }
}
