/*
 * Declares two argument-free callbacks, setSuccessResponse and setError, each returning a boolean.
 */
package com.tallavia.sudlife.lite.more;

public interface IDownloadCompleted {
    boolean setSuccessResponse();

    boolean setError();
}
