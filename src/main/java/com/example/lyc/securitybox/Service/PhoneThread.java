/*
 * Records microphone audio to htw.wav on external storage on its own thread, then opens
 * TestResult, which reads that file. setContext must be called before start, because run uses the
 * context after recording ends. header builds the 44-byte WAV header, which is first written with
 * a data size of 0 and rewritten with the real size once the loop ends.
 */
package com.example.lyc.securitybox.Service;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;

import com.example.lyc.securitybox.Activity.TestResult;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Records the call from the microphone into htw.wav (16 kHz mono 16-bit PCM) until interrupted,
 * then starts TestResult to check it.
 */
public class PhoneThread extends Thread {
    private static final int RATE = 16000;
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // The smallest buffer AudioRecord accepts for these settings, also used as the size of
        // each read.
        int bufferSize = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        byte[] buffer = new byte[bufferSize];
        try (RandomAccessFile file = new RandomAccessFile(Environment.getExternalStorageDirectory().getPath()+"/htw.wav", "rw")) {
            // Cuts off an earlier, longer recording so none of its bytes remain after the new
            // data.
            file.setLength(0);
            file.write(header(0));
            record.startRecording();
            int read;
            // Stops on interrupt or on a negative error code from read; a read of 0 bytes just
            // loops again.
            while (!isInterrupted() && (read = record.read(buffer, 0, bufferSize)) >= 0) {
                file.write(buffer, 0, read);
            }
            // The sizes are known only now, so the header is written again over the first one.
            file.seek(0);
            // The data size is the file length minus the 44 header bytes: 5000 bytes of samples
            // make a 5044-byte file and a data size of 5000.
            file.write(header((int) file.length() - 44));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            record.stop();
            record.release();
        }
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that is not an
        // Activity.
        context.startActivity(new Intent(context, TestResult.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static byte[] header(int dataSize) {
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data.
        b.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVEfmt ".getBytes()).putInt(16);
        // Format 1 (PCM), 1 channel, 16000 samples per second, byte rate 16000 × 2 = 32000, block
        // align 2 bytes, 16 bits per sample.
        b.putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(dataSize);
        return b.array();
    }
}
