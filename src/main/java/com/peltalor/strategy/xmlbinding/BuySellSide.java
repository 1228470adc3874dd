package com.peltalor.strategy.xmlbinding;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BuySellSide.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="BuySellSide">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="buy"/>
 *     &lt;enumeration value="sell"/>
 *     &lt;enumeration value="either"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "BuySellSide")
@XmlEnum
public enum BuySellSide {

    @XmlEnumValue("buy")
    BUY("buy"),
    @XmlEnumValue("sell")
    SELL("sell"),
    @XmlEnumValue("either")
    EITHER("either");
    private final String value;

    BuySellSide(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up the constant whose schema string equals v exactly, so matching is case-sensitive.
     * Any string that is not "buy", "sell" or "either" throws IllegalArgumentException. A null v
     * also throws, because the loop never matches null.
     */
    public static BuySellSide fromValue(String v) {
        for (BuySellSide c: BuySellSide.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
