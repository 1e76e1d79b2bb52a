/*
 * Pairs a Unit with a flag that marks it as the default choice. The no-argument constructor leaves
 * unit null and the flag false until the setters run.
 */
package com.melsania.calculatorwithallunitconvertor.model;

public class UnitPickerItem {

  public boolean isDefault;
  public Unit unit;

  public UnitPickerItem() {}

  public UnitPickerItem(Unit unit, boolean isDefault) {
    this.unit = unit;
    this.isDefault = isDefault;
  }

  public Unit getUnit() {
    return unit;
  }

  public boolean isDefault() {
    return isDefault;
  }

  public void setIsDefault(boolean isDefault) {
    this.isDefault = isDefault;
  }

  public void setUnit(Unit unit) {
    this.unit = unit;
  }
}
