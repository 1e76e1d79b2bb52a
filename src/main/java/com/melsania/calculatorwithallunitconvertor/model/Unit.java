/*
 * Maps one row of the m_units table to a unit object and decides whether the unit matches a typed
 * search query. load fills the fields from a cursor by column name. insert, update and delete pass
 * the fields to the shared DbAdapter instance, and delete and update find the row by id. translate
 * resolves the display name from uid, and getName, isFound and isFoundAdvanced all read that name.
 * So translate must run before either search method, or they dereference null. The search methods
 * also need unitSearchable to be non-null, and isFoundAdvanced needs category to be non-null when
 * it reaches its last step.
 */
package com.melsania.calculatorwithallunitconvertor.model;

import android.content.Context;
import android.database.Cursor;

import com.melsania.calculatorwithallunitconvertor.database.DbAdapter;
import com.melsania.calculatorwithallunitconvertor.helper.ResourcesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class Unit extends DBObject implements Serializable {

    public static final String ID = "id";
    public static final String UID = "uid";
    public static final String UNIT_SEARCHABLE = "unit_searchable";
    public static final String UNIT = "unit";
    public static final String IS_BASE = "is_base";
    public static final String AMOUNT = "amount";
    public static final String CONVERTED_AMOUNT = "converted_amount";
    public static final String SUB_CATEGORY = "sub_category";
    public static final String ALTER_NAME = "alter_name";
    public static final String MODE_TIME = "mode_time";
    public static final String CATEGORY = "category";

    public static final String[] PROJECTION={ID,UID, UNIT_SEARCHABLE, UNIT, IS_BASE, AMOUNT, CONVERTED_AMOUNT, CATEGORY, SUB_CATEGORY, ALTER_NAME, MODE_TIME};

    public static final String TB_NAME = "m_units";
    public int amount;

    public String category;
    public String convertedAmount;
    public int id;
    public int isBase;
    public long modeTime;
    public String subCategory;
    public String uid;
    public String unit;
    public String unitSearchable;
    public String alterName;
    private String unitFullName;

    public Unit (){}
    public Unit(int id, String uid, String unitSearchable, String unit,
                int isBase, int amount, String convertedAmount, String category,
                String subCategory, String alterName) {
        this.id=id;
        this.uid=uid;
        this.unitSearchable=unitSearchable;
        this.unit=unit;
        this.isBase=isBase;
        this.amount=amount;
        this.convertedAmount=convertedAmount;
        this.category=category;
        this.subCategory=subCategory;
        this.alterName=alterName;
        this.modeTime=modeTime;
    }

    @Override
    public boolean delete() {
        // Same contract as Settings.delete: true when a row was deleted.
        return DbAdapter.getSingleInstance().deleteUnit(this.id) > 0;
    }

    public String getAlterName() {
        return alterName;
    }

    public int getAmount() {
        return amount;
    }

    public String getCategory() {
        return category;
    }

    public String getConvertedAmount() {
        return convertedAmount;
    }

    public int getId() {
        return id;
    }

    public int getIsBase() {
        return isBase;
    }

    public long getModeTime() {
        return modeTime;
    }

    @Override
    public String getName() {
        return unitFullName;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getUid() {
        return uid;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitSearchable() {
        return unitSearchable;
    }

    @Override
    public boolean insert() {
        // The mode time is the current clock, not the modeTime field. The returned row id is only
        // compared with -1 and is never stored in id.
        long newRowId = DbAdapter.getSingleInstance().insertUnit(this.uid,
                this.unitSearchable, this.unit, this.isBase, this.amount,
                this.convertedAmount, this.category, this.subCategory, this.alterName, System.currentTimeMillis());
        return newRowId != -1;
    }

    /**
     * Loose match: returns true when any whitespace-separated token of cs occurs anywhere in the
     * searchable form or the translated name, ignoring case.
     */
    public boolean isFound(String cs) {

        /*  If the length of the string cs is zero,
         *   then it means that length of the string unit
         *   will always contain the string cs
         *   therefore it is desirable to return false
         *   in such condition.
         */

        String unitName;
        // StringTokenizer splits on whitespace, so blank or whitespace-only input yields no
        // tokens, and the check below returns false.
        StringTokenizer st = new StringTokenizer(cs.toLowerCase());
        ArrayList<String> tokens = new ArrayList<>();
        while (st.hasMoreTokens()) {
            tokens.add(st.nextToken());
        }

        if (tokens.size() == 0)
            return false;

        // A hit in either string is enough. For query "kilo m" against searchable "km" and name
        // "kilometre", "kilo" is not in "km" but is in "kilometre", so the result is true.
        unitName = this.getName().toLowerCase();
        String unitSearchableLower = getUnitSearchable().toLowerCase();

        for (String token : tokens) {
            if (unitSearchableLower.contains(token))
                return true;
            if (unitName.contains(token))
                return true;

        }
        return false;
    }

    /*    make the string lowercase
     *    make the tokens of the string using spaces
     *    then find every token in String to some extent.
     */
    public boolean isFoundAdvanced(String cs) {

        /*  If the length of the string cs is zero,
         *   then it means that length of the string unit
         *   will always contain the string cs
         *   therefore it is desirable to return false
         *   in such condition.
         */

        StringTokenizer st = new StringTokenizer(cs.toLowerCase());
        ArrayList<String> tokens = new ArrayList<>();
        while (st.hasMoreTokens())
            tokens.add(st.nextToken());

        /*if there is no token
         *(Since the string just may be Zero length or may just contain Spaces)
         * return false
         */
        if (tokens.size() == 0) {
            return false;

        }

        boolean tokenFound = false;

        String unitSearchableLower = getUnitSearchable().toLowerCase();

        // a single one-character token must match the searchable unit exactly
        if (tokens.size() == 1 && (tokens.get(0)).length() == 1) {
            // For example, query "m" matches searchable "m" but not "km". Name and category are
            // never checked for such a query.
            return unitSearchableLower.equalsIgnoreCase(tokens.get(0));

        }

        // search using the searchable unit
        for (String token : tokens)
            if (unitSearchableLower.contains(token))
                return true;

        // search using the starts of the name's words
        String name = this.getName();

        // The name is split into words the same way, so each query token can be tried as a prefix
        // of each word.
        StringTokenizer st2 = new StringTokenizer(name.toLowerCase());
        ArrayList<String> nameTokens = new ArrayList<>();
        while (st2.hasMoreTokens())
            nameTokens.add(st2.nextToken());

        // tokenFound stays true once any token starts any name word. The loop does not stop early.
        for (String token : tokens) {
            for (String nameToken : nameTokens) {
                if (nameToken.startsWith(token))
                    tokenFound = true;

            }
        }
        // Once a prefix hit is seen, the answer rests only on counts, and category is never
        // searched. Assuming no token is in the searchable form, "square met" against name "square
        // metre" gives 2 tokens and 2 words, so true. "metre per hour" against name "metre" gives
        // 3 tokens and 1 word, so false.
        if (tokenFound)
            return tokens.size() <= nameTokens.size();

        // search using categories
        String categoryLower = getCategory().toLowerCase();

        // This is the last resort: any token that is a substring of the category matches. A query
        // equal to a category name therefore matches each unit of that category that reaches this
        // step.
        for (String token : tokens) {
            if (categoryLower.contains(token)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void load(Cursor cr) {
        // Failures are printed and swallowed, so fields after the failing read keep their earlier
        // values.
        try {
            this.id = cr.getInt(cr.getColumnIndex(ID));
            this.uid = cr.getString(cr.getColumnIndex(UID));
            this.unitSearchable = cr.getString(cr.getColumnIndex(UNIT_SEARCHABLE));
            this.unit = cr.getString(cr.getColumnIndex(UNIT));
            this.isBase = cr.getInt(cr.getColumnIndex(IS_BASE));
            this.amount = cr.getInt(cr.getColumnIndex(AMOUNT));
            this.convertedAmount = cr.getString(cr.getColumnIndex(CONVERTED_AMOUNT));
            this.category = cr.getString(cr.getColumnIndex(CATEGORY));
            this.subCategory = cr.getString(cr.getColumnIndex(SUB_CATEGORY));
            this.alterName = cr.getString(cr.getColumnIndex(ALTER_NAME));
            this.modeTime = cr.getLong(cr.getColumnIndex(MODE_TIME));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAlterName(String alterName) {
        this.alterName = alterName;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setConvertedAmount(String convertedAmount) {
        this.convertedAmount = convertedAmount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsBase(int isBase) {
        this.isBase = isBase;
    }

    public void setModeTime(long modeTime) {
        this.modeTime = modeTime;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitSearchable(String unitSearchable) {
        this.unitSearchable = unitSearchable;
    }

    @Override
    public void translate(Context mContext) {
        // Looks up the display name by uid. Until this runs, getName returns null.
        this.unitFullName = ResourcesUtils.translate(mContext, this.getUid());
    }

    @Override
    public boolean update() {
        // Unlike insert, the stored modeTime is written back unchanged. A result of -1 counts as
        // failure.
        return DbAdapter.getSingleInstance().updateUnit(this.id, this.uid,
                this.unitSearchable, this.unit, this.isBase, this.amount,
                this.convertedAmount, this.category, this.subCategory, this.alterName, this.modeTime) != -1;
    }
}
