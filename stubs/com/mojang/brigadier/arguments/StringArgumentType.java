// Stand-in for Brigadier's StringArgumentType.
package com.mojang.brigadier.arguments;

public class StringArgumentType
{
    public static StringArgumentType word() { return new StringArgumentType(); }
}
