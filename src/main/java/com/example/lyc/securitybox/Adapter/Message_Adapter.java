/*
 * Adapts a list of Message_Item objects to list rows. Each row shows an icon, the phone number,
 * the id joined to the content, and the time. The static selectIndex chooses the one row whose
 * stored icon is shown, and every other row is reset to the unselected icon as it is drawn.
 */
package com.example.lyc.securitybox.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lyc.securitybox.R;
import com.example.lyc.securitybox.View.Message_Item;

import java.util.List;

public class Message_Adapter extends ArrayAdapter<Message_Item> {

    /**
     * Layout resource passed to the constructor, inflated for every row.
     */
    private int resourceId;
    /**
     * Static, so it is shared by every instance. Its default of 0 makes the first row the selected
     * one until some code assigns it.
     */
    public static int selectIndex;
    public Message_Adapter(Context context, int textViewResourceId, List<Message_Item> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
    }
    @Override
    public View getView(int position,View convertView,ViewGroup parent) {
        Message_Item message_item = getItem(position);//得到当前的实例
        // A new view is inflated on every call and convertView is never reused.
        View view = LayoutInflater.from(getContext()).inflate(resourceId,null);
        ImageView message_logo = (ImageView)view.findViewById(R.id.message_logo);
        TextView message_PhoneNumber = (TextView)view.findViewById(R.id.phone_number);
        TextView message_content = (TextView)view.findViewById(R.id.message_content);
        TextView message_time = (TextView)view.findViewById(R.id.message_time);
        // The selected row shows its stored icon, which the owner flips on each tap; every other row
        // is forced back to unselected, so at most one item stays marked.
        if (selectIndex == position){
            message_logo.setImageResource(message_item.getImageId());
        }else {
            message_item.setImageId(R.drawable.un_selected);
            message_logo.setImageResource(message_item.getImageId());
        }

        message_PhoneNumber.setText(message_item.getPhoneNumber());
        // The id and the content are joined with three spaces.
        message_content.setText(message_item.getId()+"   "+message_item.getContent());
        message_time.setText(message_item.getTime());
        return view;
    }
}
