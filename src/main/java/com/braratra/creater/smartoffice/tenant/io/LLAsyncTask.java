/*
 * Runs work off the calling thread in the style of Android's AsyncTask. execute or
 * executeOnExecutor checks that the task is still PENDING and marks it RUNNING. It then calls
 * onPreExecute on the caller's thread, stores the params in the worker and submits the FutureTask.
 * The worker calls doInBackground on a pool thread. Results, progress and cancel notices travel as
 * TaskMessage objects through one static Handler, whose handleMessage switches on the message
 * code. finish passes the result to onPostExecute, or null if cancelled, and then marks the task
 * FINISHED.
 */
package com.braratra.creater.smartoffice.tenant.io;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class LLAsyncTask<Params, Progress, Result> {
    private static final int MESSAGE_POST_RESULT = 1;
    private static final int MESSAGE_POST_PROGRESS = 2;
    private static final int MESSAGE_POST_CANCEL = 3;
    private static final int CORE_POOL_SIZE = 10;
    private static final int MAXIMUM_POOL_SIZE = 128;
    private static final int KEEP_ALIVE = 20;
    private static final String LOG_TAG = "LLAsyncTask";
    /**
     * The queue is bounded at 10. Once it is full, the pool adds threads beyond the core size.
     */
    private static final BlockingQueue<Runnable> sWorkQueue = new LinkedBlockingQueue(10);
    private static final ThreadFactory sThreadFactory = new AsyncTaskThreadFactory();
    private static final ThreadPoolExecutor sExecutor;
    private final LLAsyncTask.WorkerCallable<Params, Result> mWorker;
    private final FutureTask<Result> mFuture;
    /**
     * Volatile because the field is written on the thread that calls execute and may be read from
     * other threads.
     */
    private volatile LLAsyncTask.Status mStatus;
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class. That
     * thread must have a Looper, or construction throws.
     */
    static final InternalHandler sHandler = new InternalHandler();

    public final LLAsyncTask.Status getStatus() {
        return this.mStatus;
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onCancelled() {
    }

    public final boolean isCancelled() {
        return this.mFuture.isCancelled();
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.mFuture.cancel(mayInterruptIfRunning);
    }

    public final Result get() throws InterruptedException, ExecutionException {
        return this.mFuture.get();
    }

    public final Result get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.mFuture.get(timeout, unit);
    }

    public final LLAsyncTask<Params, Progress, Result> execute(Params... params) {
        // Only a PENDING task may start, so every task instance runs at most once.
        if (this.mStatus != LLAsyncTask.Status.PENDING) {
            switch (this.mStatus) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            }
        }

        this.mStatus = LLAsyncTask.Status.RUNNING;
        // onPreExecute runs synchronously on the calling thread before the work is queued.
        this.onPreExecute();
        // Params are stored before submission, so the worker's call() sees them once the executor
        // hands off the future.
        this.mWorker.params = params;
        sExecutor.execute(this.mFuture);
        return this;
    }

    /**
     * Same state checks and steps as execute, but the future goes to the caller's executor instead
     * of the shared pool.
     */
    public final LLAsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec, Params... params) {
        if (this.mStatus != LLAsyncTask.Status.PENDING) {
            switch (this.mStatus) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            }
        }

        this.mStatus = LLAsyncTask.Status.RUNNING;
        this.onPreExecute();
        this.mWorker.params = params;
        exec.execute(this.mFuture);
        return this;
    }

    protected final void publishProgress(Progress... values) {
        // Code 2 makes the handler call onProgressUpdate with these values on the handler's
        // thread.
        sHandler.obtainMessage(2, new LLAsyncTask.TaskMessage<Progress>(this, values)).sendToTarget();
    }

    private void finish(Result result) {
        // The status becomes FINISHED only after onPostExecute returns, so getStatus still reports
        // RUNNING inside that callback.
        this.onPostExecute(this.isCancelled() ? null : result);
        this.mStatus = LLAsyncTask.Status.FINISHED;
    }

    static {
        // The pool starts threads up to 10 for incoming tasks, then queues the next 10, and then
        // grows to 128 threads. Threads above the core count exit after 20 idle seconds. With 128
        // busy and 10 queued, execute throws RejectedExecutionException.
        sExecutor = new ThreadPoolExecutor(10, 128, 20L, TimeUnit.SECONDS, sWorkQueue, sThreadFactory);
    }

    public LLAsyncTask() {
        this.mStatus = Status.PENDING;
        this.mWorker = new TaskWorker<Params, Result>(this);
        this.mFuture = new TaskFuture(this, this.mWorker);
    }

    private static class InternalHandler extends Handler {
        @SuppressWarnings({"unchecked", "RawUseOfParameterizedType"})
        public void handleMessage(Message msg) {
            LLAsyncTask.TaskMessage taskMessage = (LLAsyncTask.TaskMessage)msg.obj;
            switch(msg.what) {
                case 1:
                    // The result is carried as the single element of the data array.
                    taskMessage.task.finish(taskMessage.data[0]);
                    break;
                case 2:
                    taskMessage.task.onProgressUpdate(taskMessage.data);
                    break;
                case 3:
                    taskMessage.task.onCancelled();
            }

        }
    }

    abstract static class WorkerCallable<Params, Result> implements Callable<Result> {
        /**
         * Written by execute or executeOnExecutor and read once by call() on the pool thread.
         */
        Params[] params;

        WorkerCallable() {
        }
    }

    public static enum Status {
        PENDING,
        RUNNING,
        FINISHED
    }

    /**
     * Pairs the task that should be called back with the varargs payload, either the result or the
     * progress values.
     */
    static class TaskMessage<Data> {
        final LLAsyncTask task;
        final Data[] data;

        @SuppressWarnings({"unchecked", "RawUseOfParameterizedType"})
        TaskMessage(LLAsyncTask task, Data... data) {
            this.task = task;
            this.data = data;
        }
    }
}
