/*
 * Receives a share's outcome; the shown code uses error code -1 for local failures and for
 * cancellation.
 */
package com.jaltanex.qd.util;

public interface ShareCallback {
    void onSuccess();
    void onError(int errorCode, String errorMessage);
}
