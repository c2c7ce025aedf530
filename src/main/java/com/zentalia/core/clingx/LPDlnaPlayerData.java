/*
 * Keeps one shared list of discovered DLNA media renderers in an Android ArrayAdapter, along with
 * the renderer currently chosen. A read-write lock guards each access to the adapter field:
 * writers add, replace, remove or clear entries, and readers look them up by UDN string.
 * resetDlnaPlayerData must run first, because it is what creates the adapter that the other
 * methods use.
 */
package com.zentalia.core.clingx;

import android.app.Application;
import android.widget.ArrayAdapter;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.teleal.cling.model.meta.Device;

public class LPDlnaPlayerData {

    /**
     * Created when the class loads, so me() never returns null.
     */
    private static LPDlnaPlayerData me = new LPDlnaPlayerData();
    public static LPDlnaPlayerData me(){
        return me;
    }
    private LPDlnaPlayerData(){
        lock=new ReentrantReadWriteLock();
    }

    /**
     * Public and read or written without the lock; inside this class only resetDlnaPlayerData sets
     * it, to null.
     */
    public Device CurrentMediaRender;
    private ArrayAdapter<Device> MediaRenderAdapter;

    private ReentrantReadWriteLock lock=null;
    public void addMediaRenderer(final Device device) {
        lock.writeLock().lock();
        try {
            // A device equal to a listed one, by Device.equals, is swapped in at the same index so
            // the order holds. For example, [A,B,C] plus B' equal to B gives position 1, then
            // remove and insert at 1, giving [A,B',C]. A new device is appended.
            int position = MediaRenderAdapter.getPosition(device);
            if (position >= 0) {
                MediaRenderAdapter.remove(device);
                MediaRenderAdapter.insert(device, position);
            } else {
                MediaRenderAdapter.add(device);
            }
            MediaRenderAdapter.notifyDataSetChanged();
        }finally{
            lock.writeLock().unlock();
        }
    }

    public void clearMediaRenderers(){
        lock.writeLock().lock();
        try{
            MediaRenderAdapter.clear();
        }finally{
            lock.writeLock().unlock();
        }
    }


    /**
     * Returns the first entry whose identity UDN, as a string, equals uuid. It returns null when
     * the adapter is missing or empty, when uuid is null, or when nothing matches; entries with no
     * identity are skipped.
     */
    public Device getMediaRenderByuuid(String uuid){
        Device find = null;
        try {
            lock.readLock().lock();
            if (MediaRenderAdapter ==null || MediaRenderAdapter.getCount()==0){
                return null;
            }
            for (int i=0;i <MediaRenderAdapter.getCount();i++){
                Device item = MediaRenderAdapter.getItem(i);
                if (item ==null || item.getIdentity() ==null){
                    continue;
                }
                String identifyString = item.getIdentity().getUdn().toString();
                if (identifyString ==null || uuid ==null){
                    continue;
                }
                if (identifyString.equals(uuid)){
                    find = item;
                    break;
                }
            }
        }finally {
            lock.readLock().unlock();
        }
        return find;
    }

    /**
     * Only reading the field happens under the read lock; the caller then uses the adapter itself
     * outside the lock.
     */
    public ArrayAdapter<Device> getMediaRenderers(){
        lock.readLock().lock();
        try{
            return MediaRenderAdapter;
        }finally{
            lock.readLock().unlock();
        }
    }

    /**
     * The scan and the removal run under one write lock, so no other writer can change the list
     * between finding the entry and removing it. Returns null when no UDN matches.
     */
    public Device removeMediaRenderByuuid(String uuid){
        try {
            lock.writeLock().lock();
            Device result = null;
            for (int i=0;i <MediaRenderAdapter.getCount();i++){
                Device item = MediaRenderAdapter.getItem(i);
                String identifyString = item.getIdentity().getUdn().toString();
                if (identifyString != null && identifyString.equals(uuid)){
                    result = item;
                    break;
                }
            }
            if (result != null) {
                MediaRenderAdapter.remove(result);
            }
            return result;
        }finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Puts a new empty adapter on the simple_list_item_1 layout in place of the old one. A view
     * still bound to the old adapter sees no later changes.
     */
    public void resetDlnaPlayerData(Application mContext){
        lock.writeLock().lock();
        try{
            MediaRenderAdapter = new ArrayAdapter<Device>(mContext, android.R.layout.simple_list_item_1);
            CurrentMediaRender = null;
        }finally{
            lock.writeLock().unlock();
        }
    }
}
