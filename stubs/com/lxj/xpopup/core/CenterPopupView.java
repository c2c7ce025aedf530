// Stands in for XPopup's CenterPopupView (com.lxj.xpopup.core, not served by any registry): a
// BasePopupView shown in the middle of the screen, at most 80% of the screen's width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    int popupGravity() {
        return Gravity.CENTER;
    }

    @Override
    int maxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}
