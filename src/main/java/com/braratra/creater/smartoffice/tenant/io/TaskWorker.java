/*
 * The Callable behind LLAsyncTask's future. It lowers the pool thread to background priority (10)
 * and then runs the task's doInBackground with the stored params.
 */
package com.braratra.creater.smartoffice.tenant.io;

import android.os.Process;

class TaskWorker<Params, Result> extends LLAsyncTask.WorkerCallable<Params, Result> {
    final LLAsyncTask task;

    TaskWorker(LLAsyncTask task) {
        this.task = task;
    }

    public Result call() {
        Process.setThreadPriority(10);
        return (Result)this.task.doInBackground(this.params);
    }
}
