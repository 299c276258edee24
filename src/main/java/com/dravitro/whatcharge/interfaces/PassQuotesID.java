package com.dravitro.whatcharge.interfaces;

/**
 * Callback that hands a category's id on, so that its quotes are shown.
 */
public interface PassQuotesID {
    void passQuotesIdToCategoryActivity(String categoryId);
}
