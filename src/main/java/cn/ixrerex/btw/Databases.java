package cn.ixrerex.btw;

import com.jacob.com.Dispatch;

/**
 * Wraps the Databases collection of one format. Every call goes to BarTender, and nothing is
 * cached.
 */
public class Databases implements IDatabases {

  private final Dispatch databases;

  public Databases(Dispatch format) {
    this.databases = Dispatch.get(format, "Databases").toDispatch();
  }

  /**
   * Specifies the configuration to be checked (logically checked by name) on a Databases object.
   */
  @Override
  public String getConfiguration() {
    return Dispatch.get(databases, "Configuration").getString();
  }

  /**
   * Specifies the configuration to be checked via a datasource
   */
  @Override
  public void setConfiguration(String value) {
    Dispatch.put(databases, "Configuration", value);
  }

  /**
   * Gets the number of databases available in a datasource
   */
  @Override
  public int getCount() {
    return Dispatch.get(databases, "Count").getInt();
  }

  /**
   * Returns a database from the Databases object
   */
  @Override
  public String getDatabase(int index) {
    // The index is passed to GetDatabase unchanged, and only the name of the returned database is
    // exposed.
    Dispatch database = Dispatch.callN(databases, "GetDatabase", new Object[]{index}).toDispatch();
    return Dispatch.get(database, "Name").getString();
  }

}
