/*
 * Pairs a Unit with display data for one search-list entry: a category, a name, a background
 * resource id and an image resource id. The display fields are filled through setters and read
 * back through getters.
 */
package com.melsania.calculatorwithallunitconvertor.model;

public class LinearSearchItem extends AdapterItem {

  public String category;
  public String name;
  private int resIdBackground;
  public int resIdImage;
  private Unit unit;

  /**
   * Only unit is set here. Name and category stay null, and both resource ids stay 0, until their
   * setters run.
   */
  public LinearSearchItem(Unit unit) {
    this.unit = unit;
  }

  public String getCategory() {
    return category;
  }

  public String getName() {
    return name;
  }

  public int getResIdBackground() {
    return resIdBackground;
  }

  public int getResIdImage() {
    return resIdImage;
  }

  public Unit getUnit() {
    return unit;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setResIdBackground(int resIdBackground) {
    this.resIdBackground = resIdBackground;
  }

  public void setResIdImage(int resIdImage) {
    this.resIdImage = resIdImage;
  }

  public void setUnit(Unit unit) {
    this.unit = unit;
  }
}
