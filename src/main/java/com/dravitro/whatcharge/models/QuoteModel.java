/*
 * Holds one quote with its category's id, name and icon bytes, so a card can show the category
 * beside the quote from this one object; only the quote text, category name and icon can be read
 * back through getters.
 */
package com.dravitro.whatcharge.models;

/**
 * A quote with the name and icon of its category.
 */
public class QuoteModel {
    private int id;
    private String quote;
    private String author;
    private int catId;
    private String catName;
    private byte[] catIcon;

    public QuoteModel(int id, String quote, String author, int catId, String catName, byte[] catIcon) {
        this.id = id;
        this.quote = quote;
        this.author = author;
        this.catId = catId;
        this.catName = catName;
        this.catIcon = catIcon;
    }

    public String getQuote() {
        return quote;
    }

    public String getCatName() {
        return catName;
    }

    public byte[] getCatIcon() {
        return catIcon;
    }
}
