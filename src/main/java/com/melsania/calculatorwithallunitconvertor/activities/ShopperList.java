package com.melsania.calculatorwithallunitconvertor.activities;

/**
 * The shopping list as a whole; ShoppingList keeps its entries in the database.
 */
public class ShopperList {
}
