/*
 * Adapts the call-log items built by CallRecord to list rows. Each row shows a mark icon, the
 * name, the number, the date, and the id joined to the duration. CallRecord writes the static
 * selectedIndex when a row is tapped and reads it while building the list. Here, every row other
 * than that index has its stored icon reset to unselected while drawing.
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
import com.example.lyc.securitybox.View.NameAndNumber;

import java.util.List;

public class NameAndNumberAdapter extends ArrayAdapter<NameAndNumber> {
    /**
     * Row layout given by the caller and inflated fresh for every position.
     */
    private int resourceId;
    /**
     * Static and therefore shared by all instances. It starts at 0, so the first call-log entry is
     * pre-marked when CallRecord builds its list.
     */
    public static int selectedIndex;
    public NameAndNumberAdapter(Context context,int textViewResourceId, List<NameAndNumber> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
    }
    @Override
    public View getView(int position,View convertView,ViewGroup parent) {
        NameAndNumber nameandnumber = getItem(position);//得到当前的实例
        // convertView is ignored, so each call creates a new row view.
        View view = LayoutInflater.from(getContext()).inflate(resourceId,null);
        ImageView point = (ImageView)view.findViewById(R.id.name_and_number_point);
        TextView nameAndNumberName = (TextView)view.findViewById(R.id.name_and_number_name);
        TextView nameAndNumberNumber = (TextView)view.findViewById(R.id.name_and_number_number);
        TextView nameAndNumberDate = (TextView)view.findViewById(R.id.name_and_number_date);
        TextView nameAndNumberDuration = (TextView)view.findViewById(R.id.name_and_number_duration);
        // The selected row shows its stored icon, which CallRecord flips on each tap; all other rows
        // are reset to unselected.
        if(selectedIndex == position) {
            point.setImageResource(nameandnumber.getImageID());
        } else {
            // The reset is written back into the item itself, so it persists in CallRecord's list,
            // not just on screen.
            nameandnumber.setImageID(R.drawable.un_selected);
            point.setImageResource(nameandnumber.getImageID());
        }
        nameAndNumberName.setText(nameandnumber.getName());
        nameAndNumberNumber.setText(nameandnumber.getNumber());
        nameAndNumberDate.setText(nameandnumber.getDate());
        // The id is prefixed to the formatted duration with two spaces.
        nameAndNumberDuration.setText((nameandnumber.getId()+"  ")+nameandnumber.getDuration());
        return view;
    }
}
