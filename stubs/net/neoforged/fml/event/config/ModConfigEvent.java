// Stand-in for FML's ModConfigEvent, not abstract: Config.onLoad listens to it.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;

public class ModConfigEvent extends Event
{
    public static class Loading extends ModConfigEvent {}
}
