/*
 * Gives each bindable property name a fixed integer id, from 0 for _all up to 7 for user.
 */
package com.lanletia;

public class BR {
  public static final int _all = 0;

  public static final int category = 1;

  public static final int date_time = 2;

  public static final int inbox = 3;

  public static final int message = 4;

  public static final int receiver_name = 5;

  public static final int title = 6;

  public static final int user = 7;
}
