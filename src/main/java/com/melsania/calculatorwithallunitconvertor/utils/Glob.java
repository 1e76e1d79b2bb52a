/*
 * Mutable static fields shared across the app: ad identifiers, a position, an app number, and
 * name, link and folder strings that any class may read or change.
 */
package com.melsania.calculatorwithallunitconvertor.utils;

public class Glob {

    public static String fb_native_banner_id="",fb_native_id="",fb_intestial_id="",startapp_id="";

    /**
     * position has no initializer, so it starts at 0.
     */
    public static int position,appID=978;
    public static String acc_link="https://play.google.com/store/apps/developer?id=Sample+Dev+Studio",
    app_name="Calculator With All Unit Convertor",
            app_link="https://play.google.com/store/apps/details?id=com.sampledev.calculator&hl=en",
            Edit_Folder_name="Calculatorwithallunitconvertor",
            privacy_link="http://privacy.sampledev.example/";
}
