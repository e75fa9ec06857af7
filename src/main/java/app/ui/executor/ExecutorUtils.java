/*
 * Routes a runnable to the provider's serial executor so implementations can share it.
 */
package app.ui.executor;

public abstract class ExecutorUtils {
    public static void executeOnSerial(ExecutorProvider provider, Runnable runnable) {
        provider.getSerialExecutor().execute(runnable);
    }
}
