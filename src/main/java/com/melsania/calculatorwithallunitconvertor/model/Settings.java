/*
 * Maps one row of the m_settings table to an object holding decimal places, decimal format,
 * language and a mode time. load copies a cursor row into the fields by column name. insert,
 * update and delete pass the fields to the shared DbAdapter instance and turn its numeric result
 * into a boolean. delete and update find the row by id, so id must be set by load or setId before
 * either is called.
 */
package com.melsania.calculatorwithallunitconvertor.model;

import android.content.Context;
import android.database.Cursor;

import com.melsania.calculatorwithallunitconvertor.database.DbAdapter;

public class Settings extends DBObject {

    public static final String ID = "id";
    public static final String DECIMAL_PLACES = "decimal_places";
    public static final String DECIMAL_FORMAT = "decimal_format";
    public static final String LANGUAGE = "language";
    public static final String MODE_TIME = "mode_time";

    public static final String[] PROJECTION = {ID, DECIMAL_PLACES,
            DECIMAL_FORMAT, LANGUAGE, MODE_TIME};

    public static final String TB_NAME = "m_settings";
    public int decimalPlaces;
    public int decimalFormat;
    public int language;
    public int id;
    public long modeTime;

    @Override
    public boolean delete() {
        // True when a row was deleted, as for Category and DefUnit.
        return DbAdapter.getSingleInstance().deleteSettings(this.id) > 0;
    }

    public int getDecimalFormat() {
        return decimalFormat;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public int getId() {
        return id;
    }

    public int getLanguage() {
        return language;
    }

    public long getModeTime() {
        return modeTime;
    }

    @Override
    public boolean insert() {
        // The mode time written here is the current clock, not the modeTime field. A result of -1
        // counts as failure.
        long newRowId = DbAdapter.getSingleInstance().insertSettings(this.decimalPlaces, this.decimalFormat,
                this.language, System.currentTimeMillis());
        return newRowId != -1;
    }

    @Override
    public void load(Cursor cr) {
        // Any exception, such as one from a missing column, is printed and swallowed. Fields after
        // the failing read keep their earlier values.
        try {
            this.id = cr.getInt(cr.getColumnIndex(ID));
            this.decimalPlaces = cr.getInt(cr.getColumnIndex(DECIMAL_PLACES));
            this.decimalFormat = cr.getInt(cr.getColumnIndex(DECIMAL_FORMAT));
            this.language = cr.getInt(cr.getColumnIndex(LANGUAGE));
            this.modeTime = cr.getLong(cr.getColumnIndex(MODE_TIME));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setDecimalFormat(int decimalFormat) {
        this.decimalFormat = decimalFormat;
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setModeTime(long modeTime) {
        this.modeTime = modeTime;
    }

    @Override
    public boolean update() {
        // Unlike insert, update writes back the stored modeTime unchanged.
        return DbAdapter.getSingleInstance().updateSettings(id,
                this.decimalPlaces, this.decimalFormat, this.language, this.modeTime) != -1;
    }

    @Override
    public void translate(Context context) {

    }

    @Override
    public String getName() {
        return null;
    }

}
