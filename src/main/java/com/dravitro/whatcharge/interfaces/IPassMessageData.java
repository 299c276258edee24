/*
 * Callback that hands one MessageItem on to its receiver.
 */
package com.dravitro.whatcharge.interfaces;

import com.dravitro.whatcharge.models.MessageItem;

public interface IPassMessageData {
    void messagePassing(MessageItem messageItem);
}
