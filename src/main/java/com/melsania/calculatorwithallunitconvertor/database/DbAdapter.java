/*
 * Provides reads and writes for four SQLite tables, m_categories, m_default_units, m_settings and
 * m_units, through one writable database handle taken from MyApplication. Each fetch runs a query,
 * moves the Cursor to its first row, and lets the model's load(cursor) copy the current row into a
 * new object. It then closes the cursor and returns one object or null, a list, or a string. Each
 * insert or update builds ContentValues keyed by column name and returns what SQLiteDatabase gives
 * back: the new row id, or the count of changed rows. A shared instance comes from
 * getSingleInstance, but the public constructor also allows separate instances.
 */
package com.melsania.calculatorwithallunitconvertor.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melsania.calculatorwithallunitconvertor.MyApplication;
import com.melsania.calculatorwithallunitconvertor.model.Category;
import com.melsania.calculatorwithallunitconvertor.model.DefUnit;
import com.melsania.calculatorwithallunitconvertor.model.Settings;
import com.melsania.calculatorwithallunitconvertor.model.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 数据库访问适配器，定义了CRUD操作的方法
 */
public class DbAdapter {

    /**
     * Handle used by every query, insert, update and delete in this class; it is set once in the
     * constructor and never replaced afterwards.
     */
    private SQLiteDatabase db;

    /**
     * Lazily created shared instance; it stays null until getSingleInstance is first called.
     */
    private static DbAdapter dbAdapter;

    /**
     * 取得单例
     */
    public static DbAdapter getSingleInstance() {
        // Only the first call builds the adapter; every later call returns that same object and
        // therefore the same database handle.
        if (dbAdapter == null) {
            dbAdapter = new DbAdapter();
        }
        return dbAdapter;
    }

    /**
     * Because this constructor is public, callers can also build their own adapters outside
     * getSingleInstance; each one asks MyApplication for its own handle.
     */
    public DbAdapter() {
        // The database is fetched here once, so MyApplication must be able to supply it before the
        // first adapter is built.
        this.db = MyApplication.getWritableDatabase();
    }
    //删除表中指定id的行

    /**
     * 通过id删除
     *
     * @param id id
     * @return 影响行数
     */
    public long deleteCategory(int id) {
        // return influenced row count
        return db.delete("m_categories", "id = " + id, null);
    }

    /**
     * 通过id删除
     *
     * @param id id
     * @return 影响行数
     */
    public long deleteDefaultUnit(int id) {
        // return influenced row count
        return db.delete("m_default_units", "id = " + id, null);
    }

    /**
     * 通过id删除
     *
     * @param id id
     * @return 影响行数
     */
    public long deleteSettings(int id) {
        // return influenced row count
        return db.delete("m_settings", "id = " + id, null);
    }

    /**
     * 通过id删除
     *
     * @param id id
     * @return 影响行数
     */
    public long deleteUnit(int id) {
        // return influenced row count
        return db.delete("m_units", "id = " + id, null);
    }

    /*---------------------------------------m_categories-------------------------------------------------*/

    /**
     * 按id查询
     *
     * @param id 表id
     * @return Category对象 , return null if not found
     */
    public Category fetchCategoryByID(int id) {
        // database query
        Cursor cursor = db.query("m_categories", Category.PROJECTION, "id=" + id, null, null, null, null);

        // table records > 0
        if (cursor != null && cursor.getCount() > 0) {
            // c is declared outside the try so both catch blocks can return it; because it is
            // assigned before load runs, a failure inside load returns a Category that is not null
            // but may be only partly filled.
            Category c = null;
            // load reads from the cursor's current row, and a new cursor sits before the first
            // row, so this move must come first; only this first row is read, even when several
            // rows match.
            cursor.moveToFirst();
            try {
                c = new Category();
                c.load(cursor);
                cursor.close();
                return c;
            } catch (Exception e) {
                cursor.close();
                return c;
            } catch (Throwable throwable) {
                cursor.close();
                throwable.printStackTrace();
                return c;
            }
        } else if (cursor != null) {
            // A cursor with zero rows is closed here, and the method falls through to return null.
            cursor.close();
        }

        // return null if cannot find the row
        return null;
    }

    /**
     * 带返回的查询（返回表中信息）
     *
     * @return Category列表 , return empty list if no row
     */
    public List<Category> fetchCategoryList() {
        // define the return vector (list)
        List<Category> m_categories = new ArrayList<>();

        // table name, (table) column names, order by id
        Cursor cursor = db.query("m_categories", Category.PROJECTION, null, null, null, null, "id");

        // table records > 0
        if (cursor != null && cursor.getCount() > 0) {
            // Rows are walked from the first row until isAfterLast, so each matched row becomes
            // one Category in ascending id order.
            cursor.moveToFirst();
            // moveToNext sits inside the try after add, so a failing row stops the loop through
            // break instead of repeating the same row forever.
            while (!cursor.isAfterLast()) {
                Category c;
                try {
                    // 实例化对象
                    c = new Category();
                    // 装载信息到对象
                    c.load(cursor);
                    // 放到容器中
                    m_categories.add(c);
                    // 移到到下个索引
                    cursor.moveToNext();
                } catch (Exception e) {
                    // After a failure the loop ends early; the categories loaded before the bad
                    // row stay in the list and are still returned.
                    cursor.close();
                    break;
                }
            }
        }
        // Reached on every path, including a cursor with zero rows, so the cursor is always closed
        // once the loop is done.
        if (cursor != null) {
            cursor.close();
        }

        // 返回列表
        if (m_categories.size() <= 0) {
            // An empty result is Collections.emptyList(), which cannot be modified, while a
            // non-empty result is a mutable ArrayList; callers that add to the returned list must
            // handle both cases.
            return Collections.emptyList();
        }
        return m_categories;
    }

    /**
     * 按是否热门查询，按使用次数降序
     *
     * @return Category列表 ,没有记录时返回空列表
     */
    public List<Category> fetchCategoryListByTop(int is_top) {
        // is_top is bound as text through the placeholder; for example, 1 becomes "1" and matches
        // rows whose is_top equals 1.
        String selection = "is_top=?";
        String selectionArgs[] = {String.valueOf(is_top)};

        List<Category> m_categories = new ArrayList<>();

        // Sorted by use_count descending so the most-used categories come first; for example,
        // counts 5, 12 and 3 come back as 12, 5, 3.
        Cursor cursor = db.query("m_categories",
                Category.PROJECTION,
                selection,
                selectionArgs,
                null,
                null,
                "use_count DESC");

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Category c;
                try {
                    c = new Category();
                    c.load(cursor);
                    m_categories.add(c);
                    cursor.moveToNext();
                } catch (Exception e) {
                    // This loop prints the stack trace before stopping; the rows already loaded
                    // are still returned.
                    e.printStackTrace();
                    cursor.close();
                    break;
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // 返回列表
        if (m_categories.size() <= 0) {
            return Collections.emptyList();
        }
        return m_categories;
    }

    /**
     * 按type_2查询所属的类别列表
     *
     * @return Category列表 ,没有记录时返回空列表
     */
    public List<Category> fetchCategoryListByType(String type2_) {
        // type2_ fills the single placeholder in the selection, so its text is never spliced into
        // the SQL.
        String selectionArgs[] = {type2_};
        String selection = "type_2=?";

        List<Category> m_categories = new ArrayList<>();

        // Matching categories come back in ascending id order.
        Cursor cursor = db.query("m_categories", Category.PROJECTION, selection, selectionArgs, null, null, "id");


        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Category c;
                try {
                    c = new Category();
                    c.load(cursor);
                    m_categories.add(c);
                    cursor.moveToNext();
                } catch (Exception e) {
                    cursor.close();
                    break;
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        // return empty list if no row
        if (m_categories.size() <= 0) {
            return Collections.emptyList();
        }
        return m_categories;
    }

    /**
     * 通过type_1 来查 type_2
     *
     * @param selectionArgs_ type1_
     * @return String 2级别, 没有时返回空字符串
     */
    public String fetchCategory_TYPE_2(String selectionArgs_) {
        String type_2 = "";

        String selection = "type_1 = ?";

        // Only the type_2 column is projected, and there is no ORDER BY, so when several rows
        // share the same type_1 the value returned is from whichever row SQLite yields first.
        Cursor cursor = db.query("m_categories", new String[]{"type_2"}, selection,
                new String[]{String.valueOf(selectionArgs_)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            try {
                // The column index is looked up by name before reading; any exception thrown here
                // lands in the catch, which closes the cursor and falls through to return "".
                type_2 = cursor.getString(cursor.getColumnIndex("type_2"));
                cursor.close();
                return type_2;
            } catch (Exception e) {
                cursor.close();
            }
        } else if (cursor != null) {
            // No match, a null cursor and a read failure all end in the same "" result, so callers
            // cannot tell these cases apart.
            cursor.close();
        }
        // 返回默认值
        return "";
    }

    /*---------------------------------------m_default_units-------------------------------------------------*/

    //在表中查找列,返回指定对象

    /**
     * 通过category在表中查找列
     *
     * @param category category
     * @return DefUnit对象 , 没有返回null
     */
    public DefUnit fetchDefaultUnitByCategory(String category) {
        // 查询 table
        Cursor cursor = db.query("m_default_units",
                DefUnit.PROJECTION,
                "category = ?",
                new String[]{String.valueOf(category)}, null, null, null
        );
        // 检查记录是否存在
        if (cursor != null && cursor.getCount() > 0) {
            // Only the first row for the category is loaded; other rows with the same category are
            // ignored.
            cursor.moveToFirst();
            // As in fetchCategoryByID, defUnit is assigned before load, so an Exception during
            // load returns a non-null DefUnit that may be only partly filled.
            DefUnit defUnit = null;
            try {
                defUnit = new DefUnit();
                defUnit.load(cursor);
                cursor.close();
                return defUnit;
            } catch (Exception e) {
                cursor.close();
                return defUnit;
            } catch (Throwable throwable) {
                return defUnit;
            }
        } else if (cursor != null) {
            cursor.close();
        }
        // Null is returned when no default unit row exists for the category.
        return null;
    }

    /*---------------------------------------m_settings-------------------------------------------------*/

    /**
     * 查找id为1的设置
     *
     * @return Settings对象 , 没有返回null
     */
    public Settings fetchSettings() {
        // Only the row whose id is 1 is read; other rows in m_settings are never returned by this
        // method.
        Cursor cursor = db.query("m_settings",
                Settings.PROJECTION,
                "id=1",
                null, null, null, null
        );

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            Settings settings;
            try {
                settings = new Settings();
                settings.load(cursor);
                cursor.close();
                return settings;
            } catch (Exception e) {
                // Unlike the Category and DefUnit lookups, a load failure here returns null rather
                // than a partly filled object.
                cursor.close();
                return null;
            } catch (Throwable throwable) {
                return null;
            }
        } else if (cursor != null) {
            cursor.close();
        }

        return null;
    }


    /*---------------------------------------m_units-------------------------------------------------*/

    /**
     * 通过类型 查找它的基准单位
     *
     * @param category 单位的类型
     * @return Unit对象 , 没有返回null
     */
    public Unit fetchUnitByBaseWithType(String category) {

        // The category is bound through a placeholder and is_base is fixed to 1 in the SQL.
        // String.valueOf turns a null category into the text "null", which is then matched
        // literally. If several rows are marked as base, only the first returned row is used.
        Cursor cursor = db.query("m_units",
                Unit.PROJECTION,
                "category = ? AND is_base =  1 ",
                new String[]{String.valueOf(category)}, null, null, null
        );

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            Unit unit;
            try {
                unit = new Unit();
                unit.load(cursor);
                cursor.close();
                return unit;
            } catch (Exception e) {
                cursor.close();
                // A failure while loading gives null, the same result as having no base unit.
                return null;
            } catch (Throwable throwable) {
                return null;
            }
        } else if (cursor != null) {
            cursor.close();
        }

        return null;
    }

    //在表中查找列,返回指定对象

    /**
     * 通过类型和uid在表中查找列
     *
     * @param category 单位的类型
     * @param id       uid
     * @return Unit对象 , 没有返回null
     */
    public Unit fetchUnitByUidWithType(String category, String id) {
        // 查询 table
        Cursor cursor = db.query("m_units",
                Unit.PROJECTION,
                "category = ? AND uid = ?",
                new String[]{String.valueOf(category), String.valueOf(id)}, null, null, null
        );
        // 检查记录是否存在
        if (cursor != null && cursor.getCount() > 0) {
            // Both category and uid must match. String.valueOf makes a null argument into the
            // literal text "null" rather than matching SQL NULL.
            cursor.moveToFirst();
            // unit is assigned before load, so both catch blocks can hand back a non-null Unit
            // that may be only partly filled.
            Unit unit = null;
            try {
                unit = new Unit();
                unit.load(cursor);
                cursor.close();
                return unit;
            } catch (Exception e) {
                cursor.close();
                return unit;
            } catch (Throwable throwable) {
                cursor.close();
                throwable.printStackTrace();
                return unit;
            }
        } else if (cursor != null) {
            cursor.close();
        }
        // Null is returned only when no row matches or the cursor is null.
        return null;
    }

    //列出表中的所有列（非查询）

    /**
     * 列出表中的所有列（非查询）
     *
     * @return Unit列表 , 没有记录时返回空列表
     */
    public List<Unit> fetchUnitListAll() {
        // Collects every unit row in ascending id order; a failing row stops the walk, and the
        // units loaded so far are kept.
        List<Unit> units = new ArrayList<>();
        // 查询table（非具体）
        Cursor cursor = db.query("m_units", Unit.PROJECTION, null, null, null, null, "id");

        // 检查记录是否存在
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // 遍历结果集
            while (!cursor.isAfterLast()) {
                Unit unit;
                try {
                    unit = new Unit();
                    unit.load(cursor);
                    units.add(unit);
                    cursor.moveToNext();
                } catch (Exception e) {
                    e.printStackTrace();
                    cursor.close();
                    break;
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        // 返回 list（空列表或非空列表）
        if (units.size() <= 0) {
            // As with the other list queries, an empty result is an immutable empty list.
            return Collections.emptyList();
        }

        return units;
    }

    // 按类型查询

    /**
     * 按类型查询单位，按uid升序
     *
     * @return Unit列表 , 没有记录时返回空列表
     */
    public List<Unit> fetchUnitListByCategory(String category_) {
        // Selects units of one category, binding category_ through the placeholder.
        String selectionArgs[] = {category_};
        String selection = "category=?";
        List<Unit> autoFixList = new ArrayList<>();

        // Ordered by uid ascending rather than by id, so the list follows uid order instead of
        // insertion order.
        Cursor cursor = db.query("m_units",
                Unit.PROJECTION,
                selection,
                selectionArgs,
                null,
                null,
                "uid ASC"
        );

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Unit unit;
                try {
                    unit = new Unit();
                    unit.load(cursor);
                    autoFixList.add(unit);
                    cursor.moveToNext();
                } catch (Exception e) {
                    e.printStackTrace();
                    cursor.close();
                    break;
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        // 返回
        if (autoFixList.size() <= 0) {
            // An immutable empty list is returned when the category has no units.
            return Collections.emptyList();
        }
        return autoFixList;
    }


    /*---------------------------------------m_categories-------------------------------------------------*/

    /**
     * 插入 Category 列
     *
     * @param type_1    类型
     * @param type_2    类型2
     * @param is_top    是否热门
     * @param use_count 使用次数
     * @param mode_time 修改时间
     * @return 成功时返回行id, 出错时返回-1
     */
    public long insertCategory(String type_1, String type_2, int is_top, long use_count, long mode_time) {
        // 创建可以写入的table的bean
        ContentValues cv = new ContentValues();
        // 追加行
        cv.put("type_1", type_1);
        // Keys must match the column names exactly. No id is put, so the id column is left to the
        // table's own default.
        cv.put("type_2", type_2);
        cv.put("is_top", is_top);
        cv.put("use_count", use_count);
        // The result is SQLiteDatabase.insert's return value: the new row id, or -1 if the insert
        // fails.
        cv.put("mode_time", mode_time);
        // 插入行
        return db.insert("m_categories", null, cv);
    }

    /*---------------------------------------m_default_units-------------------------------------------------*/

    /**
     * 插入列
     *
     * @return 成功时返回行id, 出错时返回-1
     */
    public long insertDefaultUnit(String category, String main, String second, long mode_time) {
        // Stores the main and second values for one category; the result is the new row id, or -1
        // on failure.
        ContentValues cv = new ContentValues();
        cv.put("category", category);
        cv.put("main", main);
        cv.put("second", second);
        cv.put("mode_time", mode_time);
        return db.insert("m_default_units", null, cv);
    }

    /*---------------------------------------m_settings-------------------------------------------------*/


    /**
     * 插入列
     *
     * @return 成功时返回行id, 出错时返回-1
     */
    public long insertSettings(int decimal_places, int decimal_format, int language, long mode_time) {
        // No id is supplied here, while fetchSettings reads only the row with id 1, so a settings
        // row inserted this way is found there only if it receives id 1.
        ContentValues cv = new ContentValues();
        cv.put("decimal_places", decimal_places);
        cv.put("decimal_format", decimal_format);
        cv.put("language", language);
        cv.put("mode_time", mode_time);
        return db.insert("m_settings", null, cv);
    }

    /*---------------------------------------m_units-------------------------------------------------*/

    /**
     * 插入列
     *
     * @return 成功时返回行id, 出错时返回-1
     */
    public long insertUnit(String uid, String unit_searchable, String unit, int is_base, int amount, String converted_amount, String category, String other_category, String alter_name, long mode_time) {
        // amount is stored as an int and converted_amount as a String.
        ContentValues cv = new ContentValues();
        cv.put("uid", uid);
        cv.put("unit_searchable", unit_searchable);
        cv.put("unit", unit);
        cv.put("is_base", is_base);
        cv.put("amount", amount);
        cv.put("converted_amount", converted_amount);
        cv.put("category", category);
        // The other_category argument is written to the sub_category column.
        cv.put("sub_category", other_category);
        cv.put("alter_name", alter_name);
        cv.put("mode_time", mode_time);
        // Returns the new row id, or -1 when the insert fails.
        return db.insert("m_units", null, cv);
    }

    /**
     * Matches units whose uid or unit contains the keyword, newest id first. keyWord must not be
     * null, because length() is called on it.
     */
    public List<Unit> searchUnits(String keyWord) {
        List<Unit> autoFixList = new ArrayList<>();

        // An empty keyword becomes "%", which matches every non-null value; otherwise the keyword
        // is wrapped. For example, "met" becomes "%met%" and matches "kilometer". A % or _ inside
        // the keyword works as a LIKE wildcard, and SQLite's default LIKE ignores case for ASCII
        // letters.
        String keyWord1 = (keyWord.length() == 0 ? "%" : "%" + keyWord + "%");
        // The same pattern is built again for the second placeholder, so uid and unit are tested
        // with identical text.
        String keyWord_ = (keyWord.length() == 0 ? "%" : "%" + keyWord + "%");

        // Unlike the other queries, this uses select * instead of Unit.PROJECTION, so Unit.load
        // receives every column of m_units.
        String sql = " select * from m_units where uid like ? or unit like ? ORDER BY id DESC";

        // The two arguments bind to the two ? placeholders in order, first uid and then unit.
        Cursor cursor = db.rawQuery(sql, new String[]{keyWord1, keyWord_});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // 遍历结果集
            while (!cursor.isAfterLast()) {
                Unit unit;
                try {
                    unit = new Unit();
                    unit.load(cursor);
                    autoFixList.add(unit);
                    cursor.moveToNext();
                } catch (Exception e) {
                    // A failing row stops the scan; the units loaded before it are still returned.
                    e.printStackTrace();
                    cursor.close();
                    break;
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        if (autoFixList.size() <= 0) {
            // No match gives the immutable empty list.
            return Collections.emptyList();
        }
        return autoFixList;
    }

    /*---------------------------------------m_categories-------------------------------------------------*/

    /**
     * 更新Category 列
     *
     * @param type_1    类型
     * @param type_2    类型2
     * @param is_top    是否热门
     * @param use_count 使用次数
     * @param mode_time 修改时间
     * @return 影响行数
     */
    public long updateCategory(int id, String type_1, String type_2, int is_top, long use_count, long mode_time) {
        // id is also written into the values, so the matched row's id is set to the value it
        // already has.
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("type_1", type_1);
        cv.put("type_2", type_2);
        cv.put("is_top", is_top);
        cv.put("use_count", use_count);
        cv.put("mode_time", mode_time);
        // The where clause is built by joining text, so id 7 gives "id=7". The result is the
        // number of rows changed, which is 0 when no row has that id.
        return db.update("m_categories", cv, "id=" + id, null);
    }

    /*---------------------------------------m_default_units-------------------------------------------------*/

    //更新表中的列

    public long updateDefaultUnit(int id, String category, String main, String second, long modeTime) {
        // Replaces category, main, second and mode_time on the row with this id, and returns the
        // count of rows changed.
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("category", category);
        cv.put("main", main);
        cv.put("second", second);
        cv.put("mode_time", modeTime);
        return db.update("m_default_units", cv, "id=" + id, null);
    }

    /*---------------------------------------m_settings-------------------------------------------------*/

    /**
     * 更新列
     *
     * @param id id
     * @return 影响行数
     */
    public long updateSettings(int id, int decimal_places, int decimal_format, int language, long mode_time) {
        // Every settings column is overwritten at once, so callers must pass current values for
        // fields they do not mean to change.
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("decimal_places", decimal_places);
        cv.put("decimal_format", decimal_format);
        cv.put("language", language);
        cv.put("mode_time", mode_time);
        return db.update("m_settings", cv, "id=" + id, null);
    }

    /*---------------------------------------m_units-------------------------------------------------*/

    /**
     * 更新列
     *
     * @param id id
     * @return 影响行数
     */
    public long updateUnit(int id, String uid, String unit_searchable, String unit, int is_base, int amount,
                           String converted_amount, String category, String other_category,
                           String alter_name, long mode_time) {
        // Like insertUnit, this writes other_category into sub_category. Every unit column is
        // rewritten on the row with this id, and the result is the count of changed rows.
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("uid", uid);
        cv.put("unit_searchable", unit_searchable);
        cv.put("unit", unit);
        cv.put("is_base", is_base);
        cv.put("amount", amount);
        cv.put("converted_amount", converted_amount);
        cv.put("category", category);
        cv.put("sub_category", other_category);
        cv.put("alter_name", alter_name);
        cv.put("mode_time", mode_time);
        return db.update("m_units", cv, "id=" + id, null);
    }
}
