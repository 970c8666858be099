package com.example.lyc.securitybox.Service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

/**
 * Runs a PhoneThread from onCreate until onDestroy; onBind returns null, so this service cannot be
 * bound.
 */
public class PhoneService extends Service {

    PhoneThread phoneThread;

    private static final String TAG = "test";

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind: 11111");

        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        phoneThread = new PhoneThread();
        phoneThread.setContext(this);
        phoneThread.start();
    }

    @Override
    public void onDestroy() {
        // Interrupt only sets a flag; the thread stops only if PhoneThread checks for
        // interruption. It is posted 5 s ahead, so the recording runs on without holding the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                phoneThread.interrupt();
            }
        }, 5*1000);//5秒后再中断录音
        Log.e(TAG, "onDestroy: 5665565656565"  );
        super.onDestroy();
    }
}
