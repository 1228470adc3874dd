package com.peltalor.strategy.xmlbinding;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StrategyCategory.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StrategyCategory">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="future"/>
 *     &lt;enumeration value="option"/>
 *     &lt;enumeration value="volatility"/>
 *     &lt;enumeration value="other"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "StrategyCategory")
@XmlEnum
public enum StrategyCategory {

    @XmlEnumValue("future")
    FUTURE("future"),
    @XmlEnumValue("option")
    OPTION("option"),
    @XmlEnumValue("volatility")
    VOLATILITY("volatility"),
    @XmlEnumValue("other")
    OTHER("other");
    private final String value;

    StrategyCategory(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup. Strings other than "future", "option", "volatility" or
     * "other", and null, throw IllegalArgumentException.
     */
    public static StrategyCategory fromValue(String v) {
        for (StrategyCategory c: StrategyCategory.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
