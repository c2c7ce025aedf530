// Stands in for Cling 1.x org.teleal.cling.model.meta.Icon (not served), handed on to
// org.jupnp.model.meta.Icon.
package org.teleal.cling.model.meta;

public class Icon extends org.jupnp.model.meta.Icon {

    public Icon(org.jupnp.model.meta.Icon icon) {
        super(icon.getMimeType(), icon.getWidth(), icon.getHeight(), icon.getDepth(), icon.getUri(), icon.getData());
    }

    public static Icon from(org.jupnp.model.meta.Icon icon) {
        if (icon == null || icon instanceof Icon) {
            return (Icon) icon;
        }
        return new Icon(icon);
    }

    /** A copy with the same image data, not yet attached to a device. */
    @Override
    public Icon deepCopy() {
        return new Icon(super.deepCopy());
    }
}
