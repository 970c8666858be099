package com.iflytek.cloud;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the iFlytek MSC SDK's speech recognizer, which no registry serves. It recognizes no
 * speech: it answers with the transcript that the written WAV audio carries in its RIFF LIST/INFO
 * ICMT chunk, and with an error when the audio holds none.
 */
public class SpeechRecognizer {
    private final ByteArrayOutputStream audio = new ByteArrayOutputStream();
    private RecognizerListener listener;

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        if (initListener != null) initListener.onInit(0);
        return new SpeechRecognizer();
    }

    /** Takes any parameter: the written audio is the only source, and the result is plain text. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(RecognizerListener listener) {
        this.listener = listener;
        audio.reset();
        return 0;
    }

    public int writeAudio(byte[] buffer, int offset, int length) {
        audio.write(buffer, offset, length);
        return 0;
    }

    /**
     * The result or error reaches the listener before stopListening returns, whereas the SDK
     * delivers it later, asynchronously.
     */
    public void stopListening() {
        String text = transcript(ByteBuffer.wrap(audio.toByteArray()).order(ByteOrder.LITTLE_ENDIAN));
        if (text.isEmpty()) {
            listener.onError(new SpeechError("no speech found in the audio"));
        } else {
            listener.onResult(new RecognizerResult(text), true);
        }
    }

    /** The ICMT text of a RIFF WAVE file's LIST/INFO chunk, or "" when there is none. */
    private static String transcript(ByteBuffer wav) {
        if (wav.limit() < 12 || !tag(wav, 0).equals("RIFF") || !tag(wav, 8).equals("WAVE")) return "";
        return find(wav, 12, wav.limit(), false);
    }

    /** Walks the chunks from at to end, and into LIST/INFO chunks, for the ICMT text. */
    private static String find(ByteBuffer wav, int at, int end, boolean info) {
        while (at + 8 <= end) {
            String id = tag(wav, at);
            int size = wav.getInt(at + 4);
            if (size < 0 || size > end - at - 8) break;
            if (info && id.equals("ICMT")) {
                return new String(wav.array(), at + 8, size, StandardCharsets.UTF_8).replace("\0", "").trim();
            }
            if (!info && id.equals("LIST") && size >= 4 && tag(wav, at + 8).equals("INFO")) {
                String text = find(wav, at + 12, at + 8 + size, true);
                if (!text.isEmpty()) return text;
            }
            at += 8 + size + (size & 1);
        }
        return "";
    }

    private static String tag(ByteBuffer wav, int at) {
        return new String(wav.array(), at, 4, StandardCharsets.US_ASCII);
    }
}
