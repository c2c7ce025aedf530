/*
 * Collects a reply payload that may arrive in several chunks into a buffer sized at build time,
 * and returns it as text once exactly responseSize bytes have arrived.
 */
package com.lp.ble.entity;

public class BLEResponse {

    private int handleResult = 0;
    private int responsedCode = 0;
    private int responseSize = 0;
    private byte[] responsedData;
    private int index = 0;

    private BLEResponse() {
    }

    public int getResponsedCode() {
        return responsedCode;
    }

    /**
     * Appends at index. A chunk that would overflow the buffer is dropped whole: with size 10 and
     * 6 bytes held, a 5-byte chunk is ignored and index stays 6.
     */
    public void pushData(byte[] pushData) {
        if (pushData == null) return;
        int pushSize = pushData.length;
        if (index + pushSize > responsedData.length) return;
        System.arraycopy(pushData, 0, responsedData, index, pushSize);
        index += pushSize;
    }

    /**
     * Returns null until the buffer is full; when responseSize is 0 it returns an empty string at
     * once.
     */
    public String getResponseData() {
        if (responseSize == index)
            return new String(responsedData);
        else
            return null;
    }

    public static class Builder {
        private int handleResult = 0;
        private int responsedCode = 0;
        private int responseSize = 0;

        public Builder(int handleResult, int responsedCode, int responseSize) {
            this.handleResult = handleResult;
            this.responsedCode = responsedCode;
            this.responseSize = responseSize;
        }
        public BLEResponse build() {
            BLEResponse bleResponse = new BLEResponse();
            bleResponse.responsedCode = this.responsedCode;
            bleResponse.handleResult = this.handleResult;
            bleResponse.responseSize = this.responseSize;
            bleResponse.responsedData = new byte[bleResponse.responseSize];
            return bleResponse;
        }
    }
}
