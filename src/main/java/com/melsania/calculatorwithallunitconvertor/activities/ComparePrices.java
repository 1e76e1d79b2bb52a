/*
 * Compares two, three or four priced quantities and reports the one with the lowest price per
 * unit, which the user can then store as a product record. A spinner sets totalComparison, and
 * that one value decides which extra input rows are shown, which validation method runs, which
 * compare method is called and which fields are saved across state changes. Each validation method
 * copies the field texts into the string fields and parses them into the price and unit fields,
 * and the unit-price methods divide those parsed values, so a validation must succeed before any
 * unit price is read. The save dialog then reads the bestPricedItem, measuredUnit and mySavings
 * values left by the last successful comparison.
 */
package com.melsania.calculatorwithallunitconvertor.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.database.DatabaseTool;
import com.melsania.calculatorwithallunitconvertor.model.Item;

import java.util.ArrayList;

public class ComparePrices extends Activity implements OnItemSelectedListener {

	/**
	 * Cached from getResources() in onCreate and used to look up the item labels shown in the
	 * result.
	 */
	Resources res;
	EditText item1PriceET, item2PriceET, item3PriceET, item4PriceET;
	EditText item1UnitET, item2UnitET, item3UnitET, item4UnitET;
	TextView bestDealTV;
	/**
	 * Result of the last validation call. Every validation path assigns it before returning.
	 */
	boolean pass = true;
	/**
	 * Parsed numeric inputs, written only by the validation methods. A successful validation
	 * guarantees each value it parsed is above zero, which keeps the unit-price divisions defined.
	 */
	double price1, price2, price3, price4, unit1, unit2, unit3, unit4;
	double unitPrice1, unitPrice2, unitPrice3, unitPrice4;
	double bestUnitPrice , mysavings;
	Spinner itemSpinner;
	String[] spinnerList;
	LayoutInflater inflater;
	ArrayAdapter<String> spinnerAdapter;
	WebView adView;
	String adScript;
	LinearLayout item3Layout, item4Layout;
	/**
	 * Comparison mode set by onItemSelected: 0 for two items, 1 for three, 2 for four.
	 */
	int totalComparison = 0;
	int itemPosition;
	CalculatorTools cTool;
	ImageView listBtn, shoppingBtn, resetBtn, compareBtn, saveBestDealBtn;
	/**
	 * The item price and unit strings hold the raw field text from the latest validation and are
	 * the values written to and read from the saved instance state. mySavings holds the price text
	 * of the winning item, not a difference between prices.
	 */
	String bestDealMessage, bestPricedItem, measuredUnit, item1Price, item2Price, item3Price, item4Price, item1Unit, item2Unit;
	String  item3Unit, item4Unit, productName, shopName, unitName, mySavings;
	public ArrayList<String> productData;
	DatabaseTool dbt;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// A window feature must be requested before content is added, so this call precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unit_price);

		cTool = new CalculatorTools();
		res = getResources();

		item3Layout = (LinearLayout) findViewById(R.id.layout3);
		item4Layout = (LinearLayout) findViewById(R.id.layout4);

		// finding edittext resources

		item1PriceET = (EditText) findViewById(R.id.item1PriceET);
		item1PriceET.setHintTextColor(Color.BLACK);
		item1PriceET.setTextColor(Color.BLACK);
		item2PriceET = (EditText) findViewById(R.id.item2PriceET);
		item2PriceET.setHintTextColor(Color.BLACK);
		item2PriceET.setTextColor(Color.BLACK);
		item3PriceET = (EditText) findViewById(R.id.item3PriceET);
		item3PriceET.setHintTextColor(Color.BLACK);
		item3PriceET.setTextColor(Color.BLACK);
		item4PriceET = (EditText) findViewById(R.id.item4PriceET);
		item4PriceET.setHintTextColor(Color.BLACK);
		item4PriceET.setTextColor(Color.BLACK);

		item1UnitET = (EditText) findViewById(R.id.item1UnitET);
		item1UnitET.setHintTextColor(Color.BLACK);
		item1UnitET.setTextColor(Color.BLACK);
		item2UnitET = (EditText) findViewById(R.id.item2UnitET);
		item2UnitET.setHintTextColor(Color.BLACK);
		item2UnitET.setTextColor(Color.BLACK);
		item3UnitET = (EditText) findViewById(R.id.item3UnitET);
		item3UnitET.setHintTextColor(Color.BLACK);
		item3UnitET.setTextColor(Color.BLACK);
		item4UnitET = (EditText) findViewById(R.id.item4UnitET);
		item4UnitET.setHintTextColor(Color.BLACK);
		item4UnitET.setTextColor(Color.BLACK);

		// setting up spinner to select comparison mode total 2,3 or 4 items

		itemSpinner = (Spinner) findViewById(R.id.totalItemSp);
		// Position 0 of this array means two items, 1 three and 2 four, matching the switch in
		// onItemSelected.
		spinnerList = getResources().getStringArray(R.array.totalItems);
		spinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_view, spinnerList);
		itemSpinner.setAdapter(spinnerAdapter);
		itemSpinner.setOnItemSelectedListener(this);

		// control ImageView objects

		listBtn = (ImageView) findViewById(R.id.savedListBtn);
		shoppingBtn = (ImageView) findViewById(R.id.shoppingListBtn);
		resetBtn = (ImageView) findViewById(R.id.resetBtn);
		compareBtn = (ImageView) findViewById(R.id.compareBtn);

		// initializing adview
		adView = (WebView) findViewById(R.id.webViewAd);
		// JavaScript is enabled so that the script tag in the inline HTML below can run inside the
		// view.
		adView.getSettings().setJavaScriptEnabled(true);
		adView.setBackgroundColor(Color.TRANSPARENT);
		adScript = "<html><body style='margin=0;padding=0'>"+
					"<script type='text/javascript' src='http://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_SECTION_ID'>"+
					"</script></body></html>";
		adView.loadData(adScript, "text/html", "utf-8");

		// initializing textview and image view objects
		bestDealTV = (TextView) findViewById(R.id.bestDealTV);
		// The result line and its save button stay hidden until a comparison succeeds, so nothing
		// can be saved before a best item exists.
		bestDealTV.setVisibility(View.GONE);

		saveBestDealBtn = (ImageView) findViewById(R.id.saveBestDealBtn);
		saveBestDealBtn.setVisibility(View.GONE);

		// executing all comparison operation depending on total item selection
		// 2,3 or 4

		compareBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				bestDealMessage = getResources().getString(R.string.bestDealFeedback);
				// Any earlier result is hidden first, so a comparison that fails validation and
				// returns early leaves no stale answer or save button on screen.
				if (bestDealTV.getVisibility()== View.VISIBLE || saveBestDealBtn.getVisibility() == View.VISIBLE) 
				{					
					bestDealTV.setText("");
					bestDealTV.setVisibility(View.GONE);
					saveBestDealBtn.setVisibility(View.GONE);
				}
				
				// Only the branch matching totalComparison validates its fields, so hidden rows
				// are ignored. Each branch compares the returned best value against each unit
				// price by exact equality in item order. This works because the unit-price methods
				// recompute the same division every time, and on a tie the lower-numbered item
				// wins.
				switch (totalComparison) {

				case 1:
					if (!secondValidation()) {
						return;
					}
					// Example: prices 3, 5 and 4 for 1.5, 2 and 1 units give unit prices 2.0, 2.5
					// and 4.0. If 2.0 comes back, the first test matches and item 1 is reported
					// with its unit and price text.
					bestUnitPrice = cTool.compareThree(firstUnitPrice(), secondUnitPrice(), thirdUnitPrice());
					
					if (bestUnitPrice == firstUnitPrice()) 
					{
						bestPricedItem = res.getString(R.string.item1);
						measuredUnit = item1Unit;
						mySavings = item1Price;
					} 
					
					else if (bestUnitPrice == secondUnitPrice()) 
					{
						bestPricedItem = res.getString(R.string.item2);
						measuredUnit = item2Unit;
						mySavings = item2Price;
					} 
					
					else if (bestUnitPrice == thirdUnitPrice()) 
					{
						bestPricedItem = res.getString(R.string.item3);
						measuredUnit = item3Unit;
						mySavings = item3Price;
					}
					break;

				case 2:
					if (!thirdValidation()) {
						return;
					}
					bestUnitPrice = cTool.compareFour(firstUnitPrice(), secondUnitPrice(), thirdUnitPrice(), fourthUnitPrice());
					
					if (bestUnitPrice == firstUnitPrice()) 
					{
						bestPricedItem = res.getString(R.string.item1);
						measuredUnit = item1Unit;
						mySavings = item1Price;
					} 
					
					else if (bestUnitPrice == secondUnitPrice()) 
					{
						bestPricedItem = res.getString(R.string.item2);
						measuredUnit = item2Unit;
						mySavings = item2Price;
					} 
					
					else if (bestUnitPrice == thirdUnitPrice()) 
					{
						bestPricedItem = res.getString(R.string.item3);
						measuredUnit = item3Unit;
						mySavings = item3Price;
					} 
					
					else if (bestUnitPrice == fourthUnitPrice()) 
					{
						bestPricedItem = res.getString(R.string.item4);
						measuredUnit = item4Unit;
						mySavings = item4Price;
					}
					
					break;

				default:
					if (!firstValidation()) {
						return;
					}
					// Two-item mode is also the fallback for any value other than 1 or 2.
					bestUnitPrice = cTool.compareTwo(firstUnitPrice(), secondUnitPrice());
					
					if (bestUnitPrice == firstUnitPrice()) 
					{
						bestPricedItem = res.getString(R.string.item1);
						measuredUnit = item1Unit;
						mySavings = item1Price;
					} 
					
					else if (bestUnitPrice == secondUnitPrice()) 
					{
						bestPricedItem = res.getString(R.string.item2);
						measuredUnit = item2Unit;
						mySavings = item2Price;
					}
					
					break;
				}

				// The message is built as label, feedback text and the best unit price, with 2
				// passed to round as the second argument.
				bestDealTV.setText(bestPricedItem + " "+ bestDealMessage + " " + cTool.round(bestUnitPrice, 2));
				bestDealTV.setVisibility(View.VISIBLE);
				saveBestDealBtn.setVisibility(View.VISIBLE);

			}
		});

		resetBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				reset();
			}
		});

		// saving best deal into database by entering textview content
		saveBestDealBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				savetheBestDeal();
			}
		});

		// displaying list of items saved previously
		listBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				startActivity(new Intent(ComparePrices.this, ProductList.class));
			}
		});

		shoppingBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				startActivity(new Intent(ComparePrices.this, ShoppingList.class));
			}
		});

	}// end of onCreate method

	/**
	 * Asks for a product name, unit name and store name in a dialog, then stores them together
	 * with the winning item's unit and price text from the last comparison.
	 */
	public void savetheBestDeal() {

		inflater = LayoutInflater.from(this);
		View promptDialogView = inflater.inflate(R.layout.dialog_prompt, null);
		AlertDialog.Builder alertDialogueBuilder = new AlertDialog.Builder(this);
		alertDialogueBuilder.setView(promptDialogView);
		final EditText itemName = (EditText) promptDialogView.findViewById(R.id.itemNameET);
		final EditText unitNameET = (EditText) promptDialogView.findViewById(R.id.unitNameET);
		final EditText storeName = (EditText) promptDialogView.findViewById(R.id.storeNameET);

		// The dialog cannot be dismissed by back or an outside tap, so it closes only through one
		// of its two buttons.
		alertDialogueBuilder
		.setCancelable(false)
		.setPositiveButton(R.string.itemSave,new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				productName = itemName.getText().toString();
				unitName = unitNameET.getText().toString();
				shopName = storeName.getText().toString();

				// All three names must be non-empty for a record to be written. Otherwise a
				// message is shown and nothing is stored.
				if (!productName.equals("") && !shopName.equals("") && !unitName.equals("")) 
				{
					// A new database helper is created for each save rather than kept from an
					// earlier one.
					dbt = new DatabaseTool(ComparePrices.this);
					// measuredUnit is the raw unit quantity text of the best item and mySavings is
					// its raw price text, both set by the compare handler.
					dbt.addItem(new Item(measuredUnit,unitName, productName, mySavings, shopName));					
				} 
				else
				{
					cTool.displayMessage(ComparePrices.this, R.string.prodStoreName);
				}

			}
		}).setNegativeButton(R.string.itemCancel,new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				dialog.cancel();
				cTool.displayMessage(ComparePrices.this, R.string.notSaved);
			}
		});
		alertDialogueBuilder.create().show();

	}

	/**
	 * Validates the two-item inputs. Empty text and unparsable text both show the required-fields
	 * message, while a value of zero or below shows the non-zero message. In every failure case
	 * false is returned and pass is set to match.
	 */
	public boolean firstValidation() {

		item1Price = item1PriceET.getText().toString();
		item1Unit = item1UnitET.getText().toString();
		item2Price = item2PriceET.getText().toString();
		item2Unit = item2UnitET.getText().toString();

		if (!item1Price.equals("") && !item1Unit.equals("")
				&& !item2Price.equals("") && !item2Unit.equals("")) 
		{
			try
			{
				// Parsing stops at the first bad field, so fields after it keep their values from
				// any earlier parse. Those values are unused because false is returned.
				price1 = Double.parseDouble(item1Price);
				unit1 = Double.parseDouble(item1Unit);
				price2 = Double.parseDouble(item2Price);
				unit2 = Double.parseDouble(item2Unit);
			}
			catch (NumberFormatException e)
			{
				// A lone decimal point is no number, so it counts as an unfilled field.
				cTool.displayMessage(this, R.string.reqFields);
				pass = false;
				return pass;
			}

			// Rejecting zero units keeps the later division finite, and rejecting negatives keeps
			// unit prices positive. For example, price 2 with unit 0 shows the non-zero message.
			if (price1 <= 0 || unit1 <= 0 || price2 <= 0 || unit2 <= 0) 
			{
				cTool.displayMessage(this, R.string.nonZero);
				pass = false;
			} 
			else 
			{
				pass = true;
			}
		} 
		else 
		{
			cTool.displayMessage(this, R.string.reqFields);
			pass = false;
		}

		return pass;
	}

	/**
	 * Same checks as firstValidation, extended to the third item's price and unit.
	 */
	public boolean secondValidation() {

		item1Price = item1PriceET.getText().toString();
		item1Unit = item1UnitET.getText().toString();
		item2Price = item2PriceET.getText().toString();
		item2Unit = item2UnitET.getText().toString();
		item3Price = item3PriceET.getText().toString();
		item3Unit = item3UnitET.getText().toString();

		if (!item1Price.equals("") && !item1Unit.equals("")
				&& !item2Price.equals("") && !item2Unit.equals("")
				&& !item3Price.equals("") && !item3Unit.equals("")) 
		{
			try
			{
				price1 = Double.parseDouble(item1Price);
				unit1 = Double.parseDouble(item1Unit);
				price2 = Double.parseDouble(item2Price);
				unit2 = Double.parseDouble(item2Unit);
				price3 = Double.parseDouble(item3Price);
				unit3 = Double.parseDouble(item3Unit);
			}
			catch (NumberFormatException e)
			{
				// A lone decimal point is no number, so it counts as an unfilled field.
				cTool.displayMessage(this, R.string.reqFields);
				pass = false;
				return pass;
			}

			if (price1 <= 0 || unit1 <= 0 || price2 <= 0 || unit2 <= 0 || price3 <= 0 || unit3 <= 0) 
			{
				cTool.displayMessage(this, R.string.nonZero);
				pass = false;
			} 
			else 
			{
				pass = true;
			}
		} 
		else 
		{
			cTool.displayMessage(this, R.string.reqFields);
			pass = false;
		}

		return pass;
	}

	/**
	 * Same checks as firstValidation, extended to the third and fourth items.
	 */
	public boolean thirdValidation() {

		item1Price = item1PriceET.getText().toString();
		item1Unit = item1UnitET.getText().toString();
		item2Price = item2PriceET.getText().toString();
		item2Unit = item2UnitET.getText().toString();
		item3Price = item3PriceET.getText().toString();
		item3Unit = item3UnitET.getText().toString();
		item4Price = item4PriceET.getText().toString();
		item4Unit = item4UnitET.getText().toString();

		if (!item1Price.equals("") && !item1Unit.equals("")
				&& !item2Price.equals("") && !item2Unit.equals("")
				&& !item3Price.equals("") && !item3Unit.equals("")
				&& !item4Price.equals("") && !item4Unit.equals("")) 
		{
			try
			{
				price1 = Double.parseDouble(item1Price);
				unit1 = Double.parseDouble(item1Unit);
				price2 = Double.parseDouble(item2Price);
				unit2 = Double.parseDouble(item2Unit);
				price3 = Double.parseDouble(item3Price);
				unit3 = Double.parseDouble(item3Unit);
				price4 = Double.parseDouble(item4Price);
				unit4 = Double.parseDouble(item4Unit);
			}
			catch (NumberFormatException e)
			{
				// A lone decimal point is no number, so it counts as an unfilled field.
				cTool.displayMessage(this, R.string.reqFields);
				pass = false;
				return pass;
			}

			if (price1 <= 0 || unit1 <= 0 || price2 <= 0 || unit2 <= 0 || price3 <= 0 || unit3 <= 0 || price4<= 0 || unit4 <= 0) 
			{
				cTool.displayMessage(this, R.string.nonZero);
				pass = false;
			} 
			else 
			{
				pass = true;
			}
		} 
		else 
		{
			cTool.displayMessage(this, R.string.reqFields);
			pass = false;
		}

		return pass;
	}

	/**
	 * Recomputes price per unit from the parsed fields on every call and caches it in unitPrice1.
	 * For example, 3 / 1.5 gives 2.0. This is only meaningful after a validation that covered item
	 * 1 has succeeded.
	 */
	public double firstUnitPrice() {

		unitPrice1 = price1 / unit1;
		return unitPrice1;
	}

	public double secondUnitPrice() {

		unitPrice2 = price2 / unit2;
		return unitPrice2;
	}

	public double thirdUnitPrice() {

		unitPrice3 = price3 / unit3;
		return unitPrice3;
	}

	public double fourthUnitPrice() {

		unitPrice4 = price4 / unit4;
		return unitPrice4;
	}

	@SuppressLint("WrongConstant")
	public void reset() 
	{

		item1PriceET.setText("");
		item2PriceET.setText("");
		item1UnitET.setText("");
		item2UnitET.setText("");

		if (totalComparison == 1) 
		{
			item3PriceET.setText("");
			item3UnitET.setText("");
			// Moving the spinner back to position 0 returns the screen to two-item mode through
			// onItemSelected, which hides the extra rows and resets totalComparison.
			itemSpinner.setSelection(0);
		}

		if (totalComparison == 2) 
		{
			item3PriceET.setText("");
			item3UnitET.setText("");
			item4PriceET.setText("");
			item4UnitET.setText("");
			itemSpinner.setSelection(0);
		}

		// The result and save button are hidden here too, so a cleared form cannot save the
		// previous best item.
		bestDealTV.setText("");
		bestDealTV.setVisibility(View.GONE);
		saveBestDealBtn.setVisibility(View.GONE);

	}

	@Override
	@SuppressLint("WrongConstant")
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id)
	{

		// Maps the spinner position to the visible rows and to totalComparison. Position 1 shows
		// row 3 and hides row 4, position 2 shows both, and any other position hides both.
		itemPosition = parent.getSelectedItemPosition();

		switch (itemPosition) 
		{
		case 1:
			item3Layout.setVisibility(View.VISIBLE);
			if (item4Layout.getVisibility() ==View.VISIBLE) 
			{
				item4Layout.setVisibility(View.GONE);
			}
			// sets total comparison value equals to 1 indicating comparison among 3 products
			totalComparison = 1;
			break;

		case 2:
			item3Layout.setVisibility(View.VISIBLE);
			item4Layout.setVisibility(View.VISIBLE);
			// sets total comparison value equals to 2 indicating comparison among 4 products
			totalComparison = 2;
			break;

		default:
			item3Layout.setVisibility(View.GONE);
			item4Layout.setVisibility(View.GONE);
			// sets total comparison value equals to 0 indicating comparison among 2 products
			totalComparison = 0;
			break;
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) 
	{

		super.onRestoreInstanceState(savedInstanceState);

		switch (totalComparison) 
		{
		case 1:
			item1Price = savedInstanceState.getString("item1Price");
			item1Unit = savedInstanceState.getString("item1Unit");
			item2Price = savedInstanceState.getString("item2Price");
			item2Unit = savedInstanceState.getString("item2Unit");
			item3Price = savedInstanceState.getString("item3Price");
			item3Unit = savedInstanceState.getString("item3Unit");
			break;

		case 2:
			item1Price = savedInstanceState.getString("item1Price");
			item1Unit = savedInstanceState.getString("item1Unit");
			item2Price = savedInstanceState.getString("item2Price");
			item2Unit = savedInstanceState.getString("item2Unit");
			item3Price = savedInstanceState.getString("item3Price");
			item3Unit = savedInstanceState.getString("item3Unit");
			item4Price = savedInstanceState.getString("item4Price");
			item4Unit = savedInstanceState.getString("item4Unit");

			break;

		default:
			item1Price = savedInstanceState.getString("item1Price");
			item1Unit = savedInstanceState.getString("item1Unit");
			item2Price = savedInstanceState.getString("item2Price");
			item2Unit = savedInstanceState.getString("item2Unit");
			break;
		}

	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {

		super.onSaveInstanceState(savedInstanceState);
		switch (totalComparison) 
		{
		case 1:
			savedInstanceState.putString("item1Price", item1Price);
			savedInstanceState.putString("item1Unit", item1Unit);
			savedInstanceState.putString("item2Price", item2Price);
			savedInstanceState.putString("item2Unit", item2Unit);
			savedInstanceState.putString("item3Price", item3Price);
			savedInstanceState.putString("item3Unit", item3Unit);
			break;

		case 2:
			savedInstanceState.putString("item1Price", item1Price);
			savedInstanceState.putString("item1Unit", item1Unit);
			savedInstanceState.putString("item2Price", item2Price);
			savedInstanceState.putString("item2Unit", item2Unit);
			savedInstanceState.putString("item3Price", item3Price);
			savedInstanceState.putString("item3Unit", item3Unit);
			savedInstanceState.putString("item4Price", item4Price);
			savedInstanceState.putString("item4Unit", item4Unit);
			break;

		default:
			savedInstanceState.putString("item1Price", item1Price);
			savedInstanceState.putString("item1Unit", item1Unit);
			savedInstanceState.putString("item2Price", item2Price);
			savedInstanceState.putString("item2Unit", item2Unit);

			break;
		}
	}
}
