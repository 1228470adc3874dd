/*
 * Holds one contract that can fill a strategy leg: exchange, commodity and underlying, a month
 * date, leg type and strike. setDate keeps the raw text and parses it to a month unless it is one
 * of the LME rolling prompt words, which leave the parsed date as it was (null on a new contract).
 * Equality covers exchange, commodity, parsed date, strike value and leg type, and the strategy
 * templates rely on it for their duplicate and order checks.
 */
package com.peltalor.strategy;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;

import org.apache.log4j.Logger;

//Describes a contract that can be assigned to a strategy leg
public class LegContract {
    private static final Logger logger = Logger.getLogger(LegContract.class);

    private static final String DATE_FORMAT_STRING = "yyyyMM";
    /**
     * Year-and-month formatter shared by every instance for output and for parsing dates.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat(DATE_FORMAT_STRING);

    private String exchange;
    private String exchangeIsoCode;
    private String commodityCode;
    private String commodityName;
    private String underlyingCommodityCode;

    private String dateString;
    private Date date;
    private LegType legType;
    private String strike;
    private double strikeValue;

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getCommodity() {
        return commodityCode;
    }

    public void setCommodity(String commodity) {
        this.commodityCode = commodity;
    }

    public String getUnderlyingCommodity() {
        return underlyingCommodityCode;
    }

    public void setUnderlyingCommodity(String underlyingCommodityCode) {
        this.underlyingCommodityCode = underlyingCommodityCode;
    }

    public String getDateRawString() {
        return dateString;
    }

    //Returns the dateString as a date to the required format.
    public String getDateValue() {
        // Output comes from the parsed date, not the raw text, so it is in yyyyMM form even when
        // the raw text was not.
        return DATE_FORMAT.format(date);
    }

    //Sets the dateString as well as the date ready to be parsed to the correct format
    public void setDate(String date) {
        // Rolling prompt words are kept only as raw text; other text is converted by
        // MonthFormatter using this format and its pattern length.
        this.dateString = date;
        if (!isLMERollingPromptDateString(date)) {
            this.date = MonthFormatter.convertDate(date, DATE_FORMAT, DATE_FORMAT_STRING.length());
        }
    }

    public LegType getLegType() {
        return legType;
    }

    //LegTypes valid for contract: All except for ANY
    public void setLegType(LegType legType) {
        if (legType == LegType.ANY) {
            throw new UnsupportedOperationException("LegType.ANY not valid for LegContract");
        }
        this.legType = legType;
    }

    public String getStrike() {
        return strike;
    }

    public void setStrike(String strike) {
        this.strike = strike;
        // The strike is parsed at once, so non-numeric text throws NumberFormatException here, and
        // equality uses this number, e.g. "95" equals "95.0".
        this.strikeValue = Double.parseDouble(strike);
    }

    public double getStrikeValue() {
        return strikeValue;
    }

    public boolean isQuarterlyFuture() {
        if (getLegType() != LegType.FUTURE) return false;
        if (date != null) {
            Calendar cal = new GregorianCalendar();
            cal.setTime(date);
            // Calendar months count from 0, so adding 1 gives 1 to 12 and only March, June,
            // September and December pass; e.g. index 8 gives 9, which divides by 3.
            return ((cal.get(Calendar.MONTH) + 1) % 3) == 0;
        } else {
            return false;
        }
    }

    /**
     * Months one apart are consecutive, or three apart when both are quarterly futures, in either
     * order; both parsed dates must be set, and the year times 12 makes December to the following
     * January a difference of 1.
     */
    public boolean isConsecutive(LegContract other) {
        Calendar from = new GregorianCalendar();
        from.setTime(this.date);

        Calendar to = new GregorianCalendar();
        to.setTime(other.date);

        // absolute month counts, so the difference works across year boundaries
        int months1 = from.get(Calendar.YEAR)*12 + from.get(Calendar.MONTH);
        int months2 = to.get(Calendar.YEAR)*12 + to.get(Calendar.MONTH);
        int diff = Math.abs(months1 - months2);

        if (this.isQuarterlyFuture() && other.isQuarterlyFuture()) {
            return diff == 3;        
        } else {
            return diff == 1;
        }
    }

    public boolean isOption() {
        // Weekly calls and puts count as options too; the generic OPTION type does not.
        return legType == LegType.CALL || legType == LegType.PUT || isWeeklyOption();
    }

    public boolean isWeeklyOption() {
        return legType == LegType.CALL_WEEKLY || legType == LegType.PUT_WEEKLY;
    }

    // This is to handle a special case where LME date value is sent as "Cash", "3M", etc.
    private boolean isLMERollingPromptDateString(String date) {
        // Matched case-insensitively, so Cash, cash and CASH all count.
        if (date.equalsIgnoreCase("TOM") || date.equalsIgnoreCase("CASH") || date.equalsIgnoreCase("3M")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LegContract)) return false;
        LegContract otherContract = (LegContract)other;

        if (exchange == null ? otherContract.exchange != null :
            !exchange.equals(otherContract.exchange)) return false;

        if (commodityCode == null ? otherContract.commodityCode != null :
            !commodityCode.equals(otherContract.commodityCode)) return false;

        // Rolling prompt contracts have no parsed date, so e.g. CASH and 3M contracts compare
        // equal when the other fields match.
        if (this.date != null) {
            if (otherContract.date == null || !this.date.equals(otherContract.date)) return false;
        } else {
            if (otherContract.date != null) return false;
        }

        // Strikes compare by parsed value; a contract with no strike set has 0.0.
        if (this.strikeValue != otherContract.strikeValue) return false;

        if (legType == null ? otherContract.legType != null :
            !legType.equals(otherContract.legType)) return false;

        return true;
    }

    // consistent with equals, so contracts can be compared in hash based collections
    @Override
    public int hashCode() {
        // Strike is left out, so contracts that differ only in strike share a hash but stay
        // unequal.
        return Objects.hash(exchange, commodityCode, date, legType);
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getExchangeIsoCode() {
        return exchangeIsoCode;
    }

    public void setExchangeIsoCode(String exchangeIsoCode) {
        this.exchangeIsoCode = exchangeIsoCode;
    }
}
