/*
 * Encodes app commands into the byte frame sent over BLE, and names the command ids and response
 * status codes that the frames and replies carry.
 */
package com.lp.ble.entity;

public class BLECommand {
    /**
     * Frame layout: bytes 0-1 are 'P' and 'L', bytes 2-3 hold the command id and bytes 4-5 the
     * payload length, both low byte first, followed by the payload in the platform default
     * charset. For cmd 0x1004 and content "ab" the result is 50 4C 04 10 02 00 61 62. A null
     * content throws. A payload longer than 0xFFFF bytes keeps only the low 16 bits of its length
     * in the header, while all of its bytes are still copied.
     */
    public static byte[] commandToByte(int cmd, String content) {
        int len = content.getBytes().length;
        byte[] commandContent = content.getBytes();
        byte[] command = new byte[6 + len];
        command[0] = 0x50;  //P
        command[1] = 0x4C;  //L
        command[2] = (byte) (cmd & 0xff);
        command[3] = (byte) ((cmd >> 8) & 0xff);
        command[4] = (byte) (len & 0xff);
        command[5] = (byte) ((len >> 8) & 0xff);
        System.arraycopy(commandContent, 0, command, 6, commandContent.length);
        return command;
    }

    /**
     * common command
     */
    public final static int COMMAND_HEADER_TAG = 0x4c50;

    /**
     * Status codes run in sequence from 0x0 to 0xE, with NO_ENOUGH_MEMORY included.
     */
    public final static int RESPONSE_NO_ERROR = 0x0;
    public final static int RESPONSE_INVALID_CMD = 0x1;
    public final static int RESPONSE_INVALID_DATA_PACKET = 0x2;
    public final static int RESPONSE_PARAM_LEN_OUT_OF_RANGE = 0x3;
    public final static int RESPONSE_PARAM_LEN_TOO_SHORT = 0x4;
    public final static int RESPONSE_CMD_HANDLING_FAILED = 0x5;
    public final static int RESPONSE_WAITING_RSP_TIMEOUT = 0x6;
    public final static int RESPONSE_DATA_XFER_ALREADY_STARTED = 0x7;
    public final static int RESPONSE_DATA_XFER_NOT_STARTED_YET = 0x8;
    public final static int RESPONSE_DATA_SEGMENT_CRC_CHECK_FAILED = 0x9;
    public final static int RESPONSE_WHOLE_DATA_CRC_CHECK_FAILED = 0xA;
    public final static int RESPONSE_DATA_XFER_LEN_NOT_MATCHED = 0xB;
    public final static int RESPONSE_MUSIC_ALREADY_PLAYING = 0xC;
    public final static int RESPONSE_MUSIC_NOT_PLAYING_YET = 0xD;
    public final static int NO_ENOUGH_MEMORY = 0xE;
    public final static int RESPONSE_ACK = 0x8000;

    public final static String REMOTE_CONTROL_HEX_ID = "1218";
    public final static String GOOGLE_DEVICE_HEX_ID = "A0FE";

    public final static int WALNUT_RANDOM_CODE = 0x2001;
    public final static int LP_SET_SPRINT_NETWORK_STATE = 0xF001;
    public final static int LP_GET_DEVICEINFO_CMD = 0x1001;
    public final static int LP_SEND_SSID_PASSWORD = 0x1002;
    public final static int LP_SET_COUNTRY_CODE = 0x1003;
    public final static int LP_SET_TIME = 0x1004;
    public final static int LP_BLESETUP_START = 0x1005;
    public final static int LP_BLESETUP_RESULT = 0x1006;
    public final static int LP_GET_AP_LIST_CMD = 0x1007;
    public final static int LP_SET_OOBE_DONE_CMD = 0x100C;
    public final static int LP_CMD_SET_SSID = 0x1012;
    public final static int LP_CMD_SET_PASSWORD = 0x1013;
    public final static int LP_SET_BT_MODE  = 0x1101;
    public final static int LP_SET_WIFI_AP_INFO  = 0x1102;
    public final static int LP_GET_BT_SOURCE_LIST_CMD = 0x1103;
    public final static int LP_SET_BT_SOURCE_CONN_CMD = 0x1104;
}
