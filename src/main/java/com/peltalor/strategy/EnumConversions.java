/*
 * Maps the XML binding's leg type and side enums to this package's LegType and BuySellSide.
 */
package com.peltalor.strategy;

import com.peltalor.strategy.xmlbinding.CoveringSide;

class EnumConversions {
    /**
     * Matches on LegType name, so the first constant in declaration order with that name wins;
     * e.g. the call value maps to CALL, never CALL_WEEKLY.
     */
    public static LegType convertLegType(com.peltalor.strategy.xmlbinding.LegType type) {
        for (LegType next : LegType.values()) {
            if (next.getName().equals(type.value())) {
                return next;
            }
        }
        throw new IllegalArgumentException("Unsupported LegType");
    }

    /**
     * EITHER is read as BUY; any other value, null included, throws.
     */
    public static BuySellSide convertSide(com.peltalor.strategy.xmlbinding.BuySellSide side) {
        if (side == com.peltalor.strategy.xmlbinding.BuySellSide.BUY
                || side == com.peltalor.strategy.xmlbinding.BuySellSide.EITHER) {
            return com.peltalor.strategy.BuySellSide.BUY;
        } else if (side == com.peltalor.strategy.xmlbinding.BuySellSide.SELL) {
            return com.peltalor.strategy.BuySellSide.SELL;
        } else {
            throw new IllegalArgumentException("Unsupported BuySellSide");
        }
    }

    /**
     * The same mapping for the covering side; whether an EITHER side stays changeable is set by
     * the caller.
     */
    public static BuySellSide convertCoveredSide(CoveringSide side) {
        if (side == CoveringSide.BUY || side == CoveringSide.EITHER) {
            return com.peltalor.strategy.BuySellSide.BUY;
        } else if (side == CoveringSide.SELL) {
            return com.peltalor.strategy.BuySellSide.SELL;
        } else {
            throw new IllegalArgumentException("Unsupported BuySellSide");
        }
    }
}
