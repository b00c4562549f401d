/*
 * On a cold start it fetches the app-wide AppOptions instance, calls ensureActive on it, and only
 * then asks that instance's component container for the PerfTraceManager.
 */
package perf.factory;

import app.photoset.AppOptions;

import lifecycle.AppLifecycleMonitor;

import logging.PerfLogger;

public final class PerfServiceInitializer implements AppLifecycleMonitor.ColdStartCallback {
    @Override
    public void initialize() {
        PerfLogger logger = PerfTraceManager.logger;
        // Looking up the instance creates it on cold start
        AppOptions app = AppOptions.getInstance();
        app.ensureActive();
        PerfTraceManager manager = (PerfTraceManager) app.components.get(PerfTraceManager.class);
    }
}
