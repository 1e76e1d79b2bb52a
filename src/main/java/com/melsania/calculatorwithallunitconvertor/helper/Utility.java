/*
 * Looks up this package's drawable and string resources by name at run time, giving 0 or "" for a
 * null or unknown name, and sets an image view to a resource id.
 */
package com.melsania.calculatorwithallunitconvertor.helper;

import android.content.Context;
import android.widget.ImageView;

/**
 * Resource lookups by name for the currency rows; a name with no resource gives 0 or "".
 */
public class Utility {

    public static int getDrawableResourceByName(String name, Context context) {
        if (name == null) {
            return 0;
        }
        // getIdentifier returns 0 when the package has no drawable of that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static String getStringResourceByName(String name, Context context) {
        if (name == null) {
            return "";
        }
        int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // 0 is checked first because getString throws for an id that names no resource.
        return resId == 0 ? "" : context.getString(resId);
    }

    public static void setImageViewResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
