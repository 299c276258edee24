/*
 * Callbacks that pass a quote's text to copy or share.
 */
package com.dravitro.whatcharge.interfaces;

public interface PassQuotesData {
    void copyQuotesItem(String quote);
    void shareQuoteData(String quote);
}
