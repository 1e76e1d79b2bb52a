/*
 * Holds one category grid cell and opens ConverterActivity when its click_view is tapped. Before
 * any tap, the adapter must call setTag with a GridItem and call setActivity. onClick casts the
 * tag, builds a bundle from the item's type and resColor, and starts the activity from that
 * Activity with a shared-element transition on the icon. resColor holds whatever id was last
 * passed to setImageResources.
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
import com.melsania.calculatorwithallunitconvertor.model.GridItem;

public class GridItemView extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Activity activity;
    private String cattitle;
    private View rootView;
    private ImageView ivIcon;
    private TextView tvTitle;
    private View vTouch;
    private View vBackground;
    private int position;
    private int resColor;

    /**
     * This is the holder's own field, separate from the item view's tag, and it is set through
     * setTag.
     */
    private Object tag;

    public GridItemView(View itemView) {
        super(itemView);
        rootView = itemView;
        tvTitle = itemView.findViewById(R.id.tv_title);
        ivIcon = itemView.findViewById(R.id.iv_icon);
        vTouch = itemView.findViewById(R.id.click_view);
        vBackground = itemView.findViewById(R.id.grid_item_container);

        // Only the click_view area reacts to taps, not the whole item view.
        vTouch.setOnClickListener(this);
    }

    public static GridItemView newInstance(View view) {
        return new GridItemView(view);
    }

    public Object getTag() {
        return tag;
    }

    public void onClick(View v) {
        Context context = tvTitle.getContext();
        Bundle bundle = new Bundle();
        // A tag that is null or not a GridItem makes this line or the next one throw.
        GridItem item = (GridItem) getTag();
        String type = item.getData().getType1();
        bundle.putString("key_unit_type", type);
        // Sends the id stored by setImageResources under the colour key.
        bundle.putInt("key_category_color", resColor);

        Intent intent = new Intent(context, ConverterActivity.class);

        intent.putExtras(bundle);

        // The icon animates only if the destination screen gives a view the same transition name,
        // "icon:app:image".
        ContextCompat.startActivity(activity, intent, ActivityOptionsCompat.
                makeSceneTransitionAnimation(activity, new Pair<View, String>(ivIcon, "icon:app:image")).toBundle());
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setBackgroundColor(int color) {
        vBackground.setBackgroundColor(color);
    }

    public void setCat(String cat) {
        this.cattitle = cat;
    }

    public void setImage(int id) {
        ivIcon.setImageResource(id);
    }

    /**
     * Also stores the id in resColor, which onClick sends as key_category_color.
     */
    public void setImageResources(int resId) {
        this.resColor = resId;
        ivIcon.setImageResource(resId);
    }

    public void setName(String name) {
        tvTitle.setText(name);
    }

    public void setPosition(int i) {
        position = i;
    }

    public void setTag(Object obj) {
        tag = obj;
    }

    public void setTextViewColor(int argb) {
        tvTitle.setTextColor(argb);
    }
}
