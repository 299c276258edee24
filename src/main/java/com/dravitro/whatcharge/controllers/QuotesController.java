/*
 * Passes quote text from StatusAdapter's share and copy buttons to the PassQuotesData supplied at
 * construction, calling shareQuoteData or copyQuotesItem with the text as given.
 */
package com.dravitro.whatcharge.controllers;

import com.dravitro.whatcharge.interfaces.PassQuotesData;

public class QuotesController  {
    PassQuotesData passQuotesData;

    public QuotesController(PassQuotesData passQuotesData ) {
        this.passQuotesData = passQuotesData;

    }

    public void shareQuote(String data) {
        passQuotesData.shareQuoteData(data);
    }

    public void copyQuote(String data) {
        passQuotesData.copyQuotesItem(data);
    }
}
