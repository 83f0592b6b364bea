/*
 * Names each pool thread "LLAsyncTask #n", with n counting up from 1 for each factory instance.
 */
package com.braratra.creater.smartoffice.tenant.io;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class AsyncTaskThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCount = new AtomicInteger(1);

    AsyncTaskThreadFactory() {
    }

    public Thread newThread(Runnable r) {
        return new Thread(r, "LLAsyncTask #" + this.threadCount.getAndIncrement());
    }
}
