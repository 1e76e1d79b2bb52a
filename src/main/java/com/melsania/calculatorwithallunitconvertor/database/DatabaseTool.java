/*
 * Keeps two tables in the Products database: items, holding saved products with size, unit, name,
 * price and shop, and shoppingList, holding names only. Each method opens the helper's database
 * itself, maps Item fields to columns through the KEY_ constants, and matches rows by the Item's
 * id. The read methods rebuild Item objects from column positions, so they depend on the column
 * order set in onCreate.
 */
package com.melsania.calculatorwithallunitconvertor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melsania.calculatorwithallunitconvertor.model.Item;

import java.util.ArrayList;
import java.util.List;

public class DatabaseTool extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Products";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_SAVED_LIST = "items";
    private static final String KEY_ID = "_id";
    private static final String KEY_ITEM_NAME = "productname";
    private static final String KEY_WEIGHT = "productsize";
    private static final String KEY_UNIT = "productunit";
    private static final String KEY_PRICE = "unitprice";
    private static final String KEY_SHOP_NAME = "shopname";

    private static final String TABLE_SHOPPING_LIST = "shoppingList";


    public DatabaseTool(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order is id, size, unit, name, price, shop. getAllItems reads indexes 0 to 5
        // in that order, not in the order the constants are declared.
        String CREATE_ITEM_INFO_TABLE = "CREATE TABLE " + TABLE_SAVED_LIST
                + "(" + KEY_ID + " INTEGER PRIMARY KEY, "
                + KEY_WEIGHT + " TEXT, "
                + KEY_UNIT + " TEXT, "
                + KEY_ITEM_NAME + " TEXT, "
                + KEY_PRICE + " TEXT, "
                + KEY_SHOP_NAME + " TEXT"
                + ")";

        db.execSQL(CREATE_ITEM_INFO_TABLE);

        String CREATE_SHOPPING_LIST_TABLE = "CREATE TABLE " + TABLE_SHOPPING_LIST
                + "(" + KEY_ID + " INTEGER PRIMARY KEY, "
                + KEY_ITEM_NAME + " TEXT"
                + ")";

        db.execSQL(CREATE_SHOPPING_LIST_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Both tables are dropped, so every saved product and shopping entry is lost before
        // onCreate rebuilds them.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SAVED_LIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SHOPPING_LIST);

        onCreate(db);
    }

    public void addItem(Item items) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_WEIGHT, items.getWeight());
        values.put(KEY_UNIT, items.getUnit());
        values.put(KEY_ITEM_NAME, items.getName());
        values.put(KEY_PRICE, items.getPrice());
        values.put(KEY_SHOP_NAME, items.getShop());

        // _id is omitted, so SQLite assigns it. The id that insert returns is not written back to
        // the Item.
        db.insert(TABLE_SAVED_LIST, null, values);
        db.close();

    }

    public void addSingleItem(Item items) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_ITEM_NAME, items.getName());

        db.insert(TABLE_SHOPPING_LIST, null, cv);
        db.close();
    }


    public int updateItem(Item items) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_WEIGHT, items.getWeight());
        values.put(KEY_UNIT, items.getUnit());
        values.put(KEY_ITEM_NAME, items.getName());
        values.put(KEY_PRICE, items.getPrice());
        values.put(KEY_SHOP_NAME, items.getShop());

        // Updates the row whose _id equals the Item's id and returns the number of rows changed,
        // which is 0 when no row has that id.
        return db.update(TABLE_SAVED_LIST, values, KEY_ID + "= ?", new String[]{String.valueOf(items.get_Id())});
    }

    public int updateSingleItem(Item items){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_ITEM_NAME, items.getName());

        return db.update(TABLE_SHOPPING_LIST, cv, KEY_ID + "= ?", new String[]{String.valueOf(items.get_Id())});
    }


    public void deleteItem(Item items) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by the Item's id only. The other fields of the Item are ignored.
        db.delete(TABLE_SAVED_LIST, KEY_ID + "= ?", new String[]{String.valueOf(items.get_Id())});
        db.close();
    }

    public void deleteShoppingListItem(Item items) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_SHOPPING_LIST, KEY_ID + "= ?", new String[]{String.valueOf(items.get_Id())});
        db.close();
    }

    public List<Item> getAllItems() {
        List<Item> items = new ArrayList<Item>();
        String selectQuery = "SELECT * FROM " + TABLE_SAVED_LIST;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Item item = new Item();
                // Column 0 is the integer id, read back as text and then parsed.
                item.set_Id(Integer.parseInt(cursor.getString(0)));
                // Index 1 is productsize and index 3 is productname, following the onCreate order.
                item.setWeight(cursor.getString(1));
                item.setUnit(cursor.getString(2));
                item.setName(cursor.getString(3));
                item.setPrice(cursor.getString(4));
                item.setShop(cursor.getString(5));

                items.add(item);

            } while (cursor.moveToNext());
        }
        // Returns an empty list for an empty table.
        cursor.close();
        return items;
    }

    public List<Item> getShoppingList(){
        List<Item> items = new ArrayList<Item>();
        String selectQuery = "SELECT * FROM " + TABLE_SHOPPING_LIST;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Item item = new Item();
                item.set_Id(Integer.parseInt(cursor.getString(0)));
                // shoppingList has only _id and productname, at positions 0 and 1.
                item.setName(cursor.getString(1));

                items.add(item);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return items;
    }

    public int getItemsCount() {
        // Counts by loading every row and taking the cursor's row count, which is 0 for an empty
        // table.
        String countQuery = "SELECT * FROM " + TABLE_SAVED_LIST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }



}
