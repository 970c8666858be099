/*
 * Shows the device call log as a list in which one row can be marked. onCreate sets up the window
 * and buttons, fills nameAndNumberList from the call-log provider through initNameAndNumber, and
 * binds that list to a NameAndNumberAdapter. A tap on a row flips its icon and stores the row's
 * position in the adapter's static selectedIndex, which the adapter reads on redraw. formatTime
 * turns each call's duration into day, hour, minute and second text.
 */
package com.example.lyc.securitybox.Activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.example.lyc.securitybox.Adapter.NameAndNumberAdapter;
import com.example.lyc.securitybox.R;
import com.example.lyc.securitybox.View.NameAndNumber;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CallRecord extends Activity{

    /**
     * Filled once by initNameAndNumber before the adapter is built, and handed to the adapter
     * itself, so the adapter and this activity read the same item objects.
     */
    private List<NameAndNumber> nameAndNumberList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // setStatusBarColor only takes effect while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.bcakground));
        setContentView(R.layout.activity_call_record);
        final Button titleBack = (Button) findViewById(R.id.title_back);
        final Button startTest = (Button)findViewById(R.id.test);
        startTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CallRecord.this,TestResult.class);
                startActivity(intent);
            }
        });
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs before the adapter is created, so the first draw already has every row.
        initNameAndNumber();
        final NameAndNumberAdapter adapter = new NameAndNumberAdapter(CallRecord.this,R.layout.name_and_number_item,nameAndNumberList);
        ListView listView = (ListView)findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectedIndex is static and shared by every NameAndNumberAdapter; the tap flips
                // the mark on the clicked row and the redraw clears all others.
                NameAndNumber item = adapter.getItem(position);
                item.setImageID(item.getImageID() == R.drawable.selected ? R.drawable.un_selected : R.drawable.selected);
                NameAndNumberAdapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Splits milliseconds into whole days, hours, minutes and seconds and leaves out any unit that
     * is zero. For example, 3,725,000 ms gives 0 days and 1 hour, and the remaining 125,000 ms
     * give 2 minutes and 5 seconds, so the result is "1小时2分5秒". Anything under 1000 ms gives an
     * empty string. ms must not be null, because it is unboxed in the arithmetic.
     */
    public static String formatTime(Long ms) {

        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        // dd is 86,400,000, which still fits in an Integer.
        Integer dd = hh * 24;

        Long day = ms / dd;
        // Each unit subtracts the larger units first, so it sees only the remainder. Seconds below
        // one second are dropped.
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        StringBuffer sb = new StringBuffer();
        if(day > 0) {
            sb.append(day+"天");
        }
        if(hour > 0) {
            sb.append(hour+"小时");
        }
        if(minute > 0) {
            sb.append(minute+"分");
        }
        if(second > 0) {
            sb.append(second+"秒");
        }
        return sb.toString();
    }
    /**
     * Queries every column of every call-log row in the provider's default order and appends one
     * item per row. Any exception, including a SecurityException when call-log permission is
     * missing, is printed. The rows read before the exception stay in the list.
     */
    private void initNameAndNumber() {
        Cursor cursor = null;
        try {
            cursor = this.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    null,
                    null,
                    null,
                    null);
            // If query returns null, this line throws a NullPointerException, which the catch
            // below absorbs and leaves the list empty.
            while(cursor.moveToNext()) {
                //姓名
                String Name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
                // Calls with no cached contact name get a fixed placeholder label.
                if (Name == null)Name = "未知";
                //id
                int Id = cursor.getInt(cursor.getColumnIndex(CallLog.Calls._ID));
                //号码
                String Number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                //时间
                Long Date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                //通话时间
                Long Duration = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION));
                //处理数据
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // DATE is epoch milliseconds. Only the calendar day is kept, in the default time
                // zone.
                String Date1 = sdf.format(Date);
                // DURATION is in seconds, so it is scaled to ms for formatTime. For example, 65 s
                // becomes 65000 ms and then "1分5秒".
                String Duration1 = formatTime(Duration * 1000);
                // Only the row at selectedIndex starts marked.
                NameAndNumber nameAndNumber = new NameAndNumber(nameAndNumberList.size() == NameAndNumberAdapter.selectedIndex ? R.drawable.selected : R.drawable.un_selected,Id,Name,Number,Date1,Duration1);
                nameAndNumberList.add(nameAndNumber);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // cursor is still null if query threw or returned null.
            if(cursor != null) {
                cursor.close();
            }
        }
    }
}
