package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek MSC SDK's recognizer callbacks (see SpeechRecognizer).
 */
public interface RecognizerListener {
    /**
     * The SDK interface also has volume, begin-of-speech, end-of-speech and event callbacks, which
     * this stub leaves out.
     */
    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);
}
