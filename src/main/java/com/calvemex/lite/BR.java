package com.calvemex.lite;

/**
 * Ids of the data-binding variables of the app's layouts; the bound layouts declare none, so
 * only _all stands.
 */
public class BR {
  public static final int _all = 0;
}
