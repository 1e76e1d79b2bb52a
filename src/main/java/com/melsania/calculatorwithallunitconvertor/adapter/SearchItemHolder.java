/*
 * Holds one search result row and opens ConverterActivity for that result's unit when its
 * click_view is tapped. The tag must be a LinearSearchItem, and setActivity must be called before
 * a tap. onClick reads the unit's category and uid from the tag and starts the screen from that
 * Activity with a shared-element transition on the icon.
 */
package com.melsania.calculatorwithallunitconvertor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.activities.ConverterActivity;
import com.melsania.calculatorwithallunitconvertor.model.LinearSearchItem;

public class SearchItemHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    private Activity activity;
    /**
     * This is the holder's own field, not the item view's tag; onClick casts it to
     * LinearSearchItem.
     */
    private Object tag;
    private ImageView ivIcon;
    private View rootView;
    private TextView tvName;
    private TextView tvCategory;
    private View vTouch;

    public SearchItemHolder(View itemView) {
        super(itemView);

        rootView = itemView;
        ivIcon = itemView.findViewById(R.id.iv_icon);
        tvName = itemView.findViewById(R.id.tv_name);
        tvCategory = itemView.findViewById(R.id.tv_category);
        vTouch = itemView.findViewById(R.id.click_view);

        // Only the click_view area starts the converter.
        vTouch.setOnClickListener( this);
    }

    public static SearchItemHolder newInstance(View view) {
        return new SearchItemHolder(view);
    }

    public Object getTag() {
        return tag;
    }

    public void onClick(View v) {
        LinearSearchItem item = (LinearSearchItem) getTag();
        // The intent is built with the row's context, but it is started through the Activity set
        // by setActivity.
        Context context = rootView.getContext();
        Bundle bundle = new Bundle();
        String category = item.getUnit().getCategory();
        String uid = item.getUnit().getUid();

        // Uses the same key as GridItemView for the unit type, and also adds the target unit's
        // uid.
        bundle.putString("key_unit_type", category);
        bundle.putString("key_target_unit_uid", uid);

        Intent intent = new Intent(context, ConverterActivity.class);

        intent.putExtras(bundle);

        // The shared-element name matches the one GridItemView uses, so both launches animate the
        // icon the same way.
        ContextCompat.startActivity(activity,intent, ActivityOptionsCompat.
                makeSceneTransitionAnimation(activity, new Pair<View, String>(ivIcon, "icon:app:image")).toBundle());

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
    }

    public void setCategory(String category) {
        tvCategory.setText(category);
    }

    public void setImage(int id) {
        ivIcon.setImageResource(id);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setTag(Object obj) {
        tag = obj;
    }
}
