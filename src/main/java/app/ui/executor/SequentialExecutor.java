/*
 * An Executor that can also report whether submitted tasks are still pending.
 */
package app.ui.executor;

import java.util.concurrent.Executor;

public interface SequentialExecutor extends Executor {
    boolean hasPendingTasks();
}
