package com.melsania.calculatorwithallunitconvertor.model;

/**
 * Fuel needed for a trip and its price, or the data error flag when the input can't give them.
 */
public class FuelCalcResult {

    private float fuelPriceTotal;
    private float fuelQuantityNeeded;
    /**
     * Fields start at 0, 0 and false, so a result nobody fills reads as zero fuel with no error.
     */
    private boolean dataError;

    public float getFuelPriceTotal() {
        return fuelPriceTotal;
    }

    public void setFuelPriceTotal(float fuelPriceTotal) {
        this.fuelPriceTotal = fuelPriceTotal;
    }

    public float getFuelQuantityNeeded() {
        return fuelQuantityNeeded;
    }

    public void setFuelQuantityNeeded(float fuelQuantityNeeded) {
        this.fuelQuantityNeeded = fuelQuantityNeeded;
    }

    public boolean isDataError() {
        return dataError;
    }

    public void setDataError(boolean dataError) {
        this.dataError = dataError;
    }
}
