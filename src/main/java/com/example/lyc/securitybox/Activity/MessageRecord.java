/*
 * Shows every SMS inbox message as a list row and, when the check button is pressed, passes the
 * marked row's text to TestResult. onCreate fills messageList through initMessages and hands that
 * same list to a Message_Adapter. The static Message_Adapter.selectIndex links the steps:
 * initMessages reads it to give each row its first icon, a row tap writes it, and the check button
 * reads it to pick the text.
 */
package com.example.lyc.securitybox.Activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.example.lyc.securitybox.Adapter.Message_Adapter;
import com.example.lyc.securitybox.R;
import com.example.lyc.securitybox.View.Message_Item;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the SMS inbox and checks the marked message's text.
 */
public class MessageRecord extends Activity {

    /**
     * Filled once by initMessages and shared with the adapter, so row positions and list indices
     * are the same.
     */
    private List<Message_Item> messageList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android refuses window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.bcakground));
        setContentView(R.layout.activity_call_record);
        final Button titleBack = (Button) findViewById(R.id.title_back);
        final Button startTest = (Button)findViewById(R.id.test);
        startTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the check when selectIndex has no row, for example an empty inbox, where a
                // size of 0 is not above index 0.
                if (messageList.size() <= Message_Adapter.selectIndex) return;
                Intent intent = new Intent(MessageRecord.this,TestResult.class);
                // Passing the body as "content" makes TestResult check this text instead of the
                // recorded call.
                intent.putExtra("content",messageList.get(Message_Adapter.selectIndex).getContent());
                startActivity(intent);
            }
        });
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initMessages();
        final Message_Adapter adapter = new Message_Adapter(MessageRecord.this,R.layout.message_item,messageList);
        ListView listView = (ListView)findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message_Item item = adapter.getItem(position);
                // Flips only the tapped row's icon; selectIndex still takes the position when the
                // tap clears the mark, so the check button keeps using this row.
                item.setImageId(item.getImageId() == R.drawable.selected ? R.drawable.un_selected : R.drawable.selected);
                Message_Adapter.selectIndex = position;
                adapter.notifyDataSetChanged();
            }
        });
    }
    private void initMessages() {
        Cursor cursor = null;
        try {
            // With no selection and no sort order this returns all inbox rows in the provider's
            // default order, with the columns in the order read by index below.
            cursor = this.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI,
                    new String[]{Telephony.Sms._ID, Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE},
                    null,
                    null,
                    null);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            while(cursor.moveToNext()) {
                int Id = cursor.getInt(0);
                String Address = cursor.getString(1);
                String Body = cursor.getString(2);
                // The DATE column is epoch milliseconds; the formatter keeps only the day, in the
                // default time zone.
                String Date = sdf.format(cursor.getLong(3));
                // messageList.size() before the add is the new row's index, so with selectIndex 0
                // only the first row starts marked.
                messageList.add(new Message_Item(messageList.size() == Message_Adapter.selectIndex ? R.drawable.selected : R.drawable.un_selected,Id,Address,Body,Date));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(cursor != null) {
                cursor.close();
            }
        }
    }
}
