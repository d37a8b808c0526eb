// Stand-in for FML's ModContainer.
package net.neoforged.fml;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer
{
    public ModConfigSpec spec;

    /**
     * Keeps only the last spec; type ignored.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { this.spec = spec; }
}
