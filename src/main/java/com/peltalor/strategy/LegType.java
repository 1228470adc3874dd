/*
 * Leg kinds, each with a name that the XML conversion matches and a short code; CALL and PUT share
 * names with their weekly kinds, both futures share a code, and three kinds have no code.
 */
package com.peltalor.strategy;

//Enumeration for LegType.
public enum LegType {
    FUTURE("future", "F"),
    FUTURE_QUARTERLY("futureQuarterly", "F"),
    CALL("call", "C"),
    CALL_WEEKLY("call", "Cw"),
    PUT("put", "P"),
    PUT_WEEKLY("put", "Pw"),
    DAILY_PROMPT("dailyPrompt", "Fd"),
    SETTLEMENT_MARKET("settlementMarket", "Ft"),
    MINUTE_MARKET("minuteMarket", "Fm"),
    STRATEGY("strategy", null),
    ROLLING_PROMPT("rollingPrompt", "Fr"),
    OPTION("option", null),
    ANY("any", null);

    private final String name;
    private final String code;

    LegType(String v, String code) {
        name = v;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() { return code; }
}
