package cn.ixrerex.btw;

/**
 * Written to BarTender as the ordinal, so Comma is sent as 2. Keep the constant order as it is.
 */
public enum Delimitation {
  /**
   * one record per line, fields delimited by quotes AND commas
   */
  MixedQuoteAndComma,
  /**
   * one record per line, fields delimitated by quotes
   */
  QuoteAndComma,
  /**
   * one record per line, fields delimited by commas
   */
  Comma,
  /**
   * one record per line, fields delimited by tabs
   */
  Tab,
  /**
   * one record per line, fields delimited with custom characters
   */
  Custom;
}
