package com.example.lyc.securitybox.Service;

import android.app.Service;
import android.content.Intent;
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
        try {
            Thread.sleep(5*1000);//暂停5秒后再继续向下执行
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Interrupt only sets a flag; the thread stops only if PhoneThread checks for
        // interruption.
        phoneThread.interrupt();
        Log.e(TAG, "onDestroy: 5665565656565"  );
        super.onDestroy();
    }
}
