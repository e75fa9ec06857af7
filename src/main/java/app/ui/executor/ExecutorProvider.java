/*
 * Contract for the main-thread, serial and coroutine executors that UI code submits work to.
 */
package app.ui.executor;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

public interface ExecutorProvider {
    CoroutineDispatcher getDispatcher();

    Executor getMainExecutor();

    SequentialExecutor getSerialExecutor();

    void executeOnSerial(Runnable runnable);
}
