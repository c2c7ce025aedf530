// Stands in for XPopup's PopupInfo (com.lxj.xpopup.core, not served by any registry): the settings
// XPopup.Builder collects and a BasePopupView reads when it shows.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;

    public PopupInfo copy() {
        PopupInfo info = new PopupInfo();
        info.dismissOnBackPressed = dismissOnBackPressed;
        info.dismissOnTouchOutside = dismissOnTouchOutside;
        return info;
    }
}
