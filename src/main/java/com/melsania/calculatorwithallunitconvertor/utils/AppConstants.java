/*
 * Shared constants for formatting and for stored preference keys; interface fields are implicitly
 * public static final.
 */
package com.melsania.calculatorwithallunitconvertor.utils;

public interface AppConstants {

    String TRIP_DATE_FORMAT = "EEE, dd MMM yyyy";
    /**
     * Two decimal places, e.g. 3.14159 becomes "3.14".
     */
    String RESULT_FORMAT = "%.02f";
    String CONTACT_ID_SEPARATOR = ",";

    String KEY_TRIP_ID = "key_trip_id";

    String PREF_KEY_CURRENT_PROFILE = "pref_key_profile_contact_id";
    String PREF_KEY_FUEL_PRICE = "pref_key_fuel_price";
    String PREF_KEY_MILEAGE = "pref_key_mileage";
    String PREF_KEY_LAST_FEATURE = "pref_key_last_feature";
}
