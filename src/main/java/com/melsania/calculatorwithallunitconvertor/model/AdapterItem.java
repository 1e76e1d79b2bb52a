package com.melsania.calculatorwithallunitconvertor.model;

/**
 * Base of the rows a list adapter shows.
 */
public class AdapterItem {
}
