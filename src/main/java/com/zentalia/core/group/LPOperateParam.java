/*
 * Package-private holder with mutable fields and no validation, so only classes of this package
 * fill and read it.
 */
package com.zentalia.core.group;

/**
 * One selected speaker when choosing the master of a new group: its hardware, name, how many
 * slaves it already has, and its position in the selection.
 */
class LPOperateParam {
    String hardware;
    String ssid;
    int slave_count;
    int index;
}
