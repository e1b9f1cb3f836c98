// Stand-in for MSAL's MsalException (com.microsoft.identity.client:msal; its dependency display-mask is not served):
// the error a Microsoft sign-in reports, with an error code beside the message.
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
    private final String errorCode;

    public MsalException() {
        this(null, null, null);
    }

    public MsalException(String errorCode) {
        this(errorCode, null, null);
    }

    public MsalException(String errorCode, String errorMessage) {
        this(errorCode, errorMessage, null);
    }

    public MsalException(String errorCode, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
