/*
 * Exposes a ResponseListener and a FileDownloadTask progress listener from one implementing
 * object.
 */
package com.braratra.creater.smartoffice.tenant.io;

public interface TaskHost {

    ResponseListener getResponseListener();

    FileDownloadTask.ProgressListener getProgressListener();
}
