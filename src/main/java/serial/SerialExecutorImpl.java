package serial;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.ui.executor.SequentialExecutor;

/**
 * Runs the tasks given to it one at a time, in order, on the wrapped executor.
 */
public class SerialExecutorImpl implements SequentialExecutor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutorImpl(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(() -> {
            try {
                command.run();
            } finally {
                scheduleNext();
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }

    /** True while a task is queued and not yet started. */
    @Override
    public synchronized boolean hasPendingTasks() {
        return !tasks.isEmpty();
    }
}
