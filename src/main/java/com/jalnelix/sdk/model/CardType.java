package com.jalnelix.sdk.model;

/**
 * Which photo of an identity card is read: the two sides (matching the OCR reply's "side"
 * value) or the photo of the holder with the card, which is uploaded without recognition.
 */
public enum CardType {
    front,
    back,
    group
}
