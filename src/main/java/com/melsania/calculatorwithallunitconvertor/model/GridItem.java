package com.melsania.calculatorwithallunitconvertor.model;

/**
 * One cell of the category grid: the category with its background colour and its icon.
 */
public class GridItem {

    private Category data;
    /**
     * Both ids are stored as given. A 0 from a failed name lookup is kept as is.
     */
    private int resIdBackground;
    private int resIdImage;

    public GridItem(Category data, int resIdBackground, int resIdImage) {
        this.data = data;
        this.resIdBackground = resIdBackground;
        this.resIdImage = resIdImage;
    }

    public Category getData() {
        return data;
    }

    public int getResIdBackground() {
        return resIdBackground;
    }

    public int getResIdImage() {
        return resIdImage;
    }
}
