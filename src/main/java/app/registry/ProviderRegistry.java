/*
 * Pairs a new, empty HashMap of entries with the AnalyticsConnector provider given to the
 * constructor; the Context argument is not kept.
 */
package app.registry;

import android.content.Context;

import java.util.HashMap;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import com.google.firebase.inject.Provider;

public final class ProviderRegistry {

    public final HashMap entries;
    public final Provider<AnalyticsConnector> provider;

    public ProviderRegistry(Context ctx, Provider<AnalyticsConnector> provider) {
        this.entries = new HashMap<>();
        this.provider = provider;
    }
}
