/*
 * Builds a PerfTraceManager from seven injected providers. Each get() call asks every provider for
 * its current value in a fixed order and passes the results positionally to the PerfTraceManager
 * constructor, so each call yields a fresh manager and no instance is cached here. The constructor
 * only stores the providers, so none of them is queried until get() runs.
 */
package perf.factory;

import app.photoset.AppOptions;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import deferred.DeferredProvider;

import inject.InstanceProvider;

import installations.InstallationsService;

import perfconfig.PerfConfigResolver;

import providers.ModuleInstanceProvider;
import providers.ModuleProvider;

import remoteconfig.RemoteConfigSource;

import transport.EventTransportFactory;

public final class PerfComponentFactory implements InstanceProvider {

    public final InstanceProvider<AppOptions> firebaseAppProvider;

    public final InstanceProvider<DeferredProvider<RemoteConfigSource>> logSourceProvider;

    public final InstanceProvider<InstallationsService> configResolverProvider;

    public final InstanceProvider<DeferredProvider<EventTransportFactory>> abtProvider;

    public final InstanceProvider<RemoteConfigManager> remoteConfigManagerProvider;

    public final InstanceProvider<PerfConfigResolver> appStateProvider;

    public final InstanceProvider<SessionManager> sessionManagerProvider;

    /**
     * The parameters arrive as ModuleProvider or ModuleInstanceProvider but are stored as
     * InstanceProvider, so both types must implement that interface for the assignments to
     * compile.
     */
    public PerfComponentFactory(ModuleProvider firebaseAppProvider, ModuleProvider logSourceProvider, ModuleInstanceProvider configResolverProvider, ModuleInstanceProvider abtProvider, ModuleInstanceProvider remoteConfigManagerProvider, ModuleInstanceProvider appStateProvider, ModuleProvider sessionManagerProvider) {
        super();
        this.firebaseAppProvider = firebaseAppProvider;
        this.logSourceProvider = logSourceProvider;
        this.configResolverProvider = configResolverProvider;
        this.abtProvider = abtProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.appStateProvider = appStateProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public Object get() {
        // The casts to AppOptions, InstallationsService, RemoteConfigManager, PerfConfigResolver
        // and SessionManager throw ClassCastException if a provider returns another type, while
        // the generic DeferredProvider casts check only the raw type at run time.
        PerfTraceManager manager = new PerfTraceManager((AppOptions)this.firebaseAppProvider.get(), ((DeferredProvider<RemoteConfigSource>)this.logSourceProvider.get()), ((InstallationsService)this.configResolverProvider.get()), ((DeferredProvider<EventTransportFactory>)this.abtProvider.get()), ((RemoteConfigManager)this.remoteConfigManagerProvider.get()), ((PerfConfigResolver)this.appStateProvider.get()), (SessionManager)this.sessionManagerProvider.get());
        return manager;
    }
}
