/*
 * Writes a short silent WAV recording to external storage, with or without a transcript in a RIFF
 * comment chunk, then starts TestMain, clicks the second child of tv's parent and reads tv's text.
 * The tests expect that text to equal the comment, which the stub SpeechRecognizer returns from
 * written audio, so each recording is written before the click.
 */
package com.example.lyc.securitybox.UnderstandFile;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lyc.securitybox.Activity.TestResultTest;
import com.example.lyc.securitybox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TestMainTest {
    /** Writes htw.wav: a WAV file of silence, with the transcript in a LIST/INFO ICMT chunk unless null. */
    private static void recording(String transcript) throws Exception {
        ByteArrayOutputStream chunks = new ByteArrayOutputStream();
        // PCM format 1, one channel, 16000 Hz, 32000 bytes a second (16000 × 2 bytes), block align
        // 2, 16 bits a sample.
        chunks.write(chunk("fmt ", ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 1)
                .putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16).array()));
        if (transcript != null) {
            // For 您中奖了 the UTF-8 bytes plus the NUL make 13, so chunk pads the data to 14, and the
            // stub strips the NUL again.
            byte[] comment = chunk("ICMT", (transcript + "\0").getBytes(StandardCharsets.UTF_8));
            chunks.write(chunk("LIST", ByteBuffer.allocate(4 + comment.length).put("INFO".getBytes()).put(comment).array()));
        }
        // 3200 zero bytes are 0.1 s of silence at 32000 bytes a second.
        chunks.write(chunk("data", new byte[3200]));
        byte[] body = ByteBuffer.allocate(4 + chunks.size()).put("WAVE".getBytes()).put(chunks.toByteArray()).array();
        File wav = new File(Environment.getExternalStorageDirectory(), "htw.wav");
        wav.getParentFile().mkdirs();
        Files.write(wav.toPath(), chunk("RIFF", body));
    }

    private static byte[] chunk(String id, byte[] data) {
        // The size field keeps the unpadded length, and odd data gets one zero pad byte from the
        // zero-filled buffer, so the next chunk starts at an even offset, as the stub's walk
        // expects.
        return ByteBuffer.allocate(8 + data.length + data.length % 2).order(ByteOrder.LITTLE_ENDIAN)
                .put(id.getBytes()).putInt(data.length).put(data).array();
    }

    private static String clickT() {
        TestMain activity = Robolectric.buildActivity(TestMain.class).setup().get();
        TextView tv = activity.findViewById(R.id.tv);
        ((ViewGroup) tv.getParent()).getChildAt(1).performClick();
        return tv.getText().toString();
    }

    @Test
    public void turnsTheRecordingIntoWords() throws Exception {
        recording("您中奖了");
        assertEquals("您中奖了", clickT());
        assertEquals(Arrays.asList("33% 中", "请放心", "利诱诈骗"),
                TestResultTest.check(new Intent(Intent.ACTION_VIEW)).subList(0, 3));
    }

    @Test
    public void aRecordingWithoutWordsGivesAnEmptyText() throws Exception {
        recording(null);
        assertEquals("", clickT());
    }
}
