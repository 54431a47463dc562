package cn.ixrerex.btw;

/**
 * Reaches one format's Databases collection. getDatabase returns the database name rather than an
 * object.
 */
public interface IDatabases {

  /**
   * Specifies the configuration to be checked (logically checked by name) on a Databases object.
   */
  String getConfiguration();

  /**
   * Specifies the configuration to be checked via a datasource
   */
  void setConfiguration(String value);

  /**
   * Gets the number of databases available in a datasource
   */
  int getCount();

  /**
   * Returns a database from the Databases object
   */
  String getDatabase(int index);
}
