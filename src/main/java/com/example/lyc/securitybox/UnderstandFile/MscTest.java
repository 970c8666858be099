/*
 * Converts an audio file into text through a SpeechRecognizer. The constructor sets it to accept
 * written audio and return plain text. voice2words runs one session: it writes the whole file,
 * ends input and waits on a latch that its listener releases.
 */
package com.example.lyc.securitybox.UnderstandFile;

import android.content.Context;
import android.util.Log;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;

/**
 * Turns an audio file into text with the iFlytek MSC speech recognizer.
 */
public class MscTest {
    private static final String TAG = "MscTest";
    private SpeechRecognizer recognizer;

    public MscTest(Context context) {
        recognizer = SpeechRecognizer.createRecognizer(context, null);
        // -1: the audio is written by writeAudio rather than taken from the microphone.
        recognizer.setParameter(SpeechConstant.AUDIO_SOURCE, "-1");
        recognizer.setParameter(SpeechConstant.RESULT_TYPE, "plain");
    }

    /**
     * Blocks until the recognizer has answered; gives an empty text when the file can't be read or
     * nothing was recognized.
     */
    public String voice2words(String path) throws InterruptedException {
        final StringBuilder words = new StringBuilder();
        // Count 1: the last result or an error, whichever comes first, lets await return.
        final CountDownLatch done = new CountDownLatch(1);
        byte[] audio;
        try {
            // The whole file, WAV header included, is read into memory and written in one call.
            audio = Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        recognizer.startListening(new RecognizerListener() {
            @Override
            public void onResult(RecognizerResult result, boolean isLast) {
                // Partial results are joined in the order they arrive.
                words.append(result.getResultString());
                if (isLast) done.countDown();
            }

            @Override
            public void onError(SpeechError error) {
                Log.e(TAG, "onError: " + error.getErrorDescription());
                done.countDown();
            }
        });
        recognizer.writeAudio(audio, 0, audio.length);
        // Ends the input, so the recognizer can produce its final result for the written audio.
        recognizer.stopListening();
        // Waits with no time limit; an interruption here reaches the caller as
        // InterruptedException.
        done.await();
        // After an error this holds whatever arrived before it, possibly nothing.
        return words.toString();
    }
}
