package com.dravitro.whatcharge.interfaces;

/**
 * Callback that hands a quote id on toward the category activity.
 */
public interface PassQuotesID {
    void passQuotesIdToCategoryActivity(String quoteId);
}
