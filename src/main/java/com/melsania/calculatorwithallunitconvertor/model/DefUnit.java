/*
 * Maps one default-unit row to fields. load fills them from a cursor, setMain and setSecond change
 * the pair only in memory, and update writes it through the DbAdapter singleton. It has no display
 * name: translate does nothing and getName returns null.
 */
package com.melsania.calculatorwithallunitconvertor.model;

import android.content.Context;
import android.database.Cursor;

import com.melsania.calculatorwithallunitconvertor.database.DbAdapter;

/**
 * One row of the m_default_units table: the unit pair a category's converter opens with.
 */
public class DefUnit extends DBObject {

    public static final String ID = "id";
    public static final String CATEGORY = "category";
    public static final String MAIN = "main";
    public static final String SECOND = "second";
    public static final String MODE_TIME = "mode_time";

    public static final String[] PROJECTION = {ID, CATEGORY, MAIN, SECOND, MODE_TIME};

    public static final String TB_NAME = "m_default_units";
    public int id;
    public String category;
    public String main;
    public String second;
    public long modeTime;

    @Override
    public boolean delete() {
        return DbAdapter.getSingleInstance().deleteDefaultUnit(this.id) > 0;
    }

    public String getMain() {
        return main;
    }

    public String getSecond() {
        return second;
    }

    @Override
    public boolean insert() {
        // mode_time is stamped with the current time. id stays unset after insert, so update and
        // delete need a reloaded object.
        return DbAdapter.getSingleInstance().insertDefaultUnit(this.category, this.main,
                this.second, System.currentTimeMillis()) != -1;
    }

    @Override
    public void load(Cursor cr) {
        // The cursor must hold every column in PROJECTION.
        this.id = cr.getInt(cr.getColumnIndex(ID));
        this.category = cr.getString(cr.getColumnIndex(CATEGORY));
        this.main = cr.getString(cr.getColumnIndex(MAIN));
        this.second = cr.getString(cr.getColumnIndex(SECOND));
        this.modeTime = cr.getLong(cr.getColumnIndex(MODE_TIME));
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    @Override
    public boolean update() {
        // Also stamps the current time. Success needs at least one changed row, which is stricter
        // than Category.update, where anything but -1 passes.
        return DbAdapter.getSingleInstance().updateDefaultUnit(this.id, this.category, this.main,
                this.second, System.currentTimeMillis()) > 0;
    }

    @Override
    public void translate(Context context) {

    }

    @Override
    public String getName() {
        return null;
    }
}
