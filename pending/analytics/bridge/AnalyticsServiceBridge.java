/*
 * Adapts MeasurementInterface onto a MeasurementClient. Calls that only send data wrap their
 * arguments in a task, hand it to client.execute and return at once. Getters pair a task with a
 * new BundleResultReceiver and block on it for a bounded wait. The three property queries call
 * client methods directly, and generateEventId makes a local id when no answer arrives.
 */
package analytics.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Random;

import measurement.ArgumentTask;
import measurement.BundleResultReceiver;
import measurement.ClearPropertyTask;
import measurement.ClientTask;
import measurement.LogEventTask;
import measurement.MeasurementClient;
import measurement.ReceiverTask;

import measurementsdk.MeasurementInterface;

public final class AnalyticsServiceBridge implements MeasurementInterface {
    /**
     * The one client every method forwards to; being final, it stays the instance given to the
     * constructor.
     */
    public final MeasurementClient measurement;

    public AnalyticsServiceBridge(MeasurementClient measurement) {
        super();
        this.measurement = measurement;
    }

    @Override  // measurementsdk.MeasurementInterface
    public void setConditionalUserProperty(Bundle bundle) {
        MeasurementClient client = this.measurement;
        // The bundle goes to the task as is and the method returns without waiting, so the caller
        // gets no sign of success or failure.
        client.execute(new ArgumentTask(client, bundle, 0));
    }

    @Override  // measurementsdk.MeasurementInterface
    public String getGmpAppId() {
        MeasurementClient client = this.measurement;
        // Each call makes its own receiver, which the task fills and this thread then waits on, so
        // no receiver is shared between calls.
        BundleResultReceiver receiver = new BundleResultReceiver();
        client.execute(new ReceiverTask(client, receiver, 0));
        // This getter waits with a limit of 50, a tenth of the 500 used by the other getters.
        return receiver.awaitString(50);
    }

    @Override  // measurementsdk.MeasurementInterface
    public String getCurrentScreenName() {
        MeasurementClient client = this.measurement;
        BundleResultReceiver receiver = new BundleResultReceiver();
        // ClientTask and ReceiverTask are each reused with a different trailing code across
        // methods, so the class and the code together decide which request is sent.
        client.execute(new ClientTask(client, receiver, 2));
        return receiver.awaitString(500);
    }

    @Override  // measurementsdk.MeasurementInterface
    public String getCurrentScreenClass() {
        MeasurementClient client = this.measurement;
        BundleResultReceiver receiver = new BundleResultReceiver();
        client.execute(new ReceiverTask(client, receiver, 1));
        return receiver.awaitString(500);
    }

    @Override  // measurementsdk.MeasurementInterface
    public String getAppInstanceId() {
        MeasurementClient client = this.measurement;
        BundleResultReceiver receiver = new BundleResultReceiver();
        client.execute(new ClientTask(client, receiver, 0));
        return receiver.awaitString(500);
    }

    @Override  // measurementsdk.MeasurementInterface
    public void logEvent(String origin, String name, Bundle params) {
        MeasurementClient client = this.measurement;
        client.execute(new LogEventTask(client, origin, name, params));
    }

    @Override  // measurementsdk.MeasurementInterface
    public void clearConditionalUserProperty(String name, String eventName, Bundle params) {
        MeasurementClient client = this.measurement;
        client.execute(new ClearPropertyTask(client, name, eventName, params));
    }

    @Override  // measurementsdk.MeasurementInterface
    public void endAdUnitExposure(String adUnitId) {
        MeasurementClient client = this.measurement;
        client.execute(new ArgumentTask(client, adUnitId, 1));
    }

    @Override  // measurementsdk.MeasurementInterface
    public void beginAdUnitExposure(String adUnitId) {
        MeasurementClient client = this.measurement;
        client.execute(new ClientTask(client, adUnitId, 3));
    }

    @Override  // measurementsdk.MeasurementInterface
    public List getConditionalUserProperties(String name, String prefix) {
        // These three queries bypass execute and return the client's result directly, with no
        // receiver or wait limit.
        return this.measurement.getConditionalUserProperties(name, prefix);
    }

    @Override  // measurementsdk.MeasurementInterface
    public Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        return this.measurement.getUserProperties(origin, prefix, includeInternal);
    }

    @Override  // measurementsdk.MeasurementInterface
    public int getMaxUserProperties(String origin) {
        return this.measurement.getMaxUserProperties(origin);
    }

    @Override  // measurementsdk.MeasurementInterface
    public long generateEventId() {
        MeasurementClient client = this.measurement;
        BundleResultReceiver receiver = new BundleResultReceiver();
        client.execute(new ClientTask(client, receiver, 1));
        // extract pulls a Long out of the awaited bundle; a null result sends the method to the
        // fallback below.
        Long eventId = (Long)BundleResultReceiver.extract(receiver.awaitBundle(500), Long.class);
        // Worked case: if nextLong() gives 40 and eventIdCounter was 4, the counter becomes 5 and
        // 45 is returned; the addition wraps silently on long overflow.
        if(eventId == null) {
            // No answer in time: fall back to a locally generated id
            return new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++client.eventIdCounter;
        }

        return eventId.longValue();
    }
}
