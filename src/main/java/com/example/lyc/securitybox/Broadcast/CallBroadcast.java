/*
 * Reacts to call broadcasts by reading the live call state from TelephonyManager. When the phone
 * rings it marks the call as incoming and shows a system-alert dialog once. The dialog's start
 * button launches PhoneService with the caller's number. When the state returns to idle after an
 * incoming call, the prompt is re-armed and that service is stopped. The static fields carry this
 * state between broadcasts, because a separate receiver object may handle each one.
 */
package com.example.lyc.securitybox.Broadcast;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.example.lyc.securitybox.R;
import com.example.lyc.securitybox.Service.PhoneService;

public class CallBroadcast extends BroadcastReceiver {
    private final static String TAG = "message";
    /**
     * True from RINGING until the following IDLE. It is cleared for outgoing calls so their
     * OFFHOOK and IDLE states are not treated as incoming.
     */
    private static boolean mIncomingFlag = false;
    private static String mIncomingNumber = null;
    /**
     * Set only when the start button is tapped, and static so the IDLE branch of a later broadcast
     * can stop the same service. It stays null until then.
     */
    static Intent serviceIntent;

    /**
     * Kept on the instance because the dialog's button listeners use it after onReceive returns.
     */
    Context mContext;
    String phoneNumber;
    /**
     * Stops repeated RINGING broadcasts for one call from stacking dialogs. It is re-armed on IDLE
     * after an incoming call.
     */
    static boolean canPrompt = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        //如果是去电
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            mIncomingFlag = false;
        }
        // For an outgoing call this is the dialed number. The RINGING branch overwrites it with
        // the incoming number.
        phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        //获取当前电话
        TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Uses the phone's current state rather than anything carried in the intent.
        switch (tManager.getCallState()) {
            case TelephonyManager.CALL_STATE_RINGING:
                mIncomingFlag = true;
                //获取来电号码
                phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                if (canPrompt) {
                    showOrderDialog();
                    canPrompt = false;
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (mIncomingFlag) {
                    mIncomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                    if (mIncomingNumber != null) ;
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                //如果电话挂断
                if (mIncomingFlag) {
                    mIncomingFlag = false;
                    canPrompt = true;
                    Log.d(TAG, "onReceive: 999999999999999");
                    try{
                        // Uses the intent built by the start button. The catch covers the case
                        // where that button was never pressed.
                        mContext.stopService(serviceIntent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    /**
     * Builds the dialog from R.layout.order and shows it with the TYPE_SYSTEM_ALERT window type,
     * so it can appear from a receiver's context over other apps. Showing it needs the overlay
     * permission. Either button closes the dialog, and only the start button launches the service.
     */
    public void showOrderDialog() {

        View layout = LayoutInflater.from(mContext).inflate(R.layout.order, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(true).setView(layout);
        final AlertDialog alert = builder.create();
        // The window type has to be set before show.
        alert.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        alert.show();
        Button startButton = (Button) layout.findViewById(R.id.startOrder_btn);
        Button quitButton = (Button) layout.findViewById(R.id.quitOrder_btn);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceIntent = new Intent(mContext,PhoneService.class);
                // phoneNumber is read when the button is clicked, not when the dialog is built, so
                // a later broadcast that changes the field changes the number that is sent.
                serviceIntent.putExtra("phoneNumber",phoneNumber);
                Log.d(TAG, "onClick: "+phoneNumber);
                mContext.startService(serviceIntent);
               alert.dismiss();
            }
        });
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });

    }
}
