/*
 * Supplies list rows showing an app's name and icon from three parallel lists, and repeats those
 * lists many times so the list seems to loop. Rows are inflated once and then reused through a
 * ViewHolder kept in the view's tag. Each bind folds the position back into the list range, sets
 * the name, loads the icon with Glide and restarts a blink animation on the install label.
 */
package com.melsania.calculatorwithallunitconvertor.adapter;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melsania.calculatorwithallunitconvertor.R;

import java.util.ArrayList;

public class AppList_AdapterBack extends BaseAdapter {

    private static LayoutInflater inflater = null;
    /**
     * Parallel lists where index i of dLink, dIcon and dName describes one entry; the constructor
     * replaces all three with the caller's lists.
     */
    ArrayList<String> dLink, dIcon, dName = new ArrayList<String>();
    SparseBooleanArray mSparseBooleanArray;
    int width;
    private Activity activity;


    /**
     * Stores the caller's list references, not copies, so later edits to those lists show up on
     * the next bind.
     */
    public AppList_AdapterBack(Activity a, ArrayList<String> link
            , ArrayList<String> imagelink, ArrayList<String> names) {
        dLink = link;
        dName = names;
        dIcon = imagelink;
        activity = a;
        inflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        mSparseBooleanArray = new SparseBooleanArray(dLink.size());

    }

    public int getCount() {
        // the list is repeated so that it scrolls seemingly endlessly
        return dLink.size() * 40;
    }

    public Object getItem(int position) {
        // Returns the raw position, which can be far past the list size, rather than an entry.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Maps a repeated position back to a real index, the same as position % dName.size(); with
        // 5 names, position 12 becomes 12 - 5 * 2 = 2.
        if ((position / dName.size()) >= 1)
            position = position - (dName.size()* (position / dName.size()));


        ViewHolder holder = null;

        //----Width of Screen---
        width = activity.getResources().getDisplayMetrics().widthPixels;
        // A recycled row already carries its holder in the tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_appstore_back, parent, false);

            holder.imgIcon = (ImageView) convertView.findViewById(R.id.imglogo);
            holder.txtname = (TextView) convertView.findViewById(R.id.txtname);
            holder.txtInstall = (TextView) convertView.findViewById(R.id.txtInstall);
            holder.txtname.setSelected(true);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtname.setText(dName.get(position));



        // Shows the placeholder logo until the icon at dIcon[position] finishes loading, then
        // crops it to fill the image view.
        Glide.with(activity)
                .load(dIcon.get(position))
                .centerCrop()
                .placeholder(R.mipmap.logo_128)
                .crossFade()
                .into(holder.imgIcon);
        System.gc();

        // A fresh animation is loaded on every bind, so recycled rows restart the blink as well.
        Animation Blink = AnimationUtils.loadAnimation(activity, R.anim.blink);
        holder.txtInstall.startAnimation(Blink);

        return convertView;
    }


    static class ViewHolder {
        TextView txtname, txtInstall;
        ImageView imgIcon;
    }
}
