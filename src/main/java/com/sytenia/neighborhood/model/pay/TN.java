package com.sytenia.neighborhood.model.pay;

/**
 * 缴费流水号: one entry of {@link RoundTN}'s list (no caller reads its fields yet).
 */
public class TN {
}
