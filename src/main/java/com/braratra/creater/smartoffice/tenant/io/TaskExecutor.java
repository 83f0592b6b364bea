/*
 * Starts an LLAsyncTask with string arguments and turns a RejectedExecutionException into a
 * checked IOException, which ApiClient reports as a failure.
 */
package com.braratra.creater.smartoffice.tenant.io;

import android.annotation.SuppressLint;

import com.braratra.creater.smartoffice.tenant.utils.Logger;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class TaskExecutor {
    private static ExecutorService cachedPool = Executors.newCachedThreadPool();
    private static ExecutorService fixedPool = Executors.newFixedThreadPool(10);

    @SuppressLint("all")
    public static final void execute(LLAsyncTask task, String... params) throws IOException{
        execute(task, false, params);
    }

    @SuppressLint("all")
    public static final void execute(LLAsyncTask task, boolean serial, String... params) throws IOException{
        try {
            task.execute(params);
            return;

        } catch (RejectedExecutionException e) {
            Logger.warn("task " + task + " execute failed", e);
        }
        throw new IOException();
    }
}
