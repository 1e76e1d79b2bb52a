/*
 * Maps one category row to fields and back. load fills the fields from a cursor, and insert,
 * update and delete pass them to the DbAdapter singleton, each turning the adapter's result into a
 * boolean. translate sets the display name from type1, and getName returns it.
 */
package com.melsania.calculatorwithallunitconvertor.model;

import android.content.Context;
import android.database.Cursor;

import com.melsania.calculatorwithallunitconvertor.database.DbAdapter;
import com.melsania.calculatorwithallunitconvertor.helper.ResourcesUtils;

/**
 * One row of the m_categories table. type_1 names the category (LENGTH, MASS, ...) and type_2 the
 * colour group it is shown in.
 */
public class Category extends DBObject {

    public static final String ID = "id";
    public static final String TYPE_1 = "type_1";
    public static final String TYPE_2 = "type_2";
    public static final String IS_TOP = "is_top";
    public static final String USE_COUNT = "use_count";
    public static final String MODE_TIME = "mode_time";

    /**
     * Query with these columns so that load finds every column it reads.
     */
    public static final String[] PROJECTION = {ID, TYPE_1, TYPE_2, IS_TOP, USE_COUNT, MODE_TIME};

    public static final String TB_NAME = "m_categories";
    public int id;
    public String type1;
    public String type2;
    public int isTop;
    public long useCount;
    public long modeTime;
    /**
     * Stays null until translate runs, so getName returns null before then.
     */
    private String name;

    @Override
    public boolean delete() {
        return DbAdapter.getSingleInstance().deleteCategory(this.id) > 0;
    }

    public String getType1() {
        return type1;
    }

    public String getType2() {
        return type2;
    }

    @Override
    public boolean insert() {
        // The row gets the current time as mode_time, not the modeTime field. id is not set from
        // the result, so this object cannot be updated or deleted until it is reloaded.
        return DbAdapter.getSingleInstance().insertCategory(this.type1, this.type2, this.isTop,
                this.useCount, System.currentTimeMillis()) != -1;
    }

    @Override
    public void load(Cursor cr) {
        this.id = cr.getInt(cr.getColumnIndex(ID));
        this.type1 = cr.getString(cr.getColumnIndex(TYPE_1));
        this.type2 = cr.getString(cr.getColumnIndex(TYPE_2));
        this.isTop = cr.getInt(cr.getColumnIndex(IS_TOP));
        this.useCount = cr.getLong(cr.getColumnIndex(USE_COUNT));
        this.modeTime = cr.getLong(cr.getColumnIndex(MODE_TIME));
    }

    @Override
    public boolean update() {
        // Unlike insert, this writes back the loaded modeTime unchanged. Only -1 counts as
        // failure, so zero rows changed still returns true.
        return DbAdapter.getSingleInstance().updateCategory(this.id, this.type1, this.type2,
                this.isTop, this.useCount, this.modeTime) != -1;
    }

    @Override
    public void translate(Context context) {
        this.name = ResourcesUtils.translate(context, this.type1);
    }

    @Override
    public String getName() {
        return name;
    }
}
