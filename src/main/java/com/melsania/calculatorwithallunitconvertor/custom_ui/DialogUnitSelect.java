/*
 * Shows a dialog for picking one unit from a single category, for either the main (from) side or
 * the second side, with a search box that filters the list. The constructor loads the category's
 * default-unit record and unit list from DbAdapter. It wraps the units in two picker lists, marks
 * each list's default, translates the unit names and builds the dialog. The isFrom flag decides
 * which list show() displays and which default a checked item replaces, so setFlag should be
 * called before show(). Checking an item saves it as that side's default; clicking an item hands
 * it to the ConverterListener.
 */
package com.melsania.calculatorwithallunitconvertor.custom_ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsania.calculatorwithallunitconvertor.Interface.AdapterItemListener;
import com.melsania.calculatorwithallunitconvertor.Interface.ConverterListener;
import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.adapter.LinearItemAdapter;
import com.melsania.calculatorwithallunitconvertor.database.DbAdapter;
import com.melsania.calculatorwithallunitconvertor.model.DefUnit;
import com.melsania.calculatorwithallunitconvertor.model.Unit;
import com.melsania.calculatorwithallunitconvertor.model.UnitPickerItem;

import java.util.ArrayList;
import java.util.List;

public class DialogUnitSelect implements TextWatcher,View.OnClickListener{

    /**
     * Selects the side: true means the main list and DefUnit's main default, false means the
     * second list and its second default.
     */
    public boolean isFrom;
    public AlertDialog mDialog;
    public Context mContext;
    /**
     * Each list has its own picker items, so each side keeps its own isDefault flags, but both
     * lists hold the same Unit objects from mUnitList.
     */
    public List<UnitPickerItem> mUnitPickerItemListMain;
    public List<UnitPickerItem> mUnitPickerItemListSecond;
    public DefUnit mDefUnit;
    public LinearItemAdapter mAdapter;
    public EditText etSearchUnit;
    public ConverterListener mConverterListener;
    private List<Unit> mUnitList;
    private RecyclerView rv;
    private AlertDialog.Builder mBuilder;
    private String mUnitType;
    /**
     * Linear scan for the first item whose unit uid equals the given uid. If nothing matches, or
     * the list is empty, it returns 0 rather than a not-found marker.
     */
    public int findPositionMain(String uid){
        int position = 0;
        for (int i = 0; i<mUnitPickerItemListMain.size(); i++){
            if(mUnitPickerItemListMain.get(i).getUnit().getUid().equals(uid)){
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Same scan as findPositionMain, run over the second list. It also falls back to 0 when
     * nothing matches.
     */
    public int findPositionSecond(String uid){
        int position = 0;
        for (int i = 0; i<mUnitPickerItemListSecond.size(); i++){
            if(mUnitPickerItemListSecond.get(i).getUnit().getUid().equals(uid)){
                position = i;
                break;
            }
        }
        return position;
    }
    /**
     * Shared by the adapter for both sides, so each callback reads isFrom at the moment it fires
     * to know which default or side it acts on.
     */
    private AdapterItemListener mListener = new AdapterItemListener() {
        @Override
        public void onCheckedChanged(Object pickerItem, boolean isChecked) {
            UnitPickerItem item = (UnitPickerItem)pickerItem;
            String uid = item.getUnit().getUid();
            if(isFrom)
            {
                // Looks the uid up again in the side's own list. When it is found the stored uid
                // equals it; when it is absent, position 0 makes the first unit the new default.
                mDefUnit.setMain(mUnitPickerItemListMain.get(findPositionMain(uid)).getUnit().getUid());
                mDefUnit.update();
                // Re-marks the flags so only the new default stays flagged, and
                // notifyDataSetChanged below redraws the rows.
                resetUnitPickerItemListMain();
            } else {
                mDefUnit.setSecond(mUnitPickerItemListSecond.get(findPositionSecond(uid)).getUnit().getUid());
                mDefUnit.update();
                resetUnitPickerItemListSecond();
            }
            mAdapter.notifyDataSetChanged();
            mDialog.dismiss();
            // The message string is chosen by side and receives the unit's name as its format
            // argument.
            Toast.makeText(mContext,String.format(mContext.getResources().getString(isFrom?R.string.as_main_def_unit:R.string.as_second_def_unit), item.getUnit().getUnit()),Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onClicked(View view, int position, Object selected) {

            mConverterListener.onSelectUnit(selected, isFrom);
            mDialog.dismiss();
            // Clearing the search text runs afterTextChanged with an empty string, which resets
            // the adapter, so the dialog reopens unfiltered.
            etSearchUnit.setText("");
        }
    };
    public DialogUnitSelect(Context context, String unitType, ConverterListener converterListener){
        this.mContext = context;
        this.mUnitType = unitType;
        this.mConverterListener = converterListener;
        // If fetching the default record throws, the error is only printed and mDefUnit stays
        // null.
        try {
            this.mDefUnit = DbAdapter.getSingleInstance().fetchDefaultUnitByCategory(mUnitType);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        this.mUnitList = DbAdapter.getSingleInstance().fetchUnitListByCategory(mUnitType);
        // Both lists are built from the same mUnitList, so the same Unit objects appear at
        // matching positions in each.
        this.mUnitPickerItemListMain = initUnitPickerItemList();
        this.mUnitPickerItemListSecond = initUnitPickerItemList();
        resetUnitPickerItemListMain();
        resetUnitPickerItemListSecond();
        // Runs after the lists are built; because the lists share Unit objects, the translated
        // names appear in both.
        translateUnits();
        // Built last because initRecyclerView hands the already-filled main list to the adapter.
        this.mDialog = init();
    }
    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts on the main list; show() swaps in whichever list isFrom selects.
        mAdapter = new LinearItemAdapter(mContext,  mUnitPickerItemListMain, mListener);
        rv.setAdapter(mAdapter);
    }

    private List<UnitPickerItem> initUnitPickerItemList(){
        List<UnitPickerItem> ret = new ArrayList<>();
        for(Unit unit: mUnitList){
            UnitPickerItem item = new UnitPickerItem();
            item.setUnit(unit);
            ret.add(item);
        }
        return ret;
    }

    public void resetUnitPickerItemListMain(){
        String mainUnitUid = mDefUnit.getMain();
        for(UnitPickerItem item : mUnitPickerItemListMain ){
            if(item.getUnit().getUid().equals(mainUnitUid)){
                item.setIsDefault(true);
            }
            else{
                item.setIsDefault(false);
            }
        }
    }

    public void resetUnitPickerItemListSecond(){
        String secondUnitUid = mDefUnit.getSecond();
        for(UnitPickerItem item : mUnitPickerItemListSecond ){
            if(item.getUnit().getUid().equals(secondUnitUid)){
                item.setIsDefault(true);
            }
            else{
                item.setIsDefault(false);
            }
        }
    }

    private void translateUnits(){
        for(Unit unit : mUnitList){
            unit.translate(mContext);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Empty text restores the full list through reset(); any other text is passed to the adapter's
     * search.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if(editable != null && editable.toString() != null)
        {
            if(editable.toString().length() == 0) {
                mAdapter.reset();
            }
            else if(editable.toString().length() > 0){
                mAdapter.search(editable.toString());
            }
        }
    }

    public boolean getFlag(){
        return isFrom;
    }

    /**
     * Inflates the layout, registers this object as the search box's TextWatcher and creates the
     * adapter. Called once from the constructor; each further call would build new views and a new
     * adapter.
     */
    public AlertDialog init(){
        mBuilder = new AlertDialog.Builder(mContext);
        View popupDialogContent = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_unit_select, null);
        etSearchUnit = popupDialogContent.findViewById(R.id.et_search_unit);
        etSearchUnit.addTextChangedListener(this);
        rv = popupDialogContent.findViewById(R.id.m_recycler_view);
        initRecyclerView();
        mBuilder.setView(popupDialogContent);
        return mBuilder.create();
    }

    @Override
    public void onClick(View view) {

        view.getId();
    }

    public void setFlag(boolean isFrom)
    {
        this.isFrom = isFrom;
    }
    /**
     * Sets the adapter's data every time the dialog opens, so the list matches the side chosen by
     * the latest setFlag call.
     */
    public void show(){
        if(isFrom)
        {
            mAdapter.setData(mUnitPickerItemListMain);
        }
        else {
            mAdapter.setData(mUnitPickerItemListSecond);
        }
        mDialog.show();
    }
}
