/*
 * Holds a product's fields as plain text. The one-argument constructor builds a shopping list
 * entry, the five-argument one a full product, and the row id is given afterwards through set_Id.
 */
package com.melsania.calculatorwithallunitconvertor.model;

/**
 * A saved product (weight, unit, name, price and shop) or, with only a name, a shopping list
 * entry.
 */
public class Item {

    /**
     * 0 until set_Id is called.
     */
    private int _id;
    private String weight;
    private String unit;
    private String name;
    private String price;
    private String shop;

    public Item() {
    }

    /**
     * Weight, unit, price and shop stay null, so readers of a list entry must allow for null.
     */
    public Item(String name) {
        this.name = name;
    }

    /**
     * No numeric check is made on weight or price; any text is kept as given.
     */
    public Item(String weight, String unit, String name, String price, String shop) {
        this.weight = weight;
        this.unit = unit;
        this.name = name;
        this.price = price;
        this.shop = shop;
    }

    public int get_Id() {
        return _id;
    }

    public void set_Id(int _id) {
        this._id = _id;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }
}
