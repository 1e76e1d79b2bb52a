/*
 * Creates and seeds the unit_converter SQLite database at version 5, holding settings, categories,
 * units and default unit pairs. onCreate builds four tables, inserts one settings row and rows
 * read from three CSV assets (each skipping its header line), then adds two extra units. onUpgrade
 * applies only the data changes tied to the old version it receives and does not alter any table
 * layout. The asset readers need the Context kept by the constructor, and every insert stamps
 * mode_time with the current epoch milliseconds.
 */
package com.melsania.calculatorwithallunitconvertor.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melsania.calculatorwithallunitconvertor.helper.LocaleTypeUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.StringTokenizer;

public class DBHelper extends SQLiteOpenHelper {



    /*
    Add some units after publish v2
     */
    private void addMoreUnitsForV3AndOlder(SQLiteDatabase db){
        //Length unit
        ContentValues mil_values = new ContentValues();
        mil_values.put("uid","mil");
        mil_values.put("unit_searchable","mil");
        mil_values.put("unit","mil");
        mil_values.put("is_base",0);
        mil_values.put("amount",1);
        // converted_amount is put as a string, matching its text column, so the factor is stored
        // exactly as written.
        mil_values.put("converted_amount","25400");
        mil_values.put("category","LENGTH");
        mil_values.put("sub_category","");
        mil_values.put("mode_time",System.currentTimeMillis());
        // m_units has no unique constraint on uid, so calling this method a second time adds a
        // second mil row and a second cmil row.
        db.insert("m_units",null, mil_values);

        //AREA unit
        ContentValues circular_mil_values = new ContentValues();
        circular_mil_values.put("uid","circular_mil");
        circular_mil_values.put("unit_searchable","cmil");
        circular_mil_values.put("unit","cmil");
        circular_mil_values.put("is_base",0);
        circular_mil_values.put("amount",1);
        circular_mil_values.put("converted_amount","506707479.0975");
        circular_mil_values.put("category","AREA");
        circular_mil_values.put("sub_category","");
        circular_mil_values.put("mode_time",System.currentTimeMillis());
        db.insert("m_units",null, circular_mil_values);
    }


    /*
    Do bug fixes for units when user used v4 before
     */
    private void bugFixesForV4(SQLiteDatabase db){
        //MASS: metric_ton, update converted amount
        ContentValues cv = new ContentValues();
        // The value is passed as a long, and the text column stores its decimal digits.
        cv.put("converted_amount",1000000000000000L);
        // Matches on uid and category together. res is the count of rows changed, which is 0 when
        // no MASS row has uid metric_ton.
        int res = db.update("m_units",cv,"uid = 'metric_ton' AND category = 'MASS'",null);
        System.out.println("updateMetricTonForV4: result: " + res);
    }


    /*
    Use default milliliter "mL" rather than millimeter for 'VOLUME'
     */
    private void updateUnitUidForV2(SQLiteDatabase db){
        //VOLUME category, change millimeter to milliliter
        ContentValues cv = new ContentValues();
        cv.put("uid","milliliter");
        // Only VOLUME rows are renamed, so a millimeter uid in any other category keeps its name.
        db.update("m_units",cv,"uid = 'millimeter' AND category = 'VOLUME'",null);
    }

    protected Context context;
    public DBHelper(Context context) {
        // The version 5 passed here is the newVersion that onUpgrade receives when the stored
        // version is lower.
        super(context, "unit_converter", null, 5);
        this.context = context;//首次安装用create(),覆盖安装需要版本号+1才能触发

    }
    public void insertSettings(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("decimal_places", 4);
        cv.put("decimal_format", LocaleTypeUtil.newInstance().getDefaultType());
        cv.put("language", 0);
        cv.put("mode_time",System.currentTimeMillis());
        db.insert("m_settings", null, cv);
    }

    public void insertCategories(SQLiteDatabase db) {

        AssetManager assetManager = context.getResources().getAssets();
        BufferedReader reader = null;
        String line = null;
        int count = 0;
        try {
            // An IOException stops seeding silently, leaving the table partly filled.
            reader = new BufferedReader(new InputStreamReader(assetManager.open("categories_v1.csv"),Charset.forName("UTF-8")));
            while ((line = reader.readLine()) != null) {
                StringTokenizer st = new StringTokenizer(line, ",");
                // StringTokenizer drops empty fields, so two commas in a row yield no token and
                // every later value shifts one column left.
                if (count != 0) {
                    // skip the id column
                    st.nextToken();
                    // Five tokens are needed. A shorter line throws NoSuchElementException, which
                    // the IOException catch does not handle.
                    String type_1 = st.nextToken();
                    String type_2 = st.nextToken();
                    String is_top = st.nextToken();
                    String use_count = st.nextToken();
                    ContentValues values = new ContentValues();
                    values.put("type_1", type_1);
                    values.put("type_2", type_2);
                    values.put("is_top", is_top);
                    values.put("use_count", use_count);
                    values.put("mode_time",System.currentTimeMillis());
                    db.insert("m_categories", null, values);
                }
                // count starts at 0 and is set to 1 after the first line, so only the header line
                // is skipped.
                count = 1;
            }
            reader.close();
        } catch (IOException e) {

        }
    }

    public void insertUnits(SQLiteDatabase db) {
        AssetManager assetManager = context.getResources().getAssets();
        BufferedReader reader = null;
        String line = null;
        int count = 0;
        try {
            reader = new BufferedReader(new InputStreamReader(assetManager.open("units_v5.csv"),Charset.forName("UTF-8")));
            while ((line = reader.readLine()) != null) {
                StringTokenizer st = new StringTokenizer(line, ",");
                if (count != 0) {
                    String uid = null,
                            unit_searchable = null,
                            unit = null,
                            is_base = null,
                            amount = null,
                            converted_amount = null,
                            category = null,
                            sub_category = null;
                    // Each token is read in its own try, so a short line leaves the remaining
                    // fields null instead of stopping the import. For example, a line holding only
                    // id, uid and unit_searchable stores unit through sub_category as NULL.
                    try { st.nextToken(); } catch (Exception e) {} // skip the id column
                    try { uid = st.nextToken(); } catch (Exception e) {}
                    try { unit_searchable = st.nextToken(); } catch (Exception e) {}
                    try { unit = st.nextToken(); } catch (Exception e) {}
                    try { is_base = st.nextToken(); } catch (Exception e) {}
                    try { amount = st.nextToken(); } catch (Exception e) {}
                    try { converted_amount = st.nextToken(); } catch (Exception e) {}
                    try { category = st.nextToken(); } catch (Exception e) {}
                    try { sub_category = st.nextToken(); } catch (Exception e) {}
                    ContentValues values = new ContentValues();
                    values.put("uid", uid);
                    values.put("unit_searchable", unit_searchable);
                    values.put("unit", unit);
                    // is_base and amount are put as strings. SQLite's integer affinity turns
                    // numeric text into integers when the row is stored.
                    values.put("is_base", is_base);
                    values.put("amount", amount);
                    values.put("converted_amount", converted_amount);
                    values.put("category", category);
                    values.put("sub_category", sub_category);
                    values.put("mode_time",System.currentTimeMillis());
                    db.insert("m_units", null, values);
                }
                count = 1;
            }
            reader.close();
        } catch (IOException e) {

        }
    }

    private void initDefaultUnits(SQLiteDatabase db) {

        AssetManager assetManager = context.getResources().getAssets();
        BufferedReader reader = null;
        String line = null;
        int count = 0;
        System.out.println("Default Locale : " + Locale.getDefault().toString());
        try {//copy rows from the CSV asset into the database
            // The asset name is fixed, so the locale printed above does not change which file is
            // read.
            reader = new BufferedReader(new InputStreamReader(assetManager.open("default_units_v1_en_us.csv"),Charset.forName("UTF-8")));

            while ((line = reader.readLine()) != null) {
                StringTokenizer st = new StringTokenizer(line, ",");
                if (count != 0) {
                    // skip the id column
                    st.nextToken();
                    String category = st.nextToken();
                    String main = st.nextToken();
                    String second = st.nextToken();
                    ContentValues values = new ContentValues();
                    values.put("category", category);
                    values.put("main", main);
                    values.put("second", second);
                    values.put("mode_time",System.currentTimeMillis());
                    db.insert("m_default_units", null, values);
                }
                count = 1;
            }
            reader.close();
        } catch (IOException e) {

        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each table is created just before its seeding method runs, because those inserts need
        // the table to exist.
        String create_setting_table = "create table m_settings (id integer primary key autoincrement, decimal_places integer, decimal_format  integer, language integer, mode_time long) ";
        db.execSQL(create_setting_table);
        insertSettings(db);

        String create_categories_table = "create table m_categories(id integer primary key autoincrement, type_1 text, type_2 text, is_top integer, use_count long, mode_time long) ";
        db.execSQL(create_categories_table);
        insertCategories(db);

        // No seeding path in this class fills alter_name, so it stays NULL.
        String create_units_table = "create table m_units (id integer primary key autoincrement, uid text, unit_searchable text, unit text, is_base integer, amount integer, converted_amount text, category text, sub_category text, alter_name text, mode_time long) ";
        db.execSQL(create_units_table);
        insertUnits(db);

        //for default conversion
        String create_default_units_table = "create table m_default_units(id integer primary key autoincrement, category text, main text, second text, mode_time long) ";
        db.execSQL(create_default_units_table);
        initDefaultUnits(db);


        // Fresh installs also get the mil and cmil rows, the same rows onUpgrade adds when the old
        // version is 2 or 3.
        addMoreUnitsForV3AndOlder(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the branch for the stored oldVersion runs. From 2, the VOLUME uid is renamed and
        // the two units are added. From 3, only the units are added. From 4, only metric_ton is
        // updated. Any other value changes nothing.
        switch (oldVersion){
            case 2:
                //update units
                updateUnitUidForV2(db);
                //update units
                addMoreUnitsForV3AndOlder(db);
                break;
            case 3:
                //update units
                addMoreUnitsForV3AndOlder(db);
                break;
            case 4:
                // Falls into default, which only breaks.
                bugFixesForV4(db);
            default:
                break;
        }
    }


}
