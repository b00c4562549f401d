/*
 * Adapts an Android Handler to Executor: each command is posted to the handler's thread, and a
 * refused post becomes a RejectedExecutionException.
 */
package app.compat;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        Handler handler = this.handler;
        // Throws NullPointerException early for a null command.
        command.getClass();
        if (!handler.post(command)) {
            throw new RejectedExecutionException(this.handler + " is shutting down");
        }
    }
}
