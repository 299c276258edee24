/*
 * Forwards a category click to the PassQuotesID given at construction. CategoryAdapter calls
 * onCatClick and Statuses receives the id.
 */
package com.dravitro.whatcharge.controllers;

import com.dravitro.whatcharge.interfaces.PassQuotesID;

public class CategoryController  {
    PassQuotesID passQuotesID;
    public CategoryController (PassQuotesID passQuotesID) {
        this.passQuotesID = passQuotesID;
    }
    public void onCatClick(String catId) {
        passQuotesID.passQuotesIdToCategoryActivity(catId);
    }


}
