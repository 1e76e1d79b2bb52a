package com.melsania.calculatorwithallunitconvertor.Interface;

/**
 * Hands a picked unit back to the converter; isAmount_F tells which side it is for.
 */
public interface ConverterListener {

    /**
     * The receiver uses isAmount_F to choose which of its two sides takes item.
     */
    void onSelectUnit(Object item, boolean isAmount_F);
}
