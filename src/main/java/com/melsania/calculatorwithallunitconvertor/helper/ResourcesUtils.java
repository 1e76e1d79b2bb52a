/*
 * Turns lowercase resource names into Android color values, drawable ids and strings from the
 * app's own package, returning 0 or an empty string instead of throwing when a lookup fails.
 */
package com.melsania.calculatorwithallunitconvertor.helper;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ResourcesUtils {

    public static int toColorResId(Context context, String colorName){
        try{
            String uid = colorName.toLowerCase();
            // An unknown name makes getIdentifier return 0, getColor then throws, and the catch
            // turns that into 0.
            return ContextCompat.getColor(context, context.getResources().getIdentifier(uid, "color", context.getPackageName()));
        }catch(Exception e){
            return 0;
        }
    }

    public static int toDrawableResId(Context context, String categoryUID){
        try{
            // A category such as " Length " becomes ic_length; an unknown name yields 0 from
            // getIdentifier.
            String iconUID = "ic_"  + categoryUID.trim().toLowerCase();
            return context.getResources().getIdentifier(iconUID, "drawable", context.getPackageName());
        }catch(Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    public static String translate(Context context, String uid){
        try{
            String strId = uid.toLowerCase();
            return context.getResources().getString(context.getResources().getIdentifier(strId, "string", context.getPackageName()));
        }catch(Exception e){
            return "";
        }
    }
}
