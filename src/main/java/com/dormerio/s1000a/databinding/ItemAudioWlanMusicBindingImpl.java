/*
 * Concrete binding for item_audio_wlan_music that copies the entity's cover URL, info name, player
 * song and player status into the cover image, name text, song text and status image. setEntity
 * and invalidateAll only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the instance lock and, when either bit is set, reads the entity and
 * applies all four values together. The name and song views live in public fields of the parent
 * class, while the other three views are private here.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemAudioWlanMusicBindingImpl extends ItemAudioWlanMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dormerio.s1000a.widget.RelativeShadowCornerView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ItemAudioWlanMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: 0 root, 1 cover image, 2 name, 3 song and 4 status image. None
        // are found by id, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAudioWlanMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 go to the parent as name and song, in that order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.dormerio.s1000a.widget.RelativeShadowCornerView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // The name and song tags are cleared through the parent's fields, the same way as the
        // private views above.
        this.name.setTag(null);
        this.song.setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit; the assignment drops any entity bit, which
                // executeBindings handles in the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the only variable; other ids return false and leave the entity unchanged.
        if (11 == variableId) {
            setEntity((com.dormerio.s1000a.model.v2Model.AudioWlan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.dormerio.s1000a.model.v2Model.AudioWlan Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // The OR keeps a full refresh that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // This only schedules the work; the views change when executeBindings runs, not when this
        // method returns.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared while the lock is held, so bits set by another
            // thread during binding remain for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dormerio.s1000a.model.v2Model.Info entityInfo = null;
        java.lang.String entityPlayerSong = null;
        // This is a primitive default: with a null entity or a null player, bindPlayStatus
        // receives 0.
        int entityPlayerPlayerStatus = 0;
        java.lang.String entityProductCover = null;
        com.dormerio.s1000a.model.v2Model.AudioWlan mEntity = this.mEntity;
        com.dormerio.s1000a.model.v2Model.Player entityPlayer = null;
        java.lang.String entityInfoName = null;

        // Mask 0x3 matches either bit, for example 0x1 after setEntity or 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mEntity != null) {
                    // read com.dormerio.s1000a.model.v2Model.AudioWlan.info
                    entityInfo = mEntity.getInfo();
                    // read com.dormerio.s1000a.model.v2Model.AudioWlan.player
                    entityPlayer = mEntity.getPlayer();
                    // read com.dormerio.s1000a.model.v2Model.AudioWlan.productCover
                    entityProductCover = mEntity.getProductCover();
                }


                // Each nested read is guarded on its own, so a null info leaves the name null
                // while the player values may still be read, and the reverse.
                if (entityInfo != null) {
                    // read com.dormerio.s1000a.model.v2Model.Info.name
                    entityInfoName = entityInfo.getName();
                }
                if (entityPlayer != null) {
                    // read com.dormerio.s1000a.model.v2Model.Player.playerStatus
                    entityPlayerPlayerStatus = entityPlayer.getPlayerStatus();
                    // read com.dormerio.s1000a.model.v2Model.Player.song
                    entityPlayerSong = entityPlayer.getSong();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dormerio.s1000a.compat.DataBindingCompatKt.bindUrl(this.mboundView1, entityProductCover);
            // The status image receives the player status as an int, which is 0 when no player is
            // present.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindPlayStatus(this.mboundView4, entityPlayerPlayerStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, entityInfoName);
            // The song text is set directly on the TextView, while the name goes through
            // TextViewBindingAdapter.setText; a null song still reaches setText.
            this.song.setText(entityPlayerSong);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
