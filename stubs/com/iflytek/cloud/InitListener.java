package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek MSC SDK's initialisation callback (see SpeechRecognizer).
 */
public interface InitListener {
    void onInit(int code);
}
