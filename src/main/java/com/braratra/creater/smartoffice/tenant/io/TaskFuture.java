/*
 * Wraps an LLAsyncTask's worker in a FutureTask whose done hook turns the outcome into a message
 * on the shared LLAsyncTask.sHandler.
 */
package com.braratra.creater.smartoffice.tenant.io;

import android.os.Handler;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The future of an LLAsyncTask: when the worker ends, posts its result (message 1) or its
 * cancellation (message 3) to the task's main-thread handler.
 */
class TaskFuture<Result> extends FutureTask<Result> {
    final LLAsyncTask task;

    TaskFuture(LLAsyncTask task, Callable<Result> worker) {
        super(worker);
        this.task = task;
    }

    @Override
    protected void done() {
        Handler handler = LLAsyncTask.sHandler;
        Result result = null;
        try {
            // done runs only once the future has finished, so get returns at once with the result
            // or throws for the outcome.
            result = get();
        } catch (InterruptedException e) {
            // An interrupt is only logged; the code below then posts message 1 with a null result.
            Log.w("LLAsyncTask", e);
        } catch (ExecutionException e) {
            throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            // Returns straight after, so a cancelled task never also gets a result message.
            handler.obtainMessage(3, new LLAsyncTask.TaskMessage(task, (Object[]) null)).sendToTarget();
            return;
        }
        handler.obtainMessage(1, new LLAsyncTask.TaskMessage(task, result)).sendToTarget();
    }
}
