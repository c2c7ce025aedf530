// Stands in for XPopup's BottomPopupView (com.lxj.xpopup.core, not served by any registry): a
// BasePopupView shown across the bottom of the screen (base of the app's CustomBottomPopupView).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * This popup cannot be dragged down to close, unlike XPopup's BottomPopupView.
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int popupGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    boolean fullWidth() {
        return true;
    }
}
