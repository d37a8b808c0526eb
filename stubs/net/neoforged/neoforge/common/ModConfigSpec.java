// Stand-in for NeoForge's ModConfigSpec: get() reads the TOML file anew.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.FileConfig;

import java.nio.file.Path;
import java.util.List;
import java.util.function.Predicate;

public class ModConfigSpec
{
    private Path file;

    public void load(Path file) { this.file = file; }

    private <T> T get(String key, T fallback)
    {
        // NeoForge instead returns cached values that change only when the config reloads.
        try (FileConfig config = FileConfig.of(file))
        {
            config.load();
            return config.getOrElse(key, fallback);
        }
    }

    public interface ConfigValue<T>
    {
        T get();
    }

    public interface BooleanValue extends ConfigValue<Boolean> {}

    public static class Builder
    {
        private final ModConfigSpec spec = new ModConfigSpec();

        public Builder comment(String comment) { return this; }

        public <T> ConfigValue<T> define(String key, T fallback) { return () -> spec.get(key, fallback); }

        public BooleanValue define(String key, boolean fallback) { return () -> spec.get(key, fallback); }

        /**
         * Ignores the element test that NeoForge checks.
         */
        public <T> ConfigValue<List<? extends T>> defineList(String key, List<? extends T> fallback, Predicate<Object> test) { return () -> spec.get(key, fallback); }

        public ModConfigSpec build() { return spec; }
    }
}
