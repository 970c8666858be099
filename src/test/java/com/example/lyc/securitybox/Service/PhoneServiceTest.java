/*
 * Feeds 5000 known bytes through the shadowed AudioRecord into PhoneService's recording. It checks
 * the WAV file's header and data byte for byte, that TestResult is started in a new task, and that
 * destroying the service returns promptly.
 */
package com.example.lyc.securitybox.Service;

import android.content.Intent;
import android.os.Environment;

import com.example.lyc.securitybox.Activity.TestResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneServiceTest {
    @Test
    public void recordsTheCallIntoAWavFileAndChecksIt() throws Exception {
        final byte[] samples = new byte[5000];
        final CountDownLatch drained = new CountDownLatch(1);
        // i * 7 cut to a byte gives a varied pattern, so lost or reordered bytes fail the array
        // check.
        for (int i = 0; i < samples.length; i++) samples[i] = (byte) (i * 7);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            int given;

            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                // Hands out at most what is left; once drained it returns 0, so the recording loop
                // keeps reading nothing until it is interrupted.
                int n = Math.min(size, samples.length - given);
                System.arraycopy(samples, given, buffer, offset, n);
                given += n;
                if (given == samples.length) drained.countDown();
                return n;
            }
        });
        File wav = new File(Environment.getExternalStorageDirectory(), "htw.wav");
        // The directory must exist for the recording file to be created.
        wav.getParentFile().mkdirs();

        ServiceController<PhoneService> service = Robolectric.buildService(PhoneService.class).create();
        long start = System.nanoTime();
        service.destroy();
        // destroy must come back in under five seconds.
        assertTrue(System.nanoTime() - start < 5_000_000_000L);
        // Waits until every sample has been handed to the recorder.
        drained.await();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Joining the thread ensures that the header rewrite and the TestResult start have
        // happened.
        service.get().phoneThread.join();

        ByteBuffer file = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // 44 header bytes plus 5000 samples: 5044 bytes.
        assertEquals(44 + samples.length, file.limit());
        assertEquals("RIFF", new String(file.array(), 0, 4));
        // The RIFF size is 36 + 5000 = 5036, the file length minus 8.
        assertEquals(36 + samples.length, file.getInt(4));
        assertEquals("WAVEfmt ", new String(file.array(), 8, 8));
        assertEquals(1, file.getShort(20));                  // PCM
        assertEquals(1, file.getShort(22));                  // mono
        assertEquals(16000, file.getInt(24));
        assertEquals(16, file.getShort(34));
        assertEquals("data", new String(file.array(), 36, 4));
        assertEquals(samples.length, file.getInt(40));
        assertArrayEquals(samples, Arrays.copyOfRange(file.array(), 44, file.limit()));

        Intent check = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TestResult.class.getName(), check.getComponent().getClassName());
        // Needed because the activity is started from a context that is not an Activity.
        assertTrue((check.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
