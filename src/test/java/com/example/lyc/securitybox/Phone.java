/*
 * Robolectric test helper: registers TableProvider for the call log and SMS, inserts rows into
 * them, lists and launches the app's launcher activities, and reads or taps rows of a screen's
 * list_view. providers() must run before call, sms or launching a screen that queries those
 * providers. The row helpers see only rows that are currently laid out, and they treat the child
 * index as the adapter position, which holds while the list is unscrolled.
 */
package com.example.lyc.securitybox;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.CallLog;
import android.provider.Telephony;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lyc.securitybox.stubs.TableProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The phone around the app for Start and the tests: the stand-in call log and SMS inbox, the
 * manifest's launcher entries, and the rows that a list screen shows.
 */
public class Phone {
    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void providers() {
        Robolectric.setupContentProvider(TableProvider.class, CallLog.AUTHORITY);
        // "sms" is the authority of Telephony.Sms.Inbox.CONTENT_URI, so inbox inserts and queries
        // reach this provider.
        Robolectric.setupContentProvider(TableProvider.class, "sms");
    }

    public static void call(String name, String number, long date, long seconds) {
        ContentValues values = new ContentValues();
        // The tests pass a null name for an unnamed caller.
        values.put(CallLog.Calls.CACHED_NAME, name);
        values.put(CallLog.Calls.NUMBER, number);
        // Epoch milliseconds, as the screens format them.
        values.put(CallLog.Calls.DATE, date);
        // Seconds; for example, 65 is 1 minute 5 seconds.
        values.put(CallLog.Calls.DURATION, seconds);
        app().getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    public static void sms(String address, String body, long date) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.ADDRESS, address);
        values.put(Telephony.Sms.BODY, body);
        values.put(Telephony.Sms.DATE, date);
        app().getContentResolver().insert(Telephony.Sms.Inbox.CONTENT_URI, values);
    }

    /** The activity classes that the manifest lists as launchers, in its order. */
    public static List<String> launchers() {
        List<String> names = new ArrayList<>();
        // The intent is limited to this package, so only the app's own entries are returned.
        for (ResolveInfo info : app().getPackageManager().queryIntentActivities(launcher(), 0)) {
            names.add(info.activityInfo.name);
        }
        return names;
    }

    /** Starts a launcher entry of the manifest as the home screen does. */
    public static Activity launch(String name) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        // Uses the launcher intent with an explicit class name, as the home screen would; the
        // looper is then idled so that posted list work finishes.
        Activity activity = Robolectric.buildActivity(type, launcher().setClassName(app(), name)).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
    }

    /** The texts of each row that the screen's list shows, joined by " | ". */
    public static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.list_view);
        List<String> rows = new ArrayList<>();
        // Only children that are currently laid out are read.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i), new StringBuilder()).toString());
        }
        return rows;
    }

    /** The rows whose icon shows the mark. */
    public static List<Integer> marked(Activity activity) {
        ListView list = activity.findViewById(R.id.list_view);
        List<Integer> marked = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's first child is taken as the icon; getCreatedFromResId gives the drawable
            // resource it was loaded from.
            ImageView icon = (ImageView) ((ViewGroup) list.getChildAt(i)).getChildAt(0);
            if (shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.selected) marked.add(i);
        }
        return marked;
    }

    public static void tap(Activity activity, int row) {
        ListView list = activity.findViewById(R.id.list_view);
        // The row index serves as both position and id.
        list.performItemClick(list.getChildAt(row), row, row);
        shadowOf(getMainLooper()).idle();
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            // Walks the views depth-first and puts " | " only between texts: a row with texts A, B
            // and C gives "A | B | C".
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
