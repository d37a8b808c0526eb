// Stand-in for Brigadier's LiteralArgumentBuilder; a null literal matches any word.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

public class LiteralArgumentBuilder<S>
{
    /**
     * Public fields; Brigadier exposes these through getters.
     */
    public final String literal;
    public final List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
    public ToIntFunction<CommandContext<S>> command;

    public LiteralArgumentBuilder(String literal) { this.literal = literal; }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child)
    {
        children.add(child);
        return this;
    }

    public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command)
    {
        this.command = command;
        return this;
    }
}
