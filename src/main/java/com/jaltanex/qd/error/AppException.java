/*
 * Checked exception carrying an optional integer code and a message. The message is also kept in
 * its own field, so getErrorMessage returns exactly what a constructor received, or null for the
 * no-argument form.
 */
package com.jaltanex.qd.error;

public class AppException extends Exception {
    private int errorCode;
    private String errorMessage;

    public AppException() {}

    public AppException(int code, String message) {
        super(message);
        this.errorMessage = message;
        setErrorCode(code);
    }

    public AppException(String message) {
        super(message);
        this.errorMessage = message;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
