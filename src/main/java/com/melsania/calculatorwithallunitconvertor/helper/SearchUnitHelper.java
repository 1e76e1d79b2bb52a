/*
 * Builds display rows for unit search results. The constructor loads every unit from the DbAdapter
 * singleton once and translates each with the context. search filters that in-memory list with
 * Unit.isFoundAdvanced, while search2 asks the database through searchUnits and translates only
 * the hits. Both give each hit a background color that alternates by its position among the hits,
 * an icon from ResourcesUtils named after its category, a "name ( unit )" label and the translated
 * category name.
 */
package com.melsania.calculatorwithallunitconvertor.helper;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.database.DbAdapter;
import com.melsania.calculatorwithallunitconvertor.model.AdapterItem;
import com.melsania.calculatorwithallunitconvertor.model.LinearSearchItem;
import com.melsania.calculatorwithallunitconvertor.model.Unit;

import java.util.ArrayList;
import java.util.List;

public class SearchUnitHelper {

    private Context mContext;
    private List<Unit> mSearchableList;

    private List<AdapterItem> mSearchResult;

    int backgroundEven;

    int backgroundOdd;


    public SearchUnitHelper(Context context) {
        mContext = context;
        initSearchableList();

        // Resolved once here so each search reuses the two row colors.
        backgroundEven = ContextCompat.getColor(context, R.color.category_box_bg_light_1);
        backgroundOdd = ContextCompat.getColor(context, R.color.category_box_bg_light_2);
    }

    private void initSearchableList(){
        DbAdapter db = DbAdapter.getSingleInstance();
        // Fetched only here, so search works on the units as they were when this helper was
        // created.
        mSearchableList = db.fetchUnitListAll();
        for (int i = 0; i < mSearchableList.size(); i++) {
            mSearchableList.get(i).translate(mContext);
        }
    }

    public static SearchUnitHelper newInstance(Context context) {
        return new SearchUnitHelper(context);
    }


    public List<AdapterItem> search(final String query){
        mSearchResult = new ArrayList<>();
        // An empty unit list, a null query or an empty query each give an empty list without
        // scanning.
        if(mSearchableList.size() == 0){
            return mSearchResult;
        }

        if(query == null){
            return mSearchResult;
        }

        if(query.length() == 0){
            return mSearchResult;
        }

        for(int i = 0; i < mSearchableList.size(); i++){
            Unit unit = mSearchableList.get(i);
            if(unit.isFoundAdvanced(query)){
                mSearchResult.add(new LinearSearchItem(unit));
            }
        }

        if(mSearchResult.size() == 0){
            return mSearchResult;
        }

        // A second pass colors rows by position among the hits, not in the full list: hits found
        // at list positions 4, 7 and 9 get even, odd and even backgrounds.
        for (int i = 0; i < mSearchResult.size(); i++) {
            // The cast holds because only LinearSearchItem objects are added above.
            Unit u = ((LinearSearchItem) mSearchResult.get(i)).getUnit();

            if(i%2 == 0){
                ((LinearSearchItem) mSearchResult.get(i)).setResIdBackground(backgroundEven);
            }else{
                ((LinearSearchItem) mSearchResult.get(i)).setResIdBackground(backgroundOdd);
            }

            // cat is the untranslated category id, used both to find the ic_ drawable and as the
            // string resource name for the displayed category.
            String cat = u.getCategory();
            ((LinearSearchItem) mSearchResult.get(i)).setResIdImage(ResourcesUtils.toDrawableResId(mContext, cat));

            ((LinearSearchItem) mSearchResult.get(i)).setName(u.getName() + " ( " + u.getUnit() + " )");
            ((LinearSearchItem) mSearchResult.get(i)).setCategory(ResourcesUtils.translate(mContext, cat));
        }

        return mSearchResult;
    }




    public List<AdapterItem> search2(String keyword) {
        DbAdapter db = DbAdapter.getSingleInstance();
        List<Unit> searchResult = db.searchUnits(keyword);

        ArrayList<AdapterItem> res = new ArrayList<>();
        if(searchResult.isEmpty() || searchResult.size() == 0){

        }else{
            for(int i = 0; i < searchResult.size(); i++){
                Unit un = searchResult.get(i);
                // Only the hits are translated here, unlike search, which translated the whole
                // list up front.
                un.translate(mContext);
                LinearSearchItem sub = new LinearSearchItem(un);

                if(i%2 == 0){
                    sub.setResIdBackground(backgroundEven);
                }else{
                    sub.setResIdBackground(backgroundOdd);
                }

                String cat = searchResult.get(i).getCategory();
                sub.setResIdImage(ResourcesUtils.toDrawableResId(mContext, cat));

                // A unit named Meter with symbol m shows as "Meter ( m )".
                sub.setName(un.getName() + " ( " + un.getUnit() + " )");
                sub.setCategory(ResourcesUtils.translate(mContext, cat));
                res.add(sub);
            }
            return res;
        }
        return res;
    }
}
