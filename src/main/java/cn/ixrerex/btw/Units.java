package cn.ixrerex.btw;

/**
 * Measurement units
 *
 *
 */
public enum Units {
    /**
     * Order matters, because MeasurementUnits is set from the ordinal.
     */
    current,// (current measurement units)
    inches,
    centimeters,
    millimeters,
}
