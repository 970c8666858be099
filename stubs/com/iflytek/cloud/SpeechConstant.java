package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek MSC SDK's parameter names (see SpeechRecognizer).
 */
public class SpeechConstant {
    public static final String AUDIO_SOURCE = "audio_source";
    public static final String RESULT_TYPE = "result_type";
}
