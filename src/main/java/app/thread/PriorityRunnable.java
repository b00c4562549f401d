package app.thread;

public final class PriorityRunnable implements Runnable {
    public final Runnable task;

    public PriorityRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Run the wrapped task at background thread priority
        android.os.Process.setThreadPriority(10);
        // Priority is never restored, so a reused thread keeps it.
        task.run();
    }
}
