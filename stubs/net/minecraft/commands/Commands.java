// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class Commands
{
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return new LiteralArgumentBuilder<>(name); }

    /**
     * Drops name and type; Minecraft keeps both.
     */
    public static LiteralArgumentBuilder<CommandSourceStack> argument(String name, StringArgumentType type) { return new LiteralArgumentBuilder<>(null); }
}
