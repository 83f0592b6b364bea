package com.braratra.creater.smartoffice.tenant.io;

/**
 * getRequestParams returns the response listener; getPayContext returns the progress listener.
 */
public interface TaskHost {

    ResponseListener getRequestParams();

    FileDownloadTask.ProgressListener getPayContext();
}
