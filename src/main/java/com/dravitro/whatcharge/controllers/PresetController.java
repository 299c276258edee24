/*
 * Relays a tapped MessageItem unchanged to the IPassMessageData supplied at construction, so
 * whoever calls onMessageClick does not need to know the receiver.
 */
package com.dravitro.whatcharge.controllers;

import com.dravitro.whatcharge.interfaces.IPassMessageData;
import com.dravitro.whatcharge.models.MessageItem;

public class PresetController {
    IPassMessageData passMessageData;
    public PresetController(IPassMessageData passMessageData) {
        this.passMessageData = passMessageData;
    }
    public void onMessageClick(MessageItem messageItem) {
        passMessageData.messagePassing(messageItem);
    }
}
