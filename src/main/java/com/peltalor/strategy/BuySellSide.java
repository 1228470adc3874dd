/*
 * Two trade sides, each with a capitalised label that toString returns as is and value()
 * lower-cases.
 */
package com.peltalor.strategy;

//Enumeration for BuySellSide.
public enum BuySellSide {
    BUY("Buy"),
    SELL("Sell");

    private final String value;

    BuySellSide(String v) {
        value = v;
    }

    public String value() {
        return value.toLowerCase();
    }
    
    @Override
    public String toString() {
        return value;
    }
}
