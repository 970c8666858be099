package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek MSC SDK's recognition result (see SpeechRecognizer).
 */
public class RecognizerResult {
    private final String text;

    public RecognizerResult(String text) {
        this.text = text;
    }

    public String getResultString() {
        return text;
    }
}
