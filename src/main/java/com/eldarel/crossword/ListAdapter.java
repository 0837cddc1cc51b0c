/*
 * Grid adapter that shows one numbered cell per Data record and, on tap, highlights that cell's
 * labels and opens MainActivity with the 0-based position under the "tag" extra.
 */
package com.eldarel.crossword;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ListAdapter extends ArrayAdapter {

    Context context;
    ArrayList<Data> datas;
    public ListAdapter(Context context, ArrayList<Data> datas) {
        super(context, 0, datas);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated every time instead of reusing convertView, so no recycled view
        // keeps an earlier row's listener or highlight color.
        convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        TextView nameTv = convertView.findViewById(R.id.list_item_varg_tv);
        TextView noTv = convertView.findViewById(R.id.list_item_paheli_no_tv);

        // Shows a 1-based number, so position 0 displays "1"; concatenating to a String avoids
        // setText(int), which would treat the number as a resource id.
        noTv.setText(""+(position+1));

        // A final copy lets the anonymous listener capture the position.
        final int tag = position;

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("tag", tag);
                nameTv.setTextColor(context.getResources().getColor(R.color.puz_select_color));
                noTv.setTextColor(context.getResources().getColor(R.color.puz_select_color));
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
