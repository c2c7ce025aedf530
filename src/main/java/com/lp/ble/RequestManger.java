/*
 * Funnels writes to one GATT characteristic through a private HandlerThread so that they go out
 * one at a time. write() posts each array as MSG_ADD_DATA; the handler queues it and, when no
 * chain is running, starts one by posting MSG_SPLIT_WRITE_NEXT after 200 ms. Each
 * MSG_SPLIT_WRITE_NEXT polls one array and hands it to BleManager. The failure and finished
 * callbacks each post the next MSG_SPLIT_WRITE_NEXT, so the chain stops only when a poll finds the
 * queue empty or the target is not set. Caller callbacks wait in a map keyed by the array's hash
 * code and are forwarded once that array is sent.
 */
package com.lp.ble;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.OtherException;
import com.lp.ble.utils.BLELog;
import com.lp.ble.utils.HexUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class RequestManger {
    private static final String TAG = "RequestManger";

    /**
     * Pending arrays; they are offered and polled only on the handler thread.
     */
    private Queue<byte[]> mDataQueue;
    private BleDevice mDevice;
    /**
     * Caller callbacks keyed by String.valueOf(data.hashCode()). Arrays use their identity hash,
     * so passing the same array object twice before it is sent leaves only the second callback,
     * and the first send removes it.
     */
    private Map<String, BleWriteCallback> mWriteCallbacks = new HashMap<>();
    /**
     * Passed through unchanged as the split-compatible argument of every BleManager.write call.
     */
    boolean splitCompatible = false;
    private static final int MSG_SPLIT_WRITE_NEXT = 0x33;
    private static final int MSG_ADD_DATA = 0x34;
    /**
     * Delay in milliseconds before each MSG_SPLIT_WRITE_NEXT, both when a chain starts and after
     * each write completes.
     */
    private static final int INTERVAL_BETWEEN_TWO_RESPONSE = 200;
    private String mServiceUUID = "";
    private String mCharacteristicUUID = "";
    private int mTotalNum;
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    /**
     * True while a write chain is running; read and written on the handler thread only.
     */
    private boolean mWriting = false;

    public RequestManger(BleDevice mDevice, String serviceUUID, String characteristicUUID) {
        this.mDevice = mDevice;
        mServiceUUID = serviceUUID;
        mCharacteristicUUID = characteristicUUID;
        mDataQueue = new LinkedList<>();
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        // The handler is bound to the worker looper, so all queue work and every change to
        // mWriting happen on that single thread.
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_SPLIT_WRITE_NEXT) {
                    writeRequest();
                } else if (msg.what == MSG_ADD_DATA) {
                    byte[] data = (byte[]) msg.obj;
                    // When no write is in flight, this item starts the chain; otherwise the
                    // completion callback of the current write schedules the next one.
                    if (!mWriting) {
                        mWriting = true;
                        mDataQueue.offer(data);
                        Message m = mHandler.obtainMessage(MSG_SPLIT_WRITE_NEXT);
                        mHandler.sendMessageDelayed(m, INTERVAL_BETWEEN_TWO_RESPONSE);
                    } else {
                        mDataQueue.offer(data);
                    }
                }
            }
        };
    }

    /**
     * Callable from any thread. The array goes to the handler rather than straight into the queue,
     * so the queue is touched only on the worker thread.
     */
    public void write(byte[] data, BleWriteCallback callback) {
        // Queue the data on the handler thread; the callback is looked up later by the array's hash code.
        if (callback != null) {
            mWriteCallbacks.put(String.valueOf(data.hashCode()), callback);
        }
        Message msg = mHandler.obtainMessage(MSG_ADD_DATA);
        msg.obj = data;
        mHandler.sendMessage(msg);
    }

    /**
     * Sends the head of the queue. A null poll marks the chain idle, so the next MSG_ADD_DATA
     * starts a new one.
     */
    private void writeRequest() {
        if (mDataQueue == null) {
            return;
        }

        BLELog.i(getDeviceName(), "writeRequest  mDataQueue: " + mDataQueue);
        byte[] data = mDataQueue.poll();
        if (null == data) {
            mWriting = false;
            BLELog.e(getDeviceName(), "writeRequest data is empty" );
            return;
        }

        // Removing the entry here means a registered callback is forwarded for one write at most.
        BleWriteCallback callback = mWriteCallbacks.remove(String.valueOf(data.hashCode()));
        // Passes true as bLE_NO_RSP and false as split, with the package interval read from the
        // BLEManager singleton.
        writeCharacteristic(data, true, false, BLEManager.getInstance().getIntervalBetweenTwoPackage(),

                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        BLELog.i(getDeviceName(), data +
                                " onWriteSuccess current:" + current
                                + "  total:" + total
                                + "  justWrite:" + HexUtil.byte2HexStr(justWrite));
                        if (callback != null) {
                            callback.onWriteSuccess(current, total, justWrite);
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        BLELog.e(getDeviceName(), data +
                                " onWriteFailure:" + exception.getDescription());
                        if (callback != null) {
                            callback.onWriteFailure(exception);
                        }
                        {
                            // A failed write still advances the chain, so the arrays queued behind
                            // it are still sent.
                            Message msg = mHandler.obtainMessage(MSG_SPLIT_WRITE_NEXT);
                            mHandler.sendMessageDelayed(msg, INTERVAL_BETWEEN_TWO_RESPONSE);
                        }
                    }

                    @Override
                    public void onWriteFinished(int current) {
                        BLELog.i(getDeviceName(), "onWriteFinished   " + data);
                        {
                            // Completion posts the next write after the 200 ms gap; onWriteSuccess
                            // alone does not advance the chain.
                            Message msg = mHandler.obtainMessage(MSG_SPLIT_WRITE_NEXT);
                            mHandler.sendMessageDelayed(msg, INTERVAL_BETWEEN_TWO_RESPONSE);
                        }
                    }
                });
    }

    /**
     * Validates the target, then forwards to BleManager. With no device, or with an empty service
     * or characteristic UUID, it clears mWriting and returns without invoking the callback. Any
     * arrays still queued then wait until the next write() starts a new chain.
     */
    private void writeCharacteristic(byte[] data, boolean bLE_NO_RSP,
                                     boolean split, long intervalBetweenTwoPackage,
                                     BleWriteCallback callback) {
        if (mDevice == null || TextUtils.isEmpty(mServiceUUID) || TextUtils.isEmpty(mCharacteristicUUID)) {
            BLELog.e(getDeviceName(), "writeCharacteristic return");
            mWriting = false;
            return;
        }

        if (callback == null) {
            throw new IllegalArgumentException("BleWriteCallback can not be Null!");
        }
        // A null array reports failure through the callback; for writeRequest's callback this also
        // posts the next step.
        if (data == null) {
            BLELog.e(getDeviceName(), "data is Null!");
            callback.onWriteFailure(new OtherException("data is Null!"));
            return;
        }

        BleManager.getInstance().write(mDevice,
                mServiceUUID,
                mCharacteristicUUID,
                data,
                bLE_NO_RSP,
                splitCompatible,
                split,
                intervalBetweenTwoPackage,
                callback);
    }

    /**
     * Log tag: the bare TAG when there is no device, otherwise TAG followed by the device name in
     * brackets and a trailing space.
     */
    private String getDeviceName() {
        return mDevice == null ? TAG : TAG + " [" + mDevice.getName() + "] ";
    }

    /**
     * Quits the worker looper and drops pending messages, so queued arrays that were not yet sent
     * are not written and their callbacks are not called.
     */
    public void release() {
        mHandlerThread.quit();
        mHandler.removeCallbacksAndMessages(null);
    }

}
