/*
 * Compares the price per unit of two, three or four items that the user types in, and lets the
 * winning item be saved. The spinner's choice sets totalComparison to 0, 1 or 2, which shows the
 * extra item rows and picks which validation and comparison the compare button runs. A validation
 * reads the text fields into shared string and double fields, and the unit price methods then
 * divide those doubles, so they must run after a validation that passed. A successful comparison
 * shows the result and a save button, whose dialog stores the winner's entered price and quantity
 * text through DatabaseTool. A native ad and a WebView ad page load alongside.
 */
package com.melsania.calculatorwithallunitconvertor.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.database.DatabaseTool;
import com.melsania.calculatorwithallunitconvertor.model.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own spinner listener, so onItemSelected below decides which item rows are
 * shown.
 */
public class UnitPriceActivity extends Activity implements OnItemSelectedListener
{
	/**
	 * Price and quantity fields for up to four items; rows 3 and 4 sit inside item3Layout and
	 * item4Layout and are only read when those rows are in use.
	 */
	EditText item1PriceET;
	EditText item1UnitET;
	EditText item2PriceET;
	EditText item2UnitET;
	EditText item3PriceET;
	EditText item3UnitET;
	EditText item4PriceET;
	EditText item4UnitET;
	
	/**
	 * Row containers for the third and fourth items, shown or hidden by onItemSelected.
	 */
	LinearLayout item3Layout;
	LinearLayout item4Layout;
	
	Spinner itemSpinner;
	/**
	 * Filled from the totalItems string array; onItemSelected gives meaning only to positions 1
	 * and 2, and any other position means two items.
	 */
	String[] spinnerList;
	ArrayAdapter<String> spinnerAdapter;
	
	ImageView shoppingBtn;
	ImageView listBtn;
	ImageView resetBtn;
	ImageView compareBtn;
	private ImageView cback;
	
	WebView adView;
	String adScript;
	
	LayoutInflater inflater;
	String shopName, unitName;
	String productName;
	
	/**
	 * Parsed prices and quantities, written only by the validation methods and read by the unit
	 * price methods; after a passed validation each one in use is above zero.
	 */
	double price1, price2, price3, price4;
	double unit1, unit2, unit3, unit4;

	/**
	 * Last unit price worked out for each item, while bestUnitPrice holds whatever the compare
	 * call returned for the current comparison.
	 */
	double unitPrice1, unitPrice2, unitPrice3, unitPrice4;
	double bestUnitPrice;
	
	int itemPosition;
	
	/**
	 * Result of the last validation; every path through a validation sets it before returning.
	 */
	boolean pass=true;
	CalculatorTools cTool;
	Resources res;

	/**
	 * 0 for two items, 1 for three, 2 for four; set in onItemSelected and read by the compare
	 * button, reset and both saved-state methods.
	 */
	int totalComparison=0;
	/**
	 * Raw text of each field as read at the last validation, null until a validation has read it.
	 */
	String item1Price, item1Unit, item2Price, item2Unit, item3Price, item3Unit, item4Price, item4Unit;
	
	TextView bestDealTV;
	ImageView saveBestDealBtn;
	// The save button's caption, shown and hidden with it.
	TextView saveBestDealTV;
	/**
	 * Label of the winning item, taken from the item1 to item4 string resources.
	 */
	String bestPricedItem;
	String bestDealMessage;
	/**
	 * Holds the winning item's quantity text as typed, not a unit name, and is passed first to the
	 * saved Item.
	 */
	String measuredUnit;
	/**
	 * Holds the winning item's price text as typed, whatever the name suggests.
	 */
	String mySavings;
	
	double mysavings;
	
	/**
	 * Created anew on each confirmed save in the dialog.
	 */
	DatabaseTool dbt;

    public ArrayList<String> productData;
    
    /**
     * Receives the inflated native ad view and is made visible only when an ad loads while online.
     */
    private FrameLayout native_ad_container;

	@SuppressLint("WrongConstant")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// Must come before setContentView, since the platform only accepts window features before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unit_price);
        // refreshAd looks up native_ad_container, so it needs the layout set just above; the ad
        // itself arrives later through its listener.
        refreshAd();

		// One helper shared by all handlers for messages, comparisons and rounding.
		cTool = new CalculatorTools();
		res = getResources();
		
	    cback = (ImageView)findViewById(R.id.cback);
	    cback.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back arrow behaves like the system back key.
				onBackPressed();
			}
		});
		
		item3Layout = (LinearLayout)findViewById(R.id.layout3);
		item4Layout = (LinearLayout)findViewById(R.id.layout4);
		
	    item1PriceET=(EditText)findViewById(R.id.item1PriceET);
	    // Text and hint colours are forced to black on every field, whatever the layout sets.
	    item1PriceET.setHintTextColor(Color.BLACK);
	    item1PriceET.setTextColor(Color.BLACK);
		item2PriceET=(EditText)findViewById(R.id.item2PriceET);
		item2PriceET.setHintTextColor(Color.BLACK);
		item2PriceET.setTextColor(Color.BLACK);
		item3PriceET=(EditText)findViewById(R.id.item3PriceET);
		item3PriceET.setHintTextColor(Color.BLACK);
		item3PriceET.setTextColor(Color.BLACK);
		item4PriceET=(EditText)findViewById(R.id.item4PriceET);
		item4PriceET.setHintTextColor(Color.BLACK);
		item4PriceET.setTextColor(Color.BLACK);
		
		item1UnitET=(EditText)findViewById(R.id.item1UnitET);
		item1UnitET.setHintTextColor(Color.BLACK);
		item1UnitET.setTextColor(Color.BLACK);
		item2UnitET=(EditText)findViewById(R.id.item2UnitET);
		item2UnitET.setHintTextColor(Color.BLACK);
		item2UnitET.setTextColor(Color.BLACK);
		item3UnitET=(EditText)findViewById(R.id.item3UnitET);
		item3UnitET.setHintTextColor(Color.BLACK);
		item3UnitET.setTextColor(Color.BLACK);
		item4UnitET=(EditText)findViewById(R.id.item4UnitET);
		item4UnitET.setHintTextColor(Color.BLACK);
		item4UnitET.setTextColor(Color.BLACK);

        itemSpinner=(Spinner)findViewById(R.id.totalItemSp);
		spinnerList = getResources().getStringArray(R.array.totalItems);
		spinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_view, spinnerList);
		itemSpinner.setAdapter(spinnerAdapter);
		// Each spinner selection is routed to onItemSelected below.
		itemSpinner.setOnItemSelectedListener(this);
		
		
		listBtn=(ImageView)findViewById(R.id.savedListBtn);
		shoppingBtn = (ImageView)findViewById(R.id.shoppingListBtn);
		resetBtn=(ImageView)findViewById(R.id.resetBtn);
		compareBtn=(ImageView)findViewById(R.id.compareBtn);

		
		adView=(WebView)findViewById(R.id.webViewAd);
		// JavaScript is enabled because the loaded page holds only a script tag that draws the ad.
		adView.getSettings().setJavaScriptEnabled(true);
		adView.setBackgroundColor(Color.TRANSPARENT);
		adScript = "<html><body style='margin=0;padding=0'><script type='text/javascript' src='https://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_SECTION_ID'></script></body></html>";
		// The HTML is passed inline, and the transparent background lets the layout show through
		// where no ad draws.
		adView.loadData(adScript, "text/html", "utf-8");
		
		bestDealTV=(TextView)findViewById(R.id.bestDealTV);
		// The result text and save button start hidden and appear only after a comparison
		// succeeds, so a save always follows a comparison.
		bestDealTV.setVisibility(View.GONE);
		saveBestDealBtn=(ImageView)findViewById(R.id.saveBestDealBtn);
		saveBestDealTV=(TextView)findViewById(R.id.saveBestDealTV);
		saveBestDealBtn.setVisibility(View.GONE);
		
		compareBtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The feedback text is read again on each click.
				bestDealMessage=getResources().getString(R.string.bestDealFeedback);
				
				// Any earlier result is hidden first, so a failed validation below returns with
				// nothing shown instead of a stale winner.
				if(bestDealTV.getVisibility()==View.VISIBLE || saveBestDealBtn.getVisibility()==View.VISIBLE)
				{
					bestDealTV.setText("");
					bestDealTV.setVisibility(View.GONE);
					
					saveBestDealBtn.setVisibility(View.GONE);
					saveBestDealTV.setVisibility(View.GONE);
				}
				

					// Case 1 checks three items, case 2 checks four, and anything else checks two;
					// each case returns early when its validation fails, leaving the result
					// hidden.
					switch(totalComparison)
					{
						case 1:
							if(secondValidation())
							{
								// Each candidate's unit price is worked out again for the ==
								// checks below, with the same division each time. On
								// a tie, the first matching item in order 1, 2, 3 wins.
								bestUnitPrice=cTool.compareThree(firstUnitPrice(), secondUnitPrice(), thirdUnitPrice());	
								
								// Example: item 1 at 6 for 3 gives 2.0, item 2 at 5 for 2 gives
								// 2.5, item 3 at 9 for 4 gives 2.25; if the compare call returns
								// 2.0 it equals firstUnitPrice and item 1 is named.
								if(bestUnitPrice==firstUnitPrice())
								{
									// The winner's quantity and price text go to measuredUnit and
									// mySavings for the save dialog.
									bestPricedItem=res.getString(R.string.item1);
									measuredUnit=item1Unit;
									mySavings=item1Price;
								}
								else if(bestUnitPrice==secondUnitPrice())
								{
									bestPricedItem=res.getString(R.string.item2);
									measuredUnit=item2Unit;
									mySavings=item2Price;
								}
								else if(bestUnitPrice==thirdUnitPrice())
								{
									bestPricedItem=res.getString(R.string.item3);
									measuredUnit=item3Unit;
									mySavings=item3Price;
								}
							}
							else
								return;
							break;
							
						case 2:
							if(thirdValidation())
							{
								// Same matching as the three-item case, extended to item 4, with
								// the first equal item in order 1 to 4 chosen.
								bestUnitPrice=cTool.compareFour(firstUnitPrice(), secondUnitPrice(), thirdUnitPrice(), fourthUnitPrice());	
								
								if(bestUnitPrice==firstUnitPrice())
								{
									bestPricedItem=res.getString(R.string.item1);
									measuredUnit=item1Unit;
									mySavings=item1Price;
								}
								else if(bestUnitPrice==secondUnitPrice())
								{
									bestPricedItem=res.getString(R.string.item2);
									measuredUnit=item2Unit;
									mySavings=item2Price;
								}
								else if(bestUnitPrice==thirdUnitPrice())
								{
									bestPricedItem=res.getString(R.string.item3);
									measuredUnit=item3Unit;
									mySavings=item3Price;
								}
								else if(bestUnitPrice==fourthUnitPrice())
								{
									bestPricedItem=res.getString(R.string.item4);
									measuredUnit=item4Unit;
									mySavings=item4Price;
								}

							}
							else
								return;
							break;

						default:

							if(firstValidation())
							{
								// Two-item case, also taken when totalComparison is 0.
								bestUnitPrice=cTool.compareTwo(firstUnitPrice(), secondUnitPrice());	
								
								if(bestUnitPrice==firstUnitPrice())
								{
									bestPricedItem=res.getString(R.string.item1);
									measuredUnit=item1Unit;
									mySavings=item1Price;
								}
								else if(bestUnitPrice==secondUnitPrice())
								{
									bestPricedItem=res.getString(R.string.item2);
									measuredUnit=item2Unit;
									mySavings=item2Price;
								}
							}
							else
								return;
							break;
					}
					
					// The figure shown is the unit price rounded to 2 places, for example 3 for 4
					// units gives 3/4 = 0.75.
					bestDealTV.setText(bestPricedItem+" "+bestDealMessage+" "+cTool.round(bestUnitPrice, 2));
					// Result, save button and its caption are shown together, so the next compare
					// or reset can hide them together.
					bestDealTV.setVisibility(View.VISIBLE);
					saveBestDealBtn.setVisibility(View.VISIBLE);
					saveBestDealTV.setVisibility(View.VISIBLE);
			}
		});
		
		resetBtn.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				reset();
			}
		});

		saveBestDealBtn.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Reachable only after a successful compare, since the button stays hidden
				// otherwise.
				savetheBestDeal();				
			}
		});
		
		listBtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				  // Opens the saved product list; this screen stays underneath on the back stack.
				  Intent i = new Intent(UnitPriceActivity.this, ProductList.class);
				  startActivity(i);
			}
		});
		
		shoppingBtn.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				 // Opens the shopping list the same way.
				 Intent i = new Intent(UnitPriceActivity.this, ShoppingList.class);
				 startActivity(i);
			}
		});
		}

	/**
	 * Asks for product, unit and store names in a dialog and stores them with the last winner's
	 * quantity and price text; the dialog is not cancelable, so only its buttons close it.
	 */
	public void savetheBestDeal()
	{
		  inflater = LayoutInflater.from(UnitPriceActivity.this);
		  // Inflated without a parent, as the view is handed to the dialog builder below.
		  View dialogview = inflater.inflate(R.layout.dialog_prompt, null);

		  AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(UnitPriceActivity.this);
		  dialogBuilder.setView(dialogview);

		  final EditText itemName = (EditText) dialogview.findViewById(R.id.itemNameET);
		  final EditText unitNameET = (EditText) dialogview.findViewById(R.id.unitNameET);
		  final EditText storeName = (EditText) dialogview.findViewById(R.id.storeNameET);

		  
		  dialogBuilder.setCancelable(false)
		    .setPositiveButton(R.string.itemSave, new DialogInterface.OnClickListener() 
		    {
		      public void onClick(DialogInterface dialog, int id) 
		      {
		    	  	productName = itemName.getText().toString();
		    	  	unitName=unitNameET.getText().toString();
		    	    shopName = storeName.getText().toString();
		    	    
		    	    // All three names must be non-empty; otherwise nothing is stored and a message
		    	    // asks for them, while the dialog still closes.
		    	    if(!productName.equals("")&&!shopName.equals("")&&!unitName.equals(""))
		    	    {
		    	    	// A new DatabaseTool is made per save; the Item gets quantity text, unit
		    	    	// name, product name, price text and store name in that order.
		    	    	dbt=new DatabaseTool(UnitPriceActivity.this);
		    	    	dbt.addItem(new Item(measuredUnit, unitName, productName, mySavings, shopName));
		    	    }
		    	    else
		    	    {
		    	    	cTool.displayMessage(UnitPriceActivity.this, R.string.prodStoreName);
		    	    }
		      }
		    })
		    .setNegativeButton(R.string.itemCancel, new DialogInterface.OnClickListener() 
		    {
		      public void onClick(DialogInterface dialog, int id) 
		      {
		        // Cancel closes the dialog and tells the user nothing was saved.
		        dialog.cancel();
		        cTool.displayMessage(UnitPriceActivity.this, R.string.notSaved);
		      }
		    }
		    );

		    AlertDialog alertDialog = dialogBuilder.create();
		    alertDialog.show();	            
	}
	
	/**
	 * Checks items 1 and 2: an empty field or text that does not parse gives the reqFields
	 * message, and a value of zero or less gives the nonZero message. The doubles are written as
	 * soon as they parse, even if the zero check then fails. Example: "3" and "4" parse to 3.0 and
	 * 4.0 and pass.
	 */
	public boolean firstValidation()
	{
		// The text is stored in fields before any check so the compare handler and the saved state
		// can use it.
		item1Price=item1PriceET.getText().toString();
		item1Unit=item1UnitET.getText().toString();

		item2Price=item2PriceET.getText().toString();
		item2Unit=item2UnitET.getText().toString();
		
		
		// Blank fields are caught before parsing, so they get the reqFields message rather than
		// reaching parseDouble.
		if(item1Price.equals("")||item1Unit.equals("")||item2Price.equals("")||item2Unit.equals(""))
		{
			cTool.displayMessage(UnitPriceActivity.this, R.string.reqFields);
			pass=false;
		}
		else
		{
			try
			{
				price1=Double.parseDouble(item1Price);
				unit1=Double.parseDouble(item1Unit);
			
				price2=Double.parseDouble(item2Price);
				unit2=Double.parseDouble(item2Unit);
			}
			catch (NumberFormatException e)
			{
				// A lone decimal point is no number, so it counts as an unfilled field.
				cTool.displayMessage(UnitPriceActivity.this, R.string.reqFields);
				pass=false;
				return pass;
			}
			
			// Quantities above zero keep the later division from dividing by zero; prices are held
			// to the same rule.
			if((price1<=0)||(unit1<=0)||(price2<=0)||(unit2<=0))
			{
				cTool.displayMessage(UnitPriceActivity.this, R.string.nonZero);
				pass=false;
			}
			else
				pass=true;
		}
	
		return pass;
		
	}
	
	
	/**
	 * Same checks as firstValidation, extended to item 3, for a three-item comparison.
	 */
	public boolean secondValidation()
	{
		item1Price=item1PriceET.getText().toString();
		item1Unit=item1UnitET.getText().toString();

		item2Price=item2PriceET.getText().toString();
		item2Unit=item2UnitET.getText().toString();
		
		item3Price=item3PriceET.getText().toString();
		item3Unit=item3UnitET.getText().toString();
		
		
		if(item1Price.equals("")||item1Unit.equals("")||item2Price.equals("")||item2Unit.equals("")||item3Price.equals("")||item3Unit.equals(""))
		{
			cTool.displayMessage(UnitPriceActivity.this, R.string.reqFields);
			pass=false;
		}
		else
		{
			try
			{
				price1=Double.parseDouble(item1Price);
				unit1=Double.parseDouble(item1Unit);
			
				price2=Double.parseDouble(item2Price);
				unit2=Double.parseDouble(item2Unit);
			
				price3=Double.parseDouble(item3Price);
				unit3=Double.parseDouble(item3Unit);
			}
			catch (NumberFormatException e)
			{
				// A lone decimal point is no number, so it counts as an unfilled field.
				cTool.displayMessage(UnitPriceActivity.this, R.string.reqFields);
				pass=false;
				return pass;
			}
			
			if((price1<=0)||(unit1<=0)||(price2<=0)||(unit2<=0)||(price3<=0)||(unit3<=0))
			{
				cTool.displayMessage(UnitPriceActivity.this, R.string.nonZero);
				pass=false;
			}
			else
				pass=true;
		}
	
		return pass;
		
	}
	
	
	/**
	 * Same checks again, extended to items 3 and 4, for a four-item comparison.
	 */
	public boolean thirdValidation()
	{
		item1Price=item1PriceET.getText().toString();
		item1Unit=item1UnitET.getText().toString();

		item2Price=item2PriceET.getText().toString();
		item2Unit=item2UnitET.getText().toString();
		
		item3Price=item3PriceET.getText().toString();
		item3Unit=item3UnitET.getText().toString();
		
		item4Price=item4PriceET.getText().toString();
		item4Unit=item4UnitET.getText().toString();
		
		
		if(item1Price.equals("")||item1Unit.equals("")||item2Price.equals("")||item2Unit.equals("")||item3Price.equals("")||item3Unit.equals("")||item4Price.equals("")||item4Unit.equals(""))
		{
			cTool.displayMessage(UnitPriceActivity.this, R.string.reqFields);
			pass=false;
		}
		else
		{
			try
			{
				price1=Double.parseDouble(item1Price);
				unit1=Double.parseDouble(item1Unit);
			
				price2=Double.parseDouble(item2Price);
				unit2=Double.parseDouble(item2Unit);
			
				price3=Double.parseDouble(item3Price);
				unit3=Double.parseDouble(item3Unit);
			
				price4=Double.parseDouble(item4Price);
				unit4=Double.parseDouble(item4Unit);
			}
			catch (NumberFormatException e)
			{
				// A lone decimal point is no number, so it counts as an unfilled field.
				cTool.displayMessage(UnitPriceActivity.this, R.string.reqFields);
				pass=false;
				return pass;
			}
			
			if((price1<=0)||(unit1<=0)||(price2<=0)||(unit2<=0)||(price3<=0)||(unit3<=0)||(price4<=0)||(unit4<=0))
			{
				cTool.displayMessage(UnitPriceActivity.this, R.string.nonZero);
				pass=false;
			}
			else
				pass=true;
		}
	
		return pass;
		
	}
	
	
	/**
	 * Reads price1 and unit1 as set by the last validation, so it must only run after a validation
	 * that passed. For example, 5 / 2 = 2.5.
	 */
	public double firstUnitPrice()
	{
		 // Not rounded, so unit prices below a cent are still told apart; only the figure shown is
		 // rounded.
		 unitPrice1=price1/unit1;
		 return unitPrice1;	
	}
	
	/**
	 * Same division for item 2, reading price2 and unit2 left by the last validation.
	 */
	public double secondUnitPrice()
	{
		unitPrice2=price2/unit2;
		return unitPrice2;	
	}
	
	/**
	 * Same division for item 3; only meaningful after secondValidation or thirdValidation passed.
	 */
	public double thirdUnitPrice()
	{		
		unitPrice3=price3/unit3;
		return unitPrice3;
		
	}
	
	/**
	 * Same division for item 4; only meaningful after thirdValidation passed.
	 */
	public double fourthUnitPrice()
	{
		unitPrice4=price4/unit4;
		return unitPrice4;
		
	}
	
	/**
	 * Clears items 1 and 2 always and rows 3 and 4 only when in use; with three items in use, the
	 * fourth row keeps its text while hidden. The result and save button are hidden at the end.
	 */
	@SuppressLint("WrongConstant")
	public void reset()
	{
		item1PriceET.setText("");
		item2PriceET.setText("");
		item1UnitET.setText("");
	    item2UnitET.setText("");	
	    
		if(totalComparison==1)
		{
			item3PriceET.setText("");
			item3UnitET.setText("");		
	    
			// Going back to the first spinner entry lets onItemSelected set totalComparison to 0
			// and hide rows 3 and 4.
			itemSpinner.setSelection(0);
		}
		
		if(totalComparison==2)
		{
			item3PriceET.setText("");
			item3UnitET.setText("");
			
			item4PriceET.setText("");
			item4UnitET.setText("");
	  
			itemSpinner.setSelection(0);
		}
	
		bestDealTV.setText("");
		bestDealTV.setVisibility(View.GONE);
		
		saveBestDealBtn.setVisibility(View.GONE);
		saveBestDealTV.setVisibility(View.GONE);
		
	}

	/**
	 * Position 1 shows the third row, position 2 shows the third and fourth rows, and any other
	 * position hides both and means two items.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
	{
		itemPosition=parent.getSelectedItemPosition();
		
		switch(itemPosition)
		{
			case 1:
				item3Layout.setVisibility(View.VISIBLE);
				// Moving from four items to three hides the fourth row; its text stays in the
				// field.
				if(item4Layout.getVisibility()==View.VISIBLE)
					item4Layout.setVisibility(View.GONE);
				totalComparison=1;
				break;
				
			case 2:
				item3Layout.setVisibility(View.VISIBLE);
				item4Layout.setVisibility(View.VISIBLE);
				totalComparison=2;
				break;
				
			default:
				item3Layout.setVisibility(View.GONE);
				item4Layout.setVisibility(View.GONE);
				totalComparison=0;
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
		
	}
	
	

	/**
	 * Restores only the string fields, not the EditText contents, reading the same keys
	 * onSaveInstanceState writes; which keys are read depends on totalComparison at the time of
	 * the call, and values may be null if no validation had run.
	 */
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) 
	{
		super.onRestoreInstanceState(savedInstanceState);		
		
		switch(totalComparison)
		{
			case 1:
				item1Price=savedInstanceState.getString("item1Price");
				item1Unit=savedInstanceState.getString("item1Unit");
				
				item2Price=savedInstanceState.getString("item2Price");
				item2Unit=savedInstanceState.getString("item2Unit");
				
				item3Price=savedInstanceState.getString("item3Price");
				item3Unit=savedInstanceState.getString("item3Unit");
				
				break;
			
			case 2:
				item1Price=savedInstanceState.getString("item1Price");
				item1Unit=savedInstanceState.getString("item1Unit");
				
				item2Price=savedInstanceState.getString("item2Price");
				item2Unit=savedInstanceState.getString("item2Unit");
				
				item3Price=savedInstanceState.getString("item3Price");
				item3Unit=savedInstanceState.getString("item3Unit");
				
				item4Price=savedInstanceState.getString("item4Price");
				item4Unit=savedInstanceState.getString("item4Unit");
				
				break;
				
			default:
				
				item1Price=savedInstanceState.getString("item1Price");
				item1Unit=savedInstanceState.getString("item1Unit");
				
				item2Price=savedInstanceState.getString("item2Price");
				item2Unit=savedInstanceState.getString("item2Unit");
		}
	}
	
	
	/**
	 * Writes the text captured at the last validation, not the fields' current text; with
	 * totalComparison 0 only items 1 and 2 are written.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) 
	{
		super.onSaveInstanceState(outState);
		
		
		switch(totalComparison)
		{
			case 1:
				outState.putString("item1Price",item1Price );
				outState.putString("item1Unit", item1Unit);
				
				outState.putString("item2Price",item2Price);
				outState.putString("item2Unit", item2Unit);
				
				outState.putString("item3Price",item3Price);
				outState.putString("item3Unit", item3Unit);
				
				break;
				
			case 2:
				outState.putString("item1Price",item1Price );
				outState.putString("item1Unit", item1Unit);
				
				outState.putString("item2Price",item2Price);
				outState.putString("item2Unit", item2Unit);
				
				outState.putString("item3Price",item3Price);
				outState.putString("item3Unit", item3Unit);
				
				outState.putString("item4Price",item4Price);
				outState.putString("item4Unit", item4Unit);

				break;
				
			default:
				
				outState.putString("item1Price",item1Price );
				outState.putString("item1Unit", item1Unit);
				
				outState.putString("item2Price",item2Price);
				outState.putString("item2Unit", item2Unit);
		}
		
		
		
	}
	
	

    /**
     * True only when an active network exists and is connected or connecting; a null from
     * getActiveNetworkInfo means no network and gives false.
     */
    public boolean isOnline()
    {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Requests one native ad for the unit id in the small_native_admob string; loading is
     * asynchronous and the listener below fills the container on success.
     */
    private void refreshAd() {

        native_ad_container = (FrameLayout) findViewById(R.id.native_ad_container);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.small_native_admob));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Show the loaded ad in the container only while the device is online.

                if(isOnline()) {
                    native_ad_container.setVisibility(View.VISIBLE);
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_content_admob_native_small, null);
                    populateUnifiedNativeAdView(unifiedNativeAd, adView);
                    // Old views are removed first so only the newest ad shows.
                    native_ad_container.removeAllViews();
                    native_ad_container.addView(adView);
                }



            }

        });



        // Default video options, passed to the loader through the native ad options.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // A failed load only logs the error code and leaves the container as it was.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Log the failure.
                Log.d("ad_error","error"+errorCode);
            }
        }).build();

        // Starts the request; nothing is shown until the loaded callback runs.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds each ad asset to a view in the inflated layout and hides views for assets the ad
     * lacks; setNativeAd runs last so every asset view is registered first.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        VideoController vc = nativeAd.getVideoController();

        // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
        // VideoController will call methods on this object when events occur in the video
        // lifecycle.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            // Only calls the parent method; no extra action on video end.
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);

        // Apps can check the VideoController's hasVideoContent property to determine if the
        // NativeAd has a video asset.
        if (vc.hasVideoContent()) {
            // Video ads use the media view and hide the image, while other ads show their first
            // image and hide the media view.
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);

        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAd.getImages();
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.getIcon() == null) {
            // A missing icon removes its view entirely, while a missing star rating or advertiser
            // below only hides the view and keeps its space.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Hands the ad to its view after all asset views are set and filled.
        adView.setNativeAd(nativeAd);
    }




}
