package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek MSC SDK's recognition error (see SpeechRecognizer).
 */
public class SpeechError extends Exception {
    public SpeechError(String description) {
        super(description);
    }

    /**
     * No error code here, unlike the SDK class, which also offers getErrorCode.
     */
    public String getErrorDescription() {
        return getMessage();
    }
}
