package com.peltalor.strategy.xmlbinding;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LegType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="LegType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="futureQuarterly"/>
 *     &lt;enumeration value="future"/>
 *     &lt;enumeration value="call"/>
 *     &lt;enumeration value="put"/>
 *     &lt;enumeration value="dailyPrompt"/>
 *     &lt;enumeration value="rollingPrompt"/>
 *     &lt;enumeration value="option"/>
 *     &lt;enumeration value="any"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "LegType")
@XmlEnum
public enum LegType {

    @XmlEnumValue("futureQuarterly")
    FUTURE_QUARTERLY("futureQuarterly"),
    @XmlEnumValue("future")
    FUTURE("future"),
    @XmlEnumValue("call")
    CALL("call"),
    @XmlEnumValue("put")
    PUT("put"),
    @XmlEnumValue("dailyPrompt")
    DAILY_PROMPT("dailyPrompt"),
    @XmlEnumValue("rollingPrompt")
    ROLLING_PROMPT("rollingPrompt"),
    @XmlEnumValue("option")
    OPTION("option"),
    @XmlEnumValue("any")
    ANY("any");
    private final String value;

    LegType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup over the eight schema strings, for example "futureQuarterly"
     * maps to FUTURE_QUARTERLY. Anything else, or null, throws IllegalArgumentException.
     */
    public static LegType fromValue(String v) {
        for (LegType c: LegType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
