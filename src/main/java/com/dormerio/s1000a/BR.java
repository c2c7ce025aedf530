/*
 * Assigns each bindable property name a fixed int id, numbered one by one from 0 in alphabetical
 * order, with _all at 0. Code refers to properties through these constants, so every id must stay
 * unique, and adding a name in the middle shifts the numbers of all names after it.
 */
package com.dormerio.s1000a;

public class BR {
  public static final int _all = 0;

  public static final int alexaLogged = 1;

  public static final int audio = 2;

  public static final int audioL = 3;

  public static final int audioR = 4;

  public static final int connected = 5;

  public static final int connecting = 6;

  public static final int data = 7;

  public static final int device = 8;

  public static final int deviceMore = 9;

  public static final int deviceSize = 10;

  public static final int entity = 11;

  public static final int existApp = 12;

  public static final int isColdSelect = 13;

  public static final int isHideWifi = 14;

  public static final int manager = 15;

  public static final int masterShow = 16;

  public static final int product = 17;

  public static final int prompt = 18;

  public static final int seTypeName = 19;

  public static final int showPasser = 20;

  public static final int showSe = 21;

  public static final int showWifiList = 22;

  public static final int slaveShow = 23;

  public static final int switchDrawer = 24;

  public static final int switchDrawerV2 = 25;

  public static final int title = 26;

  public static final int wifiName = 27;

  public static final int wifiPass = 28;
}
