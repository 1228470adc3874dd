package com.peltalor.strategy.xmlbinding;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MonthOrdering.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="MonthOrdering">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="same"/>
 *     &lt;enumeration value="different"/>
 *     &lt;enumeration value="nearFar"/>
 *     &lt;enumeration value="nearFarOrSame"/>
 *     &lt;enumeration value="consecutiveQuarters"/>
 *     &lt;enumeration value="farNear"/>
 *     &lt;enumeration value="farNearOrSame"/>
 *     &lt;enumeration value="any"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "MonthOrdering")
@XmlEnum
public enum MonthOrdering {

    @XmlEnumValue("same")
    SAME("same"),
    @XmlEnumValue("different")
    DIFFERENT("different"),
    @XmlEnumValue("nearFar")
    NEAR_FAR("nearFar"),
    @XmlEnumValue("nearFarOrSame")
    NEAR_FAR_OR_SAME("nearFarOrSame"),
    @XmlEnumValue("consecutiveQuarters")
    CONSECUTIVE_QUARTERS("consecutiveQuarters"),
    @XmlEnumValue("farNear")
    FAR_NEAR("farNear"),
    @XmlEnumValue("farNearOrSame")
    FAR_NEAR_OR_SAME("farNearOrSame"),
    @XmlEnumValue("any")
    ANY("any");
    private final String value;

    MonthOrdering(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup over the eight schema strings, for example "nearFarOrSame" maps
     * to NEAR_FAR_OR_SAME. Unknown strings and null throw IllegalArgumentException.
     */
    public static MonthOrdering fromValue(String v) {
        for (MonthOrdering c: MonthOrdering.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
