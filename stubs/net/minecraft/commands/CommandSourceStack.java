// Stand-in for Minecraft's CommandSourceStack: the console.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public class CommandSourceStack
{
    public void sendSystemMessage(Component message) { System.out.println(message.getString()); }
}
