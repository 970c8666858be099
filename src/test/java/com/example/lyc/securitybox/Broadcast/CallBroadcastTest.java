/*
 * Sends phone-state broadcasts for ringing and idle and checks the offer to record. A ring shows
 * one dialog even when ringing repeats. Its start button closes it and starts PhoneService with
 * the caller's number, and going idle stops that service. Its quit button closes it without
 * starting anything.
 */
package com.example.lyc.securitybox.Broadcast;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.example.lyc.securitybox.R;
import com.example.lyc.securitybox.Service.PhoneService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallBroadcastTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets the TelephonyManager state and the broadcast extras to the same state, then runs the
     * looper so the receiver and its posted work finish before the next check.
     */
    private void phone(int state, String stateName) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, stateName)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13800138000"));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aRingingCallOffersToRecordIt() {
        phone(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        phone(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING);
        // getShownDialogs counts every dialog shown so far, so the repeated ring added none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        dialog.findViewById(R.id.startOrder_btn).performClick();
        assertFalse(dialog.isShowing());
        // getNextStartedService takes the entry out, so the later null means the quit button
        // started nothing new.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PhoneService.class.getName(), service.getComponent().getClassName());
        assertEquals("13800138000", service.getStringExtra("phoneNumber"));
        phone(TelephonyManager.CALL_STATE_IDLE, TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(PhoneService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // A fresh ring after the call has ended offers recording again.
        phone(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.quitOrder_btn).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
