package com.example.lyc.securitybox.UnderstandFile;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.example.lyc.securitybox.R;

/**
 * Test screen that converts a WAV file to text with MscTest and shows the result.
 */
public class TestMain extends Activity {
    MscTest mscTest;
    TextView textView;
    String result = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatest);
        mscTest = new MscTest(this);
        textView = (TextView) findViewById(R.id.tv);
    }

    public void click2(View view) {
    }

    public void clickT(View view) {
        try {
            // Runs on the UI thread, so the screen waits until the conversion returns.
            result = mscTest.voice2words(Environment.getExternalStorageDirectory().getPath()+"/htw.wav");
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // If interrupted, result keeps its previous value, which starts empty, and that value is
        // shown.
        textView.setText(result);
    }

    public void click3(View view) {
    }


}
