/*
 * Supplies the executors that UI work runs on: a main-thread executor that posts to the main
 * looper, and one serial executor built around the given executor. executeOnSerial,
 * getSerialExecutor and the coroutine dispatcher all use that same serial instance.
 */
package app.ui.executor;

import serial.SerialExecutorImpl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public class DefaultExecutorProvider implements ExecutorProvider {
    private final SerialExecutorImpl serialExecutor;
    private final CoroutineDispatcher dispatcher;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            // Each runnable is queued on the main looper and runs later, never inline on the
            // calling thread.
            DefaultExecutorProvider.this.mainHandler.post(runnable);
        }
    };

    public DefaultExecutorProvider(Executor executor) {
        this.serialExecutor = new SerialExecutorImpl(executor);
        // The dispatcher wraps the same serialExecutor instance, so coroutines share its queue
        // with executeOnSerial.
        this.dispatcher = ExecutorsKt.from(this.serialExecutor);
    }

    @Override
    public CoroutineDispatcher getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public Executor getMainExecutor() {
        return this.mainExecutor;
    }

    @Override
    public void executeOnSerial(Runnable runnable) {
        ExecutorUtils.executeOnSerial(this, runnable);
    }

    @Override
    public SerialExecutorImpl getSerialExecutor() {
        return this.serialExecutor;
    }
}
