package app.registry;

import android.content.Context;

import java.util.HashMap;

import entry.ComponentEntry;

import inject.Provider;

/**
 * Holds an initially empty entry map and the provider; ctx is accepted but not kept.
 */
public final class ProviderRegistry {

    public final HashMap entries;
    public final Provider<ComponentEntry> provider;

    public ProviderRegistry(Context ctx, Provider<ComponentEntry> provider) {
        this.entries = new HashMap<>();
        this.provider = provider;
    }
}
